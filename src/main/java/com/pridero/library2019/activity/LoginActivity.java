/*
 * Runs the sign-in screen. The user picks phone-code, email-code or account-password mode, tracked
 * in type, or starts WeChat login or the one-tap login driven by umUtils. The login, loginUser and
 * oneClickLogin requests each hand their reply to loginResutl. loginResutl has saveLoginList
 * decode the member payload into mUserId, local files and preferences. It then runs loginOK, or,
 * when the screen was opened with an outTradeNo extra, loginBinding first. loginOK leads to
 * getData, which sets the static LOGIN_STATE to 1 and starts a sync. getData then either finishes
 * through goBack with result code 41 or wipes the local account files. initData must answer before
 * loginWX can work, because it loads the WeChat app id and secret into Constants.
 */
package com.pridero.library2019.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.library2019.R;
import com.pridero.library2019.AppSigning;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.UpLoadFiles;
import com.pridero.library2019.base.BaseHwActivity;
import com.pridero.library2019.bean.CheckBaoBean;
import com.pridero.library2019.bean.LoginBean;
import com.pridero.library2019.bean.SendCodeBean;
import com.pridero.library2019.bean.VipBean;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.interfaces.UMInterfaces;
import com.pridero.library2019.tools.HttpRequestCenter;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.tools.TaskManager;
import com.pridero.library2019.utils.Base64Utils;
import com.pridero.library2019.utils.CountDownTimer;
import com.pridero.library2019.utils.CoursePayUtil;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.GsonUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.NetWorkApiAli;
import com.pridero.library2019.utils.PackageUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.SqIdUtils;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.utils.UMUtils;
import com.pridero.library2019.views.CustomDialog;
import com.pridero.library2019.views.PrivacyPolicyDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 登录页面，支持手机号、邮箱、账号、微信及一键登录
 */
public class LoginActivity extends BaseHwActivity implements View.OnClickListener {
    // 手机登录
    private LinearLayout mLlPhone; // 手机登录

    /**
     * Label and underline of the phone tab; showPhoneLogin darkens this label and shows the
     * underline, while the email and account mode methods grey the label and make the underline
     * invisible.
     */
    private TextView mTvPhone;
    private View mVPhone;
    // 邮箱登录
    private LinearLayout mLlEmail; // 邮箱登录
    /**
     * Label and underline of the email tab, switched the same way by the three show...Login
     * methods.
     */
    private TextView mTvEmail;
    private View mVEmail;
    //账号登录
    private LinearLayout mLlAccountNumber;
    /**
     * Label and underline of the account tab; only showAccountLogin highlights it.
     */
    private TextView mTvAccountNumber;
    private View mVAccountNumber;

    /**
     * One shared field for the phone number, email or account name, depending on type; getAccount
     * reads it, and its hint text decides which kind of code the send-code view requests.
     */
    private EditText mEtPhone; // 输入的手机号
    /**
     * Send-code view; it is also handed to mTimer, and it is made invisible in account mode, where
     * no code is sent.
     */
    private TextView mTvVerificationCode; // 发送验证码
    /**
     * Holds the received code in phone and email mode, but the password in account mode; getCode
     * reads it for both the code checks and loginUser's pass field.
     */
    private EditText mEtVerificationCode; // 输入的验证码
    private ImageView mIvLogin; // 登录

    // 华为登录
    private LinearLayout mLlHwLogin; // 华为登录
    /**
     * Login button inside mLlHwLogin; that row is hidden by both showHuaWeiLogin and showLogin.
     */
    private ImageView mIvHwLogin;

    // 微信登录
    private LinearLayout mLlWxLogin; // 微信登录
    /**
     * WeChat button; its row is made visible only when initData receives a non-empty app id and
     * secret.
     */
    private ImageView mIvWxLogin;

    private ImageView mIvBack;

    /**
     * Static, so its value outlives this screen; getData sets it to 1, and goBack returns it to
     * the caller as the loginST extra.
     */
    public static int LOGIN_STATE = 0; // 登錄狀態 0未登錄  1 已登錄
    /**
     * Built in initView; started after a phone code is sent successfully or right after an email
     * request is queued, and cancelled in onDestroy.
     */
    private CountDownTimer mTimer;  //计时器

    /**
     * Login mode: 0 phone code, 1 email code, 2 and 3 set by the two third-party buttons, 4
     * account and password; loginButton, getVerificationCode, loginOK and loginResutl branch on
     * it.
     */
    private int type = 0;
    /**
     * Overwritten with the account passed to each login or loginUser call.
     */
    private String bindAccount;
    /**
     * Starts as the typed phone number in checkCodePhone, is replaced by the Base64-decoded phone
     * from a login reply when one is present, and is written to /tu_err and by writeEmailInfo.
     */
    private String mAccount = "";
    private String mEmail = "";
    /**
     * Token from a successful sendEmail reply, sent back as the token field in checkCodeEamil; it
     * stays empty until a code email has been requested.
     */
    private String mVerificationCode = "";
    /**
     * Set from the decoded VipBean uid in saveLoginList or from the uid extra in onActivityResult;
     * loginResutl treats an empty value as a failed login.
     */
    private String mUserId; // 用户ID
    /**
     * Storage roots filled in onCreate; FileUtils.checkFilePath searches them to find the files
     * that are deleted or copied.
     */
    private List<String> NowSdPath = new ArrayList<String>();
    /**
     * Retry guard for login and loginUser: a failed request is re-sent only while this is 0, and
     * every onClick resets it.
     */
    private int count = 0;
    /**
     * True while the password field shows plain text; reset to false whenever account mode is
     * entered.
     */
    private boolean isShowPassWad=false;
    private ImageView mPasswad;
    /**
     * Static full-screen view whose tap starts clickLoginWx.
     */
    public static View mVClick;//全屏点击
    /**
     * Looked up only on the phone layout, so it stays null on a pad.
     */
    private ImageView mIvLoginOnekey;//一键登录

