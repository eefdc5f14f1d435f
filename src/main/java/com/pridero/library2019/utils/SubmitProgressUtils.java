/*
 * Sends a learner's study progress to remote endpoints, but only when an open id can be read from
 * the "/open_err" file and a boolean preference (default false) is true. setProgress posts course
 * and lesson percentages and, once that request ends, posts the result score unless it is "0".
 * setOssPregress turns a lesson order into a unit id through a comma-separated order.txt on the sd
 * card. If that file is missing, it downloads the file, and the static handler later replays the
 * call with the arguments saved in the static fields. If the file is present, it reports at once
 * and then downloads the file again.
 */
package com.pridero.library2019.utils;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.pridero.library2019.MyApplication;
import com.pridero.library2019.oss.OssDownLoadAsyncTask;
import com.pridero.library2019.tools.SdCardInfo;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SubmitProgressUtils {
    /**
     * These fields hold the arguments of the latest setOssPregress call so the handler can repeat
     * that call after the download; each new call overwrites them.
     */
    private static String sCid;
    private static String scoursePercent;
    private static String slessonPercent;
    private static String sresultScore;
    private static String sstartTime;
    private static String sduration;
    private static String bid;
    private static int orderId;

    public static void setProgress(final String cid, final String unitid, final String coursePercent, final String lessonPercent, final String resultScore, String startTime, String duration) {

        String userOpenId = FileUtils.readDataFileFromFile("/open_err");
        if (TextUtils.isEmpty(userOpenId)) {
            LogUtils.e("该用户不是华为用户");
            return;
        }

        boolean huaweipower = SharePreferenceUtils.getBoolean(MyApplication.mContext, "huaweipower", false);
        Log.d("test", "学习信息huaweipower==" + huaweipower);
        if (huaweipower == false) {
            LogUtils.e("学习信息无法同步至教育中心");
            return;
        }

        // Both requests send the caller's course id with a "v1_" prefix, so "12" becomes "v1_12".
        final String cidelse = "v1_" + cid;
        LogUtils.e("cid=" + cidelse + ",uid=" + unitid + ",coursePercent=" + coursePercent + ",lessonPercent=" + lessonPercent + ",resultScore=" + resultScore + ",startTime=" + startTime + ",duration=" + duration);

        final RequestParams pParams = new RequestParams("http://cp.studyhub.example/hwedu_api/putstudy_p");
        pParams.addBodyParameter("cid", cidelse);
        pParams.addBodyParameter("unitid", unitid);
        pParams.addBodyParameter("coursePercent", coursePercent);
        pParams.addBodyParameter("lessonPercent", lessonPercent);
        pParams.addBodyParameter("user_openid", userOpenId);
        // Only startTime is converted, through DateUtils.localToUTC; duration is sent exactly as
        // given.
        pParams.addBodyParameter("startTime", DateUtils.localToUTC(startTime));
        pParams.addBodyParameter("duration", duration);


        x.http().post(pParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e(result);
            }

            // Runs after the progress request ends, whether it succeeded or failed, so the score
            // post always comes after it. A score of exactly "0" skips the post, while "85" is
            // sent.
            @Override
            public void onFinished() {
                //上传推送华为消息（教育中心）
                if (!TextUtils.equals("0", resultScore)) {
                    RequestParams mParams = new RequestParams("http://cp.studyhub.example/hwedu_api/putstudy_end");
                    mParams.addBodyParameter("cid", cidelse);
                    // The score request uses the key "unitids", while the progress request uses
                    // "unitid".
                    mParams.addBodyParameter("unitids", unitid);
                    mParams.addBodyParameter("resultScore", resultScore);
                    mParams.addBodyParameter("user_openid", userOpenId);
                    x.http().post(mParams, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            LogUtils.e(result);
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            LogUtils.e(ex.getMessage());
                        }

                        @Override
                        public void onCancelled(CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {

                        }
                    });
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtils.e(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }
        });
    }

    public static void setOssPregress(String cid, String b_id, int order, String scourse, String slesson, String sresult, String stime, String duration) {
        /**
         * 从第三方oss云下载文件 -----> 判断文件是否存在 ----> 不存在,就下载
         * -----------> 找到该url的在数组的位置 ----> 拿到该id进行传递
         */
        String userOpenId = FileUtils.readDataFileFromFile("/open_err");
        if (TextUtils.isEmpty(userOpenId)) {
            LogUtils.e("该用户不是华为用户");
            return;
        }

        boolean huaweipower = SharePreferenceUtils.getBoolean(MyApplication.mContext, "huaweipower", false);
        Log.d("test", "学习信息huaweipower==" + huaweipower);
        if (huaweipower == false) {
            LogUtils.e("学习信息无法同步至教育中心");
            return;
        }

        // Saved before any file work, so the handler can replay this exact call once the order
        // file has been downloaded.
        sCid = cid;
        scoursePercent = scourse;
        slessonPercent = slesson;
        sresultScore = sresult;
        sstartTime = stime;
        sduration = duration;
        bid = b_id;
        orderId = order;
        List<String> sdcard = SdCardInfo.getInstance().getSdCardsList();
        // The order file holds this book's comma-separated unit ids. An empty result from
        // checkFilePath is taken to mean that no listed card has the file.
        String filePath = "/" + b_id + "/" + "order.txt";
        String url = FileUtils.checkFilePath(filePath, sdcard);
        // The remote key is built from cid, so cid "7" gives "math/edu_list/7.txt". The local
        // target is the writable card plus "/b_id/order.txt".
        String ossUrl = "math" + "/" + "edu_list" + "/" + cid + ".txt";
        String opTag = b_id + "_" + "order" + "_";
        String downloadPath = FileUtils.getWriteSdCard(sdcard) + filePath;

        // When the file is missing, it is downloaded with the static handler. On message code 4,
        // that handler calls this method again, and the second call takes the other branch.
        if (TextUtils.isEmpty(url)) {
            FileUtils.createFile(b_id);
            new OssDownLoadAsyncTask(MyApplication.mContext, "feiyiapp", ossUrl,
                    downloadPath, sdcard, 5, handler, opTag).execute("");
        } else {
            String str = FileUtils.getStrFromFile(sdcard, filePath);
            if (!TextUtils.isEmpty(str)) {
                String[] split = str.split(",");
                // order indexes the split list, so "u1,u2,u3" with order 1 reports "u2". An order
                // equal to or beyond the count reports nothing.
                if (order < split.length) {
                    setProgress(cid, split[order], scourse, slesson, sresult, stime, duration);
                }
            }
            FileUtils.createFile(b_id);
            // The second download gets a fresh Handler that does not override handleMessage, so
            // finishing it does not re-enter this method.
            new OssDownLoadAsyncTask(MyApplication.mContext, "feiyiapp", ossUrl,
                    downloadPath, sdcard, 5, new Handler(), opTag).execute("");
        }
    }

    /**
     * Created when the class loads. On message code 4 it logs completion and re-runs
     * setOssPregress with the saved static arguments.
     */
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 4) {
                Log.d("test", "下载完成....");
                setOssPregress(sCid, bid, orderId, scoursePercent, slessonPercent, sresultScore, sstartTime, sduration);
            }
        }
    };
}
