/*
 * Runs a login screen that offers WeChat, phone-code and email-code sign-in, then reports the
 * outcome to the calling activity. Every server call first sets the shared static PostURL,
 * PostParams and PostStyle, then starts a GetUrlPostTask. That task posts the form in the
 * background and hands the response body to GetInfoOK, which picks a branch by PostStyle. The
 * first call, from onCreate, fetches the WeChat configuration; if that fails, the phone form opens
 * on its own. A confirmed login goes through LoginOK and getData, which write marker files to the
 * card and finish with result code 41 and a loginST extra.
 */
package com.example.mylibrary.Activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.mylibrary.ProjectDate.Constant;
import com.example.mylibrary.R;
import com.pridero.library2019.base.BaseActivity;
import com.example.mylibrary.Tool.ChengjiManager;
import com.example.mylibrary.Tool.CustomProgres;
import com.example.mylibrary.Tool.FileUtils;
import com.example.mylibrary.Tool.HttpRequestCenter;
import com.example.mylibrary.Tool.PreferUtils;
import com.example.mylibrary.Tool.RandomUntil;
import com.example.mylibrary.Tool.SingleInstance;
import com.example.mylibrary.Tool.TLog;
import com.example.mylibrary.Tool.TaskManager;
import com.example.mylibrary.Tool.ToastUtils;
import com.example.mylibrary.Tool.Validator;
import com.example.mylibrary.Tool.canshu;
import com.example.mylibrary.View.LoginView;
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

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Works out which sign-in path is in use from login_type: 0 for phone, 1 for email, 2 for WeChat.
 * A once-per-second countdown gates the send-code button, and a POST round trip moves from
 * requesting a code to fetching the user id, optionally binding an order, and saving login files.
 */
public class LoginActivity extends BaseActivity {
    /**
     * The WeChat app id, shop id and secret are filled from the checkbao response in GetInfoOK.
     * wx_openID and unionid are read as they stand when btn_WX_end is clicked.
     */
    public static String wx_APP_ID = "", wx_APP_SECRET = "", wx_openID = "", wx_api_Key = "YOUR_WX_API_KEY", wx_Shanghu_ID = "",unionid="";
    /**
     * Holds the card roots from SingleInstance. Every CheckFilePath lookup and the GetWriteSdCard
     * call search this list.
     */
    public static List<String> NowSdPath = new ArrayList<>();
    /**
     * These buttons are static so that the static WX_cancel can reset btn_WX_start without holding
     * an activity reference.
     */
    public static Button btn_WX_start, btn_WX_end;
    /**
     * Starts at 0 in onCreate and is set to 1 when getData begins. GoBack returns it to the caller
     * as the loginST extra.
     */
    public static int LoginState;
    private TextView tv_title;
    private static String sendCode;
    private List<NameValuePair> sendCodeParam;

    /**
     * These three statics form the request that GetUrlPostTask sends. GetInfoOK reads PostStyle
     * only when a response arrives, so it handles that response by whichever request set these
     * fields last.
     */
    private static String PostURL;
    private static int PostStyle;
    private static final int msg_getbao = 0;      //获取登陆方式包
    private static final int msg_getyanzhengma = 1;     //获取验证码
    private static final int msg_getuid = 2;        //获取uid
    private static final int msg_getyanzhengma_email = 3;     //获取邮箱验证码
    private static final int msg_paidbang = 5;      //绑定订单
    private static List<NameValuePair> PostParams;
    private String Str_Shoujihao,Str_Yanzhengma;
    /**
     * timer_sencond is the number of countdown seconds left. login_type picks the phone (0), email
     * (1) or WeChat (2) branch throughout the class.
     */
    private int is_check,timer_sencond,login_type;
    private Timer Timer_djs;
    /**
     * Guards the schedule call, because a TimerTask can be scheduled only once. Without the guard,
     * a second call to LoadMobLoginView would throw.
     */
    private boolean djs_scheduled;
    /**
     * yzm holds the code that the server returned. The login button compares the typed code with
     * it; before any code arrives it is null, and String.equals(null) is false, so login is
     * refused.
     */
    private String pay_OutTradeNo = "", UserID,yzm;
    /**
     * Runs once a second on the timer thread and only posts codes to handler; the handler changes
     * the views on the main thread.
     */
    TimerTask send_Daojishi = new TimerTask() {
        @Override
        public void run() {
            // While seconds remain, code 2 (MSG_BTNFALSE) shows the remaining count and the
            // counter drops by one. For example, from 60 it takes 60 ticks to reach 0.
            if (timer_sencond > 0) {
                canshu.HandleMSG(handler, 2);
                timer_sencond--;
            }else {
                // At 0 every tick sends code 1 (MSG_BTNTRUE), so the button keeps being re-enabled
                // while no countdown is running.
                canshu.HandleMSG(handler, 1);
            }
        }
    };
    LoginView loginViewview;
    private RelativeLayout page_home, page_mob1;
    private TextView btn_MOB_start, btn_EMAIL_start, btn_sendyzm, btn_moblogin, btn_Close;
    private EditText edit_shoujihao, edit_yanzhengma;

