/*
 * Lets the user replace their phone number or email, choosing the mode from the "infostatus"
 * intent extra, which sets the title, label, keyboard type and what both buttons do. In phone mode
 * sendCode picks a random code, hands it to UpLoadFiles.postCode and then asks the server to text
 * it; confirming has the server check the code through NetWorkApiAli.checkCodePhone before
 * updatePhoto runs. In email mode sendEmail stores the code returned by the server in
 * mVerificationCode, and updateEmail compares the typed code against it on the device. Both paths
 * end in updateMod, which posts the new value with the user id and utpLogin. A 200 status there
 * leads to login(), which clears local login state through logout and opens LoginActivity.
 */
package com.pridero.library2019.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.library2019.R;
import com.pridero.library2019.AppSigning;
import com.pridero.library2019.UpLoadFiles;
import com.pridero.library2019.base.BaseActivity;
import com.pridero.library2019.bean.SendCodeBean;
import com.pridero.library2019.bean.SendEmailBean;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.HttpRequestCenter;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.Base64Utils;
import com.pridero.library2019.utils.CountDownTimer;
import com.pridero.library2019.utils.CoursePayUtil;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.GsonUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.NetWorkApiAli;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.views.CustomDialog;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * UpdateInfoActivity
 * 修改手机号或邮箱
 */
