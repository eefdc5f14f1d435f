/*
 * Checks connectivity and posts an encoded form request with OkHttp. getNetWorkData gathers
 * channel, package, version, the simulator check result, user id and request type. It encodes them
 * through CoursePayUtil using the timestamp's last digit, sends the result as the "pdata" field
 * with the full timestamp in a header, and hands the response to the caller's callback.
 */
package com.pridero.library2019.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pridero.library2019.AppSigning;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.utils.lator.SimulatorUtils;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 判断访问网络
 */
public class NetWorkUtils {
	/**
	* 判断是否有网络连接
	*/
	public static boolean noteIntent(Context context){
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();
		// Returns false when there is no active network or it is not available. This does not test
		// whether a server is reachable.
		if(networkInfo != null && networkInfo.isAvailable()){
			return true;
		}else{
			return false;
		}
	}
	/**
	 * 请求网络接口
	 */
	public static void getNetWorkData(Context context,int type,Callback onCallBack){
		//模拟器
		int i = SimulatorUtils.newInstance().check(context);

		// The last character, a digit from 0 to 9, is passed to codeString. The full value is also
		// sent as a header.
		String timestamp = String.valueOf(System.currentTimeMillis());

		// Keys and values pair by position, six of each, so the two arrays must stay in the same
		// order.
		String[] keys= {"","","","","",""};
		String[] values = {AppSigning.getChannel(),AppSigning.getPackName(),AppSigning.getVersionName(),
				String.valueOf(i), ProjectInfo.getUserId(),String.valueOf(type)};
		//加密数据
		String codeString = CoursePayUtil.getInstance().codeString(keys,values,timestamp.substring(timestamp.length() - 1));


		//使用OkHttp3.x
		//获取客户端
		OkHttpClient okHttpClient = new OkHttpClient();
		//构建请求
		FormBody body = new FormBody.Builder().add("pdata",codeString).build();
		// enqueue runs the call asynchronously, and OkHttp invokes the callback on a background
		// thread, not the main thread.
		Request.Builder builder = new Request.Builder();
		builder.addHeader("",timestamp);
		Request request = builder.url("").post(body).build();
		//将request添加到调度中
		okHttpClient.newCall(request).enqueue(onCallBack);
	}
}
