package com.library.xiti_base.utils;

import android.content.Context;
import android.text.TextUtils;

import com.pridero.library2019.MyApplication;
import com.pridero.library2019.AppSigning;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.utils.Base64Utils;
import com.pridero.library2019.utils.NetWorkApiAli;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.SqIdUtils;
import com.library.xiti_base.bean.ClsVideoBean;
import com.library.xiti_base.interfaces.HttpResultCallBack;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Requests of the maths exercises: the questions of a unit or of one question type, a question
 * type's thumbnail and the lesson's classroom video. The textbook package download is the one of
 * the maths tools.
 */
public class HttpRequestCenter extends com.pridero.xxsx.tools.HttpRequestCenter {

    /**
     * Host of the maths question api (the same api as the question pictures, /math-getimg).
     */
    private static final String MATH_API_HOST = "http://images.example";

    /**
     * Asks for questions, answered as {"data":[{"id", "itemDatas":{"lx", "tid", ...}}]}.
     *
     * @param content     a unit's question list (JSON [{"tid","count"}]) or one question type (tid)
     * @param random      true: random questions of the type content names (Constant.GET_TYPE_TX_DATA_RAMD);
     *                    false: the questions the list names, or all of one type (Constant.GET_TYPE_TX_DATA)
     * @param contentType how many random questions of the type are wanted
     */
    public static void requesSubjectTypeContent(String content, boolean random, int contentType, HttpResultCallBack callBack) {
        JSONObject body = new JSONObject();
        try {
            // A random request names the type as "tid". Otherwise the list or type goes as "tms".
            // "type" is sent in both cases.
            if (random) {
                body.put("tid", content);
            } else {
                body.put("tms", content);
            }
            body.put("type", contentType);
        } catch (JSONException e) {
            // Nothing is sent, and callBack gets the exception text.
            callBack.onResultFail(e.toString());
            return;
        }
        Callback.CommonCallback<String> resultCallback = new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    // An empty answer counts as a failure with this message, not as an empty
                    // success.
                    callBack.onResultFail("暂无题目");
                } else {
                    callBack.onResultSuccess(result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBack.onResultFail(String.valueOf(ex));
            }

            // Cancellation reports nothing, so callBack is never called for a cancelled request.
            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        };
        if (random) {
            // The random form goes through NetWorkApiAli with the JSON Base64-encoded. The other
            // form posts the plain JSON as the request body.
            NetWorkApiAli.getUrl(MATH_API_HOST, Constant.GET_TYPE_TX_DATA_RAMD, Base64Utils.getBase64(body.toString()), resultCallback);
        } else {
            RequestParams params = new RequestParams(Constant.GET_TYPE_TX_DATA);
            params.setAsJsonContent(true);
            params.setBodyContent(body.toString());
            x.http().post(params, resultCallback);
        }
    }

    /**
     * Thumbnail url of a question type; an empty answer means it has none.
     */
    public static void requesTmimg(String tid, HttpResultCallBack callBack) {
        // tid is inserted into the JSON unescaped, so it must not hold a quote or backslash.
        NetWorkApiAli.getUrl(MATH_API_HOST, "/math-gettmimg", Base64Utils.getBase64("{\"tid\":\"" + tid + "\"}"), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // An empty answer is passed on as success and means the type has no thumbnail.
                callBack.onResultSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBack.onResultFail(String.valueOf(ex));
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * The videos of a chapter (ClsVideoBean: data[{id, vkname, teacher_id}]), as the video
     * catalogue asks for them.
     */
    public static void requesVideoParameter(String nid, HttpResultCallBack callBack) {
        RequestParams params = new RequestParams("http://video-api.example/web/getscs_tp");
        params.addBodyParameter("nid", nid);
        // stpid is the same fixed value for every chapter.
        params.addBodyParameter("stpid", "6");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callBack.onResultSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Every error gives the same user message and the exception is dropped.
                callBack.onResultFail("视频出错,请联系客服");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * The play address of one video of the chapter, as the video player asks for it
     * (result.url); classid is the unit the exercises belong to.
     */
    public static void requesVideoUrl(Context context, String classid, ClsVideoBean.VideoMsg videoMsg, HttpResultCallBack callBack) {
        RequestParams params = new RequestParams("http://api.example/pay_ret/check_play");
        // The headers are built from the saved "timestp", or from "" when none is saved.
        AppSigning.addHeaderParams(params, SharePreferenceUtils.getString(MyApplication.mContext, "timestp", ""));
        params.addBodyParameter("vid", videoMsg.getId());
        params.addBodyParameter("vkname", videoMsg.getVkname());
        params.addBodyParameter("uid", ProjectInfo.getUserId());
        String sqid = SqIdUtils.getSqId(context.getApplicationContext());
        // An empty sqid is sent as "1".
        params.addBodyParameter("sqid", TextUtils.isEmpty(sqid) ? "1" : sqid);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Only result.url is passed on. An answer that is not JSON or has no url fails
                    // with the same message as a network error.
                    callBack.onResultSuccess(new JSONObject(result).getJSONObject("result").getString("url"));
                } catch (JSONException e) {
                    callBack.onResultFail("视频出错,请联系客服");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBack.onResultFail("视频出错,请联系客服");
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
