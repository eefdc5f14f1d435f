/*
 * Installs itself as the process-wide default uncaught-exception handler when constructed, keeping
 * the previous handler. On a crash it writes the time, package version, every declared Build field
 * and the stack trace to crashLog.trace on external storage. It then reads that file back, posts
 * it as form field "log" on an AsyncTask, relaunches SplashActivity in a new task and kills
 * MyApplication.myPid after 2000 ms. The previous handler only runs when handlelException returns
 * false, which happens only for a null throwable.
 */
package com.pridero.library2019.handler;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.pridero.library2019.MyApplication;
import com.pridero.library2019.activity.SplashActivity;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private Context mContext;
	private Thread.UncaughtExceptionHandler defaultUncaught;
	private File logFile = new File(Environment.getExternalStorageDirectory(), "crashLog.trace");

	public CrashHandler(Context mContext) {
		this.mContext = mContext;
		// The old handler must be read before replacing it, or defaultUncaught would point at this
		// object.
		defaultUncaught = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}


	@Override
	public void uncaughtException(Thread thread, final Throwable ex) {
		ex.printStackTrace();
		// Any failure while writing is swallowed and still returns true, so the restart branch
		// normally runs.
		boolean isOver = handlelException(ex);
		if (!isOver && defaultUncaught != null) {
			// 系统处理
			defaultUncaught.uncaughtException(thread, ex);
		} else {
			// post上传日志，重启应用并在2秒后结束进程
			String loginPostTask = FileUtils.readFromFile(logFile.getAbsolutePath());
			LogUtils.e("=================="+loginPostTask);
			// The uploaded text is whatever the file holds after this crash's write, since the
			// read happens after handlelException.
			new LoginPostTask(loginPostTask).execute();
			Intent intent = new Intent(mContext, SplashActivity.class);
			// NEW_TASK is needed because mContext is not necessarily an activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(intent);
			Timer timer = new Timer();
			// The kill fires 2000 ms later regardless of whether the upload finished, giving the
			// post and the activity launch that long to start.
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					android.os.Process.killProcess(MyApplication.myPid);
				}
			}, 2000);
		}

	}

	private boolean handlelException(Throwable ex) {
		if (ex == null) {
			return false;
		}
		try {
			// new PrintWriter(File) truncates an existing file, so the file holds only the latest
			// crash.
			if (!logFile.exists()) {
				logFile.createNewFile();
			}
			final PrintWriter writer = new PrintWriter(logFile);
			collectInfoToSDCard(writer, ex);
			writer.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	private void collectInfoToSDCard(PrintWriter writer, Throwable ex) throws PackageManager.NameNotFoundException, IllegalAccessException, IllegalArgumentException {
		PackageInfo pi = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), PackageManager.GET_ACTIVITIES);
		writer.println("time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		writer.println("versionCode: " + pi.versionCode);
		writer.println("versionName: " + pi.versionName);
		// Each declared Build field is printed as "NAME : value"; an exception here stops writing
		// and is caught by handlelException.
		Field[] fields = Build.class.getDeclaredFields();
		for (Field field : fields) {
			field.setAccessible(true);
			writer.print(field.getName() + " : ");
			writer.println(field.get(null).toString());
		}
		// The stack trace goes last, after the device details.
		ex.printStackTrace(writer);
	}

	/**
	 * 上传崩溃日志
	 */
	private class LoginPostTask extends AsyncTask<Void, Void, String> {
		private ArrayList<NameValuePair> PostParams;
		private String status;
		/**
		 * Crash log text sent as the "log" form value.
		 */
		private String buys;


		public LoginPostTask(String buys) {
			this.buys = buys;
		}

		@Override
		protected void onPreExecute() {
			Log.i("", "异步任务");
		}

		@Override
		protected void onPostExecute(String result) {
			// result is the response body on HTTP 200, an empty string on other statuses, or null
			// after a network exception.
			LogUtils.e("Log===333333====" + result);

		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected String doInBackground(Void... params) {
			String urls = "http://upload.example/dtest/loginput";
			HttpPost httppost = new HttpPost(urls);
			PostParams = new ArrayList<NameValuePair>();

			PostParams.add(new BasicNameValuePair("log", buys));
			LogUtils.e("==buys=====" + buys);
			HttpResponse response = null;
			String res = null;
			try {
				// Form-encoded as UTF-8 with the single field "log".
				httppost.setEntity(new UrlEncodedFormEntity(PostParams, "UTF-8"));
				HttpClient httpClient = new DefaultHttpClient();
				response = httpClient.execute(httppost);
				if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					res = EntityUtils.toString(response.getEntity());
				} else {
					res = "";
				}
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			return res;
		}
	}
}
