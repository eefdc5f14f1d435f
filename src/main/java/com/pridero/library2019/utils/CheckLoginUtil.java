/*
 * Asks a server whether the signed-in user's account may keep using this device and reports the
 * result through OnCallBack. checkLogin finishes at once when there is no user id; otherwise it
 * shows a loading dialog and posts a request with headers from AppSigning, carrying a device and
 * user string. Status 200, an unparsable reply or a network error all lead to checkComplete. Any
 * other status shows an error dialog whose confirm button calls checkFailure for a CallBack or
 * else opens SettingActivity. setCallBack must run before checkLogin, which is the order
 * setCheckLoginUtil follows.
 */
package com.pridero.library2019.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.example.library2019.R;
import com.pridero.library2019.AppSigning;
import com.pridero.library2019.activity.SettingActivity;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.views.CustomDialog;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 检验是否重复登录工具类
 */
public class CheckLoginUtil {

    private Context context;

    private OnCallBack callBack;

    /**
     * Created with the constructing thread's looper, so showErrDialog runs on that thread when it
     * is posted from the network callback.
     */
    private Handler handler=new Handler();

    public CheckLoginUtil(Context context) {
        this.context = context;
    }

    public void setCallBack(OnCallBack callBack){
        this.callBack=callBack;
    }

    public interface OnCallBack{
         void checkComplete();
    }

    /**
     * Callers that also implement checkFailure handle a rejected account themselves instead of
     * being sent to SettingActivity.
     */
    public interface CallBack extends OnCallBack{
         void checkFailure();
    }


    public void checkLogin(){
        if(TextUtils.isEmpty(ProjectInfo.getUserId())){
            callBack.checkComplete();
            return;
        }
        // context is cast to Activity here, so a non-null context must be an Activity; the dialog
        // is skipped for an activity that is finishing or destroyed.
        if (context != null && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
            if (!CustomDialog.isDialogShowing()) {
                CustomDialog.show(context, "加载中", true, null);
            }
        }
        String url="http://cp.example/user_dev/go_ck";
        RequestParams params=new RequestParams(url);
        // The stored timestp value, empty if it was never saved, is handed to AppSigning with the
        // request.
        String time= SharePreferenceUtils.getString(context,"timestp","");
        AppSigning.addHeaderParams(params,time);
        // Built as manufacturer-model_version_userId, then Base64-encoded twice and sent as field
        // a.
        String phoneName=Build.MANUFACTURER+"-"+MobilePhoneModelUtils.getPhoneModel()+"_"+MobilePhoneModelUtils.getPhoneVersion()+"_"+ProjectInfo.getUserId();
        Log.d("test","校验账号是否异常-"+phoneName);
        params.addBodyParameter("a", Base64Utils.getBase64(Base64Utils.getBase64(phoneName)));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CustomDialog.dismissDialog();
                Log.d("test","多账号检测--"+result);
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    int status=jsonObject.optInt("status");
                    if(status==200){
                        callBack.checkComplete();
                    }else{
                        String msg=jsonObject.optString("msg");
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                showErrDialog(msg);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                     // A reply that is not JSON is treated as a pass, the same as a network error
                     // below.
                     callBack.checkComplete();
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                CustomDialog.dismissDialog();
                Log.d("test","错误---"+ex.getMessage());
                callBack.checkComplete();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    public static void setCheckLoginUtil(Context context,OnCallBack callBack){
        CheckLoginUtil checkLoginUtil=new CheckLoginUtil(context);
        checkLoginUtil.setCallBack(callBack);
        checkLoginUtil.checkLogin();
    }

    private void showErrDialog(String msg){
        DialogUtil.dialogPaySuccessful(context, R.drawable.tc_zfgz, " ", msg, "确认", false, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(callBack instanceof CallBack){
                    ((CallBack)callBack).checkFailure();
                }else{
                    Intent intent=new Intent(context,SettingActivity.class);
                    context.startActivity(intent);
                }
            }
        });
    }
}
