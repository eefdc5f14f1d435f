/*
 * Builds the account and settings screen as a fragment and reacts to taps on its rows.
 * onCreateView inflates a phone or tablet layout, binds every row in initView, starts an
 * asynchronous customer-service request that appends rows to mLlKf, then switches between
 * logged-in and logged-out appearance from the stored user id. The login state lives in
 * mLoginType, mUserName and mUserId. It is changed by setLoginView, setNoLoginView, logout and
 * handleActivityResult, which the login, recovery and account-cancellation flows feed through
 * request codes 3, 5, 31 and 88. Course repair and logout delete files under each storage root
 * held in NowSdPath.
 */
package com.pridero.library2019.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.library2019.R;
import com.pridero.library2019.AppSigning;
import com.pridero.library2019.activity.AccountCancellationActivity;
import com.pridero.library2019.activity.AgentActivity;
import com.pridero.library2019.activity.ComplaintActivity;
import com.pridero.library2019.activity.HuaweiPowerActivity;
import com.pridero.library2019.activity.JinYinActivity;
import com.pridero.library2019.activity.LearningCardsActivity;
import com.pridero.library2019.activity.LoginActivity;
import com.pridero.library2019.activity.MyCouponActivity;
import com.pridero.library2019.activity.MyCourseCouponActivity;
import com.pridero.library2019.activity.PersonalInfoActivity;
import com.pridero.library2019.activity.PrivacyPolicyActivity;
import com.pridero.library2019.activity.PurchasedCoursesActivity;
import com.pridero.library2019.activity.QueryOrdersActivity;
import com.pridero.library2019.activity.RestorationCourseActivity;
import com.pridero.library2019.activity.TuiFeiActivity;
import com.pridero.library2019.base.BaseFragment;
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
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SettingFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Storage roots from SdCardInfo, read as pairs: only even indexes are used as root paths, so a
     * list of 4 entries gives 2 roots, at indexes 0 and 2.
     */
    private List<String> NowSdPath = new ArrayList<>();
    private Context context;
    /**
     * True after setLoginView and false after setNoLoginView; onClick uses it to choose between
     * login and logout or recovery, so the two view setters must stay its only writers.
     */
    private boolean mLoginType;
    private ImageView mIvBack,mIvTx,mIvTxk,mIvLogout;
    private ImageView mIvBackground;
    private TextView mTvUserName,tvIpc;
    private LinearLayout mLlRestorationCourse,mLlClearCache,mLlRecovery;
    private LinearLayout mLlPurchasedCourses,mLlActivateLearningCard,mLlMyCoupon,llPurchase;
    private View mVClearCache,mVActivateLearningCard,mVMyCoupon,view_tuifei;
    private LinearLayout mLlKf;
    private String mUserName;
    private String mUserId;
    private LinearLayout mLlPrivacyPolicy;
    private LinearLayout mLlHuaweiPower;
    private LinearLayout mLlUserAgreement;
    private LinearLayout mLlAccountCancellation;
    private View mVAccountCancellation;
    private LinearLayout mLlAccountUpdate;
    private View mVAccountUpdate;
    private LinearLayout ll_privacy_restore;
    private LinearLayout ll_tuifei;

    private boolean isMain = false;
    /**
     * Set once in onCreateView before any view setter runs; setLoginView and setNoLoginView use it
     * to pick the tablet or phone artwork.
     */
    private boolean isPad = false;

    /**
     * Created in onCreateView and used in onRequestPermissionsResult, so a permission result must
     * not arrive before the view is created.
     */
    private PermissionHelper5 permissionHelper; //权限帮助类


    /**
     * The order matters: initView must bind mLlKf, llAgent and the other rows before initData,
     * setLoginView or setNoLoginView touch them. showView runs after the login setters, so its
     * choice for ll_privacy_restore is the one that stands when the screen is created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        permissionHelper = new PermissionHelper5(getActivity());//权限帮助类

        View view;
        // The tablet layout is picked once here; addKeFu1 and addKeFuItem call CustomUtils.isPad
        // again for their own margins instead of reading isPad.
        if (CustomUtils.isPad(getContext())){
            isPad = true;
            view = LayoutInflater.from(context).inflate(R.layout.activity_setting_pad, null);
        }else {
            view = LayoutInflater.from(context).inflate(R.layout.activity_setting, null);
        }

        initView(view);
        initData();
        mUserName = ProjectInfo.getUserName();
        mUserId = ProjectInfo.getUserId();

        // An empty or null stored user id counts as logged out.
        if (TextUtils.isEmpty(mUserId)){
            setNoLoginView();
        }else {
            setLoginView();
        }
        NowSdPath = SdCardInfo.getInstance().getSdCardsList();
        showView(view);
        isTuiFei();
        return view;
    }
    /**
     * 获取客服信息
     */
    private void initData() {
        // Posts with signed header parameters built from the stored "timestp" value, which
        // defaults to an empty string. Errors and cancellation are ignored, so the service section
        // simply stays empty.
        String url = "http://server.example/Pay_ret/appkefu";
        RequestParams requestParams = new RequestParams(url);
        String timestp = SharePreferenceUtils.getString(context, "timestp", "");
        AppSigning.addHeaderParams(requestParams, timestp);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e(result);
                CostomerServiceBean bean = GsonUtils.parseJsonToBean(result, CostomerServiceBean.class);
                if (bean != null){
                    List<CostomerServiceBean.Kfdata1Bean> kfdata1 = bean.getKfdata1();
                    // The kfdata1 row is added only when its isopen field is exactly "1". It goes
                    // in before the kfdata rows, so it sits at the top of mLlKf.
                    if (kfdata1 != null && !kfdata1.isEmpty()){
                        // Only the first entry of kfdata1 is used.
                        CostomerServiceBean.Kfdata1Bean kfdata1Bean = kfdata1.get(0);
                        if (kfdata1Bean != null){
                            String isopen = kfdata1Bean.getIsopen();
                            if (!TextUtils.isEmpty(isopen) && TextUtils.equals("1",isopen)){
                                addKeFu1(kfdata1Bean);
                            }
                        }
                    }

                    // Each kfdata entry becomes its own row, appended in list order; an empty or
                    // missing list adds nothing.
                    List<CostomerServiceBean.KfdataBean> kfdata = bean.getKfdata();
                    if (kfdata != null && kfdata.size() != 0){
                        int size = kfdata.size();
                        for (int i = 0; i < size; i++) {
                            CostomerServiceBean.KfdataBean kfdataBean = kfdata.get(i);
                            addKeFu(kfdataBean);
                        }
                    }
                }else {
                    LogUtils.e("解析异常");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    /**
     * 添加第一个客服，可能不显示
     */
    private void addKeFu1(CostomerServiceBean.Kfdata1Bean bean){
        // Appends one clickable block to mLlKf: a 1dp divider above a 69dp row that holds an icon,
        // a bold label with weight 1 and a trailing arrow. Each call adds another block, so
        // calling this twice shows the row twice.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        mLlKf.addView(linearLayout);

        View view = new View(context);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dp2px(1)));
        view.setBackgroundColor(getResources().getColor(R.color.cebebeb));
        linearLayout.addView(view);

        LinearLayout linearLayout1 = new LinearLayout(context);
        linearLayout1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dp2px(69)));
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);

        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams layoutParams;
        // Tablets get a 36dp icon with a 47dp left margin, phones a 30dp icon with a 15dp margin.
        if (CustomUtils.isPad(context)){
            layoutParams = new LinearLayout.LayoutParams(UIUtils.dp2px(36), UIUtils.dp2px(36));
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.leftMargin = UIUtils.dp2px(47);
        }else {
            layoutParams = new LinearLayout.LayoutParams(UIUtils.dp2px(30), UIUtils.dp2px(30));
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.leftMargin = UIUtils.dp2px(15);
        }
        imageView.setLayoutParams(layoutParams);
        linearLayout1.addView(imageView);
        // Glide.with(this) ties the image load to this fragment's lifecycle, so the load stops
        // when the fragment is destroyed.
        Glide.with(this).load(bean.getImg()).into(imageView);

        TextView textView = new TextView(context);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.gravity = Gravity.CENTER;
        layoutParams1.leftMargin = UIUtils.dp2px(15);

        // Weight 1 lets the label take the remaining width, which pushes the arrow icon to the
        // right edge.
        layoutParams1.weight = 1;
        textView.setLayoutParams(layoutParams1);
        textView.setTextSize(15);
        textView.setText(bean.getMsg());
        // The color string from the server must be one Color.parseColor accepts, such as
        // "#RRGGBB"; otherwise parseColor throws IllegalArgumentException.
        textView.setTextColor(Color.parseColor(bean.getColor()));
        TextPaint paint = textView.getPaint();
        paint.setFakeBoldText(true);
        linearLayout1.addView(textView);

        ImageView imageView1 = new ImageView(context);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(UIUtils.dp2px(26),  UIUtils.dp2px(26));
        layoutParams2.gravity = Gravity.CENTER;
        // The tablet right margin of 48dp roughly mirrors the 47dp left margin of the icon.
        if (CustomUtils.isPad(context)) layoutParams2.rightMargin = UIUtils.dp2px(48);
        else  layoutParams2.rightMargin = UIUtils.dp2px(15);
        imageView1.setLayoutParams(layoutParams2);
        imageView1.setImageResource(R.drawable.wd_jb2);
        linearLayout1.addView(imageView1);
        linearLayout.addView(linearLayout1);

        // The listener is set on the outer block, so a tap on the divider area also opens customer
        // service through kf().
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kf();
            }
        });
    }

    /**
     * 添加客服，可能有一个，也可能有多个，不显示全部客服，按照后台设置来
     */
    private void addKeFu(CostomerServiceBean.KfdataBean bean){
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        addKeFuItem(linearLayout,bean);
        mLlKf.addView(linearLayout);
    }

    /**
     * Fills the given container with a divider and a 50dp row of icon and plain label. Unlike the
     * kfdata1 row it has a fixed text color, no arrow and no click listener.
     */
    private void addKeFuItem(LinearLayout linearLayout, CostomerServiceBean.KfdataBean bean) {
        View view = new View(context);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dp2px(1)));
        view.setBackgroundColor(getResources().getColor(R.color.cebebeb));
        linearLayout.addView(view);

        LinearLayout linearLayout1 = new LinearLayout(context);
        linearLayout1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dp2px(50)));
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);

        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams layoutParams;
        if (CustomUtils.isPad(context)){
            layoutParams = new LinearLayout.LayoutParams(UIUtils.dp2px(36), UIUtils.dp2px(36));
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.leftMargin = UIUtils.dp2px(47);
        }else {
            layoutParams = new LinearLayout.LayoutParams(UIUtils.dp2px(30), UIUtils.dp2px(30));
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.leftMargin = UIUtils.dp2px(15);
        }
        imageView.setLayoutParams(layoutParams);
        linearLayout1.addView(imageView);
        Glide.with(this).load(bean.getImg()).into(imageView);

        TextView textView = new TextView(context);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.gravity = Gravity.CENTER;
        layoutParams1.leftMargin = UIUtils.dp2px(15);
        textView.setLayoutParams(layoutParams1);
        textView.setTextSize(15);
        textView.setText(bean.getMsg());
        textView.setTextColor(getResources().getColor(R.color.c303030));
        linearLayout1.addView(textView);

        linearLayout.addView(linearLayout1);
    }

    /**
     * Applies the logged-in look and shows the account cancellation, account update and
     * personal-information export rows, together with their dividers.
     */
    private void setLoginView() {
        mLoginType = true;
        if (isPad){
            mIvBackground.setImageDrawable(BitMapUtils.getDrawable(context, R.drawable.wd_bj2_pad));
        }else {
            mIvBackground.setImageDrawable(BitMapUtils.getDrawable(context, R.drawable.wd_bj2));
        }
        // The hosting activity's "tx" extra picks the avatar: "sw" selects the alternate artwork,
        // and any other value, or none, selects the default.
        String tx = getActivity().getIntent().getStringExtra("tx");
        if (!TextUtils.isEmpty(tx)){
            if (TextUtils.equals("sw",tx)){
                mIvTx.setImageDrawable(BitMapUtils.getDrawable(context, R.drawable.wd_dltx_sw));
            }else {
                mIvTx.setImageDrawable(BitMapUtils.getDrawable(context, R.drawable.wd_dltx));
            }
        }else {
            mIvTx.setImageDrawable(BitMapUtils.getDrawable(context, R.drawable.wd_dltx));
        }
        mIvTxk.setVisibility(View.VISIBLE);
        mTvUserName.setText(mUserName);
        if (isPad){
            mIvLogout.setImageDrawable(BitMapUtils.makeStateListDrawable(context, R.drawable.wd_tcdl_pad, R.drawable.wd_tcdl2_pad));
        }else {
            mIvLogout.setImageDrawable(BitMapUtils.getDrawable(context, R.drawable.wd_tcdl));
        }
        mVAccountCancellation.setVisibility(View.VISIBLE);
        mLlAccountCancellation.setVisibility(View.VISIBLE);
        mVAccountUpdate.setVisibility(View.VISIBLE);
        mLlAccountUpdate.setVisibility(View.VISIBLE);

        // The agent row is hidden only when a user id is stored and the "is_agentbuy" preference
        // equals 200; a missing preference reads as 0 and keeps the row visible.
        int intStatus = SharePreferenceUtils.getInt(context, "is_agentbuy", 0);
        if (!TextUtils.isEmpty(ProjectInfo.getUserId()) && intStatus == 200) {
            llAgent.setVisibility(View.GONE);
        } else {
            llAgent.setVisibility(View.VISIBLE);
        }

        if (CustomUtils.isSuperviseStatus(getContext(), Constants.CHENK_JIAOYU)) {
            llPurchaseAgent.setVisibility(View.GONE);
        } else {
            llPurchaseAgent.setVisibility(View.VISIBLE);
        }
        //这两个账号不显示恢复版本入口
        if ("1657696".equals(mUserId) || "1657697".equals(mUserId)) {
            ll_privacy_restore.setVisibility(View.GONE);
        }

        ll_account_wcn.setVisibility(View.VISIBLE);
    }

    /**
     * Applies the logged-out look and hides the account rows that setLoginView shows.
     */
    private void setNoLoginView() {
        mLoginType = false;
        if (isPad){
            mIvBackground.setImageDrawable(BitMapUtils.getDrawable(context, R.drawable.wd_bj_pad));
        }else {
            mIvBackground.setImageDrawable(BitMapUtils.getDrawable(context, R.drawable.wd_bj));
        }
        mIvTx.setImageDrawable(BitMapUtils.getDrawable(context, R.drawable.wd_wdltx));
        mIvTxk.setVisibility(View.GONE);
        mTvUserName.setText("未登录");
        if (isPad){
            mIvLogout.setImageDrawable(BitMapUtils.makeStateListDrawable(context, R.drawable.wd_dl_pad, R.drawable.wd_dl2_pad));
        }else {
            mIvLogout.setImageDrawable(BitMapUtils.getDrawable(context, R.drawable.wd_dl));
        }
        mVAccountCancellation.setVisibility(View.GONE);
        mLlAccountCancellation.setVisibility(View.GONE);
        mVAccountUpdate.setVisibility(View.GONE);
        mLlAccountUpdate.setVisibility(View.GONE);
        // When the supervise status is on, only the purchase-agent row is hidden; llAgent keeps
        // whatever visibility it had before.
        if (!CustomUtils.isSuperviseStatus(getContext(), Constants.CHENK_JIAOYU)) {
            llAgent.setVisibility(View.VISIBLE);
            llPurchaseAgent.setVisibility(View.VISIBLE);
        } else {
            llPurchaseAgent.setVisibility(View.GONE);
        }

        ll_account_wcn.setVisibility(View.GONE);
    }

    /**
     * Reads optional boolean extras from the hosting activity's intent. Each of them defaults to
     * true, so a missing extra shows the clear-cache, learning-card or coupon row together with
     * its divider.
     */
    private void showView(View v) {
        Intent intent = getActivity().getIntent();
        boolean isClearCache = intent.getBooleanExtra("clearCache", true);
        if (isClearCache){
            mLlClearCache.setVisibility(View.VISIBLE);
            mVClearCache.setVisibility(View.VISIBLE);
        }else {
            mLlClearCache.setVisibility(View.GONE);
            mVClearCache.setVisibility(View.GONE);
        }

        boolean isLearningCard = intent.getBooleanExtra("learningCard", true);
        if (isLearningCard){
            mLlActivateLearningCard.setVisibility(View.VISIBLE);
            mVActivateLearningCard.setVisibility(View.VISIBLE);
        }else {
            mLlActivateLearningCard.setVisibility(View.GONE);
            mVActivateLearningCard.setVisibility(View.GONE);
        }

        boolean isCoupon = intent.getBooleanExtra("coupon", true);
        if (isCoupon){
            mLlMyCoupon.setVisibility(View.VISIBLE);
            mVMyCoupon.setVisibility(View.VISIBLE);
        }else {
            mLlMyCoupon.setVisibility(View.GONE);
            mVMyCoupon.setVisibility(View.GONE);
        }

        // 支付版本为 4.0 或 5.0 时显示课程券
        if (Constants.PAY_VERSION.equals("4.0")||Constants.PAY_VERSION.equals("5.0")) {
            v.findViewById(R.id.view_kcj).setVisibility(View.VISIBLE);
            v.findViewById(R.id.linear_kcj).setVisibility(View.VISIBLE);
            v.findViewById(R.id.linear_kcj).setOnClickListener(this);
        }

        // The restore-version row is hidden only when "base_status" is 0, or missing, and the
        // go-line check constant equals the check-in constant; in every other case it is shown.
        int status = SharePreferenceUtils.getInt(getContext(), "base_status", 0);
        if (status == 0 && TextUtils.equals(Constants.CHECK_GO_LINE, Constants.CHECK_IN)) {
            ll_privacy_restore.setVisibility(View.GONE);
        } else {
            ll_privacy_restore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds the views and registers this fragment as the click handler for every tappable row.
     * onClick therefore dispatches purely on view id.
     */
    private void initView(View v) {
        mIvBack = v.findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        // The back button is bound and given a listener but hidden; onClick does nothing for it.
        mIvBack.setVisibility(View.GONE);

        RelativeLayout settingTopLayout = v.findViewById(R.id.settingTopLayout);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) settingTopLayout.getLayoutParams();
        //顶部留出状态栏高度
        params.topMargin = StatusBarUtil.getStatusBarHeight(getContext());
        settingTopLayout.setLayoutParams(params);

        mIvBackground = v.findViewById(R.id.iv_background);
        mIvTx = v.findViewById(R.id.iv_tx);
        mIvTx.setOnClickListener(this);
        mIvTxk = v.findViewById(R.id.iv_txk);
        mIvTxk.setImageDrawable(BitMapUtils.getDrawable(context, R.drawable.wd_txk));
        mTvUserName = v.findViewById(R.id.tv_user_name);

        mLlRestorationCourse = v.findViewById(R.id.ll_restoration_course);
        mLlRestorationCourse.setOnClickListener(this);

        mLlClearCache = v.findViewById(R.id.ll_clear_cache);
        mVClearCache = v.findViewById(R.id.v_clear_cache);
        mLlClearCache.setOnClickListener(this);
        mLlRecovery = v.findViewById(R.id.ll_recovery);
        mLlRecovery.setOnClickListener(this);

        mIvLogout = v.findViewById(R.id.iv_logout);
        mIvLogout.setOnClickListener(this);

        TextView tvVersion = v.findViewById(R.id.tv_version);

        String version = PackageUtils.getVersionName(context);
        // With the forced-edition status on, a fixed version label replaces the installed package
        // version name.
        if (CustomUtils.isSuperviseStatus(getActivity(), Constants.FORCE_EDITION)) {
            tvVersion.setText("版本：1.01");
        } else {
            tvVersion.setText("版本：" + version);
        }
        if (CustomUtils.isSuperviseStatus(getActivity(), Constants.FORCE_LOGIN)) {
            // INVISIBLE rather than GONE keeps the button's space in the layout while it cannot be
            // tapped.
            mIvLogout.setVisibility(View.INVISIBLE);
        }

        mLlPurchasedCourses = v.findViewById(R.id.ll_purchased_courses);
        mLlPurchasedCourses.setOnClickListener(this);
        mLlKf = v.findViewById(R.id.ll_kf);

        mLlActivateLearningCard = v.findViewById(R.id.ll_activate_learning_card);
        mLlActivateLearningCard.setOnClickListener(this);
        mVActivateLearningCard = v.findViewById(R.id.v_activate_learning_card);

        mLlMyCoupon = v.findViewById(R.id.ll_my_coupon);
        mLlMyCoupon.setOnClickListener(this);
        mVMyCoupon = v.findViewById(R.id.v_my_coupon);
        mLlPrivacyPolicy = v.findViewById(R.id.ll_privacy_policy);
        mLlPrivacyPolicy.setOnClickListener(this);

        // 华为授权
        mLlHuaweiPower = v.findViewById(R.id.ll_huawei_power);
        mLlHuaweiPower.setOnClickListener(this);

        mLlUserAgreement = v.findViewById(R.id.ll_user_agreement);
        mLlUserAgreement.setOnClickListener(this);
        mLlAccountCancellation = v.findViewById(R.id.ll_account_cancellation);
        mVAccountCancellation = v.findViewById(R.id.v_account_cancellation);
        mLlAccountUpdate = v.findViewById(R.id.ll_account_update);
        mVAccountUpdate = v.findViewById(R.id.v_account_update);
        mLlAccountCancellation.setOnClickListener(this);
        mLlAccountUpdate.setOnClickListener(this);

        ll_privacy_restore = v.findViewById(R.id.ll_privacy_restore);
        ll_privacy_restore.setOnClickListener(this);

        ll_tuifei = v.findViewById(R.id.ll_tuifei);
        ll_tuifei.setOnClickListener(this);
        // The refund row and its divider start hidden and are only shown by isTuiFei when the
        // server says so.
        ll_tuifei.setVisibility(View.GONE);
        view_tuifei = v.findViewById(R.id.view_tuifei);
        view_tuifei.setVisibility(View.GONE);

        ll_jinyin = v.findViewById(R.id.ll_jinyin);
        ll_jinyin.setOnClickListener(this);
        llPurchaseAgent = v.findViewById(R.id.ll_purchase_agent);
        llAgent = v.findViewById(R.id.ll_agent);
        llAgent.setOnClickListener(this);
        llPurchase = v.findViewById(R.id.ll_purchase);
        llPurchase.setOnClickListener(this);

        ll_account_complaint = v.findViewById(R.id.ll_account_complaint);
        ll_account_complaint.setOnClickListener(this);


        tvIpc = v.findViewById(R.id.tv_ipc);
        ll_account_wcn = v.findViewById(R.id.ll_account_wcn);
        ll_account_wcn.setOnClickListener(this);
        showIPC();
    }

    /**
     * 展示备案号
     */
    private void showIPC() {
        // The asset holds a JSON object that maps package names to record numbers. If the asset
        // cannot be read or parsed, gson may return null and map.get throws; the catch leaves ipc
        // empty, so the label keeps its layout text.
        String contains = FileUtils.readFromAssert("IPCFile");
        String ipc = "";
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            Map<String, String> map = gson.fromJson(contains, type);
            ipc = map.get(AppSigning.getPackName());
        } catch (Exception e) {
        }
        if (!TextUtils.isEmpty(ipc)) {
            tvIpc.setText("备案号:" + ipc);
        }
    }
    private void signOut() {
    }
    @Override
    public void onClick(View v) {
        // Each branch matches one id bound in initView. Rows that open a page only start an
        // activity, while login, recovery and cancellation go through request codes that
        // handleActivityResult handles.
        int id = v.getId();
        if (id == R.id.iv_back) {
            // 返回按钮不做处理
        } else if (id == R.id.iv_tx) { // 头像
            if (!mLoginType) {
                // 跳转到登录界面
                login(31);
            }
        } else if (id == R.id.ll_restoration_course) { // 修复课程
            restorationCourse();
        } else if (id == R.id.ll_clear_cache) { // 清除课程
            // The clear-cache row opens the course restoration page instead of deleting anything
            // here.
            getActivity().startActivity(new Intent(context, RestorationCourseActivity.class));
        } else if (id == R.id.ll_recovery) { // 恢复课程
            if (mLoginType) {
                recovery();
            } else {
                openDialog();
            }
        } else if (id == R.id.iv_logout) { // 退出登录
            if (mLoginType) {
                logout();
            } else {
                // The same button logs out when logged in and opens login with request code 31
                // otherwise.
                login(31);
            }
        } else if (id == R.id.ll_purchased_courses) { // 已购课程
            getActivity().startActivity(new Intent(context, PurchasedCoursesActivity.class));
        } else if (id == R.id.ll_activate_learning_card) { // 激活学习卡
            getActivity().startActivity(new Intent(context, LearningCardsActivity.class));
        } else if (id == R.id.ll_my_coupon) { // 我的优惠券
            getActivity().startActivity(new Intent(context, MyCouponActivity.class));
        } else if (id == R.id.ll_privacy_policy) { // 隐私政策
            Intent intent = new Intent(context, PrivacyPolicyActivity.class);
            String url = "http://server.example/api_tool/yinsi" + "?app=" + PrivacyPolicyDialog.getAppName(context);
            intent.putExtra("url", url);
            getActivity().startActivity(intent);
        } else if (id == R.id.ll_huawei_power) { //华为隐私授权
            Intent intentP = new Intent(context, HuaweiPowerActivity.class);
            getActivity().startActivity(intentP);
        } else if (id == R.id.ll_user_agreement) { // 用户协议
            Intent intent1 = new Intent(context, PrivacyPolicyActivity.class);
            intent1.putExtra("url", "http://server.example/index/yinxy");
            getActivity().startActivity(intent1);
        } else if (id == R.id.ll_purchase) { // 学校、单位采购
            Intent intent2 = new Intent(context, AgentActivity.class);
            intent2.putExtra("url", "http://server.example/AgentAndPurchasing/purchasing");
            intent2.putExtra("title", "学校、单位采购");
            getActivity().startActivity(intent2);
        } else if (id == R.id.ll_agent) { // 成为代理商
            Intent intent3 = new Intent(context, AgentActivity.class);
            intent3.putExtra("url", "http://server.example/AgentAndPurchasing/toBeAgent");
            intent3.putExtra("title", "成为代理商");
            getActivity().startActivity(intent3);
        } else if (id == R.id.ll_account_cancellation) { // 账户注销
            LogUtils.e("账户注销");
            Intent intent4 = new Intent(context, AccountCancellationActivity.class);
            // Started through the activity with request code 88; handleActivityResult logs out
            // locally when no user id is left afterwards.
            getActivity().startActivityForResult(intent4, 88);
        } else if (id == R.id.ll_account_update) {
            LogUtils.e("修改个人信息");
            startActivity(new Intent(getContext(), PersonalInfoActivity.class));
        } else if (id == R.id.ll_jinyin) {
            Intent intentJinYin = new Intent(context, JinYinActivity.class);
            getActivity().startActivity(intentJinYin);
        } else if (id == R.id.ll_tuifei) { // 退费
            Intent intentTuiFei = new Intent(context, TuiFeiActivity.class);
            getActivity().startActivity(intentTuiFei);
        } else if (id == R.id.ll_privacy_restore) { // 恢复版本
            restorCheck();
        } else if (id == R.id.linear_kcj) { // 课程券
            getActivity().startActivity(new Intent(context, MyCourseCouponActivity.class));
        } else if (id == R.id.ll_account_complaint) { // 投诉申诉
            startActivity(new Intent(context, ComplaintActivity.class));
        } else if (id == R.id.ll_account_wcn) { // 导出个人信息
            ExportPersionUtils.exportFile(getContext());
        }
    }
    private void kf() {
        CustomerUtils.newInstance(getActivity()).setCustomer();
    }

    /**
     * 修复课程
     */
    private void restorationCourse() {
        // 删除所有文件夹
        delDirAllFile("");
        // 删除SharedPreferences中的所有数据
        SharePreferenceUtils.clear(context);
        // Runs after all course folders under each storage root have been deleted and every
        // SharedPreferences entry has been cleared, which also drops the login data. The dialog is
        // non-cancelable, so only its button closes it, and that button has no action of its own.
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle("修复课程");
        alertDialog.setMessage("课程已经修复完毕，您需要完全退出这个APP,然后重新启动才能生效！");

        alertDialog.setButton("好的", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }

        });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Stores the "restorCheck" flag as true and shows a non-cancelable notice. Nothing else on
     * this screen changes.
     */
    private void restorCheck(){
        SharePreferenceUtils.setBoolean(context, "restorCheck",true);
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle("恢复版本");
        alertDialog.setMessage("版本已恢复，您需要完全退出这个APP,然后重新启动才能生效！");
        alertDialog.setButton("好的", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }

        });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    private void delDirAllFile(String deName) {
        // 获取有几个sd卡
        int k = NowSdPath.size() / 2;
        // k counts the roots; for example NowSdPath of size 4 gives k = 2, and j * 2 picks indexes
        // 0 and 2. An odd final entry is ignored.
        for (int j = 0; j < k; j++) {
            // 删除文件夹下的所有文件
            File file = new File(NowSdPath.get(j * 2) + Constants.FILE_PATH
                    + "/" + deName);
            // With an empty deName this path is the whole app folder under the root, so every file
            // in it is deleted.
            if (file.isDirectory()) {
                FileUtils.deleteFolderFile(NowSdPath.get(j * 2)
                        + Constants.FILE_PATH + "/" + deName, true);
            }
            // 删除没有下完的文件
            String oldFilePath = SdCardInfo.getInstance().getSdCardsList().get(j * 2) + Constants.FILE_PATH + deName;
            File oFile = new File(oldFilePath);
            if (oFile.exists()) {
                oFile.delete();
            }
            // 删除没有下完的文件
            for (int i = 0; i < 500; i++) {
                File newFilePath = new File(NowSdPath.get(j * 2)
                        + Constants.FILE_PATH + "/Osstemp/" + deName + "_"
                        + i);
                if (newFilePath.exists()) {
                    newFilePath.delete();
                }
            }
        }
    }

    /**
     * 弹出没有登录的对话框
     */
    private void openDialog() {
        // Offers login when the user taps recovery while logged out. Confirming uses request code
        // 3, so a successful login in handleActivityResult continues straight into recovery().
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle("未登录");
        alertDialog.setMessage("首先登录，才能恢复已购买的课程！");

        alertDialog.setButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                SettingFragment.this.login(3);
            }

        });

        alertDialog.setButton2("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Opens the order query page for the current user id with request code 5, sliding in from the
     * right.
     */
    private void recovery() {
        Intent intent = new Intent(context, QueryOrdersActivity.class);
        intent.putExtra("uid", mUserId);
        startActivityForResult(intent, 5);
        getActivity().overridePendingTransition(R.anim.infromright, R.anim.outtoleft);
    }

    /**
     * 登录
     */
    private void login(int requestCode) {
        // Starts login through the hosting activity with the caller's request code, which is 3
        // from the recovery dialog or 31 from the avatar and logout button.
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("outTradeNo", "");
        getActivity().startActivityForResult(intent, requestCode);
        getActivity().overridePendingTransition(R.anim.infromright, R.anim.outtoleft);
    }

    /**
     * 退出登录
     */
    private void logout() {

        // The server call is fired without waiting for it, and both callbacks are empty, so local
        // logout goes on whatever the result.
        HttpRequestCenter.postChengji(new HttpRequestCenter.httpCenterCallBack() {
            @Override
            public void failureCallback(String result) {
            }

            @Override
            public void successCallback(String result) {
            }
        });

        // Removing the "LOGIN" preference and deleting the task, history-time and cached identity
        // files clears the login state stored on disk. handleActivityResult later reads the name
        // and id back from the /tu_err and /no_err files.
        SharePreferenceUtils.remove(context, "LOGIN");

        // checkFilePath looks the name up across NowSdPath; delFile skips an empty path, so a
        // missing file is not an error.
        delFile(FileUtils.checkFilePath(Constants.FILE_TASK, NowSdPath));
        delFile(FileUtils.checkFilePath(Constants.FILE_HISTIME, NowSdPath));
        delFile(FileUtils.checkFilePath("/no_err", NowSdPath));
        delFile(FileUtils.checkFilePath("/tu_err", NowSdPath));
        delFile(FileUtils.checkFilePath("/im_err", NowSdPath));
        delFile(FileUtils.checkFilePath("/tmp.f", NowSdPath));
        delFile(FileUtils.checkFilePath("/binding_status", NowSdPath));
        SharePreferenceUtils.setString(context, "isweek", "");
        SharePreferenceUtils.setBoolean(context, "isvipdata", false);
        setNoLoginView();

        // Broadcasts a plain String event through EventBus, so any String subscriber receives the
        // logout notice.
        EventBus.getDefault().post("退出登录");
    }

    /**
     * Does nothing for an empty or null path or a file that does not exist; the result of delete
     * is not checked.
     */
    private void delFile(String file) {
        if (!TextUtils.isEmpty(file)) {
            File err = new File(file);
            if (err.exists()) {
                err.delete();
            }
        }
    }

    private LinearLayout ll_jinyin;

    private LinearLayout ll_account_complaint;
    private LinearLayout ll_account_wcn;
    private LinearLayout llAgent, llPurchaseAgent;

    /**
     * 检测到退费
     */
    private void isTuiFei() {
        // Hides the refund row and its divider first, then shows them only when the response has
        // status 200 and show 200. optInt returns 0 for missing keys, and a JSON parse error or a
        // network error leaves both hidden.
        NetWorkApiAli.checkTuifei(new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String s) {
                ll_tuifei.setVisibility(View.GONE);
                view_tuifei.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int anInt = jsonObject.optInt("status");
                    if (anInt == 200) {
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
            public void onError(Throwable throwable, boolean b) {
                view_tuifei.setVisibility(View.GONE);
                ll_tuifei.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Public entry for results of the flows this screen starts; it expects the request codes 3, 5,
     * 31 and 88 used by openDialog, recovery, login and the cancellation row.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 3 comes from the login offered before recovery. With resultCode 41 and loginST 1,
        // the name and id are read from the files logout deletes, the logged-in view is applied,
        // and the order query opens at once.
        if (requestCode == 3) {
            if (resultCode == 41) {
                int intExtra = data.getIntExtra("loginST", -1);
                if (intExtra == 1) {
                    mUserName = FileUtils.getStrFromFile(NowSdPath, "/tu_err");
                    mUserId = FileUtils.getStrFromFile(NowSdPath, "/no_err");
                    setLoginView();

                    recovery();
                } else {
                    setNoLoginView();
                }
            }
        } else if (requestCode == 5) {
            if (resultCode == 41) {
                data.getIntExtra("HuifuST", -1);
            }
        }else if (requestCode ==31){
            mUserName = ProjectInfo.getUserName();
            mUserId = ProjectInfo.getUserId();
            if (TextUtils.isEmpty(mUserId)){
                setNoLoginView();
            }else {
                setLoginView();
            }
        }else if (requestCode==88){
            mUserName = ProjectInfo.getUserName();
            mUserId = ProjectInfo.getUserId();
            if (TextUtils.isEmpty(mUserId)){
                logout();
                setNoLoginView();
            }else {
                setLoginView();
            }
        }
    }

    /**
     * Permission results go to the helper after its dialog flag is set to true.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionHelper.setDialog(true);
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }
}
