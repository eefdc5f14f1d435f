/*
 * Builds and runs the home screen. On creation it inflates a phone or tablet layout, writes
 * first-run grade and term defaults, creates three subject presenters and binds the header views.
 * Each onResume re-reads stored grade and user state; when CustomUtils.isOssKeyFormal() is true
 * and the synchronous list is still empty, it parses the cached "home" JSON into lst_TB and
 * lst_ZH, and initData turns those lists into grids, a rotating testimonial panel and assistant
 * cards. showData then switches between the normal layout and a hidden recycler, depending on
 * whether Constants.CHECK_GO_LINE equals Constants.CHECK_IN. Most clicks go through checkLogin,
 * which runs a login check and then acts on an integer type code.
 */
package com.jalbevo.zxhome.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xxviedo.utils.Constant;
import com.pridero.library2019.AppSigning;
import com.pridero.library2019.activity.LoginActivity;
import com.pridero.library2019.activity.MessageActivity;
import com.pridero.library2019.activity.SettingActivity;
import com.pridero.library2019.base.BaseFragment;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.utils.CheckLoginUtil;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.CustomerUtils;
import com.pridero.library2019.utils.DateUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.GsonUtils;
import com.pridero.library2019.utils.PageSkippingUtil;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.SqIdUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.library2019.utils.UMUtils;
import com.pridero.math_lianxi.activity.MuLuActivity;
import com.jalbevo.zxhome.Presenter.EnglishPresenter;
import com.jalbevo.zxhome.Presenter.MathPresenter;
import com.jalbevo.zxhome.Presenter.YuwenPresenter;
import com.jalbevo.zxhome.R;
import com.jalbevo.zxhome.adapter.CloseInLineAdapter;
import com.jalbevo.zxhome.adapter.HomeTopAdapter;
import com.jalbevo.zxhome.adapter.ReadMuluAdapter;
import com.jalbevo.zxhome.adapter.ZHContentAdapter;
import com.jalbevo.zxhome.bean.ReadMuluBean;
import com.jalbevo.zxhome.even.EvenBean;
import com.jalbevo.zxhome.myInterface.MainAssistantImp;
import com.jalbevo.zxhome.myInterface.ZongHeImp;
import com.jalbevo.zxhome.util.AssetUtils;
import com.jalbevo.zxhome.util.AssistantUtils;
import com.jalbevo.zxhome.widget.GradeSelect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainHomeFragment extends BaseFragment implements ZHContentAdapter.ZhClickListener, HomeTopAdapter.HomeTopClickListener {
    private static final String TAG = "MainActivity";
    /**
     * Set to the hosting activity in onCreateView and used as the Context for inflating views and
     * starting pages. Because it is static, every instance shares it, and it holds whichever
     * activity was assigned last.
     */
    public static Activity instance;
    /**
     * Root view, assigned only after initView has run. Code that reaches into it checks it for
     * null first.
     */
    private View mView;
    private ProgressDialog pd;
    /**
     * openLayout is shown in normal mode and hidRecycler in hidden mode; showData toggles the two
     * on every resume.
     */
    RelativeLayout openLayout;
    RecyclerView hidRecycler;
    /**
     * ll_home_center receives the appended sections: customer-service banner, testimonials,
     * assistant cards and spacer. pingjia is the testimonial container whose child TimeHandler
     * swaps.
     */
    private LinearLayout ll_home_center, pingjia;
    private RelativeLayout rl_home_center;
    private ImageView iv_title_left, iv_title_right, iv_msg_right, iv_title_home_jt;
    private LinearLayout ll_title_home;
    private TextView tv_tilte_home_nj;
    private GradeSelect gradeSelect;
    private RecyclerView top_ll_center;
    private RecyclerView zh_recycler;
    /**
     * Background images for the synchronous grid, passed to HomeTopAdapter only on tablet.
     */
    int[] tongbu_bg = {R.mipmap.t1, R.mipmap.t2, R.mipmap.t3};
    int[] tongbu_bg_pad = {R.mipmap.t1_pad, R.mipmap.t2_pad, R.mipmap.t3_pad};
    /**
     * Chosen in onCreateView: the tablet or phone icon set, matching the inflated layout.
     */
    int[] tongbu_img;
    int[] tongbu_img_phone = {R.mipmap.sy_yw, R.mipmap.sy_sx, R.mipmap.sy_yy};
    int[] tongbu_img_pad = {R.mipmap.sy_yw_pad, R.mipmap.sy_sx_pad, R.mipmap.sy_yy_pad};
    int[] tongbu_img_pad2 = {R.mipmap.sy_yw_pad2, R.mipmap.sy_sx_pad2, R.mipmap.sy_yy_pad2};
    ImageView main_ks_jump;
    /**
     * Icons for comprehensive items, indexed modulo their length. closeInLine replaces this array
     * with a ten-entry one for one package in hidden mode.
     */
    int[] zh_img = {R.mipmap.b1, R.mipmap.b2, R.mipmap.b3, R.mipmap.b4, R.mipmap.b5, R.mipmap.b6, R.mipmap.b7,
            R.mipmap.b8, R.mipmap.b9, R.mipmap.b10, R.mipmap.b11, R.mipmap.b12};
    /**
     * Rebuilt by every assistant-card section. Card click lambdas read this field at click time,
     * so every card uses the most recently created listener.
     */
    MainAssistantImp assistantImpClicKListener;
    /**
     * Created only in addView_assistant_zonghe. checkLogin type 0 depends on it having been
     * created there.
     */
    private ZongHeImp zongHeImp;
    private YuwenPresenter yuwenPresenter;
    private EnglishPresenter englishPresenter;
    private MathPresenter mathPresenter;
    /**
     * Holds the stored flag, which becomes true once the first-run defaults have been written.
     */
    private boolean isFirtLogin;
    /**
     * Each map holds key 0 = id string and key 1 = name string, as produced by Data_getLocal.
     */
    List<Map<Integer, String>> lst_ZH = new ArrayList<>();//综合模块集合
    List<Map<Integer, String>> lst_TB = new ArrayList<>();//同步模块集合,
    private String titlename;
    private String userName, userID;
    /**
     * Column count of the comprehensive grid: 6 on tablet, 4 on phone.
     */
    private int count = 0;
    /**
     * Timestamp written to the "/stay_time" file. timeSetting sets it once per instance, and
     * onResume writes it again after an "update_main" event.
     */
    private long startCurrmTime = 0;
    private static final String kwdw = "kwdw";
    /**
     * Incremented on each synchronous-subject jump and sent as the click-order value in the
     * analytics event.
     */
    private int xxCount = 0;
    /**
     * Set by the "update_main" event so the next onResume rewrites "/stay_time"; cleared right
     * after.
     */
    private boolean isOnResume = false;
    /**
     * views holds the testimonial item views in display order; index points at the one currently
     * attached to pingjia.
     */
    private List<View> views = new ArrayList<>();
    private int index = 0;
    /**
     * Drives the four-second testimonial rotation. It is replaced whenever pending ticks are
     * cancelled.
     */
    private TimeHandler timehandler = new TimeHandler();
    private String timestp;
    public boolean isPad;
    String[] enStr;
    int[] enInts;
    /**
     * Shared debounce clock for topClick, zhClick and the CloseInLineAdapter listener. A click
     * accepted in any of them blocks all three for 2000 ms.
     */
    long lastTime = 0, currentTime = 0;
    Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The check avoids a second registration; EventBus throws if the same subscriber registers
        // twice. Registration lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(MainHomeFragment.this)) {
            EventBus.getDefault().register(MainHomeFragment.this);
        }
        // Records the start time before any view work, so the stay-time file is written as soon as
        // the fragment is created.
        timeSetting();
        instance = getActivity();
        mContext = getContext();
        View view;
        // isPad chooses the layout and icon set here and many branches later, so it must be set
        // before initView.
        if (CustomUtils.isPad(getContext())) {
            isPad = true;
            view = LayoutInflater.from(mContext).inflate(R.layout.fragment_mainhome_pad, null);
            tongbu_img = tongbu_img_pad;
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.fragment_mainhome, null);
            tongbu_img = tongbu_img_phone;
        }
        // When the flag is absent, this writes grade 3, the current-term title, xueqi 2 or 1 and
        // checkPostion 2, then stores the flag so the defaults are written only once.
        isFirtLogin = SharePreferenceUtils.getBoolean(mContext, "isFirstLogin", false);//第一次登陆默认设置为三年级
        if (!isFirtLogin) {
            isFirtLogin = true;
            SharePreferenceUtils.setBoolean(mContext, "isFirstLogin", isFirtLogin);
            SharePreferenceUtils.setInt(mContext, "nianji", 3);
            int xueqi;
            // isNextTerm picks the lower volume: for example, a date in March gives "三年级下册" with
            // xueqi 2.
            if (isNextTerm()) {
                SharePreferenceUtils.setString(mContext, "titleName", "三年级下册");
                xueqi = 2;
            } else {
                SharePreferenceUtils.setString(mContext, "titleName", "三年级上册");
                xueqi = 1;
            }
            SharePreferenceUtils.setInt(mContext, "xueqi", xueqi);
            SharePreferenceUtils.setInt(mContext, "checkPostion", 2);
        }
        // The presenters must exist before onResume, which calls resetBidNid on them, and before
        // the assistant listeners that receive them.
        yuwenPresenter = new YuwenPresenter(mContext, 1);
        englishPresenter = new EnglishPresenter(mContext, 0);
        mathPresenter = new MathPresenter(mContext, 2);
        // Binds the views before mView is assigned, so code that runs inside initView sees mView
        // as null.
        initView(view);
        mView = view;
        return view;
    }

    /**
     * 判断是否为下一学期
     */
    public boolean isNextTerm(){
        // Takes the month as the text before "月" and the day as the text between "月" and "日", so
        // the date string must begin with the month number. For example, "7月3日" gives m=7, d=3 and
        // returns true; "7月6日" and "9月1日" return false.
        boolean flag = false;
        String times = DateUtils.getTodayDateTimes();
        String month = times.substring(0, times.indexOf("月"));
        String day = times.substring(times.indexOf("月") + 1, times.indexOf("日"));
        int m = Integer.parseInt(month);
        int d = Integer.parseInt(day);
        // The lower term runs from February 1 through July 5 inclusive; January and July 6 onward
        // count as the upper term.
        if ((2 <= m && m <= 6) || (m == 7 && 1 <= d && d <= 5)) {//下学期 2.1 -7.5
            flag = true;
        }
        return flag;
    }

    @Override
    public void onResume() {
        super.onResume();
        // mainEvent's analytics branch runs only while GOTO_FUNCTION is 0, so this value re-arms
        // it whenever the home screen returns.
        Constant.GOTO_FUNCTION = 0;
        int kf = SharePreferenceUtils.getInt(getContext(), "GET_KF_SWITCH", 0);
        Log.d("test", "进入了--MainHomeFragment--"+kf);
        // Runs only after an "update_main" event, which sets the flag and calls onResume directly.
        if (isOnResume) {
            FileUtils.writeStringFilePath(startCurrmTime + "", "/stay_time");
            isOnResume = false;
        }
        // When Constant.XX_ZX is "1", nothing below runs: no title refresh, no list build, no
        // carousel restart and no mode switch.
        if (TextUtils.equals("1", Constant.XX_ZX)) {
            return;
        }
        // getData runs first so any saved title and grade values are in preferences before
        // titleName is read a few lines down.
        getData();
        userName = ProjectInfo.getUserName();
        userID = ProjectInfo.getUserId();
        // The customer-service banner is added to ll_home_center once, the first time this line
        // runs with kf == 1.
        if (kf == 1 && !isPad && ll_home_center.findViewWithTag("kf") == null) addview_kf();
        titlename = SharePreferenceUtils.getString(mContext, "titleName", "三年级上册");
        tv_tilte_home_nj.setText(titlename);
        // The lst_TB.size() == 0 guard builds the sections once. Without it, every resume would
        // append another set of views to ll_home_center.
        if (CustomUtils.isOssKeyFormal()) {
            yuwenPresenter.resetBidNid();
            englishPresenter.resetBidNid();
            mathPresenter.resetBidNid(titlename);
            String json = SharePreferenceUtils.getString(mContext, "home", "");
            if (lst_TB.size() == 0 && !TextUtils.isEmpty(json)) {
                initData(json);
            }
        }
        // An empty userID means not logged in and shows the guest avatar. A logged-in user gets
        // the profile avatar and an SqId, created only if none is stored.
        if (userID.equals("")) {
            iv_title_left.setImageResource(R.drawable.wdltx);
        } else {
            iv_title_left.setImageResource(R.drawable.tou);
            if (SqIdUtils.getSqId(mContext).equals("")) SqIdUtils.setSqId(mContext);
        }
        // Restarts the testimonial rotation only when testimonials exist: pending ticks are
        // dropped, a fresh handler is created and the first swap comes 4000 ms later.
        if (views != null && views.size() > 0) {
            if (timehandler != null) {
                timehandler.removeCallbacksAndMessages(null);
                timehandler = new TimeHandler();
            } else {
                timehandler = new TimeHandler();
            }
            timehandler.sendEmptyMessageDelayed(0, 4000);
        }
        // Runs last so the mode-dependent visibility applies over the views just built.
        showData();
    }

    private void timeSetting(){
        Log.d("test", "首页开始时间设置");
        // Keeps the first non-zero value, so repeated calls within one instance write the same
        // timestamp.
        startCurrmTime = startCurrmTime == 0 ? System.currentTimeMillis() : startCurrmTime;
        FileUtils.writeStringFilePath(startCurrmTime + "", "/stay_time");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the rotation while the fragment is not visible. A new handler is created so the
        // next onResume has a clean target to post to.
        if (timehandler != null) {
            timehandler.removeCallbacksAndMessages(null);
            timehandler = new TimeHandler();
        }
    }

    /**
     * Subscribed to Object, so it receives every event posted on the bus and delivers it on the
     * main thread, then filters by type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEvent(Object o) {
        if (o instanceof EvenBean) {
            EvenBean evenBean = (EvenBean) o;
            Log.d("test", "广播:=" + evenBean.getCode());
            // "update_main" re-runs the full resume refresh, including the stay-time rewrite,
            // without a lifecycle change.
            if ("update_main".equals(evenBean.getCode())) {
                isOnResume = true;
                onResume();
            }
            // "gradesel_hid" hides the grade selector and resets the title arrow to its collapsed
            // icon.
            if ("gradesel_hid".equals(evenBean.getCode())) {
                gradeSelect.setVisibility(View.GONE);
                iv_title_home_jt.setImageResource(R.mipmap.xiajiantou);
            }
        }
        if (o instanceof String) {
            // "check_go_line" re-evaluates normal or hidden mode without a full refresh.
            if ("check_go_line".equals(o.toString())) showData();
            // A string equal to the stored "FUNCTION_IS_STATUS" value is counted once: the key is
            // removed before the return-to-home analytics event is posted, so the same event
            // cannot count twice.
            if (Constant.GOTO_FUNCTION == 0 && SharePreferenceUtils.getString(mContext, "FUNCTION_IS_STATUS", "").equals(o.toString())) {
                Log.d("test", "功能-首页--统计--");
                SharePreferenceUtils.remove(mContext, "FUNCTION_IS_STATUS");
                UMUtils.postUMEventTime(mContext, 0, UMUtils.GONG_NENG_FAN_HUI_SHOU_YE, null, 0);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(MainHomeFragment.this);
    }

    /**
     * 初始化控件
     */
    private void initView(View root) {
        LinearLayout mLayout = root.findViewById(R.id.mainRelate);
        // Only the tablet layout gets status-bar top padding and the quick-jump button, so
        // main_ks_jump stays null on phone; showData touches it only when isPad is true.
        if (isPad) {
            mLayout.setPadding(0, StatusBarUtil.getStatusBarHeight(mContext), 0, 0);
            main_ks_jump = root.findViewById(R.id.main_ks_jump);
            main_ks_jump.setOnClickListener(new TopClick());
        }
        iv_title_left = root.findViewById(R.id.iv_title_home_left);
        iv_title_right = root.findViewById(R.id.iv_title_home_right);
        iv_msg_right = root.findViewById(R.id.iv_msg_home_right);
        ll_title_home = root.findViewById(R.id.ll_title_home);
        tv_tilte_home_nj = root.findViewById(R.id.tv_title_home_nj);
        iv_title_home_jt = root.findViewById(R.id.iv_title_home_jt);
        rl_home_center = root.findViewById(R.id.rl_home_center);
        ll_home_center = root.findViewById(R.id.ll_home_center);
        // GradeSelect is built in code, starts hidden and fills rl_home_center. Its top margin
        // places it below the title area.
        gradeSelect = new GradeSelect(mContext);
        gradeSelect.setVisibility(View.GONE);
        RelativeLayout.LayoutParams gradeSelLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int titleHeight = ll_title_home.getHeight();
        // The tablet margin uses only the converted title height. The phone margin adds the
        // status-bar height and the dp_49 dimension.
        if(isPad){
            gradeSelLp.topMargin = UIUtils.dp2px(mContext,titleHeight);
        }else{
            gradeSelLp.topMargin = UIUtils.dp2px(mContext, titleHeight) + StatusBarUtil.getStatusBarHeight(mContext) + (int) getResources().getDimension(R.dimen.dp_49);
        }
        gradeSelect.setLayoutParams(gradeSelLp);
        rl_home_center.addView(gradeSelect);
        top_ll_center = root.findViewById(R.id.top_ll_center);
        zh_recycler = root.findViewById(R.id.zh_recycler);
        // On phone, the title bar is padded down by the status-bar height plus dp_10 so its
        // content sits below the status bar.
        if(!isPad){
            RelativeLayout title_home = root.findViewById(R.id.title_home);
            title_home.setPadding(0, (int) (StatusBarUtil.getStatusBarHeight(mContext) + getResources().getDimension(R.dimen.dp_10)), 0, 0);
        }
        // All header icons use TopClick, which dispatches on the view id.
        iv_title_left.setOnClickListener(new TopClick());
        iv_title_right.setOnClickListener(new TopClick());
        iv_msg_right.setOnClickListener(new TopClick());
        openLayout = root.findViewById(R.id.openLayout);
        hidRecycler = root.findViewById(R.id.hidRecycler);
    }

    /**
     * 增加视图同步
     */
    void AddView_tongbu() {
        HomeTopAdapter adapter;
        // Only the tablet adapter gets background images; the phone adapter receives null for
        // them.
        if (isPad) {
            adapter = new HomeTopAdapter(R.layout.layout_tb_content_pad, lst_TB, tongbu_img, tongbu_bg, MainHomeFragment.this);
        } else {
            adapter = new HomeTopAdapter(R.layout.layout_tb_content, lst_TB, tongbu_img, null, MainHomeFragment.this);
        }
        // A three-column grid with vertical scrolling turned off, so the RecyclerView never
        // scrolls itself.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        top_ll_center.setLayoutManager(gridLayoutManager);
        top_ll_center.setAdapter(adapter);
    }

    /**
     * 增加视图综合
     */
    void AddView_zonghe() {
        ZHContentAdapter adapter;
        if (isPad) {
            // Sets the column count here because the GridLayoutManager below is built from this
            // field.
            count = 6;
            adapter = new ZHContentAdapter(R.layout.layout_zh_content_pad, lst_ZH, zh_img, MainHomeFragment.this);
        } else {
            count = 4;
            adapter = new ZHContentAdapter(R.layout.layout_zh_content, lst_ZH, zh_img, MainHomeFragment.this);
        }
        GridLayoutManager manager = new GridLayoutManager(mContext, count) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        zh_recycler.setLayoutManager(manager);
        zh_recycler.setAdapter(adapter);
        // Reveals the centre strip and wires its two group-buying images to checkLogin type 6.
        // Position 1 or 0 becomes the catalogue argument.
        if (mView != null) {
            mView.findViewById(R.id.linear_center).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.iv_jump_group_buying_yy).setOnClickListener(v -> {
                checkLogin(6, 1, null);
            });
            mView.findViewById(R.id.iv_jump_group_buying_yw).setOnClickListener(v -> {
                checkLogin(6, 0, null);
            });
        }
        zh_recycler.setVisibility(View.VISIBLE);
        // On phone, the recycler's background must be a GradientDrawable for this cast; its fill
        // colour is then changed in place.
        if (!isPad) {
            GradientDrawable drawable = (GradientDrawable) zh_recycler.getBackground();
            drawable.setColor(Color.parseColor("#f5f6fa"));
        }
    }

    /**
     * 增加在线客服
     */
    @SuppressLint("NewApi")
    void addview_kf() {
        // Sizes the banner background to the full screen width at its own aspect ratio, using
        // getImageHeight.
        int bgH = getImageHeight(R.drawable.shi_bg_home);
        RelativeLayout layout = new RelativeLayout(instance);
        // The "kf" tag is how onResume finds an existing banner and avoids adding a second one.
        layout.setTag("kf");
        ll_home_center.addView(layout);
        ImageView imgbg = new ImageView(instance);
        imgbg.setImageResource(R.drawable.shi_bg_home);
        RelativeLayout.LayoutParams bgparam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bgparam.height = bgH;
        bgparam.setMargins(UIUtils.dp2px(18), UIUtils.dp2px(10), UIUtils.dp2px(18), 0);
        imgbg.setLayoutParams(bgparam);
        layout.addView(imgbg);
        ImageView imgbtn = new ImageView(instance);
        imgbtn.setImageResource(R.drawable.shi_askbtn);
        RelativeLayout.LayoutParams btnparrm = new RelativeLayout.LayoutParams(UIUtils.dp2px(100), ViewGroup.LayoutParams.WRAP_CONTENT);
        btnparrm.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        btnparrm.setMargins(0, UIUtils.dp2px(10), UIUtils.dp2px(40), 0);
        imgbtn.setLayoutParams(btnparrm);
        layout.addView(imgbtn);
        // The click listener is on the background image; the ask button is drawn over it, aligned
        // to the right.
        imgbg.setOnClickListener(v -> {
            CustomerUtils.newInstance(getActivity()).setCustomer(1);
        });
    }

    /**
     * Decodes bounds only, without loading pixels, and scales the height by screen width over
     * image width. For example, a 750×300 image on a 1080-pixel screen gives (1080 / 750) × 300 =
     * 432.
     */
    private int getImageHeight(int resources) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), resources, options);
        float imgw = options.outWidth;
        float imgh = options.outHeight;
        int height = (int) ((UIUtils.getScreenW() / imgw) * imgh);
        return height;
    }

    /**
     * 增加学员评价
     */
    @SuppressLint("NewApi")
    void AddView_pingjia() {
        // Reuses the assistant-card layout as the testimonial frame; its title shows only on
        // tablet.
        LinearLayout.LayoutParams linearlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = View.inflate(instance, R.layout.layout_assistant, null);
        TextView tvTitle = view.findViewById(R.id.assistantTitle);
        tvTitle.setText("学员评价");
        if (!isPad) tvTitle.setVisibility(View.GONE);
        pingjia = view.findViewById(R.id.assistantContent);
        pingjia.setBackgroundResource(R.drawable.border_c10_solid_ffffff);
        pingjia.setLayoutParams(linearlp);
        ll_home_center.addView(view);
        // Resets the carousel before rebuilding it: clears the old item views, goes back to the
        // first item and cancels pending ticks on a fresh handler.
        views.clear();
        index = 0;
        if (timehandler != null) {
            timehandler.removeCallbacksAndMessages(null);
            timehandler = new TimeHandler();
        }
        // Builds the three testimonials in order. Only the first is attached now; the rest wait in
        // views.
        for (int i = 0; i < 3; i++) {
            PingJia_Detail(pingjia, i);
        }
        View v = new View(mContext);
        LinearLayout.LayoutParams linearlp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dp2px(mContext, 21f));
        v.setLayoutParams(linearlp1);
        // Schedules the first swap 4000 ms after the section is built.
        timehandler.sendEmptyMessageDelayed(0, 4000);
    }

    /**
     * 增加学员评价详情
     */
    void PingJia_Detail(LinearLayout pingjia, int pos) {
        // Each call sets a solid background colour on the container, replacing the drawable
        // AddView_pingjia set.
        pingjia.setBackgroundColor(getResources().getColor(R.color.dafed6));
        View detailView = View.inflate(mContext, R.layout.item_xueyuanpingjia, null);
        // Only item 0 is attached here. Items 1 and 2 are kept in views and swapped in later by
        // TimeHandler.
        if (pos == 0) {
            pingjia.addView(detailView);
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        detailView.setPadding(UIUtils.dp2px(mContext, 27), UIUtils.dp2px(mContext, 12), UIUtils.dp2px(mContext, 27), 0);
        detailView.setLayoutParams(lp);
        ImageView xueshengpingjia_iv = detailView.findViewById(R.id.xueshengpingjia_iv);
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rl.leftMargin = (int) (mContext.getResources().getDimension(R.dimen.dp_12));
        xueshengpingjia_iv.setLayoutParams(rl);
        LinearLayout xueshengpingjia_ll_jz_nj_area = detailView.findViewById(R.id.xueshengpingjia_ll_jz_nj_area);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llp.gravity = Gravity.CENTER_VERTICAL;
        llp.leftMargin = UIUtils.dp2px(mContext, 8f);
        xueshengpingjia_ll_jz_nj_area.setLayoutParams(llp);
        TextView xueshengpingjia_jz = detailView.findViewById(R.id.xueshengpingjia_jz);
        RelativeLayout.LayoutParams jzLp = (RelativeLayout.LayoutParams) xueshengpingjia_jz.getLayoutParams();
        jzLp.rightMargin = UIUtils.dp2px(mContext, 8);
        xueshengpingjia_jz.setLayoutParams(jzLp);
        // pos picks one of three fixed testimonials (attribution, region, grade and text). A pos
        // other than 0–2 leaves the layout's default text.
        if(pos == 0){
            xueshengpingjia_jz.setText("- 陈思远家长(浙江 一年级)");
        }else if(pos == 1){
            xueshengpingjia_jz.setText("- 林可家长(北京 二年级)");
        }else if(pos == 2){
            xueshengpingjia_jz.setText("- 赵启航家长(山东 五年级)");
        }
        LinearLayout xueshengpingjia_ll_nj_area = detailView.findViewById(R.id.xueshengpingjia_ll_nj_area);
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ll.topMargin = UIUtils.dp2px(mContext, 4F);
        xueshengpingjia_ll_nj_area.setLayoutParams(ll);
        TextView xueshengpingjia_area = detailView.findViewById(R.id.xueshengpingjia_area);
        xueshengpingjia_area.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if(pos == 0){
            xueshengpingjia_area.setText("浙江");
        }else if(pos == 1){
            xueshengpingjia_area.setText("北京");
        }else if(pos == 2){
            xueshengpingjia_area.setText("山东");
        }
        TextView xueshengpingjia_nj = detailView.findViewById(R.id.xueshengpingjia_nj);
        lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = UIUtils.dp2px(mContext, 8);
        xueshengpingjia_nj.setLayoutParams(lp);
        if(pos == 0){
            xueshengpingjia_nj.setText("一年级");
        }else if(pos == 1){
            xueshengpingjia_nj.setText("二年级");
        }else if(pos == 2){
            xueshengpingjia_nj.setText("五年级");
        }
        TextView xueshengpingjia_tv_content = detailView.findViewById(R.id.xueshengpingjia_tv_content);
        LinearLayout.LayoutParams contentLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLp.leftMargin = (int) (mContext.getResources().getDimension(R.dimen.dp_12));
        contentLp.rightMargin = UIUtils.dp2px(mContext, 8);
        xueshengpingjia_tv_content.setLineSpacing(8, 1);
        xueshengpingjia_tv_content.setLayoutParams(contentLp);
        if(pos == 0){
            xueshengpingjia_tv_content.setText("孩子最喜欢国学、故事、科学这样有动画的课程啦！孩子说里面讲的知识都是课本上没有的，但是讲得特别有趣，轻轻松松就记住了很多历史故事，成语，还有科学知识。");
        }else if(pos == 1) {
            xueshengpingjia_tv_content.setText("教材上每一节都有对应的视频！孩子在学校哪里没学会，回家就在软件中找到相应的视频来学，终于不用担心孩子在学校学不会了。非常好的课程！");
        }else if(pos == 2){
            xueshengpingjia_tv_content.setText("这个软件陪伴着孩子一天天的成长，作为家长心里由衷的高兴。在这里孩子不仅练习语文，数学也是每日一练。此外，还有英语学习视频，趣味奥数等，不仅让孩子对学习有了浓厚的兴趣，还让孩子在学习中有了前进的目标。真心感谢你们!");
        }
        View divider = detailView.findViewById(R.id.xueyuanpingjia_divider);
        ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dp2px(mContext, 0.5f));
        ll.topMargin = UIUtils.dp2px(mContext, 12);
        // Items 0 and 1 get a 0.5dp divider with a 12dp top margin. The last item hides its
        // divider.
        if(pos != 2){
            divider.setLayoutParams(ll);
        }else{
            divider.setVisibility(View.GONE);
        }
        // Items are appended in pos order, so TimeHandler's index matches the testimonial number.
        views.add(detailView);
    }

    /**
     * Each tick plays the out-animation on the attached testimonial. When it ends, the view is
     * removed and the next one is attached with the in-animation, wrapping 0→1→2→0.
     */
    private class TimeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Skips the swap when the container or the views are missing, but still schedules the
            // next tick.
            if (pingjia != null && index < views.size()) {
                Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.main_pingjia_out);
                views.get(index).startAnimation(anim);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Reads index when the animation ends, then advances it, so the removed
                        // view is the one that just animated out.
                        pingjia.removeView(views.get(index));
                        index++;
                        if (index >= views.size()) {
                            index = 0;
                        }
                        Animation animin = AnimationUtils.loadAnimation(mContext, R.anim.main_pingjia_in);
                        views.get(index).setAnimation(animin);
                        pingjia.addView(views.get(index));
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
            // Schedules through the timehandler field rather than this handler, so the loop stops
            // only when messages are cleared on whichever handler that field holds.
            timehandler.sendEmptyMessageDelayed(0, 4000);
        }
    }

    /**
     * 增加底部视图
     */
    void AddView_bottom() {
        // Appends a 30dp strip with a 28dp top margin at the end of ll_home_center.
        View view = new View(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dp2px(mContext, 30));
        view.setBackground(mContext.getResources().getDrawable(R.mipmap.sy_d));
        lp.topMargin = UIUtils.dp2px(mContext, 28);
        view.setLayoutParams(lp);
        ll_home_center.addView(view);
    }

    /**
     * 增加各学科助手
     */
    void AddView_assistant() {
        // Builds sections in the order math (1), Chinese (2), then the default set (0).
        // addView_assistant_card gives no title text for 0, so its title comes from the layout.
        int[] assisSubjectId = {1, 2, 0};
        for (int i = 0; i < assisSubjectId.length; i++) {
            addView_assistant_card(assisSubjectId[i]);
        }
    }

    /**
     * 增加某一学科的助手卡片
     */
    void addView_assistant_card(int assisSubjectId) {
        // Created fresh for each section and stored in the shared field that every card's click
        // reads.
        assistantImpClicKListener = new MainAssistantImp(instance, lst_ZH, englishPresenter, yuwenPresenter, mathPresenter);
        View view = View.inflate(instance, R.layout.layout_assistant, null);
        ll_home_center.addView(view);
        TextView tvTitle = view.findViewById(R.id.assistantTitle);
        tvTitle.setPadding((int) (getResources().getDimension(R.dimen.dime24)), 0, 0, 0);
        LinearLayout cardContent = view.findViewById(R.id.assistantContent);
        LinearLayout lineLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams llp_line = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llp_line.topMargin = (int) (mContext.getResources().getDimension(R.dimen.dp_24));
        llp_line.leftMargin = (int) (mContext.getResources().getDimension(R.dimen.dp_39));
        llp_line.rightMargin = (int) (mContext.getResources().getDimension(R.dimen.dp_39));
        LinearLayout.LayoutParams llp_line_first = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llp_line_first.topMargin = (int) (mContext.getResources().getDimension(R.dimen.dp_12));
        llp_line_first.leftMargin = (int) (mContext.getResources().getDimension(R.dimen.dp_39));
        llp_line_first.rightMargin = (int) (mContext.getResources().getDimension(R.dimen.dp_39));
        // Starts from the default label and icon arrays and switches to the math or Chinese pair
        // for ids 1 and 2.
        enStr = AssistantUtils.enStr;
        enInts = AssistantUtils.enInts;
        if (assisSubjectId == 1) {
            tvTitle.setText("数学助手");
            enStr = AssistantUtils.mathStr;
            enInts = AssistantUtils.mathInts;
        }
        if (assisSubjectId == 2) {
            tvTitle.setText("语文助手");
            enStr = AssistantUtils.ywStr;
            enInts = AssistantUtils.ywInts;
        }
        // Cards per row: 4 on tablet, 2 on phone.
        int rank = isPad?4:2;
        // A new row starts whenever i is a multiple of rank, and only the first row uses the
        // smaller top margin. For example, five labels on phone make rows [0,1], [2,3] and [4].
        for (int i = 0; i < enStr.length; i++) {
            int pos = i % rank;
            if (pos == 0) {
                lineLayout = new LinearLayout(mContext);
                lineLayout.setOrientation(LinearLayout.HORIZONTAL);
                lineLayout.setGravity(Gravity.CENTER);
                cardContent.addView(lineLayout);
                if (i == 0) {
                    lineLayout.setLayoutParams(llp_line_first);
                } else {
                    lineLayout.setLayoutParams(llp_line);
                }
            }
            View cardView = View.inflate(instance, R.layout.layout_assistant_card, null);
            lineLayout.addView(cardView);
            LinearLayout.LayoutParams cardLp;
            if (isPad) {
                // Tablet cards have a fixed 176dp width. Phone cards use weight 1 so they share
                // the row width.
                cardLp = new LinearLayout.LayoutParams(UIUtils.dp2px(mContext, 176), ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                cardLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            }
            // The first card in a row gets a right margin; every later card in the row gets a left
            // margin.
            if (pos != 0) {
                cardLp.leftMargin = (int) (mContext.getResources().getDimension(R.dimen.dime12));
            } else {
                cardLp.rightMargin = (int) (mContext.getResources().getDimension(R.dimen.dime12));
            }
            cardLp.gravity = Gravity.CENTER;
            cardView.setLayoutParams(cardLp);
            LinearLayout assistantCardBg = cardView.findViewById(R.id.assistantCardLL);
            // Starts from the default selector background and replaces it for math (1) or Chinese
            // (2).
            assistantCardBg.setBackgroundResource(R.drawable.seleotr_yyzhushou_click);
            if (assisSubjectId == 1) {
                assistantCardBg.setBackgroundResource(R.drawable.seleotr_sxzhushou_click);
            }
            if (assisSubjectId == 2) {
                assistantCardBg.setBackgroundResource(R.drawable.seleotr_ywzhushou_click);
            }
            // The label is captured per card so the click reports that card's own label.
            String str = enStr[i];
            // Login failure opens settings directly on tablet or in hidden mode, and otherwise
            // posts "goto_setting" for a subscriber. Success passes the subject id and label to
            // the listener.
            cardView.setOnClickListener(v -> CheckLoginUtil.setCheckLoginUtil(mContext, new CheckLoginUtil.CallBack() {
                @Override
                public void checkFailure() {
                    if(isPad || TextUtils.equals(Constants.CHECK_GO_LINE, Constants.CHECK_IN)){
                        Intent sIntent = new Intent(mContext, SettingActivity.class);
                        sIntent.putExtra("clearCache", false);
                        sIntent.putExtra("learningCard", false);
                        getActivity().startActivity(sIntent);
                    }else {
                        EventBus.getDefault().post(new EvenBean("goto_setting"));
                    }
                }

                @Override
                public void checkComplete() {
                    assistantImpClicKListener.onMainAssistantClicKListener(assisSubjectId, str);
                }
            }));
            ImageView ivSubjectIcon = cardView.findViewById(R.id.assistantCardIv);
            TextView tvSubjectName = cardView.findViewById(R.id.assistantCardTv);
            // enInts is indexed with the same i as enStr, so it must have at least as many
            // entries.
            ivSubjectIcon.setImageResource(enInts[i]);
            tvSubjectName.setText(str);
        }
    }

    /**
     * 增加综合主题
     */
    void addView_assistant_zonghe() {
        // Creates the handler that checkLogin type 0 uses, so this must run before a comprehensive
        // item can succeed its login check.
        zongHeImp = new ZongHeImp(instance);
        assistantImpClicKListener = new MainAssistantImp(instance, lst_ZH, englishPresenter, yuwenPresenter);
        int bgId = R.mipmap.k4;
        View view = View.inflate(instance, R.layout.layout_assistant, null);
        ll_home_center.addView(view);
        TextView tvTitle = view.findViewById(R.id.assistantTitle);
        LinearLayout cardContent = view.findViewById(R.id.assistantContent);
        LinearLayout.LayoutParams contentLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLp.topMargin = (int) (mContext.getResources().getDimension(R.dimen.dime12));
        contentLp.leftMargin = (int) (mContext.getResources().getDimension(R.dimen.dp_16));
        contentLp.rightMargin = (int) (mContext.getResources().getDimension(R.dimen.dp_16));
        cardContent.setLayoutParams(contentLp);
        tvTitle.setBackgroundResource(bgId);
        tvTitle.setText("兴趣班");
        enStr = AssistantUtils.mathStr;
        enInts = AssistantUtils.mathInts;
        // On tablet, lst_ZH is split into two columns: [0, size/2) on the left and the rest on the
        // right. For example, 7 items put 0–2 on the left and 3–6 on the right. Phone uses one
        // column.
        if (isPad) {
            LinearLayout hLayout = new LinearLayout(mContext);
            hLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams hLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            hLayout.setLayoutParams(hLp);
            cardContent.addView(hLayout);
            LinearLayout leftVLayout = new LinearLayout(mContext);
            leftVLayout.setOrientation(LinearLayout.VERTICAL);
            leftVLayout.setLayoutParams(hLp);
            hLayout.addView(leftVLayout);
            setZongheLine(0, lst_ZH.size() / 2, leftVLayout);
            LinearLayout rightVLayout = new LinearLayout(mContext);
            rightVLayout.setPadding((int) (mContext.getResources().getDimension(R.dimen.dp_20)), 0, 0, 0);
            rightVLayout.setOrientation(LinearLayout.VERTICAL);
            rightVLayout.setLayoutParams(hLp);
            hLayout.addView(rightVLayout);
            setZongheLine(lst_ZH.size() / 2, lst_ZH.size(), rightVLayout);
        } else {
            setZongheLine(0, lst_ZH.size(), cardContent);
        }
    }


    /**
     * Inflates items for the half-open range [start, end). Each icon is zh_img[i % length], so
     * with 12 icons item 13 uses icon 1.
     */
    private void setZongheLine(int start, int end, LinearLayout content) {
        for (int i = start; i < end; i++) {
            View item_zh = View.inflate(mContext, R.layout.item_zonghe, null);
            content.addView(item_zh);
            RelativeLayout rl = item_zh.findViewById(R.id.itemZhRl);//外层，控制背景
            ImageView iv = item_zh.findViewById(R.id.itemZhIv);//图片
            iv.setImageResource(zh_img[i % zh_img.length]);
            TextView tv = item_zh.findViewById(R.id.itemZhTv);
            tv.setText(lst_ZH.get(i).get(1));
            LinearLayout layout = item_zh.findViewById(R.id.itemZhQuey);
            // The local index, which shadows the carousel field, copies i into an effectively
            // final value for the click lambda.
            int index = i;
            rl.setOnClickListener(v -> checkLogin(0, index, null));
        }
    }

    /**
     * 检查登录
     */
    private void checkLogin(int onClickType, int position, Map<Integer, String> map){
        // Every click type shares this login gate; the onClickType switch runs only after the
        // check succeeds.
        CheckLoginUtil.setCheckLoginUtil(mContext, new CheckLoginUtil.CallBack() {
            @Override
            public void checkFailure() {
                // Failure handling is the same as for assistant cards: settings directly on tablet
                // or in hidden mode, otherwise a "goto_setting" event.
                if(isPad || TextUtils.equals(Constants.CHECK_GO_LINE, Constants.CHECK_IN)){
                    Intent sIntent = new Intent(mContext, SettingActivity.class);
                    sIntent.putExtra("clearCache", false);
                    sIntent.putExtra("learningCard", false);
                    getActivity().startActivity(sIntent);
                }else {
                    EventBus.getDefault().post(new EvenBean("goto_setting"));
                }
            }

            @Override
            public void checkComplete() {
            switch (onClickType){
                case 0:
                    // Type 0 looks up lst_ZH by position at click time and hands the map to
                    // zongHeImp.
                    zongHeImp.onZongHeClick(lst_ZH.get(position));
                    break;
                case 1:
                    Intent msgIntent = new Intent(mContext, MessageActivity.class);
                    getActivity().startActivity(msgIntent);
                    break;
                case 3:
                    // Type 3 writes a default version and book id into the math module's
                    // preferences when there is no presenter or isGOks() is false, then opens the
                    // math catalogue.
                    if (mathPresenter == null || !mathPresenter.isGOks()) {
                        com.pridero.math_lianxi.utils.Constant.putString(mContext, "version_info", "三年级(下),人教版");
                        com.pridero.math_lianxi.utils.Constant.putString(mContext, "ks_bid", "67");
                    }
                    Intent intent = new Intent(mContext, MuLuActivity.class);
                    getActivity().startActivity(intent);
                    break;
                case 4:
                    // Type 4 needs a non-null map whose key 0 parses as an int. The click-order
                    // value joins the id and the count: the third jump to subject 2 gives "2_3".
                    int xueKeId = Integer.parseInt(map.get(0));
                    xxCount++;
                    HashMap<String, Object> conmap = UMUtils.getMap(new String[]{"xuekeid", "click_shunxu"}, new String[]{xueKeId + "", xueKeId + "_" + xxCount});
                    UMUtils.postUMEventTime(mContext, 0, "shou_ye_tiao_zhuan_mu_lu", conmap, 0);
                    PageSkippingUtil.startVideoCatalogActivity(instance, "TB", xueKeId);
                    break;
                case 5:
                    // Type 5 records the item name under "titleNameZH" for the next screen, then
                    // opens the comprehensive catalogue by id.
                    int zHTypeid = Integer.parseInt(map.get(0));
                    Log.d("test", "xueke=" + zHTypeid);
                    HashMap<String, Object> zhmap = UMUtils.getMap(new String[]{"xueke"}, new String[]{map.get(1)});
                    UMUtils.postUMEventTime(mContext, 0, UMUtils.SHOU_YE_ZHUANG_XIN_QU, zhmap, 0);
                    SharePreferenceUtils.setString(mContext, "titleNameZH", map.get(1));
                    PageSkippingUtil.startVideoCatalogActivity(instance, "ZH", zHTypeid);
                    break;
                case 6:
                    // Type 6 opens the synchronous catalogue with position and the extra true
                    // flag. Codes with no case, such as 2, do nothing.
                    PageSkippingUtil.startVideoCatalogActivity(instance, "TB", position,true);
                    break;
            }
            }
        });
    }

    /**
     * 解析参数
     */
    public List<Map<Integer, String>> Data_getLocal(String mString) {
        // Turns a JSON array of objects with "id" and "name" into maps with key 0 = id and key 1 =
        // name.
        List<Map<Integer, String>> list_sub = new ArrayList<>();
        try {
            JSONArray mArray = new JSONArray(mString);
            for (int i = 0; i < mArray.length(); i++) {
                JSONObject item = mArray.getJSONObject(i);
                Map<Integer, String> map = new HashMap<>();
                map.put(0, item.getString("id"));
                map.put(1, item.getString("name"));
                // In hidden mode, for one package-name match, entries with id "11" or "12" are
                // dropped.
                if(TextUtils.equals(Constants.CHECK_GO_LINE, Constants.CHECK_IN)
                        && AppSigning.getPackName().contains("com.obvovik.chinese")
                        && (TextUtils.equals("11", item.getString("id")) || TextUtils.equals("12", item.getString("id")))){
                    continue;
                }
                list_sub.add(map);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list_sub;
    }

    /**
     * 解析首页数据并添加各模块视图
     */
    private void initData(String json) {
        // Clears both lists before refilling so the data is not duplicated, then builds each
        // section only when its list is non-empty.
        lst_TB.clear();
        lst_ZH.clear();
        lst_TB.addAll(Data_getLocal(AssetUtils.getTB(json)));
        lst_ZH.addAll(Data_getLocal(AssetUtils.getZH(json)));
        if (lst_TB.size() > 0) {
            AddView_tongbu();
        }
        if (lst_ZH.size() > 0) {
            AddView_zonghe();
        }
        // Testimonials appear only on phone and only when there is comprehensive data.
        if (lst_ZH.size() > 0 && !isPad) {
            AddView_pingjia();
        }
        // On phone, the assistant sections and a dime60 spacer follow the testimonials, in that
        // order.
        if (!isPad) {
            AddView_assistant();
            View view = new View(mContext);
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) mContext.getResources().getDimension(R.dimen.dime60));
            view.setLayoutParams(ll);
            ll_home_center.addView(view);
        }
    }

    /**
     * 缓存的更新
     */
    private void getData() {
        // "xx_data_save" holds '&'-separated fields: [0] title, [2] grade, [3] term, [4] term id,
        // and an optional [5] with three comma-separated book positions. For example,
        // "T&x&3&2&5&0,1,2" stores title T, grade 3, term 2, term id 5 and book positions 0, 1, 2.
        String info = SharePreferenceUtils.getString(mContext, "xx_data_save", "");
        if (!TextUtils.isEmpty(info)) {
            String[] infos = info.split("&");
            SharePreferenceUtils.setString(mContext, "titleName", infos[0]);
            SharePreferenceUtils.setInt(mContext, "nianji", Integer.parseInt(infos[2]));
            SharePreferenceUtils.setInt(mContext, "xueqi", Integer.parseInt(infos[3]));
            SharePreferenceUtils.setInt(mContext, "nianji", Integer.parseInt(infos[2]));
            SharePreferenceUtils.setInt(mContext, "xueqi_id", Integer.parseInt(infos[4]));
            // Field [5] must hold at least three comma-separated integers.
            if (infos.length > 5) {
                String[] bookcount = infos[5].split(",");
                SharePreferenceUtils.setInt(mContext, "bookposition0", Integer.parseInt(bookcount[0]));
                SharePreferenceUtils.setInt(mContext, "bookposition1", Integer.parseInt(bookcount[1]));
                SharePreferenceUtils.setInt(mContext, "bookposition2", Integer.parseInt(bookcount[2]));
            }
            // The value is applied once and then removed. A short or non-numeric value throws
            // before this line, so the key stays and is read again on the next resume.
            SharePreferenceUtils.remove(mContext, "xx_data_save");
        }
    }

    /**
     * 各个学科的点击事件
     */
    @Override
    public void topClick(int position, Map<Integer, String> map) {
        // Accepts the click only if more than 2000 ms have passed since the last accepted click in
        // any debounced handler, and only then moves lastTime. Clicks at 0, 1500 and 2600 ms run
        // the first and third.
        currentTime = System.currentTimeMillis();
        if (currentTime - lastTime > 2000) {
            checkLogin(4, position, map);
            lastTime = currentTime;
        }
    }

    /**
     * 综合点击事件
     */
    @Override
    public void zhClick(int position, Map<Integer, String> map) {
        currentTime = System.currentTimeMillis();
        if (currentTime - lastTime > 2000) {
            checkLogin(5, position, map);
            lastTime = currentTime;
        }
    }

    /**
     * 根据审核状态展示视图
     */
    private void showData() {
        Log.d("test", "审核===" + Constants.CHECK_IN);
        // Hidden mode is on when Constants.CHECK_GO_LINE equals Constants.CHECK_IN. It shows
        // hidRecycler, hides openLayout, and on phone re-pins the avatar to the parent's left.
        if (TextUtils.equals(Constants.CHECK_GO_LINE, Constants.CHECK_IN)) {
            hidRecycler.setVisibility(View.VISIBLE);
            openLayout.setVisibility(View.GONE);
            if (isPad) {
                main_ks_jump.setVisibility(View.GONE);
            } else {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) iv_title_left.getLayoutParams();
                lp.addRule(RelativeLayout.LEFT_OF);
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                iv_title_left.setLayoutParams(lp);
            }
            // Sets the hidden grid's column count for two package-name matches: 4 or 2 for the
            // first, 8 or 3 for the second, by tablet or phone. Other packages keep their existing
            // layout manager.
            if(AppSigning.getPackName().contains("com.obvovik.chinese")){
                if (isPad) {
                    hidRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
                } else {
                    hidRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
                }
            }
            if(AppSigning.getPackName().contains("com.pridero.math")){
                if (isPad) {
                    hidRecycler.setLayoutManager(new GridLayoutManager(mContext, 8));
                } else {
                    hidRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
                }
            }
            // Runs on every resume and every "check_go_line" event while in hidden mode, so the
            // hidden adapter is rebuilt each time.
            closeInLine();
        } else {
            hidRecycler.setVisibility(View.GONE);
            openLayout.setVisibility(View.VISIBLE);

        }

    }

    /**
     * 封审核视图
     */
    private void closeInLine() {
        // For the first package match, zh_img drops its first two icons to line up with the items
        // removed from lst_ZH.
        if (TextUtils.equals(Constants.CHECK_GO_LINE, Constants.CHECK_IN) && AppSigning.getPackName().contains("com.obvovik.chinese")) {
            zh_img = new int[]{R.mipmap.b3, R.mipmap.b4, R.mipmap.b5, R.mipmap.b6, R.mipmap.b7, R.mipmap.b8,
                    R.mipmap.b9, R.mipmap.b10, R.mipmap.b11, R.mipmap.b12};
            // Decrementing i after a removal rechecks the same slot, so adjacent matches are not
            // skipped. For example, ids [10,11,12,13] become [10,13].
            for(int i = 0; i < lst_ZH.size(); i++){
                if(TextUtils.equals("11", lst_ZH.get(i).get(0)) || TextUtils.equals("12", lst_ZH.get(i).get(0))){
                    lst_ZH.remove(lst_ZH.get(i));
                    i--;
                }
            }
            ZHContentAdapter adapter;
            if(isPad){
                adapter = new ZHContentAdapter(R.layout.layout_zh_content_pad_off, lst_ZH, zh_img, MainHomeFragment.this);
            }else{
                adapter = new ZHContentAdapter(R.layout.layout_zh_content_off, lst_ZH, zh_img, MainHomeFragment.this);
            }
            hidRecycler.setAdapter(adapter);
        } else if(TextUtils.equals(Constants.CHECK_GO_LINE, Constants.CHECK_IN) && AppSigning.getPackName().contains("com.pridero.math")){
            String muLu = "yyhome_read/yyhome_yd";
            String json = FileUtils.readFromAssert(muLu);
            ReadMuluBean readMuluBean = GsonUtils.parseJsonToBean(json, ReadMuluBean.class);
            List<ReadMuluBean.DataBean> dataBeans = readMuluBean.getData();
            ReadMuluAdapter muluAdapter = new ReadMuluAdapter(mContext, dataBeans, v -> {
                PageSkippingUtil.startStudyActivity(getActivity(),"yd_type1",(String) v.getTag(R.id.tag_cid),1,"");
            });
            hidRecycler.setAdapter(muluAdapter);
            // On phone, this narrows the padding, hides the background image and tints the
            // settings icon. The avatar is tinted only when no user is logged in. Tablet uses
            // wider padding.
            if(!isPad && mView != null){
                hidRecycler.setPadding(UIUtils.dp2px(10), 0, UIUtils.dp2px(10), 0);
                mView.findViewById(R.id.mainhome_idbg).setVisibility(View.GONE);
                iv_title_right.setColorFilter(getResources().getColor(R.color.c303030));
                if(TextUtils.equals("", userID)){
                    iv_title_left.setColorFilter(getResources().getColor(R.color.c303030));
                }
            }else{
                hidRecycler.setPadding(UIUtils.dp2px(50), 0, UIUtils.dp2px(50), 0);
            }
            if (mView != null) mView.findViewById(R.id.tv_title_mainhome).setVisibility(View.VISIBLE);
        }else {
            CloseInLineAdapter adapter = new CloseInLineAdapter(mContext,isPad);
            hidRecycler.setAdapter(adapter);
            adapter.setListener((posotion, id, name) -> {
                Log.d("test", "点击==" + id + "  " + name);
                currentTime = System.currentTimeMillis();
                if (currentTime - lastTime > 2000) {
                    HashMap<String, Object> zhmap = UMUtils.getMap(new String[]{"xueke"}, new String[]{name});
                    UMUtils.postUMEventTime(mContext, 0, UMUtils.SHOU_YE_ZHUANG_XIN_QU, zhmap, 0);
                    SharePreferenceUtils.setString(mContext, "titleNameZH", name);
                    PageSkippingUtil.startVideoCatalogActivity(instance, "ZH", Integer.parseInt(id));
                    lastTime = currentTime;
                }
            });
        }
    }

    /**
     * The avatar opens login for result (request code 31) when no user id is set, and otherwise
     * opens settings like a failed login check. The settings icon opens settings without a login
     * check. The message icon uses checkLogin type 1 and the tablet quick-jump uses type 3.
     */
    private class TopClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent;
            int id = v.getId();
            if (id == R.id.iv_title_home_left) {
                if (TextUtils.isEmpty(userID)) {
                    intent = new Intent(mContext, LoginActivity.class);
                    getActivity().startActivityForResult(intent, 31);
                } else {
                    if(isPad || TextUtils.equals(Constants.CHECK_GO_LINE, Constants.CHECK_IN)){
                        Intent sIntent = new Intent(mContext, SettingActivity.class);
                        sIntent.putExtra("clearCache", false);
                        sIntent.putExtra("learningCard", false);
                        getActivity().startActivity(sIntent);
                    }else {
                        EventBus.getDefault().post(new EvenBean("goto_setting"));
                    }
                }
            } else if (id == R.id.iv_title_home_right) {
                Intent sIntent = new Intent(mContext, SettingActivity.class);
                sIntent.putExtra("clearCache", false);
                sIntent.putExtra("learningCard", false);
                getActivity().startActivity(sIntent);
            } else if (id == R.id.iv_msg_home_right) {
                checkLogin(1, 0 , null);
            } else if (id == R.id.main_ks_jump) {
                checkLogin(3, 0 , null);
            }
        }
    }

}