    /**
     * Puts btn_WX_start back to its enabled state with its label, so a WeChat login can be started
     * again.
     */
    public static void WX_cancel() {
        btn_WX_start.setEnabled(true);
        btn_WX_start.setText("微信快速登录");
    }

    public static final int MSG_BTNTRUE = 1;
    public static final int MSG_BTNFALSE = 2;
    public static final int MSG_BTNUNCLICK = 3;
    /**
     * Handles the countdown codes that send_Daojishi and StartDaojishi post. Codes 1, 2 and 3
     * match MSG_BTNTRUE, MSG_BTNFALSE and MSG_BTNUNCLICK.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case MSG_BTNTRUE:
                        btn_sendyzm.setText("获取验证码");
                        btn_sendyzm.setEnabled(true);
                        break;
                    case MSG_BTNFALSE:
                        // Only changes the label; the button stays disabled from MSG_BTNUNCLICK
                        // until MSG_BTNTRUE arrives.
                        btn_sendyzm.setText(timer_sencond+"秒后重发");
                        break;
                    case MSG_BTNUNCLICK:
                        btn_sendyzm.setEnabled(false);
                        break;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title and window features must be requested before setContentView, which is why
        // these calls come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        sendCodeParam = new ArrayList<>();
        loginViewview = new LoginView(this);
        setContentView(loginViewview);
        // This is null when the caller sent no outTradeNo. The msg_getuid branch tests for null
        // and for an empty value before binding an order.
        pay_OutTradeNo = getIntent().getStringExtra("outTradeNo");
        Timer_djs = new Timer();
        LoginState = 0;
        // The card list must be in place before any file lookup in getData or
        // Write_MOB_Login_INFO.
        NowSdPath = SingleInstance.getInstance().getSdCardsList();
        page_home = loginViewview.relativeLayout;
        page_mob1 = loginViewview.layout;
        btn_Close = loginViewview.cancel;
        btn_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoBack();
            }
        });
        btn_WX_start = loginViewview.wx_go;
        // Stays hidden until the checkbao response confirms a WeChat configuration (status 1).
        btn_WX_start.setVisibility(View.GONE);
        btn_WX_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login_type=2;
                StartWx();
            }
        });
        btn_WX_end = loginViewview.wx_end;
        btn_WX_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Completes WeChat login by asking for the user with utp 2. The answer is handled
                // as msg_getuid, the same as phone and email logins.
                PostURL = "http://login.service.example/APP_/new_getusermsg";
                PostParams = new ArrayList<>();
                PostParams.add(new BasicNameValuePair("account", wx_openID));
                PostParams.add(new BasicNameValuePair("unid",unionid));
                Log.e("onClick: ",wx_openID+"   unionid "+unionid );
                PostParams.add(new BasicNameValuePair("utp", "2"));
                PostStyle = 2;
                new GetUrlPostTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
        btn_MOB_start = loginViewview.mob_go;
        btn_MOB_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login_type=0;
                LoadMobLoginView();
            }
        });
        btn_EMAIL_start = loginViewview.email_go;
        btn_EMAIL_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login_type=1;
                LoadMobLoginView();
            }
        });
        // Starts the flow with the msg_getbao request. Its answer either shows the WeChat button
        // or opens the phone form.
        CheckWX_login();
    }

    /**
     * 手机验证码
     */
    private void sendCode() {
        // The generated number goes to ChengjiManager.postCode first. Only when that succeeds is
        // it sent with the phone number to the sendcode endpoint.
        final int code_inti=RandomUntil.getNum(100000);
        ChengjiManager.postCode(String.valueOf(code_inti), new HttpRequestCenter.httpCenterCallBack() {
            @Override
            public void failureCallback(String errMsg) {
                TLog.error("文件创建失败，，，，，");
            }

            @Override
            public void successCallback(String result) {
                TLog.error("文件创建成功，，，，，");
                // This runs inside the callback, so the shared request fields are set only after
                // postCode succeeds. If postCode fails, nothing is logged beyond the error and no
                // code is requested.
                PostURL = "http://login.service.example/APP_/sendcode";
                PostParams = new ArrayList<>();
                PostParams.add(new BasicNameValuePair("phone", edit_shoujihao.getText().toString()));
                PostParams.add(new BasicNameValuePair("checkcode", ""+code_inti));
                Log.e("手机号","开始点击发送验证码"+edit_shoujihao.getText().toString());
                PostStyle = 1;
                new GetUrlPostTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
    }
    /**
     * 邮箱验证码
     */
    private void sendCode_email() {
        PostURL = "http://login.service.example/APP_/sendemail";
        PostParams = new ArrayList<>();
        PostParams.add(new BasicNameValuePair("email", edit_shoujihao.getText().toString()));
        // Style 3 makes GetInfoOK read the email response shape, which has code and email fields
        // inside a data object.
        PostStyle = 3;
        new GetUrlPostTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * 加载手机登陆界面
     */
    private void LoadMobLoginView() {
        // Swaps the choice page for the shared input page. The same views serve phone and email,
        // and only the hint, input type and title change with login_type.
        page_home.setVisibility(View.GONE);
        page_mob1.setVisibility(View.VISIBLE);
        edit_shoujihao = loginViewview.mod_input;
        tv_title = loginViewview.text1;
        edit_yanzhengma = loginViewview.yanzheng_input;
        btn_sendyzm = loginViewview.yanzheng_btn;
        //0 手机
        //1 邮箱
        if (login_type==0){
            edit_shoujihao.setHint("请输入手机号");
            edit_shoujihao.setInputType(InputType.TYPE_CLASS_PHONE);
            tv_title.setText("手机号");
        }else if (login_type==1){
            edit_shoujihao.setHint("请输入邮箱号");
            edit_shoujihao.setInputType(InputType.TYPE_CLASS_TEXT);
            tv_title.setText("邮箱号");
        }


        btn_sendyzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(login_type==0){
                    // Requests a phone code only for exactly 11 characters. Any other length, such
                    // as 10, does nothing and shows no message.
                    if (edit_shoujihao.getText().toString().length() == 11) {//这里配置手机号长度
                        sendCode();

                    }
                }else if (login_type==1){
                    // An invalid email is only logged, and no request is sent.
                    if ( Validator.isEmail(edit_shoujihao.getText().toString())){
                        sendCode_email();
                        Log.e("onClick: ","邮箱正确" );
                    }else {
                        Log.e("onClick: ","邮箱不正确" );
                    }
                }


            }
        });
        btn_moblogin = loginViewview.moblogin_btn;
        btn_moblogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (login_type==0){
                    // The login button repeats the format check and then compares the typed code
                    // with yzm. Only a match starts the user lookup, with utp 1 for phone and utp
                    // 3 for email.
                    boolean isPhoneValid = false;
                    if (edit_shoujihao.getText().toString().length() == 11) {//这里配置手机号长度
                        isPhoneValid = true;
                    }
                    TLog.error("手机号+++===="+edit_shoujihao.getText().toString());
                    if (!isPhoneValid) {
                        ToastUtils.toast("请输入正确的手机号！");

                    } else {
                        if (!edit_yanzhengma.getText().toString().equals(yzm)) {
                            ToastUtils.toast("请填写正确的验证码！");
                        } else {
                            CustomProgres.show(LoginActivity.this,"登陆中",true,null);
                            PostURL = "http://login.service.example/APP_/new_getusermsg";
                            PostParams = new ArrayList<>();
                            PostParams.add(new BasicNameValuePair("account", edit_shoujihao.getText().toString()));
                            // The utp value tells the server which kind of account is sent: 1 is
                            // phone here, 3 is email below, and 2 is WeChat in onCreate.
                            PostParams.add(new BasicNameValuePair("utp", "1"));
                            PostStyle = 2;
                            new GetUrlPostTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                    }
                }else if (login_type==1) {
                    TLog.error("邮箱号+++===="+edit_shoujihao.getText().toString());
                    if (!Validator.isEmail(edit_shoujihao.getText().toString())){
                        ToastUtils.toast("请输入正确的邮箱号！");
                    }else {
                        if (!edit_yanzhengma.getText().toString().equals(yzm)) {
                            ToastUtils.toast("请填写正确的验证码！");
                        } else {
                            CustomProgres.show(LoginActivity.this,"登陆中",true,null);
                            PostURL = "http://login.service.example/APP_/new_getusermsg";
                            PostParams = new ArrayList<>();
                            PostParams.add(new BasicNameValuePair("account", edit_shoujihao.getText().toString()));
                            PostParams.add(new BasicNameValuePair("utp", "3"));
                            PostStyle = 2;
                            new GetUrlPostTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                    }
                }
            }
        });
        // Starting at 0 means the first tick sends MSG_BTNTRUE, so the send button begins enabled.
        timer_sencond = 0;
        if (!djs_scheduled) {
            djs_scheduled = true;
            Timer_djs.schedule(send_Daojishi, 0, 1000);
        }
    }

