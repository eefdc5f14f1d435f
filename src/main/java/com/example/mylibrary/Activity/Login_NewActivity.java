/*
 * Drives a login screen that signs a user in by phone, by email or through the WeChat SDK, then
 * reports the outcome to the calling activity. Each server call first stores its URL, form fields
 * and a PostStyle code in static fields, then starts a GetUrlPostTask. The task posts in the
 * background and hands the reply to GetInfoOK, which picks its branch by PostStyle. For phone and
 * email, the code the server sends back is kept and compared with the typed code before the login
 * post. A successful login may first bind a pending order, then getData writes marker files,
 * fetches user data, saves the purchase list and finishes with result code 41.
 */
package com.example.mylibrary.Activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.pridero.library2019.bean.CommentBean;
import com.example.mylibrary.Bean.ResultVipBean;
import com.example.mylibrary.ProjectDate.Constant;
import com.example.mylibrary.R;
import com.pridero.library2019.base.BaseActivity;
import com.example.mylibrary.Tool.ChengjiManager;
import com.example.mylibrary.Tool.CustomProgres;
import com.example.mylibrary.Tool.FileUtils;
import com.example.mylibrary.Tool.HttpRequestCenter;
import com.example.mylibrary.Tool.JsonUtil;
import com.example.mylibrary.Tool.PreferUtils;
import com.example.mylibrary.Tool.RandomUntil;
import com.example.mylibrary.Tool.SQID;
import com.example.mylibrary.Tool.SingleInstance;
import com.example.mylibrary.Tool.TLog;
import com.example.mylibrary.Tool.TaskManager;
import com.example.mylibrary.Tool.ToastUtils;
import com.example.mylibrary.Tool.Validator;
import com.example.mylibrary.Tool.canshu;
import com.example.mylibrary.View.LoginView_New;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Starts its WeChat config lookup in onCreate, and all of its requests go through the shared
 * static PostURL, PostParams and PostStyle.
 */
public class Login_NewActivity extends BaseActivity {

    /**
     * Message codes for handler: 1 re-enables the code button, 2 shows the remaining seconds, 3
     * starts or restarts the countdown.
     */
    public static final int MSG_BTNTRUE = 1;
    public static final int MSG_BTNFALSE = 2;
    public static final int MSG_BTNUNCLICK = 3;

    private String Str_Shoujihao;
    private String Str_Yanzhengma;
    public static String unionid = "";
    /**
     * Filled from the "data" object of the package-check reply in GetInfoOK case 0; StartWx reads
     * wx_APP_ID, and the WeChat option is shown only after these are set.
     */
    public static String wx_APP_ID = "";
    public static String wx_APP_SECRET = "";
    public static String wx_Shanghu_ID = "";
    public static String wx_api_Key = "YOUR_WX_API_KEY";
    public static String wx_openID = "";

    private String UserID;
    public static View View_WXClick;
    /**
     * Reset to 0 in onCreate, set to 1 by getData, and returned to the caller as the "loginST"
     * extra in GoBack.
     */
    public static int LoginState; // 1为OK , 0 为未登录，
    /**
     * Storage roots searched by canshu.CheckFilePath and canshu.GetWriteSdCard when marker files
     * are read, written or deleted.
     */
    public static List<String> NowSdPath = new ArrayList<String>();
    /**
     * Order number passed in by the caller; when non-empty, a successful login first goes through
     * paid_Bang before LoginOK.
     */
    private String pay_OutTradeNo = "";
    /**
     * Code returned by the server for the latest successful code request; it stays null until
     * then, so equals(yzm) is false and every login attempt is refused.
     */
    private String yzm;// 验证码
    Context mContext;

    //0:查包，1:获取验证码，2:连接zz，3：发送邮箱验证码，5:绑定订单
    private static int PostStyle;

    private static final int msg_getbao = 0;
    private static final int msg_getyanzhengma = 1;
    private static final int msg_getuid = 2;
    private static final int msg_getyanzhengma_email = 3;
    private static final int msg_paidbang = 5;

    /**
     * Read by GetUrlPostTask.doInBackground when the task runs, not when it is created.
     */
    private static String PostURL;//Post地址
    private static List<NameValuePair> PostParams;

