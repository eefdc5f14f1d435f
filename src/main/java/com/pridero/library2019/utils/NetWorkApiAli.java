/*
 * Sends signed POST requests through xUtils. Each request method builds a body string and passes
 * it to getUrl. getUrl signs the method, content type, date and path with HMAC-SHA256, adds
 * Authorization, Date, Content-Type and app identity headers, and posts the body as UTF-8 bytes.
 * Credentials are loaded from shared preferences the first time the key id is empty.
 */
package com.pridero.library2019.utils;

import android.text.TextUtils;
import android.util.Log;

import com.pridero.library2019.AppSigning;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.utils.pay.Base64;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.http.body.RequestBody;
import org.xutils.x;

public class NetWorkApiAli {
	private static final String URL_ENCODING = "UTF-8";
	private static final String AGLORITHM_NAME = "HmacSHA256";
	
	/**
	 * 获取节点内容，转换json显示
	 */
	public static void getBook(String id,Callback.CommonCallback<String> callBack) {
		String host = "";
		String path = "/gobook";
		// The id is joined into the dbdata text as is, and the body is sent as "dbdata=" plain
		// text, not Base64.
		String dbData = "{\"dbname\":\"book\",\"pk\":[[\"bid\",\"" + id + "";
		getUrl(host, path, "dbdata="+dbData, callBack);
	}
	
	/**
	 * 通过id获取节点目录
	 */
	public static void getNavData(String id,Callback.CommonCallback<String> callBack) {
		String host = "";
		String path = "/gobook";
		String dbData = "{\"dbname\":\"navdata\",\"pk\":[[\"nid\",\"" + id + "";
		getUrl(host, path, "dbdata="+dbData, callBack);
	}
	/**
	 * 通过id获取孔目录
	 */
	public static void getNavDataT(String id,Callback.CommonCallback<String> callBack) {
		String host = "";
		String path = "/gobook";
		String dbData = "{\"dbname\":\"navdatat\",\"pk\":[[\"nid\",\"" + id + "";
		getUrl(host, path, "dbdata="+dbData, callBack);
	}
	
	/**
	 * 手机号码获取验证码 检查手机号码验证码是否正确
	 */
	public static void checkCodePhone(String mobile, String checkcode,
			Callback.CommonCallback<String> callBack) {
		String host = "";
		String path = "/app_sendlist";
		// The phone number is Base64-encoded inside the JSON, then the whole JSON is
		// Base64-encoded again as the body.
		String dbData = "{\"phone\":\"" + Base64Utils.getBase64(mobile)
				+ "\",\"send\":\"\",\"dbdotp\":\"check\",\"checkcode\":\""
				+ checkcode + "\"}";

		String body = Base64Utils.getBase64(dbData);
		getUrl(host, path,body, callBack);
	}
	
	/**
	 * 退费检查，请求体为Base64编码的渠道号、包名和版本号
	 */
	public static void checkTuifei(Callback.CommonCallback<String> callBack) {
		// Channel, package name and version name are joined with no separator, then
		// Base64-encoded.
		String pdata = "" + AppSigning.getChannel() 
				+ "" + AppSigning.getPackName() 
				+ "" + AppSigning.getVersionName()+ "\"}";
		String body = Base64Utils.getBase64(pdata);
		Log.d("test", "pdata="+pdata+"  body="+body);
		String host = "";
		String path = "/app_showtk";
		getUrl(host,path,body,callBack);
	}
	
	
	
	/**
	 *  Post请求
	 */
	public static void getUrl(String host, String path, final String body,
			Callback.CommonCallback callBack) {

		String contentType = "application/json";
		String urlStr = host + path;
		// The same date string goes into the signed text and the Date header, so the two always
		// agree.
		String dateString = getRFC2616Date(null);
		RequestParams params = new RequestParams(urlStr);
		
		// Changing the line layout, the content type or the path changes the signature.
		String stringToSign = "POST\n" 
				+ "" + "\n" 
				+ contentType + "\n"
				+ dateString + "\n" 
				+ path + "\n";
		
		try {
			// Preferences are read only while the key id is empty. The current values serve as
			// defaults.
			if (TextUtils.equals(Constants.accessKeyId, "")) {
				Constants.accessKeyId = SharePreferenceUtils.getString(MyApplication.mContext, "accessKeyId", Constants.accessKeyId);
				Constants.accessKeySecret = SharePreferenceUtils.getString(MyApplication.mContext, "accessKeySecret", Constants.accessKeySecret);
			}
			
			String sign = "" + 
					Constants.accessKeyId + ":" + signString(stringToSign, Constants.accessKeySecret);
			
			// If signing throws InvalidKeyException, the request is still posted, but with no
			// Authorization header.
			params.addHeader("Authorization", sign);
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		}

		params.addHeader("Content-Type", contentType);
		params.addHeader("Date", dateString);
		params.addHeader("", AppSigning.getChannel());
		params.addHeader("", AppSigning.getPackName());
		params.addHeader("", AppSigning.getVersionName());
		
		// The content length is computed from the same UTF-8 bytes that writeTo sends.
		// setContentType is ignored, so the type stays JSON.
		params.setRequestBody(new RequestBody() {
			@Override
			public void setContentType(String contentType) {
			}

			@Override
			public String getContentType() {
				return "application/json";
			}

			@Override
			public long getContentLength() {
				int length = 0;
				try {
					length = body.getBytes(URL_ENCODING).length;
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				return length;
			}

			@Override
			public void writeTo(OutputStream outputStream) throws IOException {
					outputStream.write(body.getBytes(URL_ENCODING), 0,
							body.getBytes(URL_ENCODING).length);
			}
		});
		// Asynchronous: the result reaches the callback through xUtils.
		x.http().post(params, callBack);
	}
	
	/**
	 * 请求签名
	 * 
	 * @throws InvalidKeyException
	 * @throws IllegalStateException
	 */
	public static String signString(String stringToSign, String secret)
			throws InvalidKeyException, IllegalStateException {
		try {
			// 获取摘要
			Mac localMac = Mac.getInstance(AGLORITHM_NAME);
			SecretKeySpec localKeySpec = new SecretKeySpec(
					secret.getBytes(URL_ENCODING), AGLORITHM_NAME);
			localMac.init(localKeySpec);
			byte[] arrayOfByte = localMac.doFinal(stringToSign
					.getBytes(URL_ENCODING));
			return Base64.encode(arrayOfByte);
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException("HMAC-SHA1 not supported.");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("UTF-8 not supported.");
		}
	}

	/**
	 * 获取RFC2616规定的GMT格式时间
	 * 
	 * @param date
	 *            GMT日期
	 * @return 符合RFC2616规定的日期字符串
	 */
	public static String getRFC2616Date(Date date) {
		// A null date means the current time.
		if (date == null) {
			date = new Date();
		}
		SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat(
				"", Locale.ENGLISH);
		// Formats in GMT, then removes any "+00:00" text from the output.
		localSimpleDateFormat.setTimeZone(new SimpleTimeZone(0, "GMT"));
		String time = localSimpleDateFormat.format(date).replace("+00:00", "");
		return time;
	}
}
