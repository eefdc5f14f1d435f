/*
 * Runs the settings and profile screen, which switches between a logged-in and a logged-out layout
 * and sends taps on its rows to other screens or to local cleanup. On creation it binds the views
 * and posts a form request whose reply adds customer-service rows to mLlKf on the main thread. It
 * then picks a layout by whether ProjectInfo holds a user id, and starts a query that shows the
 * refund row only on a matching reply. setLoginView and setNoLoginView set mLoginType, which
 * onClick reads to pick between login, logout and course recovery. Login, recovery and
 * cancellation results come back through onActivityResult under request codes 3, 5, 31 and 88, and
 * an EventBus text event sets a flag that onResume uses to reload the user.
 */
package com.pridero.library2019.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.library2019.R;
import com.pridero.library2019.AppSigning;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.base.BaseActivity;
import com.pridero.library2019.bean.CostomerServiceBean;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.HttpRequestCenter;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.BitMapUtils;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.CustomerUtils;
import com.pridero.library2019.utils.ExportPersionUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.GsonUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.NetWorkApiAli;
import com.pridero.library2019.utils.PackageUtils;
import com.pridero.library2019.utils.PermissionHelper5;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.library2019.views.PrivacyPolicyDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvLogout;
    private ImageView mIvTx;
    private ImageView mIvBack;
    private LinearLayout mLlRestorationCourse;
    private LinearLayout mLlRecovery;
    /**
     * True only while the logged-in layout is shown: setLoginView sets it and setNoLoginView
     * clears it. onClick reads it to decide whether the avatar, recovery and logout rows start a
     * login.
     */
    private boolean mLoginType;
    private String mUserName;
    private String mUserId;
    private ImageView mIvBackground;
    private ImageView mIvTxk;
    private TextView mTvUserName;
    /**
     * Storage roots used in pairs: delDirAllFile reads only the even indices, so a list of four
     * entries yields the roots at index 0 and 2, and an odd last entry is never used. It is filled
     * from SdCardInfo at the end of onCreate.
     */
    private List<String> NowSdPath = new ArrayList<>();
    private LinearLayout mLlClearCache;
    private View mVClearCache;
    private LinearLayout mLlActivateLearningCard;
    private View mVActivateLearningCard;
    /**
     * Read from the "isMain" intent extra. When true the back arrow is hidden, and login,
     * recovery, cancellation and customer service are launched through getParent(), so their
     * results reach the parent first.
     */
    private boolean isMain = false;
    /**
     * Built during field initialisation on the thread that creates the activity, which is the main
     * thread. initData posts to it so the OkHttp reply can add views safely.
     */
    private Handler handler = new Handler();
    private LinearLayout mLlPurchasedCourses;
    private LinearLayout mLlMyCoupon;
    private View mVMyCoupon;
    private LinearLayout mLlPrivacyPolicy;
    private LinearLayout mLlHuaweiPower;
    private LinearLayout mLlUserAgreement;
    private LinearLayout mLlAccountCancellation;
    private View mVAccountCancellation;
    private LinearLayout mLlAccountUpdate;
    private View mVAccountUpdate;
    /**
     * Set by modeEveBus when the profile-edit text event arrives and cleared in onResume. This
     * makes the user reload happen once, on return to this screen.
     */
    private boolean isUpdate = false;
    private LinearLayout mLlKf;
    private LinearLayout ll_privacy_restore;//隐私恢复
    private PermissionHelper5 permissionHelper;

    private LinearLayout ll_tuifei;
    private View view_tuifei;


    private LinearLayout ll_jinyin;
    private LinearLayout llPurchaseAgent;


    private LinearLayout llAgent;
    private LinearLayout llPurchase;
    private LinearLayout ll_account_complaint;
    private LinearLayout ll_account_wcn;
    private TextView tvIpc;

    /**
     * initView runs before initData because the network reply adds rows into mLlKf, which initView
     * looks up. It also has to run before setLoginView or setNoLoginView, which write into the
     * views it binds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Receives both the phone and the pad layout ids. Every findViewById in initView depends
        // on the layout chosen here.
        CustomUtils.setPadMode(this,R.layout.activity_setting,R.layout.activity_setting_pad);
        MyApplication.addActivities(this);
        // Paired with the unregister in onDestroy. modeEveBus only receives events between these
        // two calls.
        EventBus.getDefault().register(this);
        permissionHelper=new PermissionHelper5(this);
        initView();
        initData();
        //初始化数据
        mUserName = ProjectInfo.getUserName();
        mUserId = ProjectInfo.getUserId();
        // An empty or null user id counts as logged out.
        if(TextUtils.isEmpty(mUserId)){
            setNoLoginView();
        }else{
            setLoginView();
        }
        // Loaded after the layout choice. It is first needed by the cleanup in restorationCourse
        // and logout and by the file reads in onActivityResult.
        NowSdPath = SdCardInfo.getInstance().getSdCardsList();
        showView();
        isTuiFei();
    }

    /**
     * Reloads the user only when a profile edit was reported while this screen was in the
     * background. Normal resumes keep the current layout.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isUpdate) {
            isUpdate = false;
            mUserName = ProjectInfo.getUserName();
            mUserId = ProjectInfo.getUserId();
            if(TextUtils.isEmpty(mUserId)){
                setNoLoginView();
            }else{
                setLoginView();
            }
        }
    }

    /**
     * Posts a form to the customer-service endpoint and builds one tappable row and any number of
     * plain rows from the reply. A network failure is ignored, so no customer-service rows appear.
     */
    private void initData() {
        OkHttpClient client = new OkHttpClient();

        FormBody.Builder formBody = new FormBody.Builder();
        // The form carries a "type" field only when the supervise check for CHENK_JIAOYU passes.
        // Otherwise the body is sent empty.
        if (CustomUtils.isSuperviseStatus(SettingActivity.this, Constants.CHENK_JIAOYU)) {
            formBody.add("type",  Constants.SUPERVISE_STATUS);
        }
        FormBody body = formBody.build();
        Request.Builder builder = new Request.Builder();
        // The header helper receives the stored "timestp" value, or an empty string when none is
        // stored.
        AppSigning.okHttpAddHeader(builder, SharePreferenceUtils.getString(MyApplication.mContext,"timestp",""));
        Request request = builder.url("http://service.example/Pay_ret/appkefu").post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the OkHttp worker thread. Parsing and view creation are then
                // posted to handler, because views can only be changed on the main thread.
                String data = response.body().string();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        CostomerServiceBean costomerServiceBean = GsonUtils.parseJsonToBean(data, CostomerServiceBean.class);
                        if (costomerServiceBean != null) {
                            List<CostomerServiceBean.Kfdata1Bean> kfdata1 = costomerServiceBean.getKfdata1();
                            if (kfdata1 != null && !kfdata1.isEmpty()) {
                                // Only the first kfdata1 entry is used, and only when its isopen
                                // value equals "1". Because it is added before the kfdata loop,
                                // that row appears above the plain rows.
                                CostomerServiceBean.Kfdata1Bean kfdata1Bean = kfdata1.get(0);
                                if (kfdata1Bean != null) {
                                    String isopen = kfdata1Bean.getIsopen();
                                    if (!TextUtils.isEmpty(isopen)) {
                                        if (TextUtils.equals("1", isopen)) {
                                            addKeFu1(kfdata1Bean);
                                        }
                                    }
                                }
                            }
                            List<CostomerServiceBean.KfdataBean> kfdata = costomerServiceBean.getKfdata();
                            // Returning here skips only the plain rows. The tappable row from
                            // kfdata1 is already added by this point.
                            if (kfdata == null || kfdata.size() == 0) {
                                return;
                            }
                            int size = kfdata.size();
                            for (int i = 0; i < size; i++) {
                                addKeFu(kfdata.get(i));
                            }
                        } else {
                            LogUtils.e("解析异常");
                        }
                    }
                });
            }
        });
    }

    /**
     * 动态增加可点击的客服入口
     */
    private void addKeFu1(final CostomerServiceBean.Kfdata1Bean kfdata1Bean) {
        // Builds one entry: a 1dp divider above a 69dp horizontal row holding an icon, bold text
        // and a trailing arrow image, all wrapped in a vertical container that is added to mLlKf
        // first. The click listener sits on the wrapper, so a tap anywhere on it, divider
        // included, opens customer service through kf().
        LinearLayout linearLayout1 = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout1.setLayoutParams(layoutParams1);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        mLlKf.addView(linearLayout1);

        View view = new View(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dp2px(1));
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(getResources().getColor(R.color.cebebeb));
        linearLayout1.addView(view);

        LinearLayout llKfRoot = new LinearLayout(this);
        LinearLayout.LayoutParams llKfRootParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dp2px(69));
        llKfRoot.setLayoutParams(llKfRootParams);
        llKfRoot.setOrientation(LinearLayout.HORIZONTAL);

        ImageView imageView = new ImageView(this);
        LinearLayout.LayoutParams imageViewParams;
        // On a pad the icon is 36dp with a 47dp left margin; on a phone it is 30dp with a 15dp
        // left margin. addKeFuItem uses the same sizes.
        if (CustomUtils.isPad(this)) {
            imageViewParams = new LinearLayout.LayoutParams(UIUtils.dp2px(36), UIUtils.dp2px(36));
            imageViewParams.gravity = Gravity.CENTER;
            imageViewParams.leftMargin = UIUtils.dp2px(47);
        } else {
            imageViewParams = new LinearLayout.LayoutParams(UIUtils.dp2px(30), UIUtils.dp2px(30));
            imageViewParams.gravity = Gravity.CENTER;
            imageViewParams.leftMargin = UIUtils.dp2px(15);
        }
        imageView.setLayoutParams(imageViewParams);
        llKfRoot.addView(imageView);
        // Skips the image load once the activity is finishing or destroyed, because Glide.with
        // refuses a destroyed activity. The reply can arrive after the user has left the screen.
        if(!isDestroy(this)){
           Glide.with(this).load(kfdata1Bean.getImg()).into(imageView);
        }


        TextView textView = new TextView(this);
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        textViewParams.gravity = Gravity.CENTER;
        textViewParams.leftMargin = UIUtils.dp2px(15);
        // A weight of 1 lets the text take the row's spare width, which pushes the arrow image to
        // the right edge.
        textViewParams.weight=1;
        textView.setLayoutParams(textViewParams);
        textView.setTextSize(15);
        textView.setText(kfdata1Bean.getMsg());
        // The text colour comes from the server string through Color.parseColor, unlike the fixed
        // colour used in addKeFuItem.
        textView.setTextColor(Color.parseColor(kfdata1Bean.getColor()));
        TextPaint tp = textView.getPaint();
        tp.setFakeBoldText(true);
        llKfRoot.addView(textView);

        ImageView imageView1 = new ImageView(this);
        LinearLayout.LayoutParams imageView1LayoutParams = new LinearLayout.LayoutParams(UIUtils.dp2px(26), UIUtils.dp2px(26));
        imageView1LayoutParams.gravity = Gravity.CENTER;
        if(CustomUtils.isPad(this)){
            imageView1LayoutParams.rightMargin = UIUtils.dp2px(48);
        }else{
            imageView1LayoutParams.rightMargin = UIUtils.dp2px(15);
        }
        imageView1.setLayoutParams(imageView1LayoutParams);
        imageView1.setImageResource(R.drawable.wd_jb2);
        llKfRoot.addView(imageView1);

        linearLayout1.addView(llKfRoot);

        linearLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kf();
            }
        });

    }


    /**
     * 判断activity是否为空、正在结束或已销毁
     */
    public static boolean isDestroy (Activity activity){
        // Since && binds tighter than ||, isDestroyed is called only on API 17 and above, where it
        // exists. Older versions rely on the null and isFinishing checks.
        return activity==null||activity.isFinishing()||Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1&&activity.isDestroyed();
    }
    /**
     * 动态增加客服信息
     */
    private void addKeFu(final CostomerServiceBean.KfdataBean kfdataBean) {
        // Wraps one plain entry in its own vertical container and adds it after earlier entries,
        // so rows appear in the server's list order.
        LinearLayout linearLayout = new LinearLayout(this);
        LinearLayout.LayoutParams linearLayout1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(linearLayout1);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        addKeFuItem(linearLayout, kfdataBean);
        mLlKf.addView(linearLayout);


    }

    /**
     * Fills the container with a divider and a 50dp row of icon and text. The row has no weight,
     * arrow or click listener, so these entries are display only.
     */
    private void addKeFuItem(LinearLayout linearLayout, final CostomerServiceBean.KfdataBean kfdataBean) {
        View view = new View(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dp2px(1));
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(getResources().getColor(R.color.cebebeb));
        linearLayout.addView(view);

        LinearLayout llKfRoot = new LinearLayout(this);
        LinearLayout.LayoutParams llKfRootParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dp2px(50));
        llKfRoot.setLayoutParams(llKfRootParams);
        llKfRoot.setOrientation(LinearLayout.HORIZONTAL);


        ImageView imageView = new ImageView(this);
        LinearLayout.LayoutParams imageViewParams;
        if (CustomUtils.isPad(this)) {
            imageViewParams = new LinearLayout.LayoutParams(UIUtils.dp2px(36), UIUtils.dp2px(36));
            imageViewParams.gravity = Gravity.CENTER;
            imageViewParams.leftMargin = UIUtils.dp2px(47);
        } else {
            imageViewParams = new LinearLayout.LayoutParams(UIUtils.dp2px(30), UIUtils.dp2px(30));
            imageViewParams.gravity = Gravity.CENTER;
            imageViewParams.leftMargin = UIUtils.dp2px(15);
        }
        imageView.setLayoutParams(imageViewParams);
        llKfRoot.addView(imageView);
        if(!isDestroy(this)){
            Glide.with(this).load(kfdataBean.getImg()).into(imageView);
        }

        TextView textView = new TextView(this);
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        textViewParams.gravity = Gravity.CENTER;
        textViewParams.leftMargin = UIUtils.dp2px(15);
        textView.setLayoutParams(textViewParams);
        textView.setTextSize(15);
        textView.setText(kfdataBean.getMsg());
        // Fixed theme colour, while the kfdata1 row takes its colour from the reply.
        textView.setTextColor(getResources().getColor(R.color.c303030));
        llKfRoot.addView(textView);


        linearLayout.addView(llKfRoot);

    }

    /**
     * Switches to the logged-in look: background, status bar colour, avatar, user name and the
     * logout image, and it shows the account cancellation and profile-edit rows. It does not read
     * the user id itself; callers set mUserName and mUserId first.
     */
    private void setLoginView() {
        mLoginType = true;
        if (CustomUtils.isPad(this)) {
            mIvBackground.setImageDrawable(BitMapUtils.getDrawable(this, R.drawable.wd_bj2_pad));
        } else {
            mIvBackground.setImageDrawable(BitMapUtils.getDrawable(this, R.drawable.wd_bj2));
        }
        StatusBarUtil.setStatusBarColor(this,getResources().getColor(R.color.cfdcc32));
        // The "tx" extra picks the avatar: the value "sw" selects the alternate image, and a
        // missing, empty or any other value gives the default.
        if(getIntent().getStringExtra("tx")==null||
                TextUtils.isEmpty(getIntent().getStringExtra("tx"))){
            mIvTx.setImageDrawable(BitMapUtils.getDrawable(this, R.drawable.wd_dltx));
        }else{
            if (TextUtils.equals("sw",getIntent().getStringExtra("tx"))) {
                mIvTx.setImageDrawable(BitMapUtils.getDrawable(this, R.drawable.wd_dltx_sw));
            }else{
                mIvTx.setImageDrawable(BitMapUtils.getDrawable(this, R.drawable.wd_dltx));
            }
        }
        mIvTxk.setVisibility(View.VISIBLE);
        mTvUserName.setText(mUserName);
        if (CustomUtils.isPad(this)) {
            mIvLogout.setImageDrawable(BitMapUtils.makeStateListDrawable(this, R.drawable.wd_tcdl_pad, R.drawable.wd_tcdl2_pad));
        } else {
            mIvLogout.setImageDrawable(BitMapUtils.getDrawable(this, R.drawable.wd_tcdl));
        }
        mVAccountCancellation.setVisibility(View.VISIBLE);
        mLlAccountCancellation.setVisibility(View.VISIBLE);
        mVAccountUpdate.setVisibility(View.VISIBLE);
        mLlAccountUpdate.setVisibility(View.VISIBLE);
        // The agent row is hidden only when a user id is stored and is_agentbuy equals 200. With
        // the default of 0, or with no user id, it stays visible. The id is read again from
        // ProjectInfo, not from mUserId.
        int is_agentbuy = SharePreferenceUtils.getInt(SettingActivity.this, "is_agentbuy", 0);//判断是否是机构采购
        if (TextUtils.isEmpty(ProjectInfo.getUserId()) || is_agentbuy != 200) {
            llAgent.setVisibility(View.VISIBLE);
        } else {
            llAgent.setVisibility(View.GONE);
        }
        if (CustomUtils.isSuperviseStatus(SettingActivity.this, Constants.CHENK_JIAOYU)) {
            llPurchaseAgent.setVisibility(View.GONE);
        } else {
            llPurchaseAgent.setVisibility(View.VISIBLE);
        }
        ll_account_wcn.setVisibility(View.VISIBLE);

    }

    /**
     * Undoes setLoginView: logged-out look, a fixed name text and a login image on the same
     * button. It hides the account rows and the export row.
     */
    private void setNoLoginView() {
        mLoginType = false;

        if (CustomUtils.isPad(this)) {
            mIvBackground.setImageDrawable(BitMapUtils.getDrawable(this, R.drawable.wd_bj_pad));
        } else {
            mIvBackground.setImageDrawable(BitMapUtils.getDrawable(this, R.drawable.wd_bj));
        }
        StatusBarUtil.setStatusBarColor(this,getResources().getColor(R.color.c4abbfb));
        mIvTx.setImageDrawable(BitMapUtils.getDrawable(this, R.drawable.wd_wdltx));
        mIvTxk.setVisibility(View.GONE);
        mTvUserName.setText("未登录");
        if (CustomUtils.isPad(this)) {
            mIvLogout.setImageDrawable(BitMapUtils.makeStateListDrawable(this, R.drawable.wd_dl_pad, R.drawable.wd_dl2_pad));
        } else {
            mIvLogout.setImageDrawable(BitMapUtils.getDrawable(this, R.drawable.wd_dl));
        }
        mVAccountCancellation.setVisibility(View.GONE);
        mLlAccountCancellation.setVisibility(View.GONE);
        mVAccountUpdate.setVisibility(View.GONE);
        mLlAccountUpdate.setVisibility(View.GONE);
        // When the supervise check passes, only the purchase/agent block is hidden, and the agent
        // row keeps whatever visibility it already had.
        if (!CustomUtils.isSuperviseStatus(SettingActivity.this, Constants.CHENK_JIAOYU)) {
            llAgent.setVisibility(View.VISIBLE);
            llPurchaseAgent.setVisibility(View.VISIBLE);
        } else {
            llPurchaseAgent.setVisibility(View.GONE);
        }
        ll_account_wcn.setVisibility(View.GONE);



    }

    /**
     * Applies per-launch visibility from intent extras. Each extra defaults to true, so a caller
     * that passes none shows the cache, learning card and coupon rows.
     */
    private void showView() {
        Intent intent = getIntent();
        if (intent.getBooleanExtra("clearCache", true)) {
            mLlClearCache.setVisibility(View.VISIBLE);
            mVClearCache.setVisibility(View.VISIBLE);
        } else {
            mLlClearCache.setVisibility(View.GONE);
            mVClearCache.setVisibility(View.GONE);
        }
        if (intent.getBooleanExtra("learningCard", true)) {
            mLlActivateLearningCard.setVisibility(View.VISIBLE);
            mVActivateLearningCard.setVisibility(View.VISIBLE);
        } else {
            mLlActivateLearningCard.setVisibility(View.GONE);
            mVActivateLearningCard.setVisibility(View.GONE);
        }
        if (intent.getBooleanExtra("coupon", true)) {
            mLlMyCoupon.setVisibility(View.VISIBLE);
            mVMyCoupon.setVisibility(View.VISIBLE);
        } else {
            mLlMyCoupon.setVisibility(View.GONE);
            mVMyCoupon.setVisibility(View.GONE);
        }

     // The course coupon row and its divider are shown, and given a click listener, only for these
     // two pay versions. Otherwise the row keeps its layout visibility and taps on it are not
     // routed to onClick.
     if(Constants.PAY_VERSION.equals("4.0")||Constants.PAY_VERSION.equals("5.0")){
            findViewById(R.id.view_kcj).setVisibility(View.VISIBLE);
            findViewById(R.id.linear_kcj).setVisibility(View.VISIBLE);
            findViewById(R.id.linear_kcj).setOnClickListener(this);
        }
        int baseStatus = SharePreferenceUtils.getInt(SettingActivity.this, "base_status",0);
        // Runs after initView made the privacy-restore row visible. This result decides it: shown
        // only when the stored base_status is exactly 3, with a default of 0.
        if (baseStatus != 3) {
            ll_privacy_restore.setVisibility(View.GONE);
        } else {
            ll_privacy_restore.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Looks up every view and attaches this activity as the click listener. Each row is told apart
     * later in onClick by view id.
     */
    private void initView() {
        isMain = getIntent().getBooleanExtra("isMain", false);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        // When hosted, there is no back arrow, and the top bar is moved down by the status bar
        // height so it is not drawn under the status bar.
        if(isMain){
            mIvBack.setVisibility(View.GONE);
            RelativeLayout relativeLayout = findViewById(R.id.settingTopLayout);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
            layoutParams.topMargin = StatusBarUtil.getStatusBarHeight(this);
            relativeLayout.setLayoutParams(layoutParams);
        }

        mIvBackground = (ImageView) findViewById(R.id.iv_background);

        mIvTx = (ImageView) findViewById(R.id.iv_tx);
        mIvTx.setOnClickListener(this);
        mIvTxk = (ImageView) findViewById(R.id.iv_txk);
        mIvTxk.setImageDrawable(BitMapUtils.getDrawable(this, R.drawable.wd_txk));
        mTvUserName = (TextView) findViewById(R.id.tv_user_name);
        mLlRestorationCourse = (LinearLayout) findViewById(R.id.ll_restoration_course);
        mLlRestorationCourse.setOnClickListener(this);
        mLlClearCache = (LinearLayout) findViewById(R.id.ll_clear_cache);
        mVClearCache = findViewById(R.id.v_clear_cache);
        mLlClearCache.setOnClickListener(this);
        mLlRecovery = (LinearLayout) findViewById(R.id.ll_recovery);
        mLlRecovery.setOnClickListener(this);
        mIvLogout = (ImageView) findViewById(R.id.iv_logout);
        mIvLogout.setOnClickListener(this);
        String versionName = PackageUtils.getVersionName(this);
        TextView tvVersion = findViewById(R.id.tv_version);
        // Under the FORCE_EDITION check a fixed version text is shown instead of the package
        // version name.
        if (CustomUtils.isSuperviseStatus(this, Constants.FORCE_EDITION)) {
            tvVersion.setText("版本：1.01");
        } else {
            tvVersion.setText("版本：" + versionName);
        }
        if (CustomUtils.isSuperviseStatus(SettingActivity.this, Constants.FORCE_LOGIN)) {
            // INVISIBLE rather than GONE keeps the button's space in the layout while stopping
            // taps on it.
            mIvLogout.setVisibility(View.INVISIBLE);
        }

        mLlPurchasedCourses = (LinearLayout) findViewById(R.id.ll_purchased_courses);
        mLlPurchasedCourses.setOnClickListener(this);
        mLlKf = (LinearLayout) findViewById(R.id.ll_kf);
        mLlActivateLearningCard = (LinearLayout) findViewById(R.id.ll_activate_learning_card);
        mLlActivateLearningCard.setOnClickListener(this);
        mVActivateLearningCard = findViewById(R.id.v_activate_learning_card);
        mLlMyCoupon = (LinearLayout) findViewById(R.id.ll_my_coupon);
        mLlMyCoupon.setOnClickListener(this);
        mVMyCoupon = findViewById(R.id.v_my_coupon);
        mLlPrivacyPolicy = (LinearLayout) findViewById(R.id.ll_privacy_policy);
        mLlPrivacyPolicy.setOnClickListener(this);
        mLlHuaweiPower = (LinearLayout) findViewById(R.id.ll_huawei_power);
        mLlHuaweiPower.setOnClickListener(this);
        mLlUserAgreement = (LinearLayout) findViewById(R.id.ll_user_agreement);
        mLlUserAgreement.setOnClickListener(this);
        mLlAccountCancellation = (LinearLayout) findViewById(R.id.ll_account_cancellation);
        mVAccountCancellation = findViewById(R.id.v_account_cancellation);
        mLlAccountUpdate = (LinearLayout) findViewById(R.id.ll_account_update);
        mVAccountUpdate = findViewById(R.id.v_account_update);
        mLlAccountCancellation.setOnClickListener(this);
        mLlAccountUpdate.setOnClickListener(this);
        ll_privacy_restore = (LinearLayout) findViewById(R.id.ll_privacy_restore);

        ll_privacy_restore.setOnClickListener(this);
        // Set visible here, but showView runs later in onCreate and makes the final choice from
        // base_status.
        ll_privacy_restore.setVisibility(View.VISIBLE);
        ll_tuifei = (LinearLayout) findViewById(R.id.ll_tuifei);
        ll_tuifei.setOnClickListener(this);
        // The refund row and its divider start hidden. Only a matching reply in isTuiFei shows
        // them.
        ll_tuifei.setVisibility(View.GONE);
        view_tuifei = findViewById(R.id.view_tuifei);
        view_tuifei.setVisibility(View.GONE);

        ll_jinyin = (LinearLayout) findViewById(R.id.ll_jinyin);
        ll_jinyin.setOnClickListener(this);

        // Only shown or hidden as a group; taps go to the agent and purchase rows inside it.
        llPurchaseAgent = (LinearLayout) findViewById(R.id.ll_purchase_agent);
        llAgent = (LinearLayout) findViewById(R.id.ll_agent);
        llAgent.setOnClickListener(this);
        llPurchase = (LinearLayout) findViewById(R.id.ll_purchase);
        llPurchase.setOnClickListener(this);
        ll_account_complaint = (LinearLayout) findViewById(R.id.ll_account_complaint);
        ll_account_complaint.setOnClickListener(this);

        tvIpc = (TextView) findViewById(R.id.tv_ipc);
        ll_account_wcn = (LinearLayout) findViewById(R.id.ll_account_wcn);
        ll_account_wcn.setOnClickListener(this);

        // Called last because it writes into tvIpc, which is bound just above.
        showIPC();

    }

    /**
     * Reads the asset "IPCFile" as a JSON object mapping package names to strings and shows the
     * entry for this app's package. A parse error, a missing file or a missing key leaves ipc
     * empty or null, and the text view keeps its layout text.
     */
    private void showIPC(){
        String content = FileUtils.readFromAssert("IPCFile");
        String ipc = "";
        try{
            Map<String, String> stringMap = new Gson().fromJson(content, new TypeToken<Map<String, String>>() {
            }.getType());
            ipc = stringMap.get(AppSigning.getPackName());
        } catch (Exception e){

        }
        if(!TextUtils.isEmpty(ipc)){
            tvIpc.setText("备案号:"+ipc);
        }
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id, so a view reaches a branch here only if initView or showView
        // gave it this listener.
        int id = v.getId();
        if (id == R.id.iv_back) {
            goBack();
        } else if (id == R.id.iv_tx) {
            // The avatar starts login only when logged out; in the logged-in state the tap does
            // nothing.
            if (!mLoginType) {
                // Request code 31 only refreshes the layout after login. Code 3 from openDialog
                // also goes on to recovery.
                login(31);
            }
        } else if (id == R.id.ll_restoration_course) {
            restorationCourse();
        } else if (id == R.id.ll_clear_cache) {
            // The cache row opens a separate screen, while the course-repair row runs
            // restorationCourse in place.
            startActivity(new Intent(SettingActivity.this, RestorationCourseActivity.class));
        } else if (id == R.id.ll_recovery) {
            // Recovery needs a user id. When logged out, a dialog offers login first and chains
            // into recovery on success.
            if (mLoginType) {
                recovery();
            } else {
                openDialog();
            }
        } else if (id == R.id.iv_logout) {
            // The same button logs out or logs in, depending on the current layout.
            if (mLoginType) {
                logout();
            } else {
                login(31);
            }
        } else if (id == R.id.ll_purchased_courses) {//已购课程
            startActivity(new Intent(SettingActivity.this, PurchasedCoursesActivity.class));
        } else if (id == R.id.ll_activate_learning_card) {//激活学习卡
            startActivity(new Intent(SettingActivity.this, LearningCardsActivity.class));
        } else if (id == R.id.ll_my_coupon) {//我的优惠券
            startActivity(new Intent(SettingActivity.this, MyCouponActivity.class));
        } else if (id == R.id.ll_privacy_policy) {//隐私政策
            Intent intent = new Intent(this, PrivacyPolicyActivity.class);
            intent.putExtra("url", "http://service.example/api_tool/yinsi" + "?app=" + PrivacyPolicyDialog.getAppName(this));
            startActivity(intent);
        } else if (id == R.id.ll_huawei_power) {//华为电源管理
            startActivity(new Intent(SettingActivity.this, HuaweiPowerActivity.class));
        } else if (id == R.id.ll_user_agreement) {//用户协议
            Intent intent2 = new Intent(this, PrivacyPolicyActivity.class);
            intent2.putExtra("url", "http://service.example/index/yinxy");
            startActivity(intent2);
        } else if (id == R.id.ll_purchase) {
            Intent intent3 = new Intent(SettingActivity.this, AgentActivity.class);
            intent3.putExtra("url", "http://service.example/AgentAndPurchasing/purchasing");
            intent3.putExtra("title", "学校、单位采购");
            startActivity(intent3);
        } else if (id == R.id.ll_agent) {
            Intent intent4 = new Intent(SettingActivity.this, AgentActivity.class);
            intent4.putExtra("url", "http://service.example/AgentAndPurchasing/toBeAgent");
            intent4.putExtra("title", "成为代理商");
            startActivity(intent4);
        } else if (id == R.id.ll_account_cancellation) {//账户注销
            LogUtils.e("账户注销");
            Intent b = new Intent(this, AccountCancellationActivity.class);
            // Result code 88 brings the user back to onActivityResult, where an empty user id
            // afterwards triggers logout. When hosted, the parent gets the result and is expected
            // to pass it on through handleActivityResult.
            if (isMain) {
                getParent().startActivityForResult(b, 88);
            } else {
                startActivityForResult(b, 88);
            }
        } else if (id == R.id.ll_account_update) {//修改个人信息
            LogUtils.e("修改个人信息");
            Intent i = new Intent(this, PersonalInfoActivity.class);
            if (isMain) {
                // No result is requested here. A successful edit is reported through the EventBus
                // text event that modeEveBus watches.
                getParent().startActivity(i);
            } else {
                startActivity(i);
            }
        } else if (id == R.id.ll_jinyin) {
            startActivity(new Intent(this,JinYinActivity.class));
        } else if (id == R.id.ll_tuifei) {
            startActivity(new Intent(this,TuiFeiActivity.class));
        } else if (id == R.id.ll_privacy_restore) {
            restorCheck();
        } else if (id == R.id.linear_kcj) {
            Intent intent5 = new Intent(SettingActivity.this, MyCourseCouponActivity.class);
            startActivity(intent5);
        } else if (id == R.id.ll_account_complaint) {//注销投诉申诉
            startActivity(new Intent(this, ComplaintActivity.class));
        } else if (id == R.id.ll_account_wcn) {//导出
            ExportPersionUtils.exportFile(this);
        }
    }

    /**
     * Uses the parent activity as the context when hosted, the same way login and recovery do.
     */
    private void kf() {
        if (isMain) {
            CustomerUtils.newInstance(getParent()).setCustomer();
        } else {
            CustomerUtils.newInstance(this).setCustomer();
        }
    }

    /**
     * 修复课程
     */
    private void restorationCourse() {
        // Deletes the app folder under each storage root, then wipes the stored preferences. The
        // dialog button only dismisses the dialog; the changes take effect when the app is
        // restarted, as the message says.
        delDirAllFile("");
        SharePreferenceUtils.clear(this);
        AlertDialog alertDialog1 = new AlertDialog.Builder(this)
                .create();
        alertDialog1.setTitle("修复课程");
        alertDialog1.setMessage("课程已经修复完毕，您需要完全退出这个APP,然后重新启动才能生效！");
        alertDialog1.setButton("好的",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        alertDialog1.setCancelable(false);
        alertDialog1.show();
    }

    private void restorCheck() {
        // Only records the restorCheck flag in preferences and shows the restart notice; nothing
        // in this activity reads the flag.
        SharePreferenceUtils.setBoolean(SettingActivity.this, "restorCheck", true);
        AlertDialog alertDialog1 = new AlertDialog.Builder(this)
                .create();
        alertDialog1.setTitle("恢复版本");
        alertDialog1.setMessage("版本已恢复，您需要完全退出这个APP,然后重新启动才能生效！");
        alertDialog1.setButton("好的",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        alertDialog1.setCancelable(false);
        alertDialog1.show();
    }

    /**
     * For each storage root, deletes the folder root+FILE_PATH+"/"+path recursively. It then
     * deletes the single entry root+FILE_PATH+path, built without the slash, and finally tries the
     * 500 fixed names "_0" to "_499" under Osstemp. With path "" as passed by restorationCourse,
     * these are Osstemp/_0 to Osstemp/_499.
     */
    private void delDirAllFile(String path) {
        // Roots are taken in pairs, so a list of 4 gives pathSize 2 and j*2 visits indices 0 and
        // 2. A list of 3 also gives 1 root.
        int pathSize = NowSdPath.size() / 2;
        for (int j = 0; j < pathSize; j++) {
            String DirPath = NowSdPath.get(j * 2) + Constants.FILE_PATH + "/" + path;
            File dirFile = new File(DirPath);
            if (dirFile.isDirectory()) {
                FileUtils.deleteFolderFile(DirPath, true);
            }
            // Looks up the same even index from SdCardInfo's own list rather than NowSdPath.
            File dirFiles = new File(SdCardInfo.getInstance().sdCardsList.get(j * 2) + Constants.FILE_PATH + path);
            if (dirFiles.exists())
                dirFiles.delete();
            for (int i = 0; i < 500; i++) {
                File file = new File(NowSdPath.get(j * 2) + Constants.FILE_PATH + "/Osstemp/" + path + "_" + i);
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }

    /**
     * The non-cancellable prompt has two outcomes. Confirm starts login with code 3, and
     * onActivityResult then runs recovery after a successful login. Cancel only closes the dialog.
     */
    private void openDialog() {
        AlertDialog alertDialog1 = new AlertDialog.Builder(this)
                .create();
        alertDialog1.setTitle("未登录");
        alertDialog1.setMessage("首先登录，才能恢复已购买的课程！");
        alertDialog1.setButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        login(3);
                    }
                });
        alertDialog1.setButton2("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                    }
                });
        alertDialog1.setCancelable(false);
        alertDialog1.show();
    }

    /**
     * 恢复已购课程
     */
    private void recovery() {
        // Passes the current mUserId as "uid" and expects the result under code 5. The slide
        // animation applies to this activity even when the parent launched the screen.
        Intent b = new Intent(SettingActivity.this, QueryOrdersActivity.class);
        b.putExtra("uid", mUserId);
        if (isMain) {
            getParent().startActivityForResult(b, 5);
        } else {
            startActivityForResult(b, 5);
        }
        overridePendingTransition(R.anim.infromright, R.anim.outtoleft);
    }

    /**
     * The request code chooses what happens after login: 3 continues to course recovery and 31
     * only refreshes the layout. "outTradeNo" is always sent empty from here.
     */
    private void login(int requestCode) {
        Intent login = new Intent(this, LoginActivity.class);
        login.putExtra("outTradeNo", "");
        if (isMain) {
            getParent().startActivityForResult(login, requestCode);
        } else {
            startActivityForResult(login, requestCode);
        }
        overridePendingTransition(R.anim.infromright, R.anim.outtoleft);
    }

    private void logout() {
        // The server call runs without waiting, and both callbacks are ignored. The local logout
        // below goes ahead whatever the network result is.
        HttpRequestCenter.postChengji(new HttpRequestCenter.httpCenterCallBack() {
            @Override
            public void failureCallback(String ex) {

            }

            @Override
            public void successCallback(String response) {

            }
        });
        SharePreferenceUtils.remove(this, "LOGIN");
        // Each checkFilePath call looks up a path across the storage roots, and delFile skips the
        // result when it is empty. The "/tu_err" and "/no_err" files deleted here are the ones
        // onActivityResult reads the name and id from after login.
        String login_err = FileUtils.checkFilePath(Constants.FILE_TASK, NowSdPath);
        delFile(login_err);
        delFile(FileUtils.checkFilePath(Constants.FILE_HISTIME, NowSdPath));
        delFile(FileUtils.checkFilePath("/no_err", NowSdPath));
        delFile(FileUtils.checkFilePath("/tu_err", NowSdPath));
        delFile(FileUtils.checkFilePath("/tu_email", NowSdPath));
        delFile(FileUtils.checkFilePath("/tu_mobile", NowSdPath));
        delFile(FileUtils.checkFilePath("/im_err", NowSdPath));
        delFile(FileUtils.checkFilePath("/tmp.f", NowSdPath));
        delFile(FileUtils.checkFilePath("/binding_status", NowSdPath));

        SharePreferenceUtils.setString(SettingActivity.this, "isweek", "");
        SharePreferenceUtils.setString(SettingActivity.this, "utpLogin", "");

        // Switches the layout before the event is posted, so this screen already shows the
        // logged-out state when subscribers react.
        setNoLoginView();
        SharePreferenceUtils.setBoolean(SettingActivity.this, "isvipdata", false);

        // A plain string event that subscribers match by its text. This activity's own modeEveBus
        // also receives it and ignores it, since it only looks for the profile-edit text.
        EventBus.getDefault().post("退出登录");
    }

    /**
     * Ignores empty paths, and deletes the file only if it exists.
     */
    private void delFile(String file) {
        if (!TextUtils.isEmpty(file)) {
            File file1 = new File(file);
            if (file1.exists()) {
                file1.delete();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key takes the same path as the back arrow, so the caller always gets
        // result code 41.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        }
        return false;
    }

    private void goBack() {
        Intent intent = new Intent();
        // Result code 41 with an empty intent. This is the same code that this screen checks for
        // from the login and recovery screens.
        SettingActivity.this.setResult(41, intent);
        finish();
        overridePendingTransition(R.anim.infromleft, R.anim.outtoright);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("onActivityResult:requestCode=" + requestCode);
        // Code 3 comes from openDialog's login. Only result 41 with loginST 1 counts as success:
        // the name and id are read back from the "/tu_err" and "/no_err" files under the storage
        // roots, and recovery starts at once. Any other loginST, with -1 as the default, shows the
        // logged-out layout.
        if (requestCode == 3) { // 登录返回
            if (resultCode == 41) {
                int loginST = data.getIntExtra("loginST", -1);
                if (loginST == 1) {
                    mUserName = FileUtils.getStrFromFile(NowSdPath, "/tu_err");
                    mUserId = FileUtils.getStrFromFile(NowSdPath, "/no_err");
                    setLoginView();
                    recovery();
                } else {
                    setNoLoginView();
                }
            }
        } else if (requestCode == 5) { // 恢复完成返回
            // The recovery status is read but not used, so a return from recovery leaves the
            // layout unchanged.
            if (resultCode == 41) {
                data.getIntExtra("HuifuST", -1);
            }
        } else if (requestCode == 31) {
            mUserName = ProjectInfo.getUserName();
            mUserId = ProjectInfo.getUserId();
            if(TextUtils.isEmpty(mUserId)){
                setNoLoginView();
            }else{
                setLoginView();
            }
        } else if (requestCode == 88) {
            mUserName = ProjectInfo.getUserName();
            mUserId = ProjectInfo.getUserId();
            if (TextUtils.isEmpty(mUserId)) {
                logout();
                setNoLoginView();
            } else {
                setLoginView();
            }
        }

    }


    /**
     * Public entry for a host activity. When isMain is set, results from screens launched through
     * getParent() reach the parent, which can pass them on here to reuse the handling above.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);

    }

    private void signOut() {

    }

    /**
     * Asks the server whether the refund row applies. On success the row is hidden first and shown
     * only when both "status" and "show" equal 200. optInt gives 0 for a missing key, so a reply
     * without these keys, a bad JSON body or an error all leave it hidden.
     */
    private void isTuiFei() {
        NetWorkApiAli.checkTuifei(new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ll_tuifei.setVisibility(View.GONE);
                view_tuifei.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int status = jsonObject.optInt("status");
                    if (status == 200) {
                        int show = jsonObject.optInt("show");
                        if (show == 200) {
                            ll_tuifei.setVisibility(View.VISIBLE);
                            view_tuifei.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                view_tuifei.setVisibility(View.GONE);
                ll_tuifei.setVisibility(View.GONE);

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
     * Receives every posted object on the main thread and compares its text. For the profile-edit
     * text it only sets isUpdate, and onResume does the reload when this screen returns to the
     * front.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modeEveBus(Object event) {
        if ("个人信息修改成功".equals(event.toString())) {
            isUpdate = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Sets the helper's dialog flag, then passes the grant results on to the helper created in
        // onCreate.
        permissionHelper.setDialog(true);
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