    private CheckBox loginCheckBox;
    /**
     * Created during field initialisation on the main thread, so getData posts its completion work
     * back onto that thread.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base activity must run its own setup before the layout is chosen.
        super.onCreate(savedInstanceState);
        // Picks the phone or pad layout, which decides whether the one-tap button exists.
        CustomUtils.setPadMode(this, R.layout.activity_login, R.layout.activity_login_pad);
        // Clears the VIP flag up front; saveLoginList sets it to true again only after parsing a
        // valid member list.
        SharePreferenceUtils.setBoolean(LoginActivity.this, "isvipdata", false);
        initView();
        NowSdPath = SdCardInfo.getInstance().getSdCardsList();
        // When this order number is present, a successful login binds the order through
        // loginBinding before loginOK runs.
        mOutTradeNo = getIntent().getStringExtra("outTradeNo");
        // Asynchronous: the WeChat row may appear after onCreate returns, while the next call
        // hides the other third-party row at once.
        initData();
        showHuaWeiLogin();
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);

        // The two agreement links open PrivacyPolicyActivity; see onClick.
        findViewById(R.id.loginXieyi).setOnClickListener(this);
        findViewById(R.id.loginyinSi).setOnClickListener(this);
        // Its checked state gates every login button in onClick.
        loginCheckBox=findViewById(R.id.loginCheckBox);

        mLlAccountNumber = findViewById(R.id.ll_accountnumber);
        mLlAccountNumber.setOnClickListener(this);
        mTvAccountNumber = findViewById(R.id.tv_accountnumber);
        mVAccountNumber = findViewById(R.id.v_accountnumber);
        mPasswad = findViewById(R.id.iv_passwad);
        mPasswad.setOnClickListener(this);

        mLlPhone = findViewById(R.id.ll_phone);
        mLlPhone.setOnClickListener(this);
        mTvPhone = findViewById(R.id.tv_phone);
        mVPhone = findViewById(R.id.v_phone);

        mLlEmail = findViewById(R.id.ll_email);
        mLlEmail.setOnClickListener(this);
        mTvEmail = findViewById(R.id.tv_email);
        mVEmail = findViewById(R.id.v_email);

        mEtPhone = findViewById(R.id.et_phone); // 手机号输入
        mTvVerificationCode = findViewById(R.id.tv_verification_code);
        mTvVerificationCode.setOnClickListener(this);
        mEtVerificationCode = findViewById(R.id.et_verification_code);

        mIvLogin = findViewById(R.id.iv_login);
        mIvLogin.setOnClickListener(this);

        mLlHwLogin = findViewById(R.id.ll_hw_login);
        mIvHwLogin = findViewById(R.id.iv_hw_login);
        mIvHwLogin.setOnClickListener(this);
        mLlWxLogin = findViewById(R.id.ll_wx_login);
        mIvWxLogin = findViewById(R.id.iv_wx_login);
        mIvWxLogin.setOnClickListener(this);
        mVClick = findViewById(R.id.v_click);
        mVClick.setOnClickListener(this);
        // Timer covering 60 000 ms in steps of 1 000 ms, bound to the send-code view.
        mTimer = new CountDownTimer(60 * 1000, 1000, mTvVerificationCode);
        // The one-tap button exists only on the phone layout, so onClick can reach that branch
        // only there.
        if (!CustomUtils.isPad(this)){
            mIvLoginOnekey = findViewById(R.id.iv_login_onekey);
            mIvLoginOnekey.setOnClickListener(this);
        }
    }


    @Override
    public void onClick(View v) {
        // Resetting here gives each tap a fresh allowance of one automatic retry in login and
        // loginUser.
        if (count != 0) {
            count = 0;
        }
        int id = v.getId();
        if (id == R.id.loginXieyi) { //用户协议
            // User agreement page, opened by passing its URL as the url extra.
            startActivity(new Intent(LoginActivity.this, PrivacyPolicyActivity.class).putExtra("url","http://api.example/index/yinxy"));
        } else if (id == R.id.loginyinSi) {//隐私政策
            // Privacy page; the app name is appended as a query parameter.
            startActivity(new Intent(LoginActivity.this, PrivacyPolicyActivity.class).putExtra("url","http://api.example/api_tool/yinsi?app="+PrivacyPolicyDialog.getAppName(this)));
        } else if (id == R.id.iv_back) {
            // 返回
            LogUtils.e("返回");
            // forceLoginBackToast returns true after it has shown the exit dialog, and in that
            // case the screen stays open.
            boolean force = forceLoginBackToast();// 检测是否强制登录
            if (!force) {
                goBack();
            }
        } else if (id == R.id.ll_phone) {
            // 手机号登录
            LogUtils.e("手机登录");
            showPhoneLogin();
        } else if (id == R.id.ll_email) {
            // 邮箱登录
            LogUtils.e("邮箱登录");
            showEmailLogin();
        } else if (id == R.id.ll_accountnumber) {
            // 账号登录
            LogUtils.e("账号登录");
            showAccountLogin();
        } else if (id == R.id.iv_passwad) {
            // 是否显示密码
            LogUtils.e("是否显示密码");
            // Flips between masked and visible password input and swaps the eye icon to match.
            if (isShowPassWad) {
                mPasswad.setImageResource(R.drawable.ic_passwad_hid);
                isShowPassWad=false;
                mEtVerificationCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }else {
                mPasswad.setImageResource(R.drawable.ic_passwad_show);
                isShowPassWad=true;
                mEtVerificationCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            // Moves the caret to the end of the text after the input type changes.
            mEtVerificationCode.setSelection(mEtVerificationCode.getText().length());
        } else if (id == R.id.tv_verification_code) {
            // 获取验证码
            LogUtils.e("获取验证码");
            // The hint picks the code type: the phone hint "请输入手机号" contains 手机号, giving type 0,
            // while the email hint gives type 1.
            String account = (String) mEtPhone.getHint();
            LogUtils.e(account);
            if (account.contains("手机号")) {
                type = 0;
            } else {
                type = 1;
            }
            getVerificationCode();
        } else if (id == R.id.iv_login) {
            // The agreement box must be checked before any login path starts; the same check is
            // repeated in each login branch below.
            if (!loginCheckBox.isChecked()){
                ToastUtils.show(this,"请阅读用户协议及隐私政策",1);
                return;
            }
            // 登录
            LogUtils.e("登录");
            loginButton();
        } else if (id == R.id.iv_hw_login) {
            if (!loginCheckBox.isChecked()){
                ToastUtils.show(this,"请阅读用户协议及隐私政策",1);
                return;
            }
            // 华为登录
            LogUtils.e("华为登录");
            // The loading dialog is opened before the request; loginResutl or dismissDialog closes
            // it.
            CustomDialog.show(this, "登录中", true, null);
            // Types 2 and 3 keep loginOK from writing the typed account to /tu_err.
            type = 2;
            loginHW(); // 华为授权登录
        } else if (id == R.id.iv_wx_login) {
            if (!loginCheckBox.isChecked()){
                ToastUtils.show(this,"请阅读用户协议及隐私政策",1);
                return;
            }
            // 微信登录
            LogUtils.e("微信登录");
            CustomDialog.show(this, "登录中", true, null);
            type = 3;
            loginWX();
        } else if (id == R.id.v_click) {//微信直接登录
            if (!loginCheckBox.isChecked()){
                ToastUtils.show(this,"请阅读用户协议及隐私政策",1);
                return;
            }
            // Starts the WeChat login directly, without the loading dialog the button path shows.
            clickLoginWx();
        } else if (id == R.id.iv_login_onekey) {
            if (!loginCheckBox.isChecked()){
                ToastUtils.show(this,"请阅读用户协议及隐私政策",1);
                return;
            }
            //一键登录
            oneClickLoginVerify();
        }
    }

    private void clickLoginWx() {
        // Closes the one-tap page first, in case it is open.
        if (umUtils != null) {
            umUtils.quitLoginPage();
        }
        // Sends the stored WeChat openid as the account and the unionid as unid, with logtp "2".
        login(Constants.WX_OPEN_ID, Constants.WX_UNION_ID, "2", "1");
    }

    private void loginWX() {

        // Cleared when WeChat is missing or reports too low a supported API level; the auth
        // request is sent only while it is still true.
        boolean mIsInstalled = true;

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        Constants.NCY_WX_API = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID, false);
        // 判断手机是否安装微信客户端
        if (!Constants.NCY_WX_API.isWXAppInstalled()) {
            // In both failure branches the loading dialog opened in onClick is closed here,
            // because no request follows.
            ToastUtils.showShort(this, "尚未安装微信!");
            mIsInstalled = false;
            dismissDialog();
        }
        // 判断微信客户端是否支持第三方登录
        else if (Constants.NCY_WX_API.getWXAppSupportAPI() < 6.0) {
            ToastUtils.showShort(this, "微信版本太低，请升级您的微信!");
            mIsInstalled = false;
            dismissDialog();
        }

        // Registers the app id loaded by initData, then sends an auth request with scope
        // snsapi_userinfo and state "login".
        if (mIsInstalled) {

            // 向微信接口注册该appID
            Constants.NCY_WX_API.registerApp(Constants.WX_APP_ID);
            // 简单的SendAuth.Req
            SendAuth.Req wxRequest = new SendAuth.Req();
            wxRequest.scope = "snsapi_userinfo";
            wxRequest.state = "login";
            // The same state string is kept in Constants.I_WX_STATE.
            Constants.I_WX_STATE = "login";
            // 跳转微信客户端判断是否有这个应用
            Constants.NCY_WX_API.sendReq(wxRequest);
        }

    }

    /**
     * Public and static, so code outside this activity can close the loading dialog opened here.
     */
    public static void dismissDialog() {
        CustomDialog.dismissDialog();
    }

