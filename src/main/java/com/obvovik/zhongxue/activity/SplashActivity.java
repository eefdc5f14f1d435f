/*
 * Shows a full-screen logo, then opens either the main screen or a customer-service session.
 * onActivityResult checks storage and microphone access and calls openMain. openMain fires the
 * startup check and schedules a 3-second timer, whose task chooses the main activity or
 * parseIntent from the launch extras and then finishes the splash. The startup check saves the
 * returned timestamp in preferences, where GradeSelect reads it to sign requests. checkCode
 * compares the installed version code with one saved in a file and sets the "privacyPolicy" flag
 * again after an upgrade.
 */
package com.obvovik.zhongxue.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pridero.library2019.SecurityCheck;
import com.pridero.library2019.base.BaseSplashActivity;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.BitMapUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.PackageUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.ToastUtils;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.jalbevo.zxhome.ui.FragMainActivity;
import com.obvovik.zhongxue.R;
import com.obvovik.zhongxue.utils.Constan;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseSplashActivity {
    /**
     * 1 when the launch extras carry a non-empty broadcast message, which sends the timer task to
     * parseIntent instead of the main screen; 0 otherwise.
     */
    int isNoticeOpen = 0;
    /**
     * Kept so that onDestroy can cancel a jump that is still pending.
     */
    private Timer mTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉title
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        RelativeLayout layout = new RelativeLayout(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params);
        ImageView bg = new ImageView(this);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        bg.setLayoutParams(params);
        bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        bg.setImageDrawable(BitMapUtils.getDrawable(this, R.mipmap.logo));
        layout.addView(bg);
        setContentView(layout);
        // The version check runs only when the stored "privacyPolicy" flag is false; the default
        // is true, so a fresh install skips it.
        if(!SharePreferenceUtils.getBoolean(SplashActivity.this,  "privacyPolicy", true)){
            checkCode();
        }

        // FLAG_ACTIVITY_BROUGHT_TO_FRONT means an existing task was only brought forward, so this
        // splash instance closes at once instead of running the flow again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    /**
     * 启动校验，保存返回的时间戳
     */
    private void startCheck() {
        SecurityCheck.startupCheck(new SecurityCheck.Security() {

            @Override
            public void success(String object) {
                try {
                    LogUtils.e(object);
                    // "timestp" is saved under KEY_STRING_TIMESTP and "pf" goes to
                    // Constants.SCORE. A reply that is not valid JSON only prints a stack trace,
                    // and error replies are ignored, so the saved timestamp keeps its earlier
                    // value.
                    JSONObject json = new JSONObject(object);
                    String t = json.optString("timestp");
                    Constants.SCORE = json.optString("pf");
                    SharePreferenceUtils.setString(SplashActivity.this, Constan.KEY_STRING_TIMESTP, t);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String ret) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result, whatever its request code, is judged only by whether both the
        // storage and microphone groups are now granted; if either is missing, a message is shown
        // and the splash closes.
        if (AndPermission.hasPermissions(SplashActivity.this, Permission.Group.STORAGE, Permission.Group.MICROPHONE)) {

            // 有权限
            openMain();

        } else {
            // 失败
            ToastUtils.show(SplashActivity.this, "\"" + getResources().getString(R.string.app_name) + "\"需要访问您的设备上的照片、媒体内容和文件,没有该权限则不能使用", 1);
            finish();
        }
    }

    @Override
    public void openMain() {
        // The startup check is asynchronous and is not awaited; the jump below happens after 3000
        // ms whether or not it has answered.
        startCheck();
        // 跳转;
        TimerTask task = new TimerTask() {

            public void run() {
                // This runs on the Timer's own thread. Extras without the broadcast message set
                // isNoticeOpen to 0, and with no extras at all it keeps its earlier value.
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    try {
                        if (!TextUtils.isEmpty(bundle.getString("com.qiyukf.nim.EXTRA.BROADCAST_MSG")))
                            isNoticeOpen = 1;
                        else
                            isNoticeOpen = 0;
                    } catch (NumberFormatException ex) {
                        isNoticeOpen = 0;
                        ex.printStackTrace();
                    }
                }
                if (isNoticeOpen == 0) {
                    Intent mainIntent = new Intent(SplashActivity.this, FragMainActivity.class);
                    SplashActivity.this.startActivity(mainIntent);
                } else {
                     parseIntent();
                }
                SplashActivity.this.finish();
                // Passing 0 for both animations switches screens without a transition.
                overridePendingTransition(0, 0);
            }

        };
        Timer timer = new Timer();
        mTimer = timer;
        timer.schedule(task, 3000);
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash before the delay ends keeps the main screen from opening anyway.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEvent(Object msg) {
        // Any object posted to the main thread arrives here, but only one whose toString is
        // "check_permission" triggers xUtils initialization.
        if (TextUtils.equals("check_permission", msg.toString())) {
            MApplication.initMyApp();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent is stored first because parseIntent reads getIntent().
        setIntent(intent);
        parseIntent();
    }

    /**
     * 解析通知栏参数，打开客服会话
     */
    private void parseIntent() {
        if (getIntent().hasExtra("com.qiyukf.nim.EXTRA.NOTIFY_CONTENT")) {
            consultService(this, null, PackageUtils.getAppName(this)  + PackageUtils.getVersionName(this), null);
            // Swapping in an empty intent drops the notification extra, so a later parseIntent
            // call does not open the session a second time.
            setIntent(new Intent());
        }
    }

    public static void consultService(Context context, String url, String aliasString, ProductDetail productDetail) {

        // The source carries the given url and alias, the product detail is attached after
        // construction, and staffName() supplies the title of the service screen.
        ConsultSource source = new ConsultSource(url, aliasString, null);
        source.productDetail = productDetail;
        Unicorn.openServiceActivity(context, staffName(), source);
    }

    private static String staffName() {
        return "客服";
    }
    /**
     * 判断是否是非法版本
     */
    private void checkCode() {
        int versionCode = PackageUtils.getVersionCode(this);
        // The saved version code is read from "/code_err" on the listed SD cards.
        String code = FileUtils.getStrFromFile(SdCardInfo.getInstance().getSdCardsList(), "/code_err");
        if (TextUtils.isEmpty(code)) {//没有，添加并且保存当前版本号，做一次记录
            FileUtils.writeStringFilePath(String.valueOf(versionCode), "/code_err");
        } else {
            // Example: with "12" saved and 13 installed, the file is rewritten with 13 and
            // "privacyPolicy" is set back to true; an installed code of 12 or lower changes
            // nothing.
            if (versionCode > Integer.parseInt(code)) {//如果当前版本号大于之前保存的版本号，则说明reload新版本软件，添加文件并保存当前版本号；
                FileUtils.writeStringFilePath(String.valueOf(versionCode), "/code_err");
                SharePreferenceUtils.setBoolean(SplashActivity.this,  "privacyPolicy", true);
            }
        }
    }
}