public class UpdateInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read once in initView with a default of 0, so a missing extra means phone mode; onClick
     * branches on it for both buttons.
     */
    private int infostatus; //修改手机（0） ,修改邮箱（其他）
    private EditText updatephotoEt, updateVerEt;
    /**
     * Set only in sendEmail's success callback from the server's data; it stays null until a send
     * succeeds, and updateEmail compares the typed code against it.
     */
    private String mVerificationCode;
    /**
     * Built in initView around the send-code TextView; started after a 200 SMS response or
     * straight away on an email send tap, and cancelled in onDestroy.
     */
    private CountDownTimer mTimer;
    /**
     * Replaced in onCreate by the SdCardInfo list; logout resolves each cached file name against
     * these roots.
     */
    private List<String> NowSdPath = new ArrayList<>();
    /**
     * Read from preferences in onCreate with an empty default and sent as the "ufrom" form field
     * in updateMod.
     */
    String utpLogin;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomUtils.setPadMode(this, R.layout.activity_update_info, R.layout.activity_update_info);
        NowSdPath = SdCardInfo.getInstance().getSdCardsList();
        utpLogin = SharePreferenceUtils.getString(this, "utpLogin", "");
        // Must run after the layout is set, because initView looks up that layout's views with
        // findViewById.
        initView();
    }

    private void initView() {
        infostatus = getIntent().getIntExtra("infostatus", 0);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.updateinfocomfig).setOnClickListener(this);
        findViewById(R.id.updateinfover).setOnClickListener(this);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView updateinfoTv = (TextView) findViewById(R.id.updateinfoTv);
        TextView updateinfover = (TextView) findViewById(R.id.updateinfover);
        updatephotoEt = (EditText) findViewById(R.id.updatephotoEt);
        updateVerEt = (EditText) findViewById(R.id.updateVerEt);
        if (infostatus == 0) {
            tvTitle.setText("更换手机号");
            updateinfoTv.setText("新手机号码:");
            updatephotoEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            tvTitle.setText("更换邮箱");
            updateinfoTv.setText("新邮箱账号:");
            updatephotoEt.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        // 60 * 1000L = 60000 ms in total with 1000 ms steps, so 60 ticks; it is built after the
        // lookups because it takes the send-code TextView.
        mTimer = new CountDownTimer(60 * 1000L, 1000L, updateinfover);
    }

    private void login() {
        // Local login data and cached files are cleared before the login screen opens, so the new
        // screen does not see the old session.
        logout();
        //发送通知
        EventBus.getDefault().post("个人信息修改成功");
        //重新登录
        Intent loginIntent = new Intent(this, LoginActivity.class);
        loginIntent.putExtra("outTradeNo", "");
        // The empty "outTradeNo" extra and request code 31 go to LoginActivity; this screen then
        // finishes.
        startActivityForResult(loginIntent, 31);
        finish();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // The phone path starts the timer only inside sendCode on a 200 response, while the email
        // path starts it at once whatever the response.
        if (viewId == R.id.updateinfover) {//发送验证码
            if (infostatus == 0) {//更换手机验证码
                sendCode();
            } else {//更换邮箱验证码
                sendEmail();
                mTimer.start();
            }
        } else if (viewId == R.id.updateinfocomfig) {//确定更换
            if (infostatus == 0) {// 更换手机
                checkCodePhone();
            } else {//更换邮箱
                updateEmail();
            }
        }
    }

    /**
     * 修改手机--发送验证码
     */
    private void sendCode() {
        final String photoStr = updatephotoEt.getText().toString();
        // Only the length is checked; the number keyboard set in initView limits the input type.
        // For example "13800000000" (11 chars) passes, and a 10-char entry shows the format toast.
        if (photoStr.length() == 11) {
            SecureRandom random = new SecureRandom();
            // Gives 0..99999, turned into text by string concatenation without padding, so 42 is
            // sent as "42", not "00042".
            int nextInt = random.nextInt(100000);
            CustomDialog.show(UpdateInfoActivity.this, "验证码获取中", true, null);
            final int finalNextInt = nextInt;
            // The send request is made only after postCode succeeds, and the same finalNextInt
            // goes out as "checkcode", so both calls carry one value.
            UpLoadFiles.postCode(finalNextInt + "", new HttpRequestCenter.httpCenterCallBack() {
                @Override
                public void successCallback(String result) {
                    LogUtils.e("空文件创建成功" + result);
                    RequestParams entity = new RequestParams("http://api.service.example/APP_core_v1/v5_sendcode");

                    // Empty if "timestp" was never stored; AppSigning adds it to the request
                    // headers.
                    String systemTime = SharePreferenceUtils.getString(UpdateInfoActivity.this, "timestp", "");
                    AppSigning.addHeaderParams(entity, systemTime);
                    // The two arrays are matched by index (phone → photoStr, checkcode → code),
                    // and codeString packs them into the single "pdata" field.
                    String[] ajaxArg = {"phone", "checkcode"};
                    String[] ajaxVal = {photoStr, "" + finalNextInt};
                    String pdata = CoursePayUtil.getInstance().codeString(ajaxArg, ajaxVal);

                    entity.addBodyParameter("pdata", pdata);
                    x.http().post(entity, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            LogUtils.e(result);
                            // The dialog is dismissed before any branching, so every parsed or
                            // null response clears it.
                            if (CustomDialog.isDialogShowing())
                                CustomDialog.dismissDialog();
                            if (result == null) {
                                ToastUtils.showShort(UpdateInfoActivity.this, "无法连接到网络");
                                return;
                            }
                            SendCodeBean sendCodeBean = GsonUtils.parseJsonToBean(result, SendCodeBean.class);
                            if (sendCodeBean == null) {
                                LogUtils.e("解析异常");
                                return;
                            }
                            int status = sendCodeBean.getStatus();
                            String data = sendCodeBean.getData();
                            // 200 starts the countdown, 400 shows the server's data text, and any
                            // other status does nothing more.
                            if (status == 200) {
                                ToastUtils.show(UpdateInfoActivity.this, "验证码发送成功", 1);
                                mTimer.start();
                            } else if (status == 400) {
                                ToastUtils.showShort(UpdateInfoActivity.this, data);
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            if (CustomDialog.isDialogShowing())
                                CustomDialog.dismissDialog();
                        }

                        @Override
                        public void onCancelled(CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {

                        }
                    });
                }

                @Override
                public void failureCallback(String result) {
                    if (CustomDialog.isDialogShowing())
                        CustomDialog.dismissDialog();
                }
            });

        } else {
            ToastUtils.showShort(this, "手机号格式错误");
        }
    }

    /**
     * 修改邮箱---发送验证码
     */
    private void sendEmail() {
        String emailStr = updatephotoEt.getText().toString();
        // Only emptiness is checked; no address format check is made here.
        if (!TextUtils.isEmpty(emailStr)) {
            // Unlike sendCode, no progress dialog is shown for this request.
            RequestParams entity = new RequestParams("http://api.service.example/APP_/v5_sendemail");

            String systemTime = SharePreferenceUtils.getString(UpdateInfoActivity.this, "timestp", "");
            AppSigning.addHeaderParams(entity, systemTime);
            String[] ajaxArg = {"email"};
            String[] ajaxVal = {emailStr};
            String pdata = CoursePayUtil.getInstance().codeString(ajaxArg, ajaxVal);

            entity.addBodyParameter("pdata", pdata);
            x.http().post(entity, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    LogUtils.e(s);
                    if (s == null) {
                        ToastUtils.showShort(UpdateInfoActivity.this, "无法连接到网络！");
                    }
                    // The email response is decoded with deCodeString before JSON parsing, whereas
                    // sendCode parses the raw result.
                    String deCodeString = CoursePayUtil.getInstance().deCodeString(s);
                    SendEmailBean sendEmailBean = GsonUtils.parseJsonToBean(deCodeString, SendEmailBean.class);
                    if (sendEmailBean == null) {
                        LogUtils.e("解析异常");
                        return;
                    }
                    int status = sendEmailBean.getStatus();
                    SendEmailBean.DataBean data = sendEmailBean.getData();
                    // Only a 200 status with non-null data updates the stored code; other statuses
                    // keep any earlier value.
                    if (status == 200) {
                        if (data != null) {
                            data.getEmail();
                            String code = data.getData();
                            mVerificationCode = code;
                        }
                    }
                }

                @Override
                public void onError(Throwable throwable, boolean b) {

                }

                @Override
                public void onCancelled(CancelledException e) {

                }

                @Override
                public void onFinished() {

                }
            });

        } else {
            ToastUtils.showShort(this, "邮箱格式错误");
        }
    }

    /**
     * 校验验证码---修改手机
     */
    private void checkCodePhone() {
        String phone = updatephotoEt.getText().toString();
        // The phone length is not checked here; updatePhoto checks it only after the server
        // accepts the code.
        String vertifyCodeStr = updateVerEt.getText().toString();
        if (!TextUtils.isEmpty(vertifyCodeStr)) {
            // The dialog opens here and, on success, stays up through updatePhoto into updateMod,
            // which closes it.
            CustomDialog.show(UpdateInfoActivity.this, "修改中", true, null);
            NetWorkApiAli.checkCodePhone(phone, vertifyCodeStr, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Log.d("test", "result=" + result);
                    if (result == null) {
                        ToastUtils.showShort(UpdateInfoActivity.this, "无法连接到网络");
                    } else {
                        SendCodeBean sendCodeBean = GsonUtils.parseJsonToBean(result, SendCodeBean.class);
                        if (sendCodeBean == null) {
                            LogUtils.e("验证码失败,请检查重新提交");
                            return;
                        }
                        int status = sendCodeBean.getStatus();
                        String data = sendCodeBean.getData();
                        // Any status other than 200 closes the dialog and reports a failed check.
                        if (status == 200) {
                            updatePhoto();
                        } else {
                            if (CustomDialog.isDialogShowing())
                                CustomDialog.dismissDialog();
                            ToastUtils.showShort(UpdateInfoActivity.this, "验证码校验失败，请检查验证码是否正确");
                        }
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    if (CustomDialog.isDialogShowing())
                        CustomDialog.dismissDialog();
                    ToastUtils.showShort(UpdateInfoActivity.this, "验证码失败,请检查重新提交");
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        } else {
            // This branch closes the dialog before showing the empty-code message.
            if (CustomDialog.isDialogShowing())
                CustomDialog.dismissDialog();
            ToastUtils.showShort(this, "请填写正确的验证码！");
        }

    }

    /**
     * 修改手机
     */
    private void updatePhoto() {
        String phone = updatephotoEt.getText().toString();
        // Example: 11 chars goes on to updateMod with the "up_phone" key; any other length only
        // shows the format toast.
        if (phone.length() == 11) {
            updateMod("up_phone", phone);
        } else {
            ToastUtils.showShort(this, "手机号格式错误");
        }
    }

    /**
     * 修改邮箱
     */
    private void updateEmail() {
        String email = updatephotoEt.getText().toString();
        String vertifyCodeStr = updateVerEt.getText().toString();
        if (!TextUtils.isEmpty(email)) {
            // TextUtils.equals accepts nulls, so with no code received yet (null) the match fails.
            // The isEmpty guard also rejects an empty entry even if the server sent an empty code.
            if (TextUtils.equals(mVerificationCode, vertifyCodeStr) && !TextUtils.isEmpty(vertifyCodeStr)) {
                CustomDialog.show(UpdateInfoActivity.this, "修改中", true, null);
                updateMod("up_email", email);
            } else {
                ToastUtils.showShort(this, "请填写正确的验证码！");
            }
        } else {
            ToastUtils.showShort(this, "邮箱格式错误");
        }
    }

    /*手机或邮箱*/
    private void updateMod(String flag, String phoneOrEmail) {
        // A new client is built on every call, and the request runs asynchronously through
        // enqueue.
        OkHttpClient client = new OkHttpClient();
        FormBody.Builder forbody = new FormBody.Builder();
        // The form carries uid, ufrom and a single key named by flag ("up_phone" or "up_email")
        // whose value is the Base64Utils output.
        forbody.add("uid", ProjectInfo.getUserId());
        forbody.add("ufrom", utpLogin);
        forbody.add(flag, Base64Utils.getBase64(phoneOrEmail));
        FormBody body = forbody.build();
        final Request request = new Request.Builder()
                .url("http://api.service.example/Tool_movebuy/updateusermsg")
                .post(body)
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                CustomDialog.dismissDialog();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's background thread, then the work moves to the UI
                // thread because toasts, the dialog and login() touch the UI.
                final String data = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.e(data);
                        CustomDialog.dismissDialog();
                        if (data == null) {
                            ToastUtils.showShort(UpdateInfoActivity.this, "无法连接到网络！");
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // The status is read as a string and parsed, so "200" becomes 200; a
                            // missing key or non-numeric text throws and is caught below with no
                            // toast.
                            String statusStr = jsonObject.getString("status");
                            int mod_status = Integer.parseInt(statusStr);
                            if (mod_status == 200) {
                                ToastUtils.showShort(UpdateInfoActivity.this, "修改成功");
                                login();
                            } else {
                                ToastUtils.showShort(UpdateInfoActivity.this, "修改失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so it stops ticking after the activity is gone; the null check
        // covers an activity destroyed before initView ran.
        if (mTimer != null) mTimer.cancel();
    }

    private void logout() {
        //提交成绩
        HttpRequestCenter.postChengji(new HttpRequestCenter.httpCenterCallBack() {
            @Override
            public void successCallback(String result) {

            }

            @Override
            public void failureCallback(String result) {

            }
        });
        SharePreferenceUtils.remove(this, "LOGIN");  // 清空登录信息
        // Each name is resolved against NowSdPath by FileUtils.checkFilePath; delFile skips an
        // empty path and a missing file.
        delFile(FileUtils.checkFilePath(Constants.FILE_TASK, NowSdPath));
        delFile(FileUtils.checkFilePath(Constants.FILE_HISTIME, NowSdPath));
        delFile(FileUtils.checkFilePath("/no_err", NowSdPath));
        delFile(FileUtils.checkFilePath("/tu_err", NowSdPath));
        delFile(FileUtils.checkFilePath("/im_err", NowSdPath));
        delFile(FileUtils.checkFilePath("/tmp.f", NowSdPath));
        delFile(FileUtils.checkFilePath("/binding_status", NowSdPath));
        // Cleared to an empty string rather than removed, unlike "LOGIN" above.
        SharePreferenceUtils.setString(this, "isweek", "");
        //发送通知
        EventBus.getDefault().post("退出登录");
    }

    /**
     * 根据文件名删除文件
     */
    private void delFile(String fileName) {
        // Null or empty paths return at once; the boolean from delete is not checked, so a file
        // that cannot be removed is skipped silently.
        if (TextUtils.isEmpty(fileName)) return;
        File file = new File(fileName);
        if (file.exists()) file.delete();
    }

    private void signOut() {
    }
}
