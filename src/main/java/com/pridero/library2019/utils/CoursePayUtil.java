/*
 * Sends course-voucher requests to the payment server. Each request builds a fastjson object with
 * the user id and a dotp operation code and encodes it with codeString. The encoding is the Base64
 * of the UTF-8 JSON with one random lowercase letter inserted after the fourth character. The
 * encoded text is posted as the body parameter s. deCodeString removes that inserted character
 * from a response's data field. Reply listeners are kept in instance fields, so a reply goes to
 * whichever listener the latest call stored.
 */
package com.pridero.library2019.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.pridero.library2019.bean.CourseCouponBean;
import com.pridero.library2019.tools.ProjectInfo;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 课程支付管理
 */
public class CoursePayUtil {
    /**
     * Creates the shared instance lazily and takes the lock only while it is still null. The field
     * is public and can also be read or replaced directly.
     */
    public static CoursePayUtil getInstance() {
        if (null == instance) {
            synchronized (CoursePayUtil.class) {
                if (null == instance) {
                    instance = new CoursePayUtil();
                }
            }
        }
        return instance;
    }

    public static CoursePayUtil instance;

    /*添加课程*/
    public void addCourse(final Activity context, String ordernum, String pid, final boolean showToast){
        RequestParams params = new RequestParams("http://api.coursepay.example/app_actc/addact");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uid", ProjectInfo.getUserId());
        if (pid.equals("qdan_v1")){
            jsonObject.put("dotp","100");
        }else if (pid.equals("qdan5_v1")){
            jsonObject.put("dotp","200");
        }
        jsonObject.put("ordernum",ordernum);
        String jsonstr = getInstance().codeString(jsonObject);
        params.addBodyParameter("s", jsonstr);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    org.json.JSONObject jsonObject1 = new org.json.JSONObject(result);
                    String status = jsonObject1.getString("status");
                    if (status.equals("200")){
                        if (showToast){
                            ToastUtils.show(context,"课程券购买成功",Toast.LENGTH_SHORT);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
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
    /**
     * success is called for status 200 and failed for any other status; network errors and
     * unparsable replies call neither.
     */
    public interface ActivationSuccess{
        void success();
        void failed();
    }
    /**
     * Posts dotp 400 with the course id. The listener is stored in successCallBack rather than
     * captured, so the reply uses whatever that field holds when it arrives.
     */
    public void activationCourse(Context context, String cid, final ActivationSuccess activationSuccess){
        this.successCallBack = activationSuccess;
        RequestParams params = new RequestParams("http://api.coursepay.example/app_actc/useact");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uid", ProjectInfo.getUserId());
        jsonObject.put("dotp","400");
        jsonObject.put("cid",cid);
        String jsonstr = getInstance().codeString(jsonObject);
        params.addBodyParameter("s", jsonstr);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e(result);
                try {
                    org.json.JSONObject object = new org.json.JSONObject(result);
                    String status = object.getString("status");
                    if (status.equals("200")){
                        successCallBack.success();
                    }else{
                        successCallBack.failed();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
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

    private SearchCourseCallBack callBackSearch;
    public interface SearchCourseCallBack {
        void callBackNum(int num);
        void failed();
    }

    /**
     * Counts the vouchers whose status is 100 and reports the count only when it is above zero. A
     * 200 reply with no such voucher calls neither method. An empty uid fails at once only when a
     * listener is set; with a null listener the request is still sent.
     */
    public void  searchCourse(SearchCourseCallBack  callBack) {
        this.callBackSearch = callBack;
        RequestParams params = new RequestParams("http://api.coursepay.example/app_actc/getmyact");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uid", ProjectInfo.getUserId());
        jsonObject.put("dotp","300");
        // uid is read back from the object, so it is whatever ProjectInfo.getUserId returned.
        String uid = jsonObject.getString("uid");
        if (TextUtils.isEmpty(uid)){
            if (callBackSearch!=null){
                callBackSearch.failed();
                return;
            }
        }
        String jsonstr = getInstance().codeString(jsonObject);
        params.addBodyParameter("s", jsonstr);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                CourseCouponBean bean = GsonUtils.parseJsonToBean(result,CourseCouponBean.class);
                if (bean == null){
                    LogUtils.e("解析异常");
                    if (callBackSearch!=null){
                        callBackSearch.failed();
                    }
                    return;
                }
                if (bean.getStatus() == 200){
                    List<CourseCouponBean.DataBean> data = bean.getData();
                    if (data != null && data.size() > 0) {
                        int size = 0;
                        for (int i = 0; i < data.size(); i++) {
                            CourseCouponBean.DataBean dataBean = data.get(i);
                            String statusString = dataBean.getStatus();
                            if (statusString.equals("100")) {
                                size = size +1;
                            }
                        }
                        if (size >0&&callBackSearch != null){
                            callBackSearch.callBackNum(size);
                        }
                    }
                }else{
                    if (callBackSearch!=null){
                        callBackSearch.failed();
                    }
                }

            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtils.e(ex.getMessage());
                if (callBackSearch!=null){
                    callBackSearch.failed();
                }

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private ActivationSuccess successCallBack;

    /**
     * 编码
     * @param object
     * @return
     */
    public String codeString(JSONObject object) {
        return codeString(object, getRandomString(1));
    }

    /**
     * For example, the JSON {} encodes to "e30=", and inserting the letter x gives "e30=x".
     */
    public String codeString(JSONObject object, String randomString) {
        //转json格式字符串
        String con = object.toJSONString();
        String encode;
        //Base64编码后在第4位后插入随机字符
        try {
            // Base64.DEFAULT breaks lines every 76 characters and ends with a newline. Removing
            // them keeps the result on one line, so the insertion offset applies to the encoded
            // text alone.
            encode = Base64.encodeToString(con.getBytes("UTF-8"), Base64.DEFAULT).replaceAll("\n", "");
            String substring = encode.substring(0, 4);
            String substring1 = encode.substring(4);
            String jsonstr = substring + randomString + substring1;
            return jsonstr;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if UTF-8 is unsupported.
        return "";
    }

    /**
     * 编码
     * @param keys
     * @param values
     * @return
     */
    public String codeString(String[] keys, String[] values) {
        return codeString(keys,values,getRandomString(1));
    }
    /**
     * Keys and values are paired by index, so values must be at least as long as keys; a repeated
     * key keeps its last value.
     */
    public String codeString(String[] keys, String[] values, String randomString) {
        JSONObject object = new JSONObject();
        for (int i = 0; i< keys.length; i++){
            object.put(keys[i],values[i]);
        }
        return codeString(object,randomString);
    }

    /**
     * 解码
     * @param str
     * @return
     */
    public String deCodeString(String str){
        // Drops the character at index 4 of data, decodes the rest with Base64Utils and puts the
        // text back under data. Returns the toString form of the resulting map, so "e30=x" becomes
        // "{}".
        JSONObject object = JSONObject.parseObject(str);
        String data = object.get("data").toString();
        String substring = data.substring(0, 4);
        String substring1 = data.substring(5);
        String s = substring + substring1;
        String content1 = Base64Utils.getFromBase64(s);
        object.put("data",content1);
        HashMap<String, String> map = JsonObjectToHashMap(object);
        return map.toString();
    }

    /**
     * 将JSONObject转成map
     * @param object
     * @return
     */
    public static HashMap<String, String>JsonObjectToHashMap(JSONObject object)
    {
        HashMap<String, String> data = new HashMap<String, String>();
        // 获取json中的所有键
        for (String key : object.keySet())
        {
            data.put(key, object.get(key).toString());
        }
        System.out.println(data);
        return data;
    }

    /**
     * 获取随机字符串
     * @param strLength
     * @return
     */
    public String getRandomString(int strLength){
        // Each character is drawn uniformly from the 26 lowercase letters; strLength 0 gives an
        // empty string.
        Random r = new Random();
        String str="abcdefghijklmnopqrstuvwxyz";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < strLength; i++) {
            builder.append(str.charAt(r.nextInt(str.length())));
        }
        return builder.toString();
    }
}