    private void loginButton() {

        // Dispatches by mode; phone needs exactly 11 characters, email only a non-empty value, and
        // account needs both an account and a password. Types 2 and 3 do nothing here.
        if (type == 0) {
            //手机账号登录 type 0
            if (getAccount().length() == 11) {
                //判断验证码是否正确
                checkCodePhone();
            } else {
                // Only the length is checked: for example, "1380000000" with 10 digits is
                // rejected, while any 11 characters pass on to the code check.
                ToastUtils.showShort(this, "手机格式不正确");
            }
        } else if (type == 1) {
            //邮箱按钮 type=1
            if (!TextUtils.isEmpty(getAccount())) {
                checkCodeEamil();
            } else {
                ToastUtils.showShort(this, "邮箱格式不正确");
            }
        }else if (type==4){
            //账号按钮// type=4
            if (!TextUtils.isEmpty(getAccount())) {
                if (!TextUtils.isEmpty(getCode())){
                CustomDialog.show(this, "登录中", true, null);
                // Account login goes through loginUser with regtp "5", sending the password field
                // as pass.
                loginUser(getAccount(),"","5","1");
                }else {
                    ToastUtils.showShort(this, "请填写正确的密码！");
                }
            } else {
                ToastUtils.showShort(this, "请填写账号");
            }
        }
    }

