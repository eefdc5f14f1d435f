/*
 * Looks up the price string for one id and hands it to a callback. getJiageByCid stores the id and
 * callback, then starts an OssDownLoadAsyncTask that is given this class's handler. When the
 * handler receives message 4, it reads the file named by Constants.PAY_XML from the SD card list
 * and parses it as JSON. It passes the "jia" value of the first "payxml" entry whose "id" matches
 * to the callback.
 */
package com.obvovik.videolearnmulu.utils;

import android.os.Handler;
import android.os.Message;

import com.pridero.library2019.MyApplication;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.oss.OssDownLoadAsyncTask;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.PackageUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JiageUtils {
    private String cid;
    private CallBack callBack;
    /**
     * Created with no Looper argument, so it handles messages on the thread that built this
     * object. Only what == 4 is acted on; every other message is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (Thread.currentThread().isInterrupted()) {
                return;
            }

            if(msg.what == 4) {
                String xmlPath = FileUtils.checkFilePath("/" + Constants.PAY_XML, SdCardInfo.getInstance().getSdCardsList());
                // If the file is not found on any listed card, nothing is parsed and the callback
                // is never called.
                if (xmlPath != null) {
                    String xmlContent = FileUtils.getStrFromFile(SdCardInfo.getInstance().getSdCardsList(), "/" + Constants.PAY_XML);
                    analysis(xmlContent);
                }
            }
        }
    };

    public void getJiageByCid(String cid, CallBack callBack) {
        // Both fields are overwritten on every call, so a second call made before message 4
        // arrives makes the first request report to the second callback with the second id.
        this.cid = cid;
        this.callBack = callBack;
        new OssDownLoadAsyncTask(MyApplication.mContext,
                "",
                SdCardInfo.getInstance().getSdCardsList(),
                2,
                "",
                0,
                "",
                handler,
                PackageUtils.getVersionName(MyApplication.mContext)).execute("");
    }

    private void analysis(String xmlContent) {
        try {
            JSONObject jsonObject = new JSONObject(xmlContent);
            JSONArray betchs = jsonObject.optJSONArray("payxml");
            for (int i = 0; i < betchs.length(); i++) {
                JSONObject field = betchs.optJSONObject(i);
                String id = field.optString("id");
                // Only the first matching entry is reported because of the break. If no entry
                // matches, the callback is not called.
                if (cid.equals(id)) {
                    String jia = field.optString("jia");
                    callBack.setJiage(jia);
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public interface CallBack {
        void setJiage(String tprice);
    }

}