    /**
     * 检测第三方登陆方式
     */
    private void CheckWX_login() {
        PostURL = "http://login.service.example/APP/checkbao";
        PostParams = new ArrayList<>();
        PostParams.add(new BasicNameValuePair("package", getPackageName()));
        PostStyle = 0;
        new GetUrlPostTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * 微信登陆
     */
    private void StartWx() {
        int wx_sdk = 0;
        // Uses wx_APP_ID as loaded by the checkbao response. The API object is kept in
        // canshu.ncy_wx_api for use outside this activity.
        canshu.ncy_wx_api = WXAPIFactory.createWXAPI(this, wx_APP_ID, false);
        if (!canshu.ncy_wx_api.isWXAppInstalled()) {
            Toast.makeText(this, "尚未安装微信！", Toast.LENGTH_LONG).show();
        } else if (!canshu.ncy_wx_api.isWXAppSupportAPI()) {
            Toast.makeText(this, "微信版本太低，请升级您的微信！", Toast.LENGTH_LONG).show();
        } else {
            // wx_sdk becomes 1 only when WeChat is installed and supports the API. Otherwise a
            // toast explains why, and no request is sent.
            wx_sdk = 1;
        }
        if (wx_sdk != 0) {
            canshu.ncy_wx_api.registerApp(wx_APP_ID);
            SendAuth.Req req = new SendAuth.Req();
            // Asks WeChat for user-info authorization. The state is also stored in
            // canshu.i_wx_State so the reply can be matched to a login.
            req.scope = "snsapi_userinfo";
            req.state = "login";
            canshu.i_wx_State = "login";
            canshu.ncy_wx_api.sendReq(req);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            GoBack();
        }
        // Returning false after GoBack lets the system treat the key event as unhandled.
        return false;
    }

    private void GoBack() {
        // Stops the countdown before leaving. Timer_djs is set to null so that a second GoBack
        // (from both the key and the close button, say) skips the cancel.
        if (Timer_djs != null) {
            Timer_djs.cancel();
            Timer_djs.purge();
            Timer_djs = null;
        }
        Intent intent = new Intent();
        intent.putExtra("loginST", LoginState);
        // Result code 41 with the loginST extra carries LoginState (0 or 1) back to the caller.
        setResult(41, intent);
        finish();
        overridePendingTransition(R.anim.infromleft, R.anim.outtoright);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with result 101 is handled. The uid extra becomes UserID and the jsons
        // extra is passed to getData.
        if (requestCode == 100) {
            if (resultCode == 101) {
                UserID = data.getStringExtra("uid");
                String result = data.getStringExtra("jsons");
                getData(result);
            }
        }
    }

    /**
     * 登陆成功后处理
     *
     * @param result 服务器返回的 data 字段
     */
    private void LoginOK(String result) {
        // Both branches call getData. Non-WeChat logins (login_type 0 or 1) also write
        // Str_Shoujihao to /tu_err.
        PreferUtils.remove(LoginActivity.this,"NEW");
        TLog.error("手机还是微信==========="+login_type);
        if (login_type==2){
            getData(result);
        }else {
            getData(result);
            FileUtils.writeStringFilePath(Str_Shoujihao,"/tu_err");
        }
    }

    private void getData(String regStr) {
        TLog.error("回调==========="+regStr);
        // LoginState is set to 1 before the follow-up lookup, so it stays 1 even if that lookup
        // fails and the files are removed.
        LoginState = 1;

        // Records UserID in /no_err. The failure branch below deletes this same file again.
        FileUtils.writeStringFilePath(UserID, "/no_err");
        // The user task is started here, but both callbacks are empty, so its result does not
        // affect this login.
        TaskManager.getUserTask(new HttpRequestCenter.httpCenterCallBack() {
            @Override
            public void failureCallback(String errMsg) {

            }

            @Override
            public void successCallback(String result) {

            }
        });
        HttpRequestCenter.getChenhengji(new HttpRequestCenter.httpCenterCallBack() {
            @Override
            public void successCallback(String result) {
                // A data string of one character or less is not saved, and only a log line is
                // written. In both cases the screen closes through GoBack.
                if (regStr.length() > 1) {
                    FileUtils.writeStringFilePath(regStr, "/tmp.f");
                } else {
                    Log.d("url:", "no reg class");
                }
                GoBack();

            }
            @Override
            public void failureCallback(String errMsg) {

                /*
                * 信息不存在
                * */
                if (errMsg.equals("NoSuchKey")){
                    // NoSuchKey is treated like success: the login data is saved and the screen
                    // closes.
                    if (regStr.length() > 1) {
                        FileUtils.writeStringFilePath(regStr, "/tmp.f");
                    } else {
                        Log.d("url:", "no reg class");
                    }
                    GoBack();
                }else {
                    // Any other error keeps the user on the form. The toast and the clearing of
                    // the code field run on the UI thread because this callback's thread is not
                    // known to be the main one.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.toast("登陆失败，请重新登陆！");
                            edit_yanzhengma.setText("");
                        }
                    });
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    // Removes the login marker files from every path that CheckFilePath resolves
                    // over NowSdPath: the task and time files from Constant, then /no_err,
                    // /tu_err, /im_err and /tmp.f. This undoes what getData, LoginOK and
                    // Write_MOB_Login_INFO wrote.
                    String tmp = canshu.CheckFilePath(Constant.file_task, NowSdPath);
                    if (tmp != "") {
                        File file = new File(tmp);
                        if (file.exists()) {
                            file.delete();
                        }
                    }

                    String no_err = canshu.CheckFilePath(Constant.file_time, NowSdPath);
                    if (no_err != "") {
                        File file = new File(no_err);
                        if (file.exists()) {
                            file.delete();
                        }
                    }

                    tmp = canshu.CheckFilePath("/no_err", NowSdPath);
                    if (tmp != "") {
                        File file = new File(tmp);
                        if (file.exists()) {
                            file.delete();
                        }
                    }

                    tmp = canshu.CheckFilePath("/tu_err", NowSdPath);
                    if (tmp != "") {
                        File file = new File(tmp);
                        if (file.exists()) {
                            file.delete();
                        }
                    }

                    tmp = canshu.CheckFilePath("/im_err", NowSdPath);
                    if (tmp != "") {
                        File file = new File(tmp);
                        if (file.exists()) {
                            file.delete();
                        }
                    }

                    tmp = canshu.CheckFilePath("/tmp.f", NowSdPath);
                    if (tmp != "") {
                        File file = new File(tmp);
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                }

            }
        });

    }

    /**
     * Runs after a successful user lookup when the screen was opened with an outTradeNo. It binds
     * that order to UserID before LoginOK runs.
     */
    private void paid_Bang() {
        PostURL = "http://login.service.example/Pay_ret/banguserbuy_ordern";
        PostParams = new ArrayList<>();
        PostParams.add(new BasicNameValuePair("ordern", pay_OutTradeNo));
        PostParams.add(new BasicNameValuePair("uid", UserID));
        // PostStyle takes the message constant itself (5), so GetInfoOK sends the reply to the
        // msg_paidbang case.
        PostStyle = msg_paidbang;
        new GetUrlPostTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    private void GetInfoOK(String result) {
        JSONObject jsonObject;
        // A null result means doInBackground hit an exception. A non-200 HTTP reply arrives as an
        // empty string instead, which makes new JSONObject throw and land in a catch.
        if (result != null)
        {
            TLog.error("GetInfoOKGetInfoOK------===="+result);
        }

        switch (PostStyle) {
            case msg_getbao: {
                if (result == null) {
                    Toast.makeText(this, "无法连接到网络！", Toast.LENGTH_LONG).show();
                } else {
                    boolean BangOK = false;
                    try {
                        jsonObject = new JSONObject(result);
                        // Only status 1 counts as a usable WeChat setup. Any other status or a
                        // JSON error leaves BangOK false, and the phone form is opened by clicking
                        // btn_MOB_start, which sets login_type to 0.
                        if (Integer.parseInt(jsonObject.getString("status")) == 1) {
                            jsonObject = new JSONObject(jsonObject.getString("data"));
                            wx_APP_ID = jsonObject.getString("appid");//公众账号id
                            wx_Shanghu_ID = jsonObject.getString("shopid");//商户id
                            wx_APP_SECRET = jsonObject.getString("appsecret");
                            btn_WX_start.setVisibility(View.VISIBLE);
                            BangOK = true;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (!BangOK) {
                        btn_MOB_start.callOnClick();
                    }
                }
            }
            break;
            case msg_getyanzhengma: {
                if (result == null) {
                    Toast.makeText(this,"无法连接到网络！", Toast.LENGTH_LONG).show();
                    // When the request fails, the current field contents are still copied into
                    // Str_Shoujihao and Str_Yanzhengma.
                    Str_Shoujihao = edit_shoujihao.getText().toString();
                    Str_Yanzhengma = edit_yanzhengma.getText().toString();
                } else {
                    try {
                        jsonObject = new JSONObject(result);
                        // Phone codes need status 200, and the code is the plain data string. The
                        // number is taken from the response's phone field, not from the input, and
                        // then the 60-second countdown starts.
                        if (Integer.parseInt(jsonObject.getString("status")) == 200) {
                            Str_Yanzhengma=jsonObject.getString("data");
                            yzm=jsonObject.getString("data");
                            Str_Shoujihao=jsonObject.getString("phone");
                            StartDaojishi();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            break;
            case msg_getyanzhengma_email: {
                if (result == null) {
                    Toast.makeText(this,"无法连接到网络！", Toast.LENGTH_LONG).show();
                    Str_Shoujihao = edit_shoujihao.getText().toString();
                    Str_Yanzhengma = edit_yanzhengma.getText().toString();
                } else {
                    try {
                        jsonObject = new JSONObject(result);
                        String tt=jsonObject.getString("status");
                        // Email codes accept status 200 or 1, and data is an object. For example,
                        // data {code, email} sets yzm to code and Str_Shoujihao to email.
                        if (Integer.parseInt(tt) == 200||Integer.parseInt(tt) ==1) {
                            JSONObject jsonObject1=jsonObject.getJSONObject("data");
                            Str_Yanzhengma=jsonObject1.getString("code");
                            yzm=jsonObject1.getString("code");
                            Str_Shoujihao=jsonObject1.getString("email");
                            StartDaojishi();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            break;
            // The user lookup is shared by all three login types. Status 200 takes data as the
            // login payload and id as UserID.
            case msg_getuid: {

                if (result == null) {
                    Toast.makeText(this,"无法连接到网络！", Toast.LENGTH_LONG).show();
                } else {
                    try {
                        jsonObject = new JSONObject(result);
                        if (Integer.parseInt(jsonObject.getString("status")) == 200) {
                            result = jsonObject.getString("data");
                            UserID =jsonObject.getString("id");
                            // Only the email path (login_type 1) writes /tu_err and copies the
                            // image here before going on.
                            if (login_type==1){
                                Write_MOB_Login_INFO();
                            }
                            // A non-empty outTradeNo sends the flow through paid_Bang, whose reply
                            // then calls LoginOK. Without one, LoginOK runs directly with the data
                            // string.
                            if (pay_OutTradeNo != null && pay_OutTradeNo.length() > 0) {
                                paid_Bang();
                            } else {
                                LoginOK(result);
                            }
                        } else {
                            ToastUtils.toast("登陆失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }


            break;

            case msg_paidbang: {
                try {
                    // A status other than the string 200 shows a toast and closes the screen,
                    // leaving LoginState at 0. A null or unparsable result ends in the catch with
                    // no message.
                    JSONObject jo = new JSONObject(result);
                    if(!TextUtils.equals(jo.getString("status"),"200")){
                        Toast.makeText(this,"绑定用户失败！",Toast.LENGTH_LONG).show();
                        GoBack();
                    }else{
                        LoginOK(jo.getString("data"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
        }

    }

    private void Write_MOB_Login_INFO() {
        FileUtils.writeStringFilePath(Str_Shoujihao,"/tu_err");
        // The image is copied only when CheckFilePath finds it on one of the NowSdPath roots. It
        // is copied in 1024-byte chunks until read returns -1.
        String imagePath = canshu.CheckFilePath("/home/images/sj.png", NowSdPath);
        if (!imagePath.equals("")) {
            File file = new File(imagePath);
            FileInputStream inStream;
            try {
                inStream = new FileInputStream(file);
                byte[] buffer = new byte[1024];
                // The copy target is /im_err under the card that GetWriteSdCard picks with
                // argument 1.
                OutputStream os = new FileOutputStream(canshu.GetWriteSdCard(NowSdPath, 1) + "/im_err");
                int len;
                while ((len = inStream.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                }
                os.close();
                inStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Performs a single form POST from the shared static request fields. It gives back the body on
     * HTTP 200, an empty string for any other status, or null on an exception.
     */
    private class GetUrlPostTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            Log.i("", "异步任务");
        }

        @Override
        protected void onPostExecute(String result) {
            Log.i("", "异步任务回调");
            CustomProgres.dismissProgress();
            // The progress dialog is closed before any branch runs, so every response, including a
            // failure, clears the login spinner.
            GetInfoOK(result);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected String doInBackground(Void... arg0) {
            Log.i("", "开始");
            String result_content = "";
            // stays null when the request fails, so the caller reports a network error
            String result = null;
            // PostURL and PostParams are read on the background thread. They must already hold
            // this request's values when the task starts.
            HttpPost httpPost = new HttpPost(PostURL);
            try {
                HttpEntity entity = new UrlEncodedFormEntity(PostParams, "utf-8");
                httpPost.setEntity(entity);
                HttpClient httpClient = new DefaultHttpClient();
                HttpResponse httpResponse = httpClient.execute(httpPost);
                // A reply with any status other than 200 leaves result_content empty, so the
                // caller gets an empty string rather than null.
                if (httpResponse.getStatusLine().getStatusCode() == 200) {
                    HttpEntity httpEntity = httpResponse.getEntity();
                    result_content = EntityUtils.toString(httpEntity);
                    TLog.error("请求结果==="+result_content);
                }
                result = result_content;
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }
    }

    /**
     * Setting the counter to 60 and disabling the button starts the countdown. send_Daojishi then
     * lowers the counter once a second and enables the button again at 0.
     */
    private void StartDaojishi() {
        timer_sencond=60;
        canshu.HandleMSG(handler, MSG_BTNUNCLICK);
    }

}