    /**
     * Email login: sends the email, the typed code and the token saved by sendEmail to
     * check_email_code, and logs in only if the reply proves it was issued for this address.
     */
    private void checkCodeEamil() {
        //判断邮箱验证码是否正确
        CustomDialog.show(this, "登录中", true, null);
        //判断验证码是否成功
        OkHttpClient mOkHttpClient = new OkHttpClient();
        FormBody.Builder formBody =new FormBody.Builder();
        formBody.add("email",getAccount());
        formBody.add("code",getCode());
        // mVerificationCode is empty unless sendEmail succeeded earlier on this screen.
        formBody.add("token",mVerificationCode);
        FormBody body = formBody.build();
        Request request = new Request.Builder()
                .url("http://api.example/APP_/check_email_code")
                .post(body)
                .build();
        Call call = mOkHttpClient.newCall(request);
        // OkHttp runs this callback on a background thread; the dialog is closed and the toast
        // shown from there on failure.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (CustomDialog.isDialogShowing())
                    CustomDialog.dismissDialog();
                ToastUtils.showShort(LoginActivity.this,"验证码失败,请检查重新提交");
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String data= response.body().string();
                // Moves parsing onto the UI thread, because the branches below show toasts and may
                // start login.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.e(data);
                        if (data==null){
                            ToastUtils.showShort(LoginActivity.this, "无法连接到网络！");
                        }
                        try {
                            JSONObject json = new JSONObject(data);
                            // The status arrives as a string and is parsed to an int.
                            int status = Integer.parseInt(json.getString("status"));
                            if (status == 200) {
                                //登录
                                if (TextUtils.equals(Base64Utils.getFromBase64(Base64Utils.getFromBase64(json.optString("ck_token"))),getAccount())){
                                    login(getAccount(), "", "3", "1");
                                }else {
                                    CustomDialog.dismissDialog();
                                    // On a mismatch, the server's data text is shown as the error
                                    // message.
                                    Toast.makeText(LoginActivity.this,json.optString("data"),Toast.LENGTH_LONG).show();
                                }
                            } else {
                                CustomDialog.dismissDialog();
                                Toast.makeText(LoginActivity.this, "验证失败", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
    }

    /**
     * Phone login: checks the code through NetWorkApiAli, then logs in only when the reply carries
     * the same phone number.
     */
    private void checkCodePhone() {
        if (!TextUtils.isEmpty(getCode())) {
            CustomDialog.show(this, "登录中", true, null);
            // The number is captured once, so the reply is compared with what was typed when the
            // check started.
            mAccount = getAccount();
            NetWorkApiAli.checkCodePhone(mAccount, getCode(), new org.xutils.common.Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    if (result == null) {
                        ToastUtils.showShort(LoginActivity.this, "无法连接到网络");
                    } else {
                        SendCodeBean sendCodeBean = GsonUtils.parseJsonToBean(
                                result, SendCodeBean.class);
                        if (sendCodeBean == null) {
                            LogUtils.e("验证码失败,请检查重新提交");
                            return;
                        }
                        int status = sendCodeBean.getStatus();
                        String data = sendCodeBean.getData();
                        String msg_more = sendCodeBean.getMsg_more();

                        // An empty msg_more counts as a wrong code, whatever the status says.
                        if (TextUtils.isEmpty(msg_more)) {
                            //如果msg_more为空 验证失败
                            if (CustomDialog.isDialogShowing())
                                CustomDialog.dismissDialog();
                            ToastUtils.showShort(LoginActivity.this, "验证码校验失败，请检查验证码是否正确");
                            return;
                        }
                        // msg_more is Base64-decoded three times in a row; the final text must
                        // equal mAccount.
                        String fromBase64_1 = Base64Utils.getFromBase64(msg_more);
                        String fromBase64_2 = Base64Utils.getFromBase64(fromBase64_1);
                        String fromBase64_3 = Base64Utils.getFromBase64(fromBase64_2);
                        // Both conditions must hold: status 200 with a different number still
                        // fails.
                        if (status == 200 && TextUtils.equals(fromBase64_3, mAccount)) {
                            //验证成功
                            login(mAccount, "", "1", "1");

                        } else {
                            //验证失败
                            if (CustomDialog.isDialogShowing())
                                CustomDialog.dismissDialog();
                            ToastUtils.showShort(LoginActivity.this, "验证码校验失败，请检查验证码是否正确");
                        }
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    if (CustomDialog.isDialogShowing())
                        CustomDialog.dismissDialog();
                    ToastUtils.showShort(LoginActivity.this, "验证码失败,请检查重新提交");
                }

                @Override
                public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        } else {
            // An empty code is rejected before any request is made.
            if (CustomDialog.isDialogShowing())
                CustomDialog.dismissDialog();
            ToastUtils.showShort(this, "请填写正确的验证码！");
        }
    }

    /**
     * 登录成功之后数据的处理
     */
    private void loginOK(String result) {
        // Drops the NEW preference once a login has succeeded.
        SharePreferenceUtils.remove(this, "NEW");
        LogUtils.e("判断是手机还是微信或者华为" + type);
        // Only the typed-account modes store the account in /tu_err.
        if (type == 0 || type == 1 || type == 4) {
            FileUtils.writeStringFilePath(mAccount, "/tu_err");
        }
        // getData finishes the screen or rolls the login back.
        getData(result);  // 获取数据
    }

    private void getData(String result) {
        LogUtils.e("回调" + result);
        // Set before the sync, so goBack reports a logged-in state on every exit from here.
        LOGIN_STATE = 1;
        // Parses the reply again to refresh the member files and mUserId, then stores the uid in
        // /no_err.
        saveLoginList(result);
        FileUtils.writeStringFilePath(mUserId, "/no_err");
        // 同步任务
        TaskManager.getUserTask(new HttpRequestCenter.httpCenterCallBack() {
            @Override
            public void failureCallback(String msg) {
            }

            @Override
            public void successCallback(String msg) {
            }
        });
        final String data = result;
        // The screen closes only after this call: on success, or on the NoSuchKey failure, which
        // is treated like success.
        HttpRequestCenter.getChenhengji(new HttpRequestCenter.httpCenterCallBack() {

            @Override
            public void successCallback(String msg) {
                // Posted to the main-thread handler before goBack finishes the activity.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Any reply longer than one character is saved again.
                        if (data.length() > 1) {
                            //有分班信息
                            saveLoginList(data);
                        } else {
                            //没有分班信息
                            Log.d("url:", "no reg class");
                        }
                        goBack();
                    }
                });
            }

            @Override
            public void failureCallback(String msg) {
                // Any other failure message keeps the screen open and undoes the local login state
                // below.
                if (msg.equals("NoSuchKey")) {
                    if (data.length() > 1) {
                        //有分班信息
                        saveLoginList(data);
                    } else {
                        //没有分班信息
                        Log.d("url:", "no reg class");
                    }
                    goBack();
                } else {
                    // The toast is sent to the UI thread, because this callback's thread is not
                    // known.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShort(LoginActivity.this, "账号同步失败，请重新登陆！");
                        }
                    });
                    // Toggles the soft keyboard so it is not left over the form.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    // 删除本地账号相关文件
                    String mcPathFile = FileUtils.checkFilePath(Constants.FILE_TASK, NowSdPath);
                    if (mcPathFile != "") {
                        File file = new File(mcPathFile);
                        if (file.exists())
                            file.delete();
                    }
                    String successFile = FileUtils.checkFilePath(Constants.FILE_HISTIME, NowSdPath);
                    if (successFile != "") {
                        File file = new File(successFile);
                        if (file.exists())
                            file.delete();
                    }
                    String noFile = FileUtils.checkFilePath("/no_err", NowSdPath);
                    if (noFile != "") {
                        File file = new File(noFile);
                        if (file.exists())
                            file.delete();
                    }
                    String tuFile = FileUtils.checkFilePath("/tu_err", NowSdPath);
                    if (tuFile != "") {
                        File file = new File(tuFile);
                        if (file.exists())
                            file.delete();
                    }
                    String imFile = FileUtils.checkFilePath("/im_err", NowSdPath);
                    if (imFile != "") {
                        File file = new File(imFile);
                        if (file.exists())
                            file.delete();
                    }
                    String tmpFile = FileUtils.checkFilePath("/tmp.f", NowSdPath);
                    if (tmpFile != "") {
                        File file = new File(tmpFile);
                        if (file.exists())
                            file.delete();
                    }
                    //清除本地所有shareperference数据
                    SharePreferenceUtils.clear(LoginActivity.this);
                }

            }
        });

    }


    /**
     * 解析登录返回的数据，保存会员信息
     */
    private void saveLoginList(String result) {
        // Parses a login reply into LoginBean; unparsable input or a status other than 200 leaves
        // files and mUserId untouched.
        LoginBean loginBean = GsonUtils.parseJsonToBean(
                result, LoginBean.class);
        if (loginBean == null) {
            LogUtils.e("解析异常");
            return;
        }
        int status = loginBean.getStatus();
        if (status == 200) {

            // Mobile and email from the reply are saved to /tu_mobile and /tu_email when present.
            String mobile = loginBean.getMobile();
            if (!TextUtils.isEmpty(mobile)) {
                FileUtils.writeStringFilePath(mobile, "/tu_mobile");
            }

            String email = loginBean.getEmail();
            if (!TextUtils.isEmpty(email)) {
                FileUtils.writeStringFilePath(email, "/tu_email");
            }

            // base64
            String data = loginBean.getData();
            String intime = loginBean.getIntime();

            if (!TextUtils.isEmpty(intime) && !TextUtils.isEmpty(data)) {
                // intime 的最后一位是 data 中需要去掉的字符位置
                String bgg = intime.substring(intime.length() - 1);
                // 解码
                if (!TextUtils.isEmpty(bgg)) {
                    int i = Integer.parseInt(bgg);
                    // Drops the character at index i; for example, intime "…3" with data "abcXdef"
                    // gives i = 3, and the result is "abc" + "def" = "abcdef".
                    String user_data_ = data.substring(0, i) + data.substring(i + 1, data.length());
                    // 解码后的数据
                    byte[] bytes = Base64.decode(user_data_, Base64.DEFAULT);
                    String s = new String(bytes);
                    LogUtils.e(s);
                    VipBean vipBean = GsonUtils.parseJsonToBean(
                            s, VipBean.class);
                    if (vipBean == null) {
                        LogUtils.e("解析异常");
                        return;
                    }
                    // is_agentbuy is stored as an int preference.
                    SharePreferenceUtils.setInt(this, "is_agentbuy",vipBean.getIs_agentbuy());
                    // The uid set here is the value loginResutl checks right after this call.
                    mUserId = vipBean.getUid();

                    // Builds a dot-framed list of course ids whose is_valid is 1.
                    StringBuffer ss = new StringBuffer();
                    List<VipBean.PdataBean> pdata = vipBean.getPdata();
                    if (pdata != null && pdata.size() != 0) {
                        for (int j = 0; j < pdata.size(); j++) {
                            String cid = pdata.get(j).getCid();
                            int is_valid = pdata.get(j).getIs_valid();
                            if (is_valid == 1) {
                                ss.append(".");
                                ss.append(cid);
                            }
                        }
                        // Closing dot: valid cids "12" and "34" give ".12.34.", and a list with
                        // none valid gives ".".
                        ss.append(".");
                        String s1 = ss.toString();
                        // The VIP flag is set for any uid except these two literal values.
                        if (!"1657696".equals(mUserId) && !"1657697".equals(mUserId)) {
                            SharePreferenceUtils.setBoolean(LoginActivity.this, "isvipdata", true);
                        }

                        // The id list is written to /tmp.f, and is_oldvip is stored as a string.
                        FileUtils.writeStringFilePath(s1, "/tmp.f");
                        SharePreferenceUtils.setString(LoginActivity.this, "isOldVip","" + vipBean.getIs_oldvip());
                    } else {
                        LogUtils.e("没有vip数据");
                    }


                }

            }
        }


    }

    /**
     * 邮箱号保存
     */
    private void writeEmailInfo() {
        // 账号中的手机或邮箱
        FileUtils.writeStringFilePath(mAccount, "/tu_err");
        // 插入头像文件
        String sj = FileUtils.checkFilePath("/home/images/sj.png", NowSdPath);
        // The picture is copied only when it is found in one of the storage roots.
        if (!TextUtils.isEmpty(sj)) {
            File fileSj = new File(sj);
            try {
                // Streams the picture into /im_err in chunks of 1 024 bytes until read returns -1.
                FileInputStream fis = new FileInputStream(fileSj);
                //1、创建合适的Buffer大小
                byte[] buffer = new byte[1024];
                //2、创建FileOutputStream对象（writeTo参数是写入到的目标路径）
                FileOutputStream fos = new FileOutputStream(FileUtils.getFilePath(NowSdPath, "/im_err"));
                //3、将FileInputStream读入的数据写入到FileOutputStream对象中
                int len;
                while ((len = fis.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                fos.close();//关闭输入，输出流
                fis.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Requests a code for the current mode; in account mode nothing happens.
     */
    private void getVerificationCode() {
        if (type == 0) {
            // Same 11-character rule as loginButton.
            if (getAccount().length() == 11) {
                //发送手机验证码
                sendCode();
            } else {
                ToastUtils.showShort(this, "手机格式不正确");
            }
        } else if (type == 1) {
            if (!TextUtils.isEmpty(getAccount())) {
                //发送邮箱验证码
                sendEmail();
                // The countdown starts as soon as the email request is queued, without waiting for
                // the reply.
                mTimer.start();
            } else {
                ToastUtils.showShort(this, "邮箱格式不正确");
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key goes through the same forced-login check as the back icon.
            boolean force = forceLoginBackToast();// 检测是否强制登录
            if (!force) {
                goBack();
            }
        }
        // Returns false for every key.
        return false;
    }

    /**
     * 检测是否强制登录
     */
    private boolean forceLoginBackToast() {
        // When forced login is on, leaving is blocked, and the user must either quit the whole app
        // or stay.
        if (CustomUtils.isSuperviseStatus(this, Constants.FORCE_LOGIN)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle("退出应用")
                    .setMessage("该应用需在登录状态下使用，是否继续登录")
                    .setPositiveButton("退出应用",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    // Finishes every activity that MyApplication tracks, then this
                                    // one.
                                    for (Activity item : MyApplication.getActivities()) {
                                        item.finish();
                                    }
                                    LoginActivity.this.finish();
                                }
                            }).setNegativeButton("继续登录",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    // Dismissing the dialog leaves the user on the login form.
                                    dialog.dismiss();
                                    dialog.cancel(); // 相当于点击取消按钮
                                }
                            });
            // Not cancelable, so the dialog closes only through one of its two buttons.
            builder.setCancelable(false);
            builder.show();
            // True tells callers not to run goBack.
            return true;
        }
        return false;
    }

    private void goBack() {
        // Returns LOGIN_STATE to the caller under the loginST extra with result code 41, then
        // plays the slide-out animation.
        Intent mIntent = new Intent();
        mIntent.putExtra("loginST", LOGIN_STATE);
        setResult(41, mIntent);
        finish();
        overridePendingTransition(R.anim.infromleft, R.anim.outtoright);
    }

    private String getAccount() {
        return mEtPhone.getText().toString();
    }

    private String getCode() {
        return mEtVerificationCode.getText().toString();
    }

    /**
     * Writes text onto the send-code view.
     */
    private void setTvCode(String num) {
        mTvVerificationCode.setText(num);
    }


    /**
     * Called after initData receives WeChat credentials: shows the WeChat row and hides the other
     * third-party row.
     */
    private void showLogin() {
        mLlHwLogin.setVisibility(View.GONE);
        mLlWxLogin.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏华为登录
     */
    private void showHuaWeiLogin() {
        // Runs in onCreate, so that row stays hidden unless a later call shows it.
        mLlHwLogin.setVisibility(View.GONE);
    }

    /**
     * 手机号登录
     */
    private void showPhoneLogin() {
        // Greys the other tabs and highlights the phone tab.
        mTvAccountNumber.setTextColor(getResources().getColor(R.color.cacacac));
        mVAccountNumber.setVisibility(View.INVISIBLE);

        mTvPhone.setTextColor(getResources().getColor(R.color.c303030));
        mVPhone.setVisibility(View.VISIBLE);

        mTvEmail.setTextColor(getResources().getColor(R.color.cacacac));
        mVEmail.setVisibility(View.INVISIBLE);

        // Phone keypad for the account field.
        mEtPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        mEtPhone.setHint("请输入手机号");
        // Both fields are cleared, so text typed in another mode is never submitted here.
        mEtPhone.setText("");
        mEtVerificationCode.setText("");
        mEtVerificationCode.setHint("请输入验证码");
        // The code field takes digits only, and the eye icon is hidden because nothing is masked.
        mEtVerificationCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        mPasswad.setVisibility(View.GONE);
        mTvVerificationCode.setVisibility(View.VISIBLE);
        // Phone mode; loginButton and getVerificationCode branch on this value.
        type = 0;
    }

    /**
     * 邮箱登录
     */
    private void showEmailLogin() {
        // Same switch as showPhoneLogin, but for email: plain text input and type 1.
        mTvAccountNumber.setTextColor(getResources().getColor(R.color.cacacac));
        mVAccountNumber.setVisibility(View.INVISIBLE);

        mTvPhone.setTextColor(getResources().getColor(R.color.cacacac));
        mVPhone.setVisibility(View.INVISIBLE);

        mTvEmail.setTextColor(getResources().getColor(R.color.c303030));
        mVEmail.setVisibility(View.VISIBLE);

        mEtPhone.setInputType(InputType.TYPE_CLASS_TEXT);
        mEtPhone.setHint("请输入邮箱");
        mEtPhone.setText("");
        mEtVerificationCode.setText("");
        mEtVerificationCode.setHint("请输入验证码");
        mEtVerificationCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        mPasswad.setVisibility(View.GONE);
        mTvVerificationCode.setVisibility(View.VISIBLE);
        // Email mode, which also sends loginResutl through writeEmailInfo.
        type = 1;
    }
    /**
     * 账号登录
     */
    private void showAccountLogin() {
        // Account mode: both fields are cleared and the second field becomes a masked password.
        mTvPhone.setTextColor(getResources().getColor(R.color.cacacac));
        mVPhone.setVisibility(View.INVISIBLE);

        mTvEmail.setTextColor(getResources().getColor(R.color.cacacac));
        mVEmail.setVisibility(View.INVISIBLE);

        mTvAccountNumber.setTextColor(getResources().getColor(R.color.c303030));
        mVAccountNumber.setVisibility(View.VISIBLE);


        mEtPhone.setInputType(InputType.TYPE_CLASS_TEXT);
        mEtPhone.setHint("请输入账号");
        mEtPhone.setText("");
        mEtVerificationCode.setText("");
        mEtVerificationCode.setHint("请输入密码");
            // Masked input, matching the hidden-eye icon set below.
            mEtVerificationCode.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mPasswad.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the send-code view's space in the layout while hiding it.
        mTvVerificationCode.setVisibility(View.INVISIBLE);
        // Resets the eye to the hidden state, so the icon and the masked input agree.
        mPasswad.setImageResource(R.drawable.ic_passwad_hid);
        isShowPassWad=false;
        // Account mode, handled by loginUser in loginButton.
        type = 4;
    }
    /**
     * account           	账号
     * pass              	密码
     * regtp	             注册方式 5
     */
    public void loginUser(final String account, String unid, final String utp, String ufrom){
        // Account-and-password login; its reply goes to loginResutl like the other login paths.
        RequestParams params = new RequestParams("http://api.example/user_/v5_userlogin_byopen");
        // Request headers are signed with the stored timestp preference, or "" when none is saved.
        AppSigning.addHeaderParams(params,SharePreferenceUtils.getString(LoginActivity.this, "timestp", ""));
        bindAccount = account;
        // The account is written to /account_err before the request is sent.
        FileUtils.writeStringFilePath(account, "/account_err");
        // Fields are encoded by CoursePayUtil.codeString; pass comes from the password field and
        // regtp from utp.
        String pdata_1 = CoursePayUtil.getInstance().codeString(new String[]{"account", "pass", "regtp"}, new String[]{account, getCode(), utp});
        // In forced-login mode, the same fields are sent with forcelogin set to "1".
        params.addBodyParameter("pdata", CustomUtils.isSuperviseStatus(this, Constants.FORCE_LOGIN)
                ? CoursePayUtil.getInstance().codeString(new String[]{"account", "pass", "regtp", "forcelogin"}, new String[]{account, getCode(), utp, "1"})
                : pdata_1);
        // Connect and read timeouts are 4 000 ms each.
        params.setConnectTimeout(4000);
        params.setReadTimeout(4000);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The login type is saved as utpLogin before the reply is parsed.
                SharePreferenceUtils.setString(LoginActivity.this, "utpLogin", utp);
                loginResutl(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Re-sends the same request once; count becomes 1 right after, so its failure is
                // not retried again until the next tap resets count.
                LogUtils.e("第" + count + "次请求失败，错误原因：" + ex.getMessage());
                if (count == 0) {
                    loginUser(account, unid, utp, ufrom);
                    count = 1;
                }

            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 华为登录
     */
    private void loginHW() {

    }

    /**
     * 登录请求
     */
    @Override
    public void login(final String account, String unid, final String utp, String ufrom) {
        // Code-based and third-party login; the phone, email and WeChat paths all end here with
        // logtp "1", "3" and "2".
        RequestParams params = new RequestParams("http://api.example/user_/v5_doulogin");
        AppSigning.addHeaderParams(params,SharePreferenceUtils.getString(LoginActivity.this, "timestp", ""));
        bindAccount = account;
        FileUtils.writeStringFilePath(account, "/account_err");
        // The ufrom field is "0" when PackageUtils.isAdultEnglish is true, and "1" otherwise.
        String pdata_1 = CoursePayUtil.getInstance().codeString(new String[]{"account", "unid", "logtp", "ufrom"}, new String[]{account, unid, utp, PackageUtils.isAdultEnglish() ? "0" : "1"});
        // Forced-login mode adds forcelogin "1" to the same fields.
        params.addBodyParameter("pdata", CustomUtils.isSuperviseStatus(this, Constants.FORCE_LOGIN)
                ? CoursePayUtil.getInstance().codeString(new String[]{"account", "unid", "logtp", "ufrom", "forcelogin"}, new String[]{account, unid, utp, PackageUtils.isAdultEnglish() ? "0" : "1", "1"})
                : pdata_1);


        // Same 4 000 ms timeouts as loginUser.
        params.setConnectTimeout(4000);
        params.setReadTimeout(4000);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Stores the login type before the reply is handled.
                SharePreferenceUtils.setString(LoginActivity.this, "utpLogin", utp);
                loginResutl(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // One automatic retry per tap, controlled by count as in loginUser.
                LogUtils.e("第" + count + "次请求失败，错误原因：" + ex.getMessage());
                if (count == 0) {
                    login(account, unid, utp, ufrom);
                    count = 1;
                }

            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Common reply handler for all login requests; the dialog is closed first, so every outcome
     * below leaves it shut.
     */
    private void loginResutl(String result) {
        dismissDialog();
        LogUtils.e(result);
        if (result == null) {
            ToastUtils.showShort(this, "无法连接到网络！");
        }
        LoginBean loginBean = GsonUtils.parseJsonToBean(
                result, LoginBean.class);
        if (loginBean == null) {
            // A reply that cannot be parsed but contains "302" is taken to mean the account does
            // not exist.
            if (result.contains("302")) {
                ToastUtils.showShort(this, "该账号不存在！");
            }
            LogUtils.e("解析异常");
            return;
        }
        int status = loginBean.getStatus();
        if (status == 200) {
            String data = loginBean.getData();
            // Status 200 with empty data still counts as a failed login.
            if (TextUtils.isEmpty(data)) {
                ToastUtils.showShort(this, "登录失败");
                return;
            }
            String phone = loginBean.getPhone();
            if (!TextUtils.isEmpty(phone)) {
                // The phone from the reply, Base64-decoded, replaces mAccount for the file writes
                // that follow.
                mAccount = Base64Utils.getFromBase64(phone);
            }

            // 保存数据
            saveLoginList(result);
            if (TextUtils.isEmpty(mUserId)) {
                ToastUtils.showShort(this, "登录失败");
            } else {
                // Email logins also store the account and copy the avatar picture.
                if (type == 1) {
                    // 邮箱登录
                    writeEmailInfo();
                }
                // Without an order number, login completes directly; with one, loginBinding
                // attaches the order to mUserId first.
                if (TextUtils.isEmpty(mOutTradeNo)) {
                    // 登录成功之后数据的处理
                    loginOK(result);
                } else {
                    // 绑定用户
                    loginBinding();
                }

                // SqIdUtils.setSqId runs only when PackageUtils.isAdultEnglish is false.
                if (!PackageUtils.isAdultEnglish()) {
                    SqIdUtils.setSqId(this);
                }

            }
        }else if (status==302){
            ToastUtils.showShort(this, "该账号不存在！");
        } else {
            ToastUtils.showShort(this, "登录失败");
        }
    }

    /**
     * Binds the pending order mOutTradeNo to mUserId, so it relies on loginResutl having set the
     * uid.
     */
    private void loginBinding() {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("ordern", mOutTradeNo);
        formBody.add("uid", mUserId);
        if (!PackageUtils.isAdultEnglish()) {
            // ufrom "1" is sent only when PackageUtils.isAdultEnglish is false.
            formBody.add("ufrom", "1");
        }
        FormBody body = formBody.build();
        Request request = new Request.Builder()
                .url("http://api.example/Pay_ret/banguserbuy_ordern_v2")
                .post(body)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String data = response.body().string();
                // Moves back to the UI thread for the toasts and the file work.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.e(data);
                        if (data == null) {
                            ToastUtils.showShort(LoginActivity.this, "无法连接到网络！");
                        }
                        try {
                            JSONObject json = new JSONObject(data);
                            int status = Integer.parseInt(json.getString("status"));
                            // On status 200, the local /order_number file is deleted, then loginOK
                            // runs.
                            if (status == 200) {
                                // 绑定用户成功，删除本地订单号文件
                                String orderPath = FileUtils.checkFilePath("/order_number", NowSdPath);
                                if (orderPath != "") {
                                    File file = new File(orderPath);
                                    if (file.exists())
                                        file.delete();
                                }


                                String price = json.getString("data");
                                // The binding reply, not the login reply, is what getData saves
                                // and checks for length.
                                loginOK(data);
                            } else {
                                // If binding fails, the screen closes through goBack, with
                                // whatever LOGIN_STATE holds.
                                Toast.makeText(LoginActivity.this, "绑定用户失败！", Toast.LENGTH_LONG).show();
                                goBack();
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 101 for request 100 carries a uid and a login JSON; getData finishes the login
        // with them.
        if (requestCode == 100 && resultCode == 101) {
            mUserId = data.getStringExtra("uid");
            String user_data = data.getStringExtra("json");
            getData(user_data);
        }else if (requestCode == 111 && resultCode == 41) {
            goBack();
            LogUtils.e("绑定第三方账户页面的回调");
        }
    }

    /**
     * Order number from the launching intent; empty or null means no binding step.
     */
    private String mOutTradeNo;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown when the screen is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    /**
     * 读取友盟数据
     *
     * @return
     */
    public static String getumAppkey() {
        // Returns the UMENG_APPKEY meta-data value, or "" when the package or its meta-data cannot
        // be read.
        String value = "";
        // Uses the application context, so this static method needs no activity.
        PackageManager pm = MyApplication.mContext.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(MyApplication.mContext.getPackageName(), PackageManager.GET_META_DATA);
            if (info != null && info.metaData != null) {
                String key = info.metaData.getString("UMENG_APPKEY");
                if (!key.isEmpty()) {
                    value = key;
                }
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * One-tap helper, created on first use in oneClickLoginVerify and reused after that.
     */
    UMUtils umUtils;

    @Override
    public void onBackPressed() {
        // Runs the default back handling, which does not go through goBack.
        super.onBackPressed();
        Log.d("test", "点击了返回");
    }

    /**
     * 一键登录
     */
    private void oneClickLoginVerify() {
        // The helper and its page listener are created once; later calls reuse them.
        if (umUtils == null) {
            umUtils = UMUtils.getInstance(this, new UMInterfaces.LoginPageClickListener() {
                @Override
                public void onBack() {
                    // The page's back action only closes the one-tap page.
                    if (umUtils != null) {
                        umUtils.quitLoginPage();
                    }
                }

                @Override
                public void timeout() {
                    // Each timeout retries the whole flow until countUm reaches 3, so there are at
                    // most two retries after the first timeout.
                    countUm++;
                    if (countUm < 3) {
                        oneClickLoginVerify();
                    }
                }
            });
        }

        // Prepares the login page, then asks for a token; a token leads to oneClickLogin.
        umUtils.accelerateLoginPage();
        umUtils.getLoginToken(new UMInterfaces.LoginTokenListener() {
            @Override
            public void success(String token) {
                // A successful token resets the timeout counter.
                countUm = 0;
                oneClickLogin(token);
            }

            @Override
            public void failed(String message) {
                // A failure shows a toast and hides the loading state, leaving the page for other
                // login choices.
                ToastUtils.showShort(LoginActivity.this, "一键登录失败，请尝试其他登录方式");

                if (umUtils != null) {
                    umUtils.hideLoginLoading();
                }
            }
        });

        umUtils.setAuthUIConfig(new UMInterfaces.CustomViewListener() {
            @Override
            public void onClickCustom(int viewId) {
                // Custom view 0 clicks the WeChat button and 1 the other third-party button;
                // performClick goes through onClick, so the agreement check still applies.
                if (viewId == 0) {
                    //跳微信登录
                    mIvWxLogin.performClick();
                }
                if (viewId == 1) {
                    //跳华为登录
                    mIvHwLogin.performClick();
                }
                // View 2 closes the one-tap page and switches the form to email mode.
                if (viewId == 2) {
                    if (umUtils != null) {
                        umUtils.quitLoginPage();
                    }
                    //跳邮箱登录
                    showEmailLogin();
                }
            }
        });
    }

    /**
     * Timeout counter for oneClickLoginVerify; it is reset on a successful token.
     */
    int countUm = 0;

    /**
     * 一键登录后的请求
     *
     * @param token
     */
    private void oneClickLogin(String token) {
        // Exchanges the one-tap token for a login; the reply goes to loginResutl.
        RequestParams params = new RequestParams("http://api.example/user_/ckuphonelogin");
        AppSigning.addHeaderParams(params,SharePreferenceUtils.getString(LoginActivity.this, "timestp", ""));
        // Sends the token, the app key from getumAppkey and ufrom; forced-login mode adds
        // forcelogin "1".
        String pdata_1 = CoursePayUtil.getInstance().codeString(new String[]{"mobile_token", "ymkey", "ufrom"},
                new String[]{token, getumAppkey(), PackageUtils.isAdultEnglish() ? "0" : "1"});
        params.addBodyParameter("pdata", CustomUtils.isSuperviseStatus(this, Constants.FORCE_LOGIN)
                ? CoursePayUtil.getInstance().codeString(new String[]{"mobile_token", "ymkey", "ufrom","forcelogin"},
                new String[]{token, getumAppkey(), PackageUtils.isAdultEnglish() ? "0" : "1", "1"})
                : pdata_1);
        params.setConnectTimeout(4000);
        params.setReadTimeout(4000);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The one-tap page is closed before loginResutl handles the reply.
                if (umUtils != null) {
                    umUtils.hideLoginLoading();
                    umUtils.quitLoginPage();
                }
                loginResutl(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network error keeps the page open with its loading state hidden.
                ToastUtils.showShort(LoginActivity.this, "一键登录失败，请尝试其他登录方式");

                if (umUtils != null) {
                    umUtils.hideLoginLoading();
                }
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * @Description:读取是否显示微信登录
     */
    private void initData() {
        // Asks the server for this package's payment and login settings.
        RequestParams params = new RequestParams("http://api.example/APP_/checkbao_v3");
        AppSigning.addHeaderParams(params,SharePreferenceUtils.getString(LoginActivity.this, "timestp", ""));
        params.addBodyParameter("package", getPackageName());
        // paycode "2" is sent only when PackageUtils.isAdultEnglish is true, and is_unid is always
        // "1".
        if (PackageUtils.isAdultEnglish()) {
            params.addBodyParameter("paycode", "2");
        }
        params.addBodyParameter("is_unid", "1");
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e(result);
                if (result == null) {
                    ToastUtils.showShort(LoginActivity.this, "无法连接到网络！");
                }
                CheckBaoBean checkBaoBean = GsonUtils.parseJsonToBean(
                        result, CheckBaoBean.class);
                if (checkBaoBean == null) {
                    LogUtils.e("解析异常");
                    return;
                }
                int status = checkBaoBean.getStatus();
                CheckBaoBean.DataBean data = checkBaoBean.getData();
                // Here success is status 1, not 200 as in the login replies.
                if (status == 1 && data != null) {
                    //判断是否适用 微信登录
                    Constants.WX_APP_ID = data.getAppid();
                    Constants.WX_SHANGHU_ID = data.getShopid();
                    Constants.WX_APP_SECRET = data.getAppsecret();
                    // The WeChat row is shown only when both the id and the secret are non-empty.
                    if (!TextUtils.isEmpty(Constants.WX_APP_ID) &&
                            !TextUtils.isEmpty(Constants.WX_APP_SECRET)) {
                        showLogin();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 获取验证的方法
     */
    private void sendCode() {
        // Draws a number from 0 to 99999 with SecureRandom; a draw of 4821 is sent as "4821", with
        // no leading zeros.
        Random ra = new SecureRandom();
        final int ss = ra.nextInt(100000);
        CustomDialog.show(this, "验证码获取中", true, null);
        // UpLoadFiles.postCode must succeed first; only then is the code request sent.
        UpLoadFiles.postCode(ss+"", new HttpRequestCenter.httpCenterCallBack() {
            @Override
            public void successCallback(String msg) {
                LogUtils.e("空文件创建成功"+msg);
                RequestParams params = new RequestParams("http://api.example/APP_core_v1/v5_sendcode");
                AppSigning.addHeaderParams(params,SharePreferenceUtils.getString(LoginActivity.this, "timestp", ""));
                // The phone is read from the field again here, when the callback runs.
                String s = CoursePayUtil.getInstance().codeString(new String[]{"phone", "checkcode"}, new String[]{getAccount(), ss + ""});
                params.addBodyParameter("pdata", s);
                x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtils.e(result);
                        if (CustomDialog.isDialogShowing())
                            CustomDialog.dismissDialog();
                        if (result == null) {
                            ToastUtils.showShort(LoginActivity.this, "无法连接到网络");
                        } else {
                            SendCodeBean sendCodeBean = GsonUtils.parseJsonToBean(
                                    result, SendCodeBean.class);
                            if (sendCodeBean == null) {
                                LogUtils.e("解析异常");
                                return;
                            }
                            int status = sendCodeBean.getStatus();
                            String data = sendCodeBean.getData();
                            // On status 200 the countdown starts; on status 400 the server's data
                            // text is shown as the error message.
                            if (status == 200) {
                                ToastUtils.show(LoginActivity.this, "验证码发送成功", 1);
                                mTimer.start();
                            } else if (status == 400) {
                                ToastUtils.showShort(LoginActivity.this, data);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // Only the dialog is closed on error; no message is shown.
                        if (CustomDialog.isDialogShowing())
                            CustomDialog.dismissDialog();

                    }

                    @Override
                    public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }

            @Override
            public void failureCallback(String msg) {
                // If postCode fails, no code request is sent and the dialog is closed.
                if (CustomDialog.isDialogShowing())
                    CustomDialog.dismissDialog();

            }
        });

    }

    /**
     * 发送邮箱验证码
     */
    private void sendEmail() {
        //创建一个client
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // Posts only the email; the reply's data becomes the token that checkCodeEamil sends back.
        FormBody.Builder formBody =new FormBody.Builder();
        formBody.add("email",getAccount());
        FormBody body = formBody.build();
        Request request = new Request.Builder()
                .url("http://api.example/APP_/sendemail_V2")
                .post(body)
                .build();
        Call call = mOkHttpClient.newCall(request);
        // OkHttp callback; UI work is moved onto the main thread below.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String data = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("test", data);
                        if (data == null) {
                            ToastUtils.showShort(LoginActivity.this, "无法连接到网络！");
                        }
                        try {
                            JSONObject json = new JSONObject(data);
                            int status = Integer.parseInt(json.getString("status"));
                            if (status == 200) {
                                //验证码发送成功
                                Toast.makeText(LoginActivity.this, "发送成功", Toast.LENGTH_LONG).show();
                                // The token is kept only from a status 200 reply.
                                mVerificationCode=json.optString("data");
                            } else {
                                // Otherwise the server's data text is shown, or "发送失败" when that
                                // text is empty.
                                String message = json.optString("data");
                                if (TextUtils.isEmpty(message)) {
                                    message = "发送失败";
                                }

                                Toast.makeText(LoginActivity.this, message, Toast.LENGTH_LONG).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
}
