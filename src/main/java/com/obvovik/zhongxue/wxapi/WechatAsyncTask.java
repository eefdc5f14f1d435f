/*
 * Fetches one URL on a background thread and either saves the body to a file or stores it as text
 * in WXEntryActivity.GetUrlData, depending on whether a file path was given. doInBackground runs
 * DownStart, and onPostExecute then posts message 11 to the caller's handler on the main thread. A
 * failure inside DownStart posts message 12 from the background thread instead. Each task carries
 * one request; the caller picks its next step from its own state when 11 arrives.
 */
package com.obvovik.zhongxue.wxapi;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class WechatAsyncTask extends AsyncTask<String, Integer, String>
{
	    Handler handlerToMain;
		String urlStr,urlData,wFile;
		/**
		 * Set only in DownStart's catch, and read in onPostExecute after the background work has
		 * ended.
		 */
		boolean downFailed;
		
		public WechatAsyncTask(String mUrl,Handler mHandlerToMain,String mWFile) {
			handlerToMain = mHandlerToMain;
			urlStr = mUrl; 
			wFile = mWFile;
		} 
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute(); 

		}

		 @Override 
		protected void onPostExecute(String result) { 
			super.onPostExecute(result); 
			// A failed file download (the head image) still lets the login go on; a failed data
			// request posts no success, as its data was not read.
			if (!downFailed || wFile != "")
				handleMSG(handlerToMain, 11);
		} 


		@Override
		protected String doInBackground(String... params) { 
			DownStart();
			// The result is always null; replies travel through GetUrlData or the file instead.
			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... values) { 
			super.onProgressUpdate(values); 
		}
			

	    void DownStart()  
	    {
 
	    	try { 
	    	    URL url = new URL(urlStr);
	    	    URLConnection conn = url.openConnection();   
	    	    // Asks the server for an uncompressed body, so the bytes are saved or decoded
	    	    // exactly as sent.
	    	    conn.setRequestProperty("Accept-Encoding", "identity");

	    	    conn.connect();
	    	    InputStream is = conn.getInputStream(); 
	    	    // WXEntryActivity passes "" for text requests and a path for the head image
	    	    // download.
	    	    if (wFile !="") 
	    	    {
		    	    byte[] buffer = new byte[1024];
		    	    int len;  

		    	    OutputStream os = new FileOutputStream(wFile); 
		    	    while ((len = is.read(buffer)) != -1) { 
		    		       os.write(buffer, 0, len);
		    		      }  
		    		      os.close();
	    		 
	    	    }
	    	     else
	    	     {
	    	          WXEntryActivity.GetUrlData =  changeInputStream(is); 
	    	     }

	    	    is.close();  
 
	    	    }catch (Exception e) 
	    	    { 
	    	    	downFailed = true;
	    	    	handleMSG(handlerToMain, 12);
	    	    	e.printStackTrace();
	    	    } 
	     }
	   
	    /**
	     * Decodes with the platform default charset. If a read fails, the result stays "" and any
	     * bytes already read are dropped.
	     */
	    private static String changeInputStream(InputStream inputStream) {
	    	ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
	    	byte[] buffer = new byte[1024];
	    	int len = 0;
	    	String result = "";
	    	try {
	    	    while ((len = inputStream.read(buffer)) != -1) { 
	    	        outputStream.write(buffer, 0, len);
	    	    }
	    	    result = new String(outputStream.toByteArray());
	    	} catch (IOException e) {
	    	    e.printStackTrace(); 
	    	}
	    	return result;
	    	}
	    
		/**
		 * Handler.sendMessage may be called from any thread, so this serves both the background
		 * catch and onPostExecute.
		 */
		public static void handleMSG(Handler handler,int mwhat)
		{
			Message msg = new Message();
			msg.what = mwhat;
			handler.sendMessage(msg);
		} 
 
}