    private int login_type; //登陆方式，0为手机号，1为邮箱，2为微信

    /**
     * Seconds left before the code button is re-enabled; set to 60 when a countdown starts and
     * decremented by send_Daojishi.
     */
    private int timer_sencond;

    /**
     * Stays null until the first countdown; GoBack cancels it and sets it back to null.
     */
    private Timer Timer_djs;


    LoginView_New loginViewview;
    /**
     * Blocks repeated code requests. It is cleared when a request starts and set back to true on
     * failure, on a bad reply, or when the countdown reaches zero.
     */
    boolean bYzmClick = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content is set, so it comes before
        // super.onCreate and setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);// 设置全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 禁止锁屏
        super.onCreate(savedInstanceState);
        mContext = this;
        loginViewview = new LoginView_New(this);
        // The WeChat confirm view comes from the login view; its click listener is attached in
        // Interface.
        View_WXClick = loginViewview.View_WXonClick;
        setContentView(loginViewview);

        // May be null when the activity is started without the extra; the msg_getuid branch checks
        // for both null and empty.
        pay_OutTradeNo = getIntent().getStringExtra("outTradeNo");// 支付处过来的自动登陆
        LoginState = 0;
        NowSdPath = SingleInstance.getInstance().getSdCardsList();
        Interface();
        // Runs on every creation; the WeChat option appears only if the reply has status 1.
        CheckWX_login();
    }

    void Interface() {
        loginViewview.setOnClickInterface(new LoginView_New.OnClickInterface() {

            @Override
            public void titleBack() {
                // 返回上一页
                GoBack();
            }

            @Override
            public void loginClcik(int loginType) {
                // 点击登陆
                login_type = loginType;
                LoadMobLoginView();

            }

            @Override
            public void yzmClick(int loginType) {
                // 获取验证码
                login_type = loginType;
                // While a request or countdown is running, taps on the code button are ignored.
                if (bYzmClick) {
                    YzmData();
                }

            }

            @Override
            public void phoneClick() {
                // 手机登陆界面
                loginViewview.showPhoneLogin();
            }

            @Override
            public void emailClick() {
                // 邮箱登陆界面
                loginViewview.showEmailLogin();
            }

            @Override
            public void wxClick() {
                // 微信登陆
                login_type = 2;

                // The progress dialog is dismissed by WX_cancel or by the next onPostExecute.
                CustomProgres.show(Login_NewActivity.this, "加载中", true, null);

                StartWx();
            }
        });// end

        // Sends the stored WeChat openID and unionid with utp "2". The reply goes through the
        // msg_getuid branch, like phone (utp "1") and email (utp "3") logins.
        View_WXClick.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PostURL = "http://server.example/pay_ret/newuserlogin_buy";
                PostParams = new ArrayList<NameValuePair>();
                PostParams.add(new BasicNameValuePair("account", wx_openID));
                PostParams.add(new BasicNameValuePair("unid", unionid));
                PostParams.add(new BasicNameValuePair("utp", "2"));
                PostParams.add(new BasicNameValuePair("ufrom", "1"));
                PostStyle = 2;
                GetUrlPostTask mTask = new GetUrlPostTask();
                mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            }
        });

    }// end Interface

    /**
     * 发送验证码
     */
    private void sendCode() {
        // The generated number is first passed to ChengjiManager.postCode. Only on success is it
        // posted to the sendcode endpoint with the phone number. The code later compared at login
        // is the one read from the server reply, not this local value.
        final int code = RandomUntil.getNum(100000);
        ChengjiManager.postCode(String.valueOf(code), new HttpRequestCenter.httpCenterCallBack() {

            @Override
            public void successCallback(String result) {
                TLog.error("文件创建成功，，，，，");
                PostURL = "http://server.example/APP_/sendcode";
                PostParams = new ArrayList<NameValuePair>();
                PostParams.add(new BasicNameValuePair("phone", loginViewview.getAccount()));
                PostParams.add(new BasicNameValuePair("checkcode", code + ""));
                Log.e("手机号", "开始点击发送验证码" + loginViewview.getAccount());
                PostStyle = 1;
                GetUrlPostTask mTask = new GetUrlPostTask();
                mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }

            @Override
            public void failureCallback(String result) {
                TLog.error("文件创建失败，，，，，");
                // A failed first step re-enables the button, because no countdown will start.
                bYzmClick = true;
            }
        });
    }

    /**
     * 发送邮箱验证码
     */
    private void sendCode_email() {

        // No code is sent from the client here; the reply's data.code becomes yzm in the
        // msg_getyanzhengma_email branch.
        PostURL = "http://server.example/APP_/sendemail";
        PostParams = new ArrayList<NameValuePair>();
        PostParams.add(new BasicNameValuePair("email", loginViewview.getAccount()));
        PostStyle = 3;
        GetUrlPostTask mTask = new GetUrlPostTask();
        mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Phone numbers must have exactly 11 characters and emails must pass Validator.isEmail. Any
     * other login_type, including WeChat (2), does nothing.
     */
    private void YzmData() {
        if (login_type == 0) {
            if (loginViewview.getAccount().length() == 11) {
                bYzmClick = false;
                sendCode();
            } else {
                ToastUtils.toast("手机格式不正确");
            }
        } else if (login_type == 1) {
            if (Validator.isEmail(loginViewview.getAccount().toString())) {
                sendCode_email();
                bYzmClick = false;
            } else {
                ToastUtils.toast("邮箱格式不正确");
            }

        }
    }

    private void LoadMobLoginView() {

        // Example: account "13800000000" has length 11, and typed code "123456" equals a yzm of
        // "123456", so a login post with utp "1" is started. A wrong length or a different code
        // only shows a toast.
        if (login_type == 0) {
            boolean b_phone = false;
            if (loginViewview.getAccount().toString().length() == 11) {
                b_phone = true;
            }

            if (!b_phone) {
                ToastUtils.toast("请输入正确的手机号！");
            } else if (!loginViewview.getYzm().toString().equals(yzm)) {
                ToastUtils.toast("请填写正确的验证码！");
            } else {
                try {
                    CustomProgres.show(this, "登陆中", true, null);
                } catch (Exception e) {

                }
                PostURL = "http://server.example/pay_ret/newuserlogin_buy";
                PostParams = new ArrayList<NameValuePair>();
                PostParams.add(new BasicNameValuePair("account", loginViewview.getAccount().toString()));
                PostParams.add(new BasicNameValuePair("utp", "1"));
                PostParams.add(new BasicNameValuePair("ufrom", "1"));
                PostStyle = 2;
                GetUrlPostTask mTask = new GetUrlPostTask();
                mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }

        } else if (login_type == 1) {

            // Email login uses the same endpoint and checks as phone login but sends utp "3".
            if (!Validator.isEmail(loginViewview.getAccount().toString().toString())) {
                ToastUtils.toast("请输入正确的邮箱号！");
            } else if (!loginViewview.getYzm().toString().toString().equals(yzm)) {
                ToastUtils.toast("请填写正确的验证码！");
            } else {
                CustomProgres.show(this, "登陆中", true, null);
                PostURL = "http://server.example/pay_ret/newuserlogin_buy";
                PostParams = new ArrayList<NameValuePair>();
                PostParams.add(new BasicNameValuePair("account", loginViewview.getAccount().toString()));
                PostParams.add(new BasicNameValuePair("utp", "3"));
                PostParams.add(new BasicNameValuePair("ufrom", "1"));
                PostStyle = 2;
                GetUrlPostTask mTask = new GetUrlPostTask();
                mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }

    }

    /**
     * Asks the server for the WeChat settings of this app's package; handled by case 0 of
     * GetInfoOK.
     */
    private void CheckWX_login() {
        PostURL = "http://server.example/APP/checkbao";
        PostParams = new ArrayList<NameValuePair>();
        PostParams.add(new BasicNameValuePair("package", getPackageName()));
        PostStyle = 0;
        GetUrlPostTask mTask = new GetUrlPostTask();
        mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Builds the SDK API with the server-supplied app id and checks that WeChat is installed and
     * supports the API. Only then does it register the app and send an auth request for scope
     * snsapi_userinfo, copying the request state into canshu.i_wx_State.
     */
    private void StartWx() {

        canshu.ncy_wx_api = WXAPIFactory.createWXAPI(this, wx_APP_ID, false);
        boolean b = true;
        if (!canshu.ncy_wx_api.isWXAppInstalled()) {
            Toast.makeText(this, "尚未安装微信！", Toast.LENGTH_LONG).show();
            b = false;
        } else if (!canshu.ncy_wx_api.isWXAppSupportAPI()) {
            Toast.makeText(this, "微信版本太低，请升级您的微信！", Toast.LENGTH_LONG)
                    .show();
            b = false;
        }

        if (b) {
            canshu.ncy_wx_api.registerApp(wx_APP_ID);
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "login";
            canshu.i_wx_State = req.state;
            canshu.ncy_wx_api.sendReq(req);
        }

    }

    /**
     * 点击返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键事件
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            GoBack();
        }
        // Returns false for every key, including Back after GoBack has already finished the
        // activity.
        return false;
    }

    /**
     * The timer is cancelled first so no countdown messages keep arriving after the activity
     * finishes.
     */
    private void GoBack() {
        if (Timer_djs != null) {
            Timer_djs.cancel();
            Timer_djs.purge();
            Timer_djs = null;
        }
        Intent intent = new Intent();
        intent.putExtra("loginST", LoginState);// 0:没登陆，1：已登陆
        // Result code 41 carries loginST; 0 means not logged in and 1 means logged in.
        setResult(41, intent);
        finish();
        // 页面动画效果
        overridePendingTransition(R.anim.infromleft, R.anim.outtoright);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 with result 101 delivers a user id and JSON data that go straight to
        // getData, bypassing the login posts.
        if (requestCode == 100 && resultCode == 101) {
            UserID = data.getStringExtra("uid");
            getData(data.getStringExtra("jsons"));
        }
    }

    /**
     * Clears the "NEW" preference. Both branches call getData; non-WeChat logins also write the
     * account saved during the code request to /tu_err.
     */
    private void LoginOK(String regStr) {
        PreferUtils.remove(this, "NEW");
        TLog.error("手机还是微信===========" + login_type);
        if (login_type == 2) {// 微信登陆
            getData(regStr);
        } else {
            getData(regStr);

            FileUtils.writeStringFilePath(Str_Shoujihao, "/tu_err");

        }
    }

    /**
     * Marks the user as logged in and writes UserID to /no_err, then starts two requests. The user
     * task's callbacks are empty. The getChenhengji callbacks decide the outcome: success, or
     * failure with "NoSuchKey", saves the purchase list when regStr has more than one character
     * and then returns. Any other failure stays on screen and wipes local login data.
     */
    private void getData(final String regStr) {
        TLog.error("回调===========" + regStr);
        LoginState = 1;
        FileUtils.writeStringFilePath(UserID, "/no_err");

        TaskManager.getUserTask(new HttpRequestCenter.httpCenterCallBack() {
            @Override
            public void successCallback(String result) {

            }

            @Override
            public void failureCallback(String result) {
            }
        });
        HttpRequestCenter.getChenhengji(new HttpRequestCenter.httpCenterCallBack() {
            @Override
            public void successCallback(String result) {
                if (regStr.length() > 1) {
                    String json = regStr;
                    saveBuyList(regStr);
                } else {
                    Log.d("url:", "no reg class");
                }
                GoBack();
            }

            @Override
            public void failureCallback(String result) {
                if (result.equals("NoSuchKey")) {
                    if (regStr.length() > 1) {
                        saveBuyList(regStr);
                    } else {
                        Log.d("url:", "no reg class");
                    }
                    GoBack();
                } else {
                    // The toast goes through runOnUiThread, so it appears on the UI thread
                    // whichever thread runs the callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.toast("登陆失败，请重新登陆！");
                        }
                    });
                    // 打开或关闭软键盘
                    InputMethodManager imm = (InputMethodManager) (getSystemService(INPUT_METHOD_SERVICE));
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    // Deletes the task and time files and the /no_err, /tu_err, /im_err and /tmp.f
                    // markers written during login; an empty path from CheckFilePath skips that
                    // file.
                    String Sds_file_task = canshu
                            .CheckFilePath(Constant.file_task, NowSdPath);
                    if (Sds_file_task != "") {
                        File f = new File(Sds_file_task);
                        if (f.exists())
                            f.delete();
                    }
                    String Sds_file_time = canshu
                            .CheckFilePath(Constant.file_time, NowSdPath);
                    if (Sds_file_time != "") {
                        File f = new File(Sds_file_time);
                        if (f.exists())
                            f.delete();
                    }

                    Sds_file_task = canshu.CheckFilePath("/no_err", NowSdPath);
                    if (Sds_file_task != "") {
                        File f = new File(Sds_file_task);
                        if (f.exists())
                            f.delete();
                    }

                    Sds_file_task = canshu.CheckFilePath("/tu_err", NowSdPath);
                    if (Sds_file_task != "") {
                        File f = new File(Sds_file_task);
                        if (f.exists())
                            f.delete();
                    }
                    Sds_file_task = canshu.CheckFilePath("/im_err", NowSdPath);
                    if (Sds_file_task != "") {
                        File f = new File(Sds_file_task);
                        if (f.exists())
                            f.delete();
                    }
                    Sds_file_task = canshu.CheckFilePath("/tmp.f", NowSdPath);
                    if (Sds_file_task != "") {
                        File f = new File(Sds_file_task);
                        if (f.exists())
                            f.delete();
                    }
                    // All preferences are cleared along with the files, so the next start begins
                    // without stored login data.
                    PreferUtils.clear(Login_NewActivity.this);
                }
            }
        });
    }

    /**
     * Links the pending order to the newly obtained UserID; the msg_paidbang branch then calls
     * LoginOK or returns with a failure toast.
     */
    private void paid_Bang() {
        PostURL = "http://server.example/Pay_ret/banguserbuy_ordern";
        PostParams = new ArrayList<NameValuePair>();
        PostParams.add(new BasicNameValuePair("ordern", pay_OutTradeNo));
        PostParams.add(new BasicNameValuePair("uid", UserID));
        PostParams.add(new BasicNameValuePair("ufrom", "1"));
        PostStyle = 5;
        GetUrlPostTask mTask = new GetUrlPostTask();
        mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Runs on the UI thread from onPostExecute. regStr is null when the post threw an exception,
     * and "" when the HTTP status was not 200; an empty string then fails JSON parsing and lands
     * in the catch blocks.
     */
    @TargetApi(15)
    private void GetInfoOK(String regStr) {
        if (regStr != null) {
            TLog.error("GetInfoOKGetInfoOK------====" + regStr);

        }

        switch (PostStyle) {
            case 0:
                if (regStr == null) {
                    Toast.makeText(this, "无法连接到网络！", Toast.LENGTH_LONG).show();
                } else {
                    try {
                        JSONObject resultObj = new JSONObject(regStr);
                        if (Integer.parseInt(resultObj.getString("status")) == 1) {

                            // In this reply "data" is read as a string that itself holds JSON, so
                            // it is parsed a second time.
                            JSONObject data =new JSONObject(resultObj.getString("data"));

                            wx_APP_ID = data.getString("appid");
                            wx_Shanghu_ID = data.getString("shopid");
                            wx_APP_SECRET = data.getString("appsecret");

                            loginViewview.showWxLogin();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

            // On a null reply the button is re-enabled and the typed account and code are kept. On
            // status 200, "data" is the code and "phone" is the account later written by LoginOK.
            case msg_getyanzhengma:
                if (regStr == null) {
                    bYzmClick = true;
                    Toast.makeText(this, "无法连接到网络！", Toast.LENGTH_LONG).show();
                    Str_Shoujihao = loginViewview.getAccount().toString();
                    Str_Yanzhengma = loginViewview.getYzm().toString();
                } else {
                    try {
                        JSONObject result = new JSONObject(regStr);
                        String status = result.getString("status");
                        if (Integer.parseInt(status) == 200) {
                            Str_Yanzhengma = result.getString("data");

                            yzm = result.getString("data");
                            Str_Shoujihao = result.getString("phone");
                            StartDaojishi(); //倒计时
                        } else {
                            bYzmClick = true;
                            ToastUtils.toast("获取验证码失败");
                        }
                    } catch (JSONException e) {
                        bYzmClick = true;
                        e.printStackTrace();
                    }
                }
                break;

            // Status 200 supplies the data passed to LoginOK and the user id. Email logins also
            // save account and avatar files. SQID.setSqid runs right after, whether or not an
            // order is bound. The broad catch also covers a non-numeric status.
            case msg_getuid:
                if (regStr == null) {
                    Toast.makeText(this, "无法连接到网络！", Toast.LENGTH_LONG).show();
                } else {
                    try {

                        JSONObject result = new JSONObject(regStr);
                        String status = result.getString("status");
                        if (Integer.parseInt(status) == 200) {
                            String jsons = result.getString("data");
                            UserID = result.getString("id");
                            if (login_type == 2) { //微信
                            } else if (login_type == 1) { //邮箱登陆
                                Write_MOB_Login_INFO();
                            }

                            if (pay_OutTradeNo != null && pay_OutTradeNo.length() > 0) {
                                paid_Bang();
                            } else {
                                LoginOK(jsons);
                            }
                            SQID.setSqid(mContext);
                        } else {
                            ToastUtils.toast("登陆失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            // There is no null check here; a null regStr makes the JSONObject constructor throw,
            // and the catch absorbs it with no toast.
            case msg_paidbang:
                try {
                    JSONObject result = new JSONObject(regStr);
                    if (Integer.parseInt(result.getString("status")) == 200) {
                        LoginOK(result.getString("data"));
                    } else {
                        Toast.makeText(this, "绑定用户失败！", Toast.LENGTH_LONG).show();
                        GoBack();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            // Accepts status 200 or 1. Unlike the phone branch, "data" is a nested object holding
            // "code" and "email".
            case msg_getyanzhengma_email:
                if (regStr == null) {
                    bYzmClick = true;
                    Toast.makeText(this, "无法连接到网络！", Toast.LENGTH_LONG).show();
                    Str_Shoujihao = loginViewview.getAccount().toString();
                    Str_Yanzhengma = loginViewview.getYzm().toString();
                } else {
                    try {

                        JSONObject result = new JSONObject(regStr);
                        String status = result.getString("status");
                        if ((Integer.parseInt(status) == 200) || (Integer.parseInt(status) == 1)) {

                            JSONObject data = result.getJSONObject("data");

                            Str_Yanzhengma = data.getString("code");

                            yzm = data.getString("code");
                            Str_Shoujihao = data.getString("email");
                            StartDaojishi(); //倒计时
                        } else {

                            bYzmClick = true;
                            ToastUtils.toast("获取验证码失败");
                        }
                    } catch (JSONException e) {
                        bYzmClick = true;
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Posts PostParams to PostURL off the UI thread and passes the body, or null, to GetInfoOK.
     */
    private class GetUrlPostTask extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            Log.i("", "异步任务");
        }

        @Override
        protected void onPostExecute(String result) {
            Log.i("", "异步任务回调");
            // The dialog is dismissed before the reply is handled, for every request type.
            CustomProgres.dismissProgress();
            GetInfoOK(result);

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();

        }

        @Override
        protected String doInBackground(Void... arg0) {
            Log.i("", "开始");
            String url = PostURL;

            // A non-200 response leaves result as "", while an exception skips the assignment
            // below, so null is returned.
            String result = "";
            // 请求出错时返回 null
            String response = null;
            HttpPost httpRequest = new HttpPost(url);
            try {
                // Fields are form-encoded as UTF-8.
                httpRequest.setEntity(new UrlEncodedFormEntity(PostParams, "UTF-8"));
                HttpResponse httpResponse = new DefaultHttpClient().execute(httpRequest);
                if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                    result = EntityUtils.toString(httpResponse.getEntity());
                    TLog.error("请求结果===" + result);
                }
                response = result;
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return response;
        }
    }//end GetUrlPostTask

    /**
     * 用户登录信息存到手机
     */
    private void Write_MOB_Login_INFO() {
        //0:账号
        FileUtils.writeStringFilePath(Str_Shoujihao, "/tu_err");

        //1:头像
        String s_headImg = canshu.CheckFilePath("/home/images/sj.png",
                NowSdPath);
        // Copies the avatar image, when found, to /im_err on the storage root chosen by
        // GetWriteSdCard(NowSdPath, 1).
        if (!s_headImg.equals("")) {
            byte[] bt = new byte[1024];

            File f = new File(s_headImg);
            try {
                FileInputStream fin = new FileInputStream(f);
                OutputStream outputStream = new FileOutputStream(canshu
                        .GetWriteSdCard(NowSdPath, 1) + "/im_err");

                int len;
                // read returns -1 at end of file, and only the len bytes just read are written, so
                // the last partial buffer is not padded.
                while ((len = fin.read(bt)) != -1) {
                    outputStream.write(bt, 0, len);
                }

                outputStream.close();
                fin.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Only sends MSG_BTNUNCLICK; the handler creates and schedules the timer on the UI thread.
     */
    private void StartDaojishi() {
        timer_sencond = 60;
        canshu.HandleMSG(handler, MSG_BTNUNCLICK);
    }

    /**
     * Static so other code can close the dialog that wxClick opened when the WeChat flow is
     * cancelled.
     */
    public static void WX_cancel() {
        CustomProgres.dismissProgress();
    }

    /**
     * Runs every second on the Timer thread and only posts messages. Starting at 60, the first 60
     * ticks post MSG_BTNFALSE and count down to 0. Every later tick posts MSG_BTNTRUE until the
     * timer is cancelled in GoBack.
     */
    TimerTask send_Daojishi = new TimerTask() {

        @Override
        public void run() {
            // 登陆验证码计时

            if (timer_sencond > 0) {
                canshu.HandleMSG(handler, MSG_BTNFALSE);
                timer_sencond--;
            } else {
                canshu.HandleMSG(handler, MSG_BTNTRUE);
            }
        }
    };

    /**
     * 验证码
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages are ignored if the handling thread has been interrupted.
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case MSG_BTNTRUE:
                        bYzmClick = true;
                        loginViewview.setYzmContent("获取验证码");
                        break;

                    case MSG_BTNUNCLICK:
                        // A TimerTask can be scheduled only once, so a later countdown just resets
                        // the counter to 60 and the existing timer counts it down again.
                        timer_sencond = 60;
                        if (Timer_djs == null) {
                            Timer_djs = new Timer();
                            Timer_djs.schedule(send_Daojishi, 0, 1*1000);
                        }
                        break;

                    case MSG_BTNFALSE:
                        // Shows the counter as read when the message is handled, which may already
                        // be one lower than when it was posted.
                        loginViewview.setYzmContent(timer_sencond + "秒后重发");
                        break;


                }

            }
        }
    };

    /**
     * 保存已购列表
     *
     * @param result
     */
    private void saveBuyList(String result) {
        // Expects status 200, with "intime" ending in a digit and "data" holding Base64 text with
        // one extra character inserted at that digit's index.
        CommentBean commentBean = JsonUtil.jsonObjToJava(result,CommentBean.class);
        if (commentBean!=null){
            if (commentBean.getStatus()==200){
                String as=commentBean.getData();
                String a=commentBean.getIntime();
                // Example: intime "...3" gives idex 3, and data "abcXdef" becomes "abc" + "def" =
                // "abcdef" before decoding.
                String b= a.substring(a.length() - 1);
                if (!TextUtils.isEmpty(b)) {
                    int idex = Integer.parseInt(b);

                    String top = as.substring(0, idex);
                    String end = as.substring(idex + 1, as.length());
                    String data = top + end;
                    // Flag 0 is Base64.DEFAULT; the decoded bytes are read as JSON for
                    // ResultVipBean.
                    byte[] bs1 = Base64.decode(data, 0);
                    String a1 = new String(bs1);
                    ResultVipBean vipBean=JsonUtil.jsonObjToJava(a1,ResultVipBean.class);
                    List<ResultVipBean.PdataBean> pdataBeen=vipBean.getPdata();

                    StringBuilder sb = new StringBuilder();
                    // Example: cids "12" and "34" produce ".12.34.", which is written to /tmp.f;
                    // an empty list writes ".".
                    for (int i = 0; i < pdataBeen.size(); i++) {
                        String cid = pdataBeen.get(i).getCid();
                        sb.append("."+cid);
                    }
                    sb.append(".");
                    FileUtils.writeStringFilePath(sb.toString(), "/tmp.f");
                }

            }
        }

    }


}
