/*
 * Runs one HTTP GET on a background thread. If wFile is non-empty, the body is copied to that
 * file; otherwise it is read as text into WXEntryActivity.GetUrlData. The caller gets results only
 * through that static field and through handler messages: 12 from the worker on an exception, and
 * 11 from onPostExecute on the main thread as its condition allows. WXEntryActivity starts a new
 * task for each step of its login chain.
 */
package com.pridero.library2019.wxapi;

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

public class WechatAsyncTask extends AsyncTask<String, Integer, String> {

    Handler handlerToMain;

    String urlStr;
    String wFile;
    String urlData;
    /**
     * Written on the worker thread in DownStart and read on the main thread in onPostExecute.
     */
    boolean downFailed;

    public WechatAsyncTask(String urlStr,Handler handler,String wFile) {
        this.handlerToMain = handler;
        this.urlStr = urlStr;
        this.wFile=wFile;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        // A failed file download (the head image) still lets the login go on; a failed data request
        // posts no success, as its data was not read.
        if (!downFailed || wFile != "")
            handleMSG(handlerToMain, 11);//请求结束
    }

    @Override
    protected String doInBackground(String... params) {

        // The return value is not used; results go out through the file, GetUrlData or the
        // handler.
        DownStart();

        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }

    void DownStart(){
        try
        {

            URL url = new URL(urlStr);
            URLConnection conn = url.openConnection();
            // Asking for the identity encoding keeps the body uncompressed, so the bytes written
            // to the file are the raw resource.
            conn.setRequestProperty("Accept-Encoding", "identity");
            conn.connect();

            InputStream inputStream = conn.getInputStream();

            if(wFile!="")
            {
                // Copies in 1024-byte chunks until read returns -1 at end of stream.
                byte[] buf = new byte[1024];
                OutputStream dos = new FileOutputStream(wFile);
                int ch = 0;
                while ((ch = inputStream.read(buf)) != -1)
                {
                    dos.write(buf, 0, ch);
                }
                dos.close();
            }else
            {
                WXEntryActivity.GetUrlData = changeInputStream(inputStream);
            }

            inputStream.close();
        }
        catch (Exception e)
        {
            downFailed = true;
            // Sent from the worker thread; the Handler delivers it on its own looper.
            handleMSG(handlerToMain, 12);//请求失败
            e.printStackTrace();
        }

    }

    private static String changeInputStream(InputStream inputStream) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] data = new byte[1024];
        int len = 0;
        String result = "";
        try {
            while ((len = inputStream.read(data)) != -1) {
                baos.write(data, 0, len);
            }
            // Decodes with the platform default charset. If a read throws, result stays empty and
            // any partial data is discarded.
            result = new String(baos.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    public static void handleMSG(Handler handler,int type)
    {
        // Posts a message whose what is type, in the same way as WXEntryActivity.HandleMSG.
        Message msg = new Message();
        msg.what = type;
        handler.sendMessage(msg);
    }

}
