/*
 * Base home-screen activity: on creation it keeps the screen on, sets the subclass layout and, if
 * the network is reachable, starts independent asynchronous calls (review status, support switch,
 * startup security check, A/B group) and may show the privacy dialog; with no network it shows an
 * error dialog instead. Server results go into static Constants fields and SharedPreferences, then
 * reach subclasses through hooks (setCheckViewShowHid, setLayoutCssAB, successFul). The startup
 * result also loads storage credentials, may force a login and sets up a coupon panel. The coupon
 * id in mid is shared by that setup and the later claim requests, including the login round trip
 * through onActivityResult.
 */
package com.pridero.library2019.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.library2019.R;
import com.pridero.library2019.AppSigning;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.SecurityCheck;
import com.pridero.library2019.activity.LoginActivity;
import com.pridero.library2019.bean.DoHomeBean;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.DataManager;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.Base64Utils;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.DialogUtil;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.GsonUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.NetWorkUtils;
import com.pridero.library2019.utils.PackageUtils;
import com.pridero.library2019.utils.PermissionHelperSingle;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.library2019.utils.lator.SimulatorUtils;
import com.pridero.library2019.views.CustomDialog;
import com.pridero.library2019.views.ObjectiveDialog;
import com.pridero.library2019.views.PrivacyPolicyDialog;
import com.pridero.library2019.views.VerificationDialog;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public abstract class BaseHomeActivity extends BaseFragmentActivity {
    /**
     * Created in onCreate and handed to DataManager for the textbook-version request; onDestroy
     * clears its queue.
     */
    private BaseHomeActivity.BaseHomeHandler homeHandler;
    /**
     * 是否显示隐私政策弹窗
     */
    protected boolean autoShowYinsi = true;
    /**
     * 是否开启启动安全校验
     */
    protected boolean startupcheck = true;
    /**
     * 是否开启个人信息填写
     */
    protected boolean isShowJiaoYuVerificion = false;
    //ab测试开关
    protected boolean abTest = true;
    /**
     * 权限
     */
    public PermissionHelperSingle mPermissionHelper;
    public String userID = "";
    private RelativeLayout mRlLayoutCoupon;
    /**
     * Coupon id picked by initCoupon; clickCoupon and bindCoupon post it, so they only carry a
     * real id after initCoupon has set it.
     */
    private String mid;

    /**
     * Layout resource given to setContentView; for the coupon panel it must contain
     * rl_layout_coupon, iv_coupon, tv_coupon_lingqu and tv_coupon_fangqi.
     */
    protected abstract int getLayoutId();

    /**
     * Receives the raw startup-check JSON after credentials, supervise status, forced login and
     * the verification dialog are handled, and before the coupon panel is set up; not called when
     * parsing fails or the check errors.
     */
    protected abstract void successFul(String data);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        StatusBarUtil.setTransparentBar(this, Color.BLACK, 0);
        setContentView(getLayoutId());
        MyApplication.addActivities(this);
        homeHandler = new BaseHomeActivity.BaseHomeHandler(this);
        //网络可用时
        if (NetWorkUtils.noteIntent(this)) {
            checkOnLine();
            if (startupcheck) {
                startupCheck();
            }
            if (autoShowYinsi) {
                privacyPolicy();
            }
            if(abTest){
                getAbTestUser();
            }
        } else {
            DialogUtil.dialogNetworkError(this);
            // Returning here also skips the stay_time write below.
            return;
        }
        // Stores the current epoch milliseconds as text in "/stay_time", only on the
        // network-available path.
        FileUtils.writeStringFilePath(System.currentTimeMillis() + "", "/stay_time");
    }
    /**
     * 第一次弹出隐私政策
     */
    protected void privacyPolicy() {
        // Defaults to true, so the dialog shows on every launch until the "privacyPolicy" key
        // holds false.
        boolean privacyPolicy = SharePreferenceUtils.getBoolean(this, "privacyPolicy", true);
        SharePreferenceUtils.getBoolean(this, "huaweipower", false);
        if (privacyPolicy) {
            PrivacyPolicyDialog privacyPolicyDialog = new PrivacyPolicyDialog(this);
            privacyPolicyDialog.show();
        }
    }


    /**
     * 审核状态
     */
    protected void checkOnLine() {
        // Started first and runs on its own; its result is stored and never waited for here.
        getkfSwitch();
        // The check result is sent unchanged as the is_nmq form field.
        int result = SimulatorUtils.newInstance().check(this);
        Log.d("test", "是否是模拟器运行:"+result);
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("ver", AppSigning.getVersionName())
                .add("baoid", AppSigning.getPackName())
                .add("qu", AppSigning.getChannel())
                .add("uid", ProjectInfo.getUserId())
                .add("is_nmq",String.valueOf(result))
                .build();
        Request request = new Request.Builder().url("http://pcp.appserver.example/api/check-status").post(formBody).build();
        // OkHttp calls back on a background thread, so each branch switches to the UI thread
        // before touching views or calling hooks.
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failure sets status "2", the same value used when the reply cannot be
                // parsed.
                Constants.CHECK_GO_LINE = "2";
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setCheckViewShowHid();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the background thread because string() performs I/O.
                final String data = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Log.d("test","审核="+data);
                            JSONObject jsonObject = new JSONObject(data);
                            Constants.CHECK_GO_LINE = jsonObject.optString("status");
                            int isAreaLimit = jsonObject.optInt("is_area_limit");
                            int baseStatus = jsonObject.optInt("base_status");
                            SharePreferenceUtils.setInt(BaseHomeActivity.this,"base_status",baseStatus);
                            SharePreferenceUtils.setInt(BaseHomeActivity.this,"is_area_limit",isAreaLimit);
                            boolean restorCheck = SharePreferenceUtils.getBoolean(BaseHomeActivity.this, "restorCheck", false);
                            // An empty status or a stored restorCheck of true forces "3" whatever
                            // the server said; for example server status "1" with restorCheck true
                            // ends as "3".
                            if (TextUtils.isEmpty(Constants.CHECK_GO_LINE) || restorCheck) {
                                Constants.CHECK_GO_LINE = "3";
                            }
                            // getString throws when sh_tc is absent, so the catch sets "2" even
                            // though status, base_status and is_area_limit were already stored.
                            String shTc = jsonObject.getString("sh_tc");
                            /*
                            在线充值开关
                            */
                            SharePreferenceUtils.setString(BaseHomeActivity.this,"onlinePayXml",shTc);
                            setCheckViewShowHid();
                        } catch (JSONException e) {
                            Constants.CHECK_GO_LINE = "2";
                            setCheckViewShowHid();
                        }
                    }
                });
            }
        });
    }
    /*
    AB测试的接口
    */
    private void getAbTestUser(){
        // A stored group is reused, so the request runs only until one non-empty value has been
        // saved.
        String style = SharePreferenceUtils.getString(this, "user_abtest", "");
        if(TextUtils.isEmpty(style)){
            OkHttpClient okHttpClient = new OkHttpClient();
            FormBody formBody = new FormBody.Builder()
                    .add("fid","test_ab_function")
                    .add("bao",AppSigning.getPackName())
                    .add("ver",AppSigning.getVersionName())
                    .build();
            Request request = new Request.Builder().url("http://cp.appserver.example/api_tool/addabset").post(formBody).build();
            okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setLayoutCssAB();
                        }
                    });
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String data = response.body().string();
                    Log.d("test","AB测试接口获取用户分配:"+data);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                // Only status 200 stores a group; otherwise the hook still runs
                                // and the next launch asks again. A JSON parse error skips the
                                // hook.
                                if(jsonObject.optInt("status") == 200){
                                    String abvalue = jsonObject.optString("AB");
                                    SharePreferenceUtils.setString(BaseHomeActivity.this,"user_abtest",abvalue);
                                }
                                setLayoutCssAB();
                            } catch (JSONException e) {
                            }
                        }
                    });
                }
            });

        }else{
            setLayoutCssAB();
        }

    }

    /**
     * Hook for subclasses, empty here; runs on the UI thread after the A/B lookup answers or
     * fails, or at once when a group is cached.
     */
    public void setLayoutCssAB(){

    }
    /**
     * 第一次进入统一执行的安全统计
     */
    protected void startupCheck() {
        // Avoids showing a dialog on a finishing activity and avoids stacking a second loading
        // dialog.
        if (!isFinishing() && !isDestroyed() && !CustomDialog.isDialogShowing()) {
            CustomDialog.show(this, "加载中", true, null);
        }
        SecurityCheck.startupCheck(new SecurityCheck.Security() {
            @Override
            public void success(String success) {
                if (CustomDialog.isDialogShowing()) {
                    CustomDialog.dismissDialog();
                }
                Log.e("test", success);
                // A null parse result only dismisses the dialog; nothing below runs.
                DoHomeBean doHomeBean = GsonUtils.parseJsonToBean(success, DoHomeBean.class);
                if (doHomeBean != null) {
                    Constants.SCORE = doHomeBean.getPf();
                    String aks_v1 = doHomeBean.getAks_v1();
                    // aks_v1 wins when present; which field was used also picks the separator
                    // below.
                    if(TextUtils.isEmpty(aks_v1)){
                        aks_v1 = doHomeBean.getAks();
                    }
                    // Drops the character at index 4 before decoding, e.g. "abcdXefgh" becomes
                    // "abcd" + "efgh" = "abcdefgh"; the length check keeps both substring calls in
                    // range.
                    if (!TextUtils.isEmpty(aks_v1) && aks_v1.length() > 5) {
                        // 去掉第5个字符后再做Base64解码
                        String url4 = aks_v1.substring(0, 4);
                        String url5 = aks_v1.substring(5, aks_v1.length());
                        String url6 = url4 + url5;
                        String s = null;
                        //没有新字段时按旧分隔符解析
                        if(TextUtils.isEmpty(doHomeBean.getAks_v1())){
                            s = Base64Utils.getFromBase64(url6);
                            // Needs at least two parts; the first two become the key id and secret
                            // and any further parts are ignored.
                            String[] split = s.split("%7C@%7C");
                            if (split.length > 1) {
                                Constants.accessKeyId = split[0];
                                Constants.accessKeySecret = split[1];
                                SharePreferenceUtils.setString(BaseHomeActivity.this, "accessKeyId", Constants.accessKeyId);
                                SharePreferenceUtils.setString(BaseHomeActivity.this, "accessKeySecret", Constants.accessKeySecret);
                                // The old client reference is dropped before regieterOss so it
                                // runs with the new Constants values.
                                MyApplication.oss = null;
                                MyApplication.regieterOss();
                            }
                        }else{
                            s = Base64Utils.getFromBase64(url6);
                            // split takes a regex, so the pipes are escaped to match them
                            // literally.
                            String[] split = s.split("\\|@\\|");
                            if (split.length > 1) {
                                Constants.accessKeyId = split[0];
                                Constants.accessKeySecret = split[1];
                                SharePreferenceUtils.setString(BaseHomeActivity.this, "accessKeyId", Constants.accessKeyId);
                                SharePreferenceUtils.setString(BaseHomeActivity.this, "accessKeySecret", Constants.accessKeySecret);
                                MyApplication.oss = null;
                                MyApplication.regieterOss();
                            }
                        }

                    }
                    // The request reports to homeHandler, which only logs message 4.
                    if (!PackageUtils.isAdultEnglish()) {
                        //获取教材版本信息
                        DataManager.getInstance().requestSXBookVersionStr(homeHandler);
                    }
                    boolean restorCheck = SharePreferenceUtils.getBoolean(BaseHomeActivity.this, "restorCheck", false);
                    // With restorCheck set, an empty supervise status is stored; the force-login
                    // and verification checks below run after this write.
                    if (restorCheck) {
                        SharePreferenceUtils.setString(BaseHomeActivity.this, Constants.SUPERVISE_STATUS_SP, "");
                    } else {
                        SharePreferenceUtils.setString(BaseHomeActivity.this, Constants.SUPERVISE_STATUS_SP,doHomeBean.getSupervise());
                    }
                    //强制登录
                    boolean forceLogin = CustomUtils.isSuperviseStatus(BaseHomeActivity.this, Constants.FORCE_LOGIN);
                    // Opens login only when no user id is known; request code 31 has no branch in
                    // onActivityResult.
                    if (forceLogin && TextUtils.isEmpty(ProjectInfo.getUserId())) {
                        Intent intent = new Intent(BaseHomeActivity.this, LoginActivity.class);
                        startActivityForResult(intent, 31);
                    }
                    //弹出教育试用验证
                    if (isShowJiaoYuVerificion && CustomUtils.isSuperviseStatus(BaseHomeActivity.this, Constants.CHENK_JIAOYU) ) {
                        VerificationDialog.show(BaseHomeActivity.this);
                    }
                    BaseHomeActivity.this.successFul(success);
                    //代金卷
                    if(TextUtils.isEmpty(FileUtils.checkFilePath("/tmp.f",SdCardInfo.getInstance().getSdCardsList()))){
                        initCoupon(success);
                    }

                }
            }

            @Override
            public void error(String error) {
                if (CustomDialog.isDialogShowing()) {
                    CustomDialog.dismissDialog();
                }
                LogUtils.e(error);
            }
        });
    }

    /**
     * Hook for subclasses, empty here; runs on the UI thread after the status call, with
     * CHECK_GO_LINE already set.
     */
    public void setCheckViewShowHid() {

    }
    /*
   客服是否开启
    */
    protected void getkfSwitch() {
        RequestParams params = new RequestParams("http://cp.appserver.example/kf/getKfSwitch");
        AppSigning.addHeaderParams(params, SharePreferenceUtils.getString(this, "timestp", ""));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("test","客服是否开启:"+result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optInt yields 0 when "tf" is missing; on error or cancel the previously
                    // stored value stays.
                    int state = jsonObject.optInt("tf");
                    SharePreferenceUtils.setInt(BaseHomeActivity.this, "GET_KF_SWITCH",state);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d("test","客服是否开启:"+"onCancelled");
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d("test","客服是否开启:"+"onError");
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /*
    进行ticket初始化
     */
    private void initCoupon(String success) {
        // These lookups assume the subclass layout has the coupon views; a missing id leaves null
        // and the calls below fail.
        mRlLayoutCoupon = (RelativeLayout) findViewById(R.id.rl_layout_coupon);
        ImageView ivCoupon = (ImageView) findViewById(R.id.iv_coupon);
        if (CustomUtils.isPad(BaseHomeActivity.this)) {
            ivCoupon.getLayoutParams().width = UIUtils.dip2px(BaseHomeActivity.this, 500);
            ivCoupon.getLayoutParams().height = UIUtils.dip2px(BaseHomeActivity.this, 350);
        }
        TextView couponLinqutv = (TextView) findViewById(R.id.tv_coupon_lingqu);
        TextView couponFangqitv = (TextView) findViewById(R.id.tv_coupon_fangqi);
        // Parses the same JSON again; startupCheck already found it non-null.
        DoHomeBean doHomeBean = GsonUtils.parseJsonToBean(success, DoHomeBean.class);
        DoHomeBean.TicketBean tacket = doHomeBean.getTicket();
        DoHomeBean.TicketMissionBean ticketMission  = doHomeBean.getTicket_mission();
        // A ticket_mission whose apiver equals TACKET_APIVER takes priority over the plain ticket.
        if (ticketMission != null && Constants.TACKET_APIVER.equals(ticketMission.getApiver())) {
            mid = ticketMission.getMid();
            String timgUrl = ticketMission.getMimg();
            Glide.with(BaseHomeActivity.this).load("OSS://appfile/ticket/" + timgUrl).into(ivCoupon);
            String ttype = ticketMission.getTtype();
            // Type "300" keeps the claim and dismiss buttons and tracks shown ids under
            // "mid_mission", apart from the "mid" key used by the other branches.
            if ("300".equals(ttype)) {
                //领取代金券,加一个新的sp做记录，领取后下次拉取也不会在弹窗
                String dohome = SharePreferenceUtils.getString(BaseHomeActivity.this, "mid_mission", "0");
                // The default "0" lets a first mission show unless its id is "0"; if an empty
                // string is stored, visibility is left untouched.
                if (!TextUtils.isEmpty(dohome)) {
                    if (TextUtils.equals(mid, dohome)) {
                        mRlLayoutCoupon.setVisibility(View.GONE);
                    } else {
                        mRlLayoutCoupon.setVisibility(View.VISIBLE);
                        // The id is saved when the panel is shown, so the same mission does not
                        // show again even if the user neither claims nor dismisses it.
                        SharePreferenceUtils.setString(BaseHomeActivity.this, "mid_mission", mid);
                        SharePreferenceUtils.setString(BaseHomeActivity.this, "dohome", success);
                        couponLinqutv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (TextUtils.isEmpty(ProjectInfo.getUserId())) {
                                    // Request code 19 leads back to onActivityResult, which binds
                                    // the coupon once a user id exists.
                                    startActivityForResult(new Intent(BaseHomeActivity.this, LoginActivity.class), 19);
                                } else {
                                    //执行绑定操作
                                    bindCoupon();
                                }
                            }
                        });
                        couponFangqitv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mRlLayoutCoupon.setVisibility(View.GONE);
                                SharePreferenceUtils.setString(BaseHomeActivity.this, "mid_mission", mid);
                                SharePreferenceUtils.setString(BaseHomeActivity.this, "dohome", "");
                            }
                        });

                    }
                }
            } else {
                //关闭
                couponLinqutv.setVisibility(View.GONE);
                couponFangqitv.setVisibility(View.GONE);
                // Other types hide both buttons and make the image the target; tapping it posts
                // the claim through clickCoupon.
                ivCoupon.setOnClickListener(clickCoupon);
                //当前已经存在，且是同一个红包
                String dohome = SharePreferenceUtils.getString(BaseHomeActivity.this, "mid", "0");
                if (!TextUtils.isEmpty(dohome)) {
                    if (TextUtils.equals(mid, dohome)) {
                        mRlLayoutCoupon.setVisibility(View.GONE);
                    } else {
                        mRlLayoutCoupon.setVisibility(View.VISIBLE);
                        SharePreferenceUtils.setString(BaseHomeActivity.this, "mid", mid);
                        SharePreferenceUtils.setString(BaseHomeActivity.this, "dohome", success);
                    }
                }
            }
        } else if ((tacket != null) && !TextUtils.isEmpty(tacket.getMid())) {
            //关闭
            couponLinqutv.setVisibility(View.GONE);
            couponFangqitv.setVisibility(View.GONE);
            ivCoupon.setOnClickListener(clickCoupon);
            mid = tacket.getMid();
            String timgUrl = tacket.getMimg();
            Glide.with(BaseHomeActivity.this).load(timgUrl).into(ivCoupon);
            //当前已经存在，且是同一个红包
            String dohome = SharePreferenceUtils.getString(BaseHomeActivity.this, "mid", "0");
            if (!TextUtils.isEmpty(dohome)) {
                if (TextUtils.equals(mid, dohome)) {
                    mRlLayoutCoupon.setVisibility(View.GONE);
                } else {
                    mRlLayoutCoupon.setVisibility(View.VISIBLE);
                    SharePreferenceUtils.setString(BaseHomeActivity.this, "mid", mid);
                    SharePreferenceUtils.setString(BaseHomeActivity.this, "dohome", success);
                }
            }
        } else {
            // No usable mission or ticket, so the panel stays hidden.
            mRlLayoutCoupon.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the panel first, then posts the user id and mid; the reply is only logged, and the
     * user id is sent even if empty.
     */
    private View.OnClickListener clickCoupon = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mRlLayoutCoupon.setVisibility(View.GONE);
            RequestParams params = new RequestParams("http://cp.appserver.example/yx_ticket/lqticket");
            params.addBodyParameter("uid", ProjectInfo.getUserId());
            params.addBodyParameter("mid", mid);
            x.http().post(params, new Callback.CommonCallback<String>() {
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
    };

    /**
     * 绑定红包
     */
    private void bindCoupon() {
        // Used by the claim button of type "300" missions, directly or after login returns with
        // code 19.
        RequestParams params = new RequestParams("http://cp.appserver.example/yx_ticket/useticket");
        params.addBodyParameter("uid", ProjectInfo.getUserId());
        params.addBodyParameter("mid", mid);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e(result);
                ToastUtils.showShort(BaseHomeActivity.this, "领取成功");
                //领取成功后保存本次领取的mid
                SharePreferenceUtils.setString(BaseHomeActivity.this, "mid_mission", mid);
                SharePreferenceUtils.setString(BaseHomeActivity.this, "dohome", "");
                TextView couponLinqutv = (TextView) findViewById(R.id.tv_coupon_lingqu);
                TextView couponFangqitv = (TextView) findViewById(R.id.tv_coupon_fangqi);
                // After success the claim button becomes a close button that only hides the panel.
                couponLinqutv.setText("关闭");
                couponFangqitv.setVisibility(View.GONE);
                couponLinqutv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mRlLayoutCoupon.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtils.e(ex.getMessage());
                ToastUtils.showShort(BaseHomeActivity.this, "领取失败");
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the coupon login flow (code 19) is handled; nothing is bound if the user is still
        // not logged in.
        if (requestCode == 19) {
            if (!TextUtils.isEmpty(ProjectInfo.getUserId())) {
                bindCoupon();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (homeHandler != null) {
            // Removes pending messages so none reach this handler after the activity is gone.
            homeHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Built in onCreate without an explicit looper, so it is bound to the main thread.
     */
    private class BaseHomeHandler extends Handler {
        private WeakReference<Activity> reference;

        public BaseHomeHandler(Activity activity) {
            reference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Message 4 reports the math-version download; every other code is ignored.
            if (msg.what == 4) {
                Log.i("test", "新版数学版本信息下载成功---");
            }
        }
    }

    private void getWritPess() {
        mPermissionHelper = new PermissionHelperSingle(this, 2);
        boolean boo = SharePreferenceUtils.getBoolean(this, "102_Permissions",false);
        // The explanation dialog appears only when a permission is still missing and
        // "102_Permissions" is not set; permissions are requested only after the user taps OK.
        if (!mPermissionHelper.isAllRequestedPermissionGranted() && !boo) {
            mPermissionHelper.setOnApplyPermissionListener(new PermissionHelperSingle.OnApplyPermissionListener() {
                @Override
                public void onAfterApplyAllPermission() {
                        Log.d("test", "请求了权限===");
                        FileUtils.createFile(getPackageName()+"_t.txt");
                    }
            });
            ObjectiveDialog objectiveDialog = new ObjectiveDialog(BaseHomeActivity.this);
            objectiveDialog.setPrivacyyinsitv(getString(R.string.objective) + "3、付费套餐文件下载存储。" + "\n");
            objectiveDialog.show();
            objectiveDialog.setListener(new ObjectiveDialog.OnClickListener() {
                @Override
                public void onOk() {
                    mPermissionHelper.applyPermissions();
                }

                @Override
                public void onNo() {

                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // mPermissionHelper exists only after getWritPess has run, so the null check keeps other
        // permission results from failing.
        if (mPermissionHelper != null)
            mPermissionHelper.onRequestPermissionsResultNo(requestCode, permissions, grantResults);
    }
}
