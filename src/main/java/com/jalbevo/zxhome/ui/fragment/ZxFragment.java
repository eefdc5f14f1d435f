/*
 * A home screen for secondary-school courses: it inflates a phone or tablet layout, draws a
 * three-per-row grid of subject tiles and a block of three fixed reviews, and wires title buttons
 * and course tiles to other screens. Each resume first applies any saved grade/term string from
 * getData, then reads the grade, term id and title from shared preferences. When the title has
 * changed, getKeMu loads the subject list from a cached file or a POST request and handleKeMu
 * rebuilds the grid. EventBus events can rerun onResume or hide the grade selector overlay.
 */
package com.jalbevo.zxhome.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.xxviedo.utils.Constant;
import com.example.xxviedo.utils.NetWorkUtil;
import com.example.yyfunction.utils.URLCheckUtil;
import com.pridero.library2019.AppSigning;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.activity.LoginActivity;
import com.pridero.library2019.activity.SettingActivity;
import com.pridero.library2019.base.BaseFragment;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.GsonUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.PageSkippingUtil;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.SqIdUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.library2019.views.CustomDialog;
import com.jalbevo.zxhome.R;
import com.jalbevo.zxhome.bean.KeMu;
import com.jalbevo.zxhome.even.EvenBean;
import com.jalbevo.zxhome.util.Constan;
import com.jalbevo.zxhome.widget.GradeSelect;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ZxFragment extends BaseFragment {

    private Context mContext;
    private String userName;
    private String userID;
    private int xueqiID;
    private int[] km_images;
    /**
     * Subjects of the current term, refilled by handleKeMu and read by AddView_tongbu; each
     * entry's kmid doubles as the tile's view id and as an index into km_images.
     */
    ArrayList<KeMu.KmsBean> lists = new ArrayList<>();
    private ImageView iv_title_right, iv_title_home_jt;
    private ImageView iv_title_left;
    private TextView tv_tilte_home_nj;
    private String abc;
    private String nj;
    /**
     * Title last used to load subjects; it starts empty, so the first resume with a stored title
     * always calls getKeMu, and later resumes reload only when the title changes.
     */
    private String Title = "";
    private LinearLayout ll_title_home, ll_kemu, ll_pingjia;
    private RelativeLayout layout_checkonlin, rl_home_center;
    private String titleName;
    private GradeSelect gradeSelect;
    private boolean isFirtLogin;
    /**
     * Shared by every TBClick instance, so the 1500 ms tap guard covers all subject tiles together
     * rather than each tile on its own.
     */
    long currentTime = 0L, lastTime = 0L;
    /**
     * Pixel sizes computed once in initData; llkm_width and llkm_height are the size of one
     * subject tile, and border_width sets the width of each review item.
     */
    private int zhImageView_width, border_width, llkm_width, llkm_height;
    private boolean isPad = false;
    RelativeLayout rlayout_ky2, rlayout_ky5, rlayout_ky6, rlayout_ky9, rlayout_ky12, rlayout_ky13, rlayout_ky10,
            rlayout_ky11, rlayout_ky8;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mContext = getContext();
        View view;
        // The isRegistered check keeps a second view creation from registering twice; the matching
        // unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // isPad must be set before initView and initData, because both pick sizes and padding from
        // it.
        if (CustomUtils.isPad(getContext())) {
            isPad = true;
            view = LayoutInflater.from(mContext).inflate(R.layout.activity_layout_home_zx_pad, null);

        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.activity_layout_home_zx, null);

        }

        // initView must run first: initData calls AddView_pingjia, which adds views to ll_pingjia
        // as found by initView.
        initView(view);
        initData();
        URLCheckUtil.startUrlCheck("zx_vod", mContext, null);
        return view;

    }


    @Override
    public void onResume() {

        super.onResume();
        Log.d("test", "进入了---");

        // Everything in this block runs only in secondary-school mode; in any other mode only the
        // visibility switch below runs.
        if (TextUtils.equals("1", Constant.XX_ZX)) {
            Log.d("test", "中学课程");
            // getData runs before the preference reads below, because it may overwrite titleName,
            // nj and xueqi_id from a saved selection string.
            getData();

            userName = ProjectInfo.getUserName();
            userID = ProjectInfo.getUserId();
            titleName = SharePreferenceUtils.getString(mContext, "titleName", "初一上册");
            tv_tilte_home_nj.setText(titleName);

            LogUtils.e("onResume: "+userID + "   " + ProjectInfo.getUserName());
            // An empty user name shows the logged-out avatar; a logged-in user gets the other
            // avatar, and an SqId is created if none is stored yet.
            if (userName.equals("")) {
                iv_title_left.setImageResource(R.mipmap.zx_wdltx);
            } else {
                iv_title_left.setImageResource(R.mipmap.zx_tou);
                if (SqIdUtils.getSqId(mContext).equals("")) {
                    SqIdUtils.setSqId(mContext);
                }
            }
            // Defaults when nothing is stored: grade "7", variant "a" and term id 0, which getKeMu
            // then uses for the cache file name and the request body.
            nj = SharePreferenceUtils.getString(mContext, "nj", "7");
            abc = SharePreferenceUtils.getString(mContext, "abc", "a");
            xueqiID = SharePreferenceUtils.getInt(mContext, "xueqi_id", 0);

            Log.d("test", nj + "一开始xueqiID==" + xueqiID);
            if (!TextUtils.equals(Title, titleName)) {
                Title = titleName;
                getKeMu();
            }
        }

        ll_title_home.setVisibility(View.GONE);

        // In check mode the central course area is swapped for layout_checkonlin with the
        // clickable ky tiles, and the left title icon is pinned to the parent's left edge.
        if (TextUtils.equals(Constants.CHECK_GO_LINE, Constants.CHECK_IN)) {
            rl_home_center.setVisibility(View.GONE);
            layout_checkonlin.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams layoutParams = (
                    RelativeLayout.LayoutParams) iv_title_left.getLayoutParams();
            layoutParams.addRule(RelativeLayout.LEFT_OF);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            iv_title_left.setLayoutParams(layoutParams);
        } else {
            rl_home_center.setVisibility(View.VISIBLE);
            layout_checkonlin.setVisibility(View.GONE);
        }
    }


    @Override
    public void onPause() {

        super.onPause();
    }

    private class TopClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                // The left icon opens login when no user id is stored and settings otherwise; the
                // right icon always opens settings, both with the same two false extras.
                case R.id.iv_title_home_left:
                    if (ProjectInfo.getUserId().equals("")) {
                        //登录
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);

                    } else {
                        //设置
                        Intent intent = new Intent(mContext, SettingActivity.class);
                        intent.putExtra("clearCache", false);
                        intent.putExtra("learningCard", false);
                        startActivity(intent);

                    }
                    break;
                case R.id.iv_title_home_right:
                    //设置
                    Intent intent = new Intent(mContext, SettingActivity.class);
                    intent.putExtra("clearCache", false);
                    intent.putExtra("learningCard", false);
                    startActivity(intent);
                    break;
            }
        }
    }

    private class TBClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();

            currentTime = System.currentTimeMillis();
            // Example: lastTime starts at 0, so the first tap always passes; after a tap at time T
            // a tap at T+1000 is dropped, and one at T+1600 opens the catalog and moves lastTime
            // forward.
            if (currentTime - lastTime > 1500) {
                // The tile's view id is the subject's kmid, which is how the catalog screen learns
                // which subject was tapped.
                PageSkippingUtil.startVideoCatalogActivity(getActivity(), "TB", id);
                lastTime = currentTime;
            }
        }
    }

    /**
     * 添加视图
     */
    private void AddView_tongbu() {
        // An empty subject list hides the grid and shows a toast saying this term has no books,
        // leaving the old tiles removed only from view.
        if (lists.size() == 0) {
            ll_kemu.setVisibility(View.GONE);
            ToastUtils.showShort(mContext, "该学期暂无书册信息");
            return;
        }
        ll_kemu.removeAllViews();
        ll_kemu.setVisibility(View.VISIBLE);

        LinearLayout.LayoutParams llParams = null;
        LinearLayout.LayoutParams svParams = null;
        int llWidth = 0;
        // Rows are the ceiling of size/3: 7 subjects give 7/3 = 2 plus 1 for the remainder, so 3
        // rows, and the last row holds one tile.
        int line_sum = lists.size() / 3;
        if (lists.size() % 3 != 0) {
            line_sum++;
        }
        for (int i = 0; i < line_sum; i++) {
            LinearLayout newLinearLayout = new LinearLayout(mContext);
            llParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (isPad) {
                // On tablets the grid is made exactly three tiles wide: each tile carries 12 dp
                // margins on both sides, so every tile takes llkm_width + 24 dp.
                llWidth = (llkm_width + UIUtils.dip2px(mContext, 24)) * 3;

                svParams = new LinearLayout.LayoutParams(llWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                svParams.topMargin = UIUtils.dip2px(mContext, 13);
                ll_kemu.setLayoutParams(svParams);
            } else {
                // On phones each row has 15 dp side margins and each tile 8 dp on both sides: 2*15
                // + 3*16 = 78 dp, the amount initData subtracts from the screen width.
                llParams.leftMargin = UIUtils.dip2px(mContext, 15);
                llParams.rightMargin = llParams.leftMargin;
            }

            newLinearLayout.setLayoutParams(llParams);
            newLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
            ll_kemu.addView(newLinearLayout);

            for (int j = 0; j < 3; j++) {
                // Skips the empty slots of a short last row; km_position walks the list in
                // row-major order.
                if (i * 3 + j < lists.size()) {
                    int km_position = i * 3 + j;

                    ImageView zc_km_zh = new ImageView(mContext);
                    newLinearLayout.addView(zc_km_zh);
                    LinearLayout.LayoutParams lp_kemu = new LinearLayout.LayoutParams(llkm_width, llkm_height);
                    int rightMargin = 0, bottomMargin = 0;
                    if (isPad) {
                        rightMargin = UIUtils.dip2px(mContext, 12);
                        bottomMargin = UIUtils.dip2px(mContext, 12);
                    } else {
                        rightMargin = UIUtils.dip2px(mContext, 8);
                        bottomMargin = UIUtils.dip2px(mContext, 8);
                    }
                    lp_kemu.rightMargin = rightMargin;
                    lp_kemu.leftMargin = rightMargin;
                    lp_kemu.bottomMargin = bottomMargin;
                    lp_kemu.topMargin = bottomMargin;

                    zc_km_zh.setLayoutParams(lp_kemu);
                    // kmid must parse as an int and lie between 0 and 10, since it indexes the
                    // eleven-entry km_images array; anything else throws.
                    int zc_id = Integer.parseInt(lists.get(km_position).getKmid());
                    zc_km_zh.setId(zc_id);
                    zc_km_zh.setOnClickListener(new TBClick());
                    zc_km_zh.setImageResource(km_images[zc_id]);
                }
            }
        }
    }

    /**
     * Builds the review block: a header image, three review items, then a 21 dp spacer at the
     * bottom of ll_pingjia.
     */
    void AddView_pingjia() {

        ImageView imageView = new ImageView(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtils.dp2px(mContext, 211), UIUtils.dp2px(mContext, 54));
        params.topMargin = UIUtils.dp2px(mContext, 20);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        imageView.setLayoutParams(params);
        imageView.setBackgroundResource(R.mipmap.xueyuanpingjia);
        ll_pingjia.addView(imageView);
        // A ScrollView accepts only one direct child, so on tablets the three items go into a
        // vertical LinearLayout placed inside the scroll view.
        if (isPad) {
            ScrollView scrollView = new ScrollView(mContext);
            LinearLayout.LayoutParams scrParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            scrollView.setLayoutParams(scrParams);
            scrollView.setVerticalScrollBarEnabled(false);
            ll_pingjia.addView(scrollView);
            LinearLayout llSrc = new LinearLayout(mContext);
            LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            llSrc.setOrientation(LinearLayout.VERTICAL);
            llSrc.setLayoutParams(llParams);
            scrollView.addView(llSrc);
            for (int i = 0; i < 3; i++) {
                PingJia_Detail(llSrc, i);
            }
        } else {
            for (int i = 0; i < 3; i++) {
                PingJia_Detail(ll_pingjia, i);
            }
        }


        View view = new View(mContext);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dp2px(mContext, 21)));
        ll_pingjia.addView(view);
    }

    /**
     * Fills one inflated review item; type 0, 1 or 2 picks its avatar, reviewer label, region,
     * grade and text, and any other type leaves the layout's defaults.
     */
    void PingJia_Detail(LinearLayout view, int type) {
        View itemView = View.inflate(mContext, R.layout.item_xueyuanpingjia_zx, null);
        view.addView(itemView);
        // Item width is border_width minus 30 dp on each side, so 346 - 60 = 286 dp at any
        // density.
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(border_width - UIUtils.dp2px(mContext, 30) * 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemParams.gravity = Gravity.CENTER_HORIZONTAL;
        itemParams.topMargin = UIUtils.dp2px(mContext, 18);
        itemView.setLayoutParams(itemParams);

        ImageView headpic = itemView.findViewById(R.id.xueshengpingjia_iv);
        LinearLayout.LayoutParams headParams;
        if (isPad) {
            headParams = new LinearLayout.LayoutParams(UIUtils.dp2px(mContext, 50), UIUtils.dp2px(mContext, 50));

        } else {
            headParams = new LinearLayout.LayoutParams(UIUtils.dp2px(mContext, 52), UIUtils.dp2px(mContext, 52));
        }
        headParams.gravity = Gravity.CENTER_VERTICAL;
        headpic.setLayoutParams(headParams);
        if (type == 0) {
            headpic.setBackgroundResource(R.mipmap.t1);
        } else if (type == 1) {
            headpic.setBackgroundResource(R.mipmap.t2);
        } else if (type == 2) {
            headpic.setBackgroundResource(R.mipmap.t3);
        }

        LinearLayout xueshengpingjia_ll_jz_nj_area = itemView.findViewById(R.id.xueshengpingjia_ll_jz_nj_area);
        LinearLayout.LayoutParams ll_jz_nj_area_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ll_jz_nj_area_params.gravity = Gravity.CENTER_VERTICAL;
        ll_jz_nj_area_params.leftMargin = UIUtils.dp2px(mContext, 8);
        xueshengpingjia_ll_jz_nj_area.setLayoutParams(ll_jz_nj_area_params);

        TextView jz = itemView.findViewById(R.id.xueshengpingjia_jz);
        LinearLayout.LayoutParams jzParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        jz.setLayoutParams(jzParams);
        float sizejz = 34f;
        // The size is given as 34 px and converted to sp for setTextSize, so the result scales
        // with the screen density.
        jz.setTextSize(UIUtils.px2sp(mContext, sizejz));
        if (type == 0) {
            jz.setText("赵明家长");
        } else if (type == 1) {
            jz.setText("孙华家长");
        } else if (type == 2) {
            jz.setText("周强家长");
        }

        LinearLayout xueshengpingjia_ll_nj_area = itemView.findViewById(R.id.xueshengpingjia_ll_nj_area);
        LinearLayout.LayoutParams nj_area_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nj_area_params.topMargin = UIUtils.dp2px(mContext, 4);
        xueshengpingjia_ll_nj_area.setLayoutParams(nj_area_params);

        TextView xueshengpingjia_area = itemView.findViewById(R.id.xueshengpingjia_area);
        LinearLayout.LayoutParams areaParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        xueshengpingjia_area.setLayoutParams(areaParams);
        if (type == 0) {
            xueshengpingjia_area.setText("河北");
        } else if (type == 1) {
            xueshengpingjia_area.setText("广东");
        } else if (type == 2) {
            xueshengpingjia_area.setText("山东");
        }

        TextView xueshengpingjia_nj = itemView.findViewById(R.id.xueshengpingjia_nj);
        LinearLayout.LayoutParams njParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        njParams.leftMargin = UIUtils.dp2px(mContext, 8);
        xueshengpingjia_nj.setLayoutParams(njParams);
        if (type == 0) {
            xueshengpingjia_nj.setText("初一");
        } else if (type == 1) {
            xueshengpingjia_nj.setText("初二");
        } else if (type == 2) {
            xueshengpingjia_nj.setText("初三");
        }


        TextView content = itemView.findViewById(R.id.xueshengpingjia_tv_content);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(UIUtils.dp2px(mContext, 289), ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.topMargin = UIUtils.dp2px(mContext, 18);
        float lineSpace = 8f;

        // Adds 8 px of extra spacing between lines and keeps the line-height multiplier at 1.
        content.setLineSpacing(lineSpace, 1f);
        if (type == 0) {
            content.setText("这个软件的设计者要么在一线工作过，要么认真听取过一线老师的建议！这个视频里面讲的东西刚好对课堂上老师没讲到的一些内容做了很好的补充，不错的软件。");
        } else if (type == 1) {
            content.setText("需要选择一下自己在学的年级和教材，基本上都是和教材同步的，课上哪里没听明白，就可以选择看哪课的视频，这个真的挺好的。");
        } else if (type == 2) {
            content.setText("中学的软件找了很久，大多是做题的，很少有这种同步课堂讲解的，都是一线老师，讲得很清楚。个人感觉这个软件可以预习用，比自己看书要明白，也可以复习用，看看老师有没有什么新的思路和观点，看视频复习的同时还可以对学到的知识进行梳理，加深理解。");
        }
        View viewDivider = itemView.findViewById(R.id.xueyuanpingjia_divider);
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(UIUtils.dp2px(mContext, 289), UIUtils.dp2px(mContext, 0.5f));
        dividerParams.topMargin = UIUtils.dp2px(mContext, 26);
        // Only the last item (type 2) hides its divider, so dividers appear between the three
        // items but not after the last.
        if (type != 2) {
            viewDivider.setLayoutParams(dividerParams);
        } else {
            viewDivider.setVisibility(View.GONE);
        }
    }

    private void initView(View view) {
        iv_title_left = (ImageView) view.findViewById(R.id.iv_title_home_left);
        iv_title_right = (ImageView) view.findViewById(R.id.iv_title_home_right);
        ll_title_home = (LinearLayout) view.findViewById(R.id.ll_title_home);
        tv_tilte_home_nj = (TextView) view.findViewById(R.id.tv_title_home_nj);
        iv_title_home_jt = (ImageView) view.findViewById(R.id.iv_title_home_jt);
        rl_home_center = view.findViewById(R.id.rl_home_center);
        layout_checkonlin = view.findViewById(R.id.layout_checkonlin);
        ll_kemu = view.findViewById(R.id.ll_kemu);
        ll_pingjia = view.findViewById(R.id.ll_pingjia);
        // The grade selector is created hidden and laid over rl_home_center; it is later hidden
        // again when a "gradesel_hid" event arrives.
        gradeSelect = new GradeSelect(mContext);
        gradeSelect.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int digree = ll_title_home.getHeight();
        layoutParams.topMargin = UIUtils.dp2px(mContext, digree);
        gradeSelect.setLayoutParams(layoutParams);
        rl_home_center.addView(gradeSelect);

        iv_title_left.setOnClickListener(new TopClick());
        iv_title_right.setOnClickListener(new TopClick());

        RelativeLayout ll_title = (RelativeLayout) view.findViewById(R.id.title_home);
        // Top padding equals the status bar height, so the title sits below the status bar; phones
        // then add dp_10 on top of that.
        ll_title.setPadding(0, StatusBarUtil.getStatusBarHeight(mContext), 0, 0);
        if (!isPad) {
            int topPadding = (int) (ll_title.getPaddingTop() + (getResources().getDimension(R.dimen.dp_10)));
            ll_title.setPadding(0, topPadding, 0, 0);
        }

        rlayout_ky2=view.findViewById(R.id.rlayout_ky2);
        rlayout_ky5=view.findViewById(R.id.rlayout_ky5);
        rlayout_ky6=view.findViewById(R.id.rlayout_ky6);
        rlayout_ky9=view.findViewById(R.id.rlayout_ky9);
        rlayout_ky12=view.findViewById(R.id.rlayout_ky12);
        rlayout_ky13=view.findViewById(R.id.rlayout_ky13);
        rlayout_ky11=view.findViewById(R.id.rlayout_ky11);
        rlayout_ky8=view.findViewById(R.id.rlayout_ky8);
        rlayout_ky10=view.findViewById(R.id.rlayout_ky10);

        // Every course tile shares the same handler, which tells the tiles apart only by the tag
        // each one carries.
        rlayout_ky2.setOnClickListener(new checkClick());
        rlayout_ky5.setOnClickListener(new checkClick());
        rlayout_ky6.setOnClickListener(new checkClick());
        rlayout_ky9.setOnClickListener(new checkClick());
        rlayout_ky12.setOnClickListener(new checkClick());
        rlayout_ky13.setOnClickListener(new checkClick());
        rlayout_ky11.setOnClickListener(new checkClick());
        rlayout_ky8.setOnClickListener(new checkClick());
        rlayout_ky10.setOnClickListener(new checkClick());
    }

    private class checkClick implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // When the "102_Permissions" flag is set, the tap only shows a long toast asking the
            // user to grant storage access and restart.
            boolean flag=SharePreferenceUtils.getBoolean(getActivity(),"102_Permissions",false);
            if (flag) {
                String path_name = getResources().getString(R.string.app_name);
                ToastUtils.show(getActivity(), "\"" + path_name + "\"需要访问您的设备上的照片、媒体内容和文件，请在系统设置进行权限获取再次重启应用", Toast.LENGTH_LONG);
                return;
            }
            Constants.openCourseBuy = true;
            // The tapped view's tag is passed as the course identifier, so each ky tile needs a
            // tag in its layout or toString on null throws.
            PageSkippingUtil.startLoadingActivity(getActivity(),"ky_type1", v.getTag().toString(),"",0);
        }
    }


    private void initData() {
        // Eleven subject images in a fixed order; the position of each entry must match the kmid
        // values the server returns.
        km_images = new int[]{R.mipmap.zyy,
                R.mipmap.zyw,
                R.mipmap.zsx,
                R.mipmap.zwl,
                R.mipmap.zhx,
                R.mipmap.zsw,
                R.mipmap.zls,
                R.mipmap.zzz,
                R.mipmap.zdl,
                R.mipmap.zkx,
                R.mipmap.zsh
        };
        zhImageView_width = UIUtils.dp2px(mContext, 56);
        border_width = UIUtils.dp2px(mContext, 346);
        // Tablets size tiles from the height: three rows fill the screen height minus the status
        // bar and 160 dp, and width keeps the 198:234 ratio.
        if (isPad) {
            llkm_height = (UIUtils.getScreenH() - getStatusBarHeight() - UIUtils.dip2px(mContext, 160)) / 3;
            llkm_width = llkm_height * 198 / 234;
        } else {
            // Example at a density of 3 on a 1080 px wide screen: 78 dp = 234 px, width = (1080 -
            // 234) / 3 = 282, height = 282 * 234 / 198 = 333 after integer division.
            llkm_width = (UIUtils.getScreenW() - UIUtils.dip2px(mContext, 78)) / 3;
            llkm_height = llkm_width * 234 / 198;
        }
        AddView_pingjia();
    }

    private int statusBarHeight;

    /**
     * Reads the status bar height through reflection on the internal dimen class and caches it; if
     * the lookup fails the value stays 0, so the tablet tile height leaves out the status bar and
     * the lookup is tried again on the next call.
     */
    private int getStatusBarHeight() {
        if (statusBarHeight == 0) {
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object o = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = (Integer) field.get(o);
                statusBarHeight = getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }

    /**
     * Replaces the subject list with the parsed result, stores the title the list was loaded for,
     * then rebuilds the tile grid.
     */
    private void handleKeMu(KeMu info) {
        lists.clear();
        lists.addAll(info.getKms());
        SharePreferenceUtils.setString(mContext, "titleName", titleName);
        AddView_tongbu();
    }

    public void getKeMu() {
        // The cache file is named by term id alone, so each term id has its own stored subject
        // list across sessions.
        String prePath = "viedo/sc/" + xueqiID + ".t";
        String path = FileUtils.checkFilePath("/" + prePath, SdCardInfo.getInstance().getSdCardsList());
        // A found cache file skips the network entirely; an empty file leaves the current grid as
        // it is.
        if (!TextUtils.isEmpty(path)) {
            String json = FileUtils.getStringByPath(path);
            if (!TextUtils.isEmpty(json)) {
                KeMu three = GsonUtils.parseJsonToBean(json, KeMu.class);
                handleKeMu(three);
            }
        } else {
            RequestParams params = new RequestParams("http://courses.example/web/getkms_nj");
            String timestp = SharePreferenceUtils.getString(MyApplication.mContext, "timestp", "");
            AppSigning.addHeaderParams(params, timestp);
            // The request names the secondary-school level plus the grade and variant read in
            // onResume; the response is cached under the term id, not under these values.
            params.addBodyParameter("xl", Constan.XX_ZX);
            params.addBodyParameter("nj", nj);
            params.addBodyParameter("abc", abc);
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    if (!TextUtils.isEmpty(s)) {
                        KeMu three = GsonUtils.parseJsonToBean(s, KeMu.class);
                        // Only a 200 status saves the date and writes the cache file; any other
                        // status is still passed to handleKeMu without being cached.
                        if (three.getStatus() == 200) {
                            NetWorkUtil.saveDate(mContext);
                            String prePath = "viedo/sc/" + xueqiID + ".t";
                            FileUtils.writeStringFilePath(s, prePath);
                            handleKeMu(three);
                        } else {
                            handleKeMu(three);
                        }
                    }
                }

                @Override
                public void onError(Throwable throwable, boolean b) {

                }

                @Override
                public void onCancelled(CancelledException e) {
                    // Cancellation closes a shared progress dialog if one is showing; errors and
                    // normal finishing do nothing here.
                    if (CustomDialog.isDialogShowing()) {
                        CustomDialog.dismissDialog();
                    }
                }

                @Override
                public void onFinished() {

                }
            });
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView so events stop reaching this fragment once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEvent(Object event) {
        if (event instanceof EvenBean) {
            EvenBean bean = (EvenBean) event;
            if ("update_zxmain".equals(bean.getCode())) {
                Log.d("test", "获取数据.....");
                // Calling onResume directly forces a full refresh: saved selections are applied
                // and subjects reload if the title changed.
                onResume();
            }
            if ("gradesel_hid".equals(bean.getCode())) {
                // Hides the grade selector and puts the arrow icon back to its collapsed image.
                gradeSelect.setVisibility(View.GONE);
                iv_title_home_jt.setImageResource(R.mipmap.xiajiantou);
            }

        }
    }

    private void getData() {
        String file = "";
        // Grade mode "2" reads the senior-high key; any other value reads the junior-high key.
        if (TextUtils.equals("2", Constant.ZX_CURRICULUM_GRAD)) {
            //高中
            file = "gz_data_save";
        } else {
            file = "cz_data_save";
        }
        String data = SharePreferenceUtils.getString(mContext, file, "");
        if (!TextUtils.isEmpty(data)) {
            // Fields split on "&": [0] title, [2] grade, [3] term, [4] term id, optional [5] three
            // comma-separated book positions; [1] is not read. Example "T&x&8&1&15&0,2,1" stores
            // titleName T, nj "8", nianji 8, xueqi 1, xueqi_id 15 and positions 0, 2, 1.
            String[] datas = data.split("&");
            SharePreferenceUtils.setString(mContext, "titleName", datas[0]);
            // At least five fields and numeric values at [2], [3] and [4] are required, or parsing
            // throws before the key is removed.
            SharePreferenceUtils.setInt(mContext, "nianji", Integer.parseInt(datas[2]));
            SharePreferenceUtils.setString(mContext, "nj", datas[2]);//年级
            SharePreferenceUtils.setInt(mContext, "xueqi", Integer.parseInt(datas[3]));
            SharePreferenceUtils.setInt(mContext, "nianji", Integer.parseInt(datas[2]));
            SharePreferenceUtils.setInt(mContext, "xueqi_id", Integer.parseInt(datas[4]));
            if (datas.length>5) {
                String[] ps = datas[5].split(",");
                SharePreferenceUtils.setInt(mContext, "bookposition0", Integer.parseInt(ps[0]));
                SharePreferenceUtils.setInt(mContext, "bookposition1", Integer.parseInt(ps[1]));
                SharePreferenceUtils.setInt(mContext, "bookposition2", Integer.parseInt(ps[2]));
            }
            // Removing the key makes each saved selection apply once; later resumes read the
            // values already copied into preferences.
            SharePreferenceUtils.remove(mContext, file);
        }
    }
}
