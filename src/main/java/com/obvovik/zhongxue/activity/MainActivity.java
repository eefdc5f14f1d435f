/*
 * Main home screen: it shows the chosen term's subjects as a grid of image buttons, a fixed block
 * of three reviews, and a title bar that opens a term picker. onCreate seeds first-run defaults
 * into shared preferences, then binds views (initView) before sizing and building the review block
 * (initData) and wiring the picker (InterfaceClick); that order is needed because later steps use
 * views and sizes set by earlier ones. Subject lists come from getKeMu, which reads a per-term
 * cache file or else posts to the server and caches the reply; handleKeMu stores the list in lists
 * and AddView_tongbu redraws the grid. The picker callback fills lists directly, and onResume
 * fetches again only when the term title changed since the last onPause.
 */
package com.obvovik.zhongxue.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.xxviedo.base.BaseHomeActivity;
import com.example.xxviedo.utils.NetWorkUtil;
import com.example.yyfunction.utils.URLCheckUtil;
import com.pridero.library2019.AppSigning;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.activity.LoginActivity;
import com.pridero.library2019.activity.SettingActivity;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.CheckLoginUtil;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.DateUtils;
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
import com.obvovik.zhongxue.R;
import com.obvovik.zhongxue.bean.KeMu;
import com.obvovik.zhongxue.utils.Constan;
import com.obvovik.zhongxue.widget.GradeSelect;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Desc   :  同步
 */
public class MainActivity extends BaseHomeActivity {
    /**
     * Kept as a field so the anonymous listeners and callbacks below can reach the activity as a
     * Context.
     */
    private Context mContext=this;
    private GradeSelect gradeSelect;

    /**
     * Subject images, filled in initData; each grid cell picks one by its subject id modulo the
     * array length.
     */
    private int[] km_images;
    /**
     * The current term's subjects, replaced both by handleKeMu and by the picker callback;
     * AddView_tongbu draws from it.
     */
    ArrayList<KeMu.KmsBean> lists=new ArrayList<>();
    private LinearLayout ll_kemu;
    private LinearLayout ll_pingjia;
    /**
     * xueqiID names the cache file in getKeMu and marks the current row in the picker; llkm_width
     * and llkm_height are grid cell sizes set in initData.
     */
    private int xueqiID,zhImageView_width,border_width,llkm_width,llkm_height;
    private TextView tv_tilte_home_nj;
    private ImageView iv_title_home_jt,iv_title_left,iv_title_right;
    private LinearLayout ll_title_home;
    private RelativeLayout rl_home_center,layout_checkonlin;
    /**
     * nj and abc are reloaded in onResume and sent as body fields of the subject request.
     */
    private String nj,abc,userName,titleName;
    /**
     * Holds the title shown when the activity last paused; onResume compares it with the saved
     * title to decide whether to fetch again.
     */
    private String Title="";
    private int statusBarHeight;
    /**
     * Chooses between the pad and phone sizes and margins used throughout the layout code.
     */
    private boolean isPad=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked once here; getLayoutId checks again on its own to pick the layout file.
        if (CustomUtils.isPad(this)){
            isPad=true;
        }
        StatusBarUtil.setStatusBarColor(this,getResources().getColor(R.color.a5085ff));
        StatusBarUtil.setRootViewFitsSystemWindows(this,true);
        // Sent as the "xl" body field by getKeMu, so it must be set before any subject request is
        // made.
        Constan.XX_ZX="1";
        // Writes defaults on first launch so that onResume and getKeMu find an nj, abc, term id
        // and title in preferences.
        initMoRenData();
        // Must run before initData and InterfaceClick, which use ll_pingjia and gradeSelect
        // created here.
        initView();
        initData();
        InterfaceClick();
        URLCheckUtil.startUrlCheck("zx_vod",mContext,null);
    }

    /**  请求服务器返回的数据结果 **/
    @Override
    protected void successFul(String result) {
        // A reply that is not valid JSON only prints the stack trace; the subject fetch and the
        // view toggle below still run.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(result);
            String timestp=jsonObject.optString("timestp");
            Constants.SCORE=jsonObject.optString("pf");
            // The saved timestamp is read back by getKeMu to sign the request header.
            SharePreferenceUtils.setString(mContext,"timestp",timestp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses the xueqiID, nj and abc currently held in the fields.
        getKeMu();
        // When the check flag matches CHECK_IN, the normal center and title bar are hidden and the
        // check layout is shown in their place; any other value shows the normal screen.
        if (TextUtils.equals(Constants.CHECK_GO_LINE,Constants.CHECK_IN)){
            rl_home_center.setVisibility(View.GONE);
            ll_title_home.setVisibility(View.GONE);
            layout_checkonlin.setVisibility(View.VISIBLE);
        }else {
            rl_home_center.setVisibility(View.VISIBLE);
            ll_title_home.setVisibility(View.VISIBLE);
            layout_checkonlin.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        // Pads get a separate layout file; both must contain every id that initView looks up.
        return CustomUtils.isPad(this) ? R.layout.activity_layout_home_pad : R.layout.activity_layout_home;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on every return to this screen; checkClick sets it to true just before it opens
        // a course.
        Constants.openCourseBuy=false;
        userName=ProjectInfo.getUserName();
        // TopClick reads userID to choose between the login and settings screens.
        userID= ProjectInfo.getUserId();
        // With no saved title the first term title is shown, which matches the value initMoRenData
        // writes for the first term.
        titleName=SharePreferenceUtils.getString(mContext,"titleName","初一上册");
        tv_tilte_home_nj.setText(titleName);
        LogUtils.e("onResume: "+userID+"   "+ProjectInfo.getUserName());
        // An empty user name shows the not-logged-in avatar; otherwise the logged-in avatar is
        // shown and an SqId is stored if none exists yet.
        if (userName.equals("")){
            iv_title_left.setImageResource(R.mipmap.wdltx);
        }else {
            iv_title_left.setImageResource(R.mipmap.tou);
            if (SqIdUtils.getSqId(mContext).equals("")) {
                SqIdUtils.setSqId(mContext);
            }
        }
        // These defaults ("7", "a", 0) match what initMoRenData seeds, so a missing key behaves
        // like a first run.
        nj = SharePreferenceUtils.getString(mContext, "nj", "7");
        abc = SharePreferenceUtils.getString(mContext, "abc", "a");
        xueqiID = SharePreferenceUtils.getInt(mContext, "xueqi_id", 0);
        Log.d("test", "一开始xueqiID==" + xueqiID);
        // A fetch happens only when the title differs from the one saved at the last onPause. On
        // the first resume Title is still "", so any non-empty saved title triggers it. After the
        // picker changes the term, the next pause and resume pair sees equal titles and skips the
        // fetch.
        if (!TextUtils.equals(Title,titleName)&&CustomUtils.isOssKeyFormal()) {
            getKeMu();
        }
    }
    void InterfaceClick(){
        // Tapping the title bar toggles the picker; opening it passes the current term id so the
        // picker can mark it, and the arrow image shows the open or closed state.
        ll_title_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gradeSelect.getVisibility()==View.GONE){
                    gradeSelect.setVisibility(View.VISIBLE);
                    Log.d("test", "xueqiID==" + xueqiID);
                    gradeSelect.setClick(xueqiID);
                    iv_title_home_jt.setImageResource(R.mipmap.xiajiantouright);
                }else {
                    gradeSelect.setVisibility(View.GONE);
                    iv_title_home_jt.setImageResource(R.mipmap.xiajiantou);
                }
            }
        });
        // Called when a term is picked: the title and id are saved to preferences, the picker
        // closes, and the grid is rebuilt from the list it supplies, with no request of its own.
        gradeSelect.setViewInterFace(new GradeSelect.DataLoadInterFace() {
            @Override
            public void end(int id,  List<KeMu.KmsBean> list, String titleName) {
                Log.d("test", "id===" + id);
                SharePreferenceUtils.setString(mContext, "titleName", titleName);
                SharePreferenceUtils.setInt(mContext,"xueqi_id",id);
                xueqiID=id;
                gradeSelect.setVisibility(View.GONE);
                MainActivity.this.titleName=titleName;
                tv_tilte_home_nj.setText(titleName);
                iv_title_home_jt.setImageResource(R.mipmap.xiajiantou);
                lists.clear();
                lists.addAll(list);
                AddView_tongbu();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Snapshot taken here so onResume can tell whether the title has changed while the
        // activity was away.
        Title=titleName;
    }

    /**
     *   解析得到的数据，添加以后的界面
     */
    private void AddView_tongbu() {
        // An empty list hides the grid and shows a toast; the old child views are left in place
        // but hidden.
        if (lists.size()==0){
            ll_kemu.setVisibility(View.GONE);
            ToastUtils.showShort(mContext,"该学期暂无书册信息");
        }else {
            // Cleared first so that rebuilding does not stack new rows under the old ones.
            ll_kemu.removeAllViews();
            ll_kemu.setVisibility(View.VISIBLE);
            // Ceiling division into rows of three: 7 subjects give 7/3 = 2, and the remainder 1
            // adds a row, making 3 rows.
            int num=lists.size()/3;
            if (lists.size()%3!=0){
                num++;
            }
            for (int i = 0; i < num; i++) {
                LinearLayout ll_add=new LinearLayout(mContext);
                LinearLayout.LayoutParams params_ll_add = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // On pads the grid container's width is set to three cells plus 24dp each, which
                // equals the 12dp left and right margins of every cell below. The same value is
                // set again for each row.
                if (isPad){
                    LinearLayout.LayoutParams params_ll_kemu=new LinearLayout.LayoutParams(
                            (llkm_width+UIUtils.dip2px(mContext,24))*3,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    params_ll_kemu.topMargin=UIUtils.dip2px(mContext,13);
                    ll_kemu.setLayoutParams(params_ll_kemu);
                }else {
                    // On phones each row gets 15dp side margins instead of a fixed container
                    // width.
                    int leftMagrgin=UIUtils.dip2px(mContext,15);
                    int rightMagrgin=UIUtils.dip2px(mContext,15);
                    params_ll_add.leftMargin=leftMagrgin;
                    params_ll_add.rightMargin=rightMagrgin;
                }
                ll_add.setLayoutParams(params_ll_add);
                ll_add.setOrientation(LinearLayout.HORIZONTAL);
                ll_kemu.addView(ll_add);
                // Every row always gets exactly three children with weight 1, so cells in full and
                // partial rows get equal widths.
                for (int j = 0; j < 3; j++) {
                    // Row-major position: row 2, column 1 gives 2*3+1 = 7.
                    int index = i * 3 + j;
                    if (index<lists.size()){
                        ImageView iv=new ImageView(mContext);
                        ll_add.addView(iv);
                        LinearLayout.LayoutParams params_iv = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT,1);
                        if (isPad){
                            int leftAndRightMargin=UIUtils.dip2px(mContext,12);
                            int topAndBottomMargin=UIUtils.dip2px(mContext,12);
                            params_iv.rightMargin= leftAndRightMargin;
                            params_iv.leftMargin= leftAndRightMargin;
                            params_iv.topMargin = topAndBottomMargin;
                            params_iv.bottomMargin = topAndBottomMargin;
                        }else {
                            int leftAndRightMargin=UIUtils.dip2px(mContext,8);
                            int topAndBottomMargin=UIUtils.dip2px(mContext,8);
                            params_iv.rightMargin= leftAndRightMargin;
                            params_iv.leftMargin= leftAndRightMargin;
                            params_iv.topMargin = topAndBottomMargin;
                            params_iv.bottomMargin = topAndBottomMargin;
                        }
                        iv.setLayoutParams(params_iv);
                        // The subject id string is parsed and used as the view id, which TBClick
                        // reads back. A non-numeric id throws NumberFormatException here.
                        int kmid=Integer.parseInt(lists.get(index).getKmid());
                        iv.setId(kmid);
                        iv.setOnClickListener(new TBClick());
                        // The modulo keeps the index in range: id 13 with 11 images uses index 2.
                        iv.setImageResource(km_images[kmid%km_images.length]);
                    }else{
                        // Filler cells for a partial last row are INVISIBLE rather than GONE, so
                        // they still take up their weighted share and the real images stay the
                        // same width as in full rows.
                        Log.d("test", "进入了。。。。");
                        ImageView iv=new ImageView(mContext);
                        ll_add.addView(iv);
                        LinearLayout.LayoutParams params_iv = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT,1);
                        if (isPad){
                            int leftAndRightMargin=UIUtils.dip2px(mContext,12);
                            int topAndBottomMargin=UIUtils.dip2px(mContext,12);
                            params_iv.rightMargin= leftAndRightMargin;
                            params_iv.leftMargin= leftAndRightMargin;
                            params_iv.topMargin = topAndBottomMargin;
                            params_iv.bottomMargin = topAndBottomMargin;
                        }else {
                            int leftAndRightMargin=UIUtils.dip2px(mContext,8);
                            int topAndBottomMargin=UIUtils.dip2px(mContext,8);
                            params_iv.rightMargin= leftAndRightMargin;
                            params_iv.leftMargin= leftAndRightMargin;
                            params_iv.topMargin = topAndBottomMargin;
                            params_iv.bottomMargin = topAndBottomMargin;
                        }
                        iv.setLayoutParams(params_iv);
                        iv.setImageResource(km_images[0]);
                        iv.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    /**
     *  评价的展示
     */
    void AddView_pingjia(){
        // Section heading image, 211 by 54dp and centered horizontally.
        ImageView title = new ImageView(mContext);
        LinearLayout.LayoutParams params_title = new LinearLayout.LayoutParams(
                UIUtils.dp2px(mContext, 211), UIUtils.dp2px(mContext, 54));
        params_title.topMargin = UIUtils.dp2px(mContext, 20);
        params_title.gravity = Gravity.CENTER_HORIZONTAL;
        title.setLayoutParams(params_title);
        title.setBackgroundResource(R.mipmap.xueyuanpingjia);
        ll_pingjia.addView(title);
        // Pads wrap the three reviews in a scroll view with its scrollbar hidden; phones add the
        // same three reviews straight into ll_pingjia.
        if (isPad){
            int pingjiaNum=3;
            ScrollView scrollView =new ScrollView(mContext);
            LinearLayout.LayoutParams params_sc= new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            scrollView.setLayoutParams(params_sc);
            scrollView.setVerticalScrollBarEnabled(false);
            ll_pingjia.addView(scrollView);
            LinearLayout ll_pj_sc=new LinearLayout(mContext);
            LinearLayout.LayoutParams params_pj_sc = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            ll_pj_sc.setOrientation(LinearLayout.VERTICAL);
            ll_pj_sc.setLayoutParams(params_pj_sc);
            scrollView.addView(ll_pj_sc);
            for (int i = 0; i < pingjiaNum; i++) {
                PingJia_Detail(ll_pj_sc,i);
            }
        }else {
            int pingjiaNum=3;
            for (int i = 0; i < pingjiaNum; i++) {
                PingJia_Detail(ll_pingjia,i);
            }
        }
    }

    void PingJia_Detail(LinearLayout ll_pingjia,int index){
        // Inflates one review and sizes it to border_width minus 60dp. border_width must already
        // be set, which initData does before calling AddView_pingjia.
        View view_pingjia=View.inflate(mContext,R.layout.layout_xueyuanpingjia,null);
        ll_pingjia.addView(view_pingjia);
        LinearLayout.LayoutParams params_ll_add = new LinearLayout.LayoutParams(
                (border_width-UIUtils.dp2px(mContext,30)*2), LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params_ll_add.gravity=Gravity.CENTER_HORIZONTAL;
        params_ll_add.topMargin=UIUtils.dp2px(mContext,18);
        view_pingjia.setLayoutParams(params_ll_add);
        //家长头像
        ImageView iv_touxiang= (ImageView) view_pingjia.findViewById(R.id.xueshengpingjia_iv);
        LinearLayout.LayoutParams params_iv_touxiang;
        // The avatar is 50dp square on pads and 52dp on phones, centered vertically beside the
        // name block.
        if (isPad){
            params_iv_touxiang = new LinearLayout.LayoutParams(
                    UIUtils.dp2px(mContext, 50), UIUtils.dp2px(mContext, 50));
        }else {
            params_iv_touxiang = new LinearLayout.LayoutParams(
                    UIUtils.dp2px(mContext, 52), UIUtils.dp2px(mContext, 52));
        }
        params_iv_touxiang.gravity=Gravity.CENTER_VERTICAL;
        iv_touxiang.setLayoutParams(params_iv_touxiang);
        // The index (0 to 2) selects the avatar, name, region, grade and text of each fixed
        // review; any other index keeps whatever the inflated layout holds.
        if (index==0){
            iv_touxiang.setBackgroundResource(R.mipmap.t1);
        }else if (index==1){
            iv_touxiang.setBackgroundResource(R.mipmap.t2);
        }else if (index==2){
            iv_touxiang.setBackgroundResource(R.mipmap.t3);
        }
        //家长名字与学年学级部分
        LinearLayout ll_jz_nj_area= (LinearLayout) view_pingjia.findViewById(R.id.xueshengpingjia_ll_jz_nj_area);
        LinearLayout.LayoutParams params_ll_jz_nj_area = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params_ll_jz_nj_area.gravity=Gravity.CENTER_VERTICAL;
        params_ll_jz_nj_area.leftMargin=UIUtils.dp2px(mContext,8);
        ll_jz_nj_area.setLayoutParams(params_ll_jz_nj_area);
        //家长
        TextView tv_jz=(TextView)view_pingjia.findViewById(R.id.xueshengpingjia_jz);
        LinearLayout.LayoutParams params_tv_jz = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv_jz.setLayoutParams(params_tv_jz);
        if (index==0){
            tv_jz.setText("王明家长");
        }else if (index==1){
            tv_jz.setText("陈林家长");
        }else if (index==2){
            tv_jz.setText("刘一帆家长");
        }
        //地区与年级部分
        LinearLayout ll_nj_area= (LinearLayout) view_pingjia.findViewById(R.id.xueshengpingjia_ll_nj_area);
        LinearLayout.LayoutParams params_ll_nj_area = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params_ll_nj_area.topMargin=UIUtils.dp2px(mContext,4);
        ll_nj_area.setLayoutParams(params_ll_nj_area);
        //地区
        TextView tv_area=(TextView)view_pingjia.findViewById(R.id.xueshengpingjia_area);
        LinearLayout.LayoutParams params_tv_area = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv_area.setLayoutParams(params_tv_area);
        if (index==0){
            tv_area.setText("河北");
        }else if (index==1){
            tv_area.setText("广东");
        }else if (index==2){
            tv_area.setText("山东");
        }
        //年级
        TextView tv_nj=(TextView)view_pingjia.findViewById(R.id.xueshengpingjia_nj);
        LinearLayout.LayoutParams params_tv_nj = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params_tv_nj.leftMargin=UIUtils.dp2px(mContext,8);
        tv_nj.setLayoutParams(params_tv_nj);
        if (index==0){
            tv_nj.setText("初一");
        }else if (index==1){
            tv_nj.setText("初二");
        }else if (index==2){
            tv_nj.setText("初三");
        }
        //内容
        TextView tv_content=(TextView)view_pingjia.findViewById(R.id.xueshengpingjia_tv_content);
        LinearLayout.LayoutParams params_tv_content = new LinearLayout.LayoutParams(
                UIUtils.dp2px(mContext,289), LinearLayout.LayoutParams.WRAP_CONTENT);
        params_tv_content.topMargin=UIUtils.dp2px(mContext,18);
        // Adds 8 pixels of extra spacing between lines and keeps the multiplier at 1.
        tv_content.setLineSpacing(8, 1);
        tv_content.setLayoutParams(params_tv_content);
        if (index==0){
            tv_content.setText("这个软件的设计者要么在一线工作过，要么认真听取过一线老师的建议！这个视频里面讲的东西刚好对课堂上老师没讲到的一些内容做了很好的补充，不错的软件。");
        }else if (index==1){
            tv_content.setText("需要选择一下自己在学的年级和教材，基本上都是和教材同步的，课上哪里没听明白，就可以选择看哪课的视频，这个真的挺好的。");
        }else if (index==2){
            tv_content.setText("中学的软件找了很久，大多是做题的，很少有这种同步课堂讲解的，都是一线老师，讲得很清楚。个人感觉这个软件可以预习用，比自己看书要明白，也可以复习用，看看老师有没有什么新的思路和观点，看视频复习的同时还可以对学到的知识进行梳理，加深理解。");
        }
        //分割线
        View divider=view_pingjia.findViewById(R.id.xueyuanpingjia_divider);
        LinearLayout.LayoutParams params_divider = new LinearLayout.LayoutParams(
                UIUtils.dp2px(mContext,289), UIUtils.dp2px(mContext,0.5f));
        params_divider.topMargin=UIUtils.dp2px(mContext,26);
        // Every review except the last (index 2) gets a 289 by 0.5dp divider with a 26dp top
        // margin; the last hides its divider so the block ends without a line.
        if (index!=2){
            divider.setLayoutParams(params_divider);
        }else {
            divider.setVisibility(View.GONE);
        }
    }
    /**
     * Read from the "isFirstLogin" key; false means defaults have not been written yet.
     */
    private boolean isFirtLogin;
    private void initMoRenData(){
        isFirtLogin=SharePreferenceUtils.getBoolean(mContext,"isFirstLogin",false);
        // Runs once per install: the flag is stored as true inside this block, so later launches
        // skip it.
        if(!isFirtLogin) {
            isFirtLogin=true;
            SharePreferenceUtils.setInt(this,"nianji",3);
            SharePreferenceUtils.setInt(this,"checkPostion",2);
            SharePreferenceUtils.setBoolean(mContext,"isFirstLogin",isFirtLogin);
            int xueqi=1;
            String abc="a";
            // From February to early July the second term is chosen: abc becomes "b", xueqi
            // becomes 2 and the second-term title is stored.
            if (isNextTerm()){
                abc="b";
                xueqi=2;
                SharePreferenceUtils.setString(mContext,"titleName","初一下册");
            }else {
                SharePreferenceUtils.setString(mContext,"titleName","初一上册");
            }
            SharePreferenceUtils.setInt(mContext,"xueqi",xueqi);
            SharePreferenceUtils.setString(mContext,"nj","7");
            SharePreferenceUtils.setString(mContext,"abc",abc);
            SharePreferenceUtils.setInt(mContext,"nianji",7);
            // The starting term id is 0 whichever term was chosen above.
            SharePreferenceUtils.setInt(mContext,"xueqi_id",0);
        }
    }
    private void initView(){
        iv_title_left=(ImageView)findViewById(R.id.iv_title_home_left);
        iv_title_right=(ImageView)findViewById(R.id.iv_title_home_right);
        ll_title_home=(LinearLayout)findViewById(R.id.ll_title_home);
        tv_tilte_home_nj=(TextView)findViewById(R.id.tv_title_home_nj);
        iv_title_home_jt=(ImageView)findViewById(R.id.iv_title_home_jt);
        rl_home_center=(RelativeLayout)findViewById(R.id.rl_home_center);
        layout_checkonlin=(RelativeLayout)findViewById(R.id.layout_checkonlin);
        ll_kemu=(LinearLayout) findViewById(R.id.ll_kemu);
        ll_pingjia=(LinearLayout) findViewById(R.id.ll_pingjia);
        // The picker is built in code, starts hidden, fills the center area, and is pushed below
        // the title bar by a top margin.
        gradeSelect =new GradeSelect(mContext);
        gradeSelect.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params =new  RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        int height=ll_title_home.getHeight();
        params.topMargin = UIUtils.dp2px(mContext,height);
        gradeSelect.setLayoutParams(params);
        rl_home_center.addView(gradeSelect);

        // Both title buttons share one TopClick, which tells them apart by view id.
        iv_title_left.setOnClickListener(new TopClick());
        iv_title_right.setOnClickListener(new TopClick());

        rlayout_ky2 =  (RelativeLayout)findViewById(R.id.rlayout_ky2);
        rlayout_ky5 =  (RelativeLayout)findViewById(R.id.rlayout_ky5);
        rlayout_ky6 =  (RelativeLayout)findViewById(R.id.rlayout_ky6);
        rlayout_ky9 =  (RelativeLayout)findViewById(R.id.rlayout_ky9);
        rlayout_ky12 =  (RelativeLayout)findViewById(R.id.rlayout_ky12);
        rlayout_ky13 =  (RelativeLayout)findViewById(R.id.rlayout_ky13);
        rlayout_ky11 =  (RelativeLayout)findViewById(R.id.rlayout_ky11);
        rlayout_ky8 =  (RelativeLayout)findViewById(R.id.rlayout_ky8);
        rlayout_ky10 =  (RelativeLayout)findViewById(R.id.rlayout_ky10);
        // checkClick reads each view's tag, so every one of these nine layouts needs a non-null
        // tag or toString throws when tapped.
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
    private void initData() {
        // Eleven images; AddView_tongbu chooses among them by subject id modulo 11.
        km_images = new int[]{R.mipmap.zyy,R.mipmap.zyw,R.mipmap.zsx,R.mipmap.zwl,R.mipmap.zhx,R.mipmap.zsw,
                R.mipmap.zls,R.mipmap.zzz,R.mipmap.zdl,R.mipmap.zkx,R.mipmap.zsh};
        zhImageView_width = UIUtils.dp2px(mContext,56);
        // Width of the review block; PingJia_Detail subtracts 30dp on each side to get each
        // review's width.
        border_width=UIUtils.dp2px(mContext,346);
        // On pads the cell height is the screen height minus the status bar and 160dp, split
        // across three rows, and the width follows the 198:234 ratio. On phones the width is the
        // screen width minus 78dp, split three ways, and the height follows the same ratio; for
        // example 1080px with 78dp = 234px gives 282 wide and 282*234/198 = 333 high.
        if (isPad){
            llkm_height=(UIUtils.getScreenH()-getStatusBarHeight()-UIUtils.dip2px(mContext,160))/3;
            llkm_width=llkm_height*198/234;
        }else {
            llkm_width = (UIUtils.getScreenW() - UIUtils.dip2px(mContext, 26 * 3)) / 3;
            llkm_height = llkm_width * 234 / 198;
        }
        // Has to come after border_width is set above.
        AddView_pingjia();
    }

    //通过反射获取statusBarHeight
    private int getStatusBarHeight() {
        // Zero means not read yet, so the reflection lookup runs only until it succeeds; a failure
        // leaves 0 and the next call tries again.
        if (statusBarHeight == 0) {
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = (Integer) field.get(obj);
                statusBarHeight = getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }

    /**
     * Replaces the shared list, saves the current title, then redraws the grid.
     */
    private void handleKeMu(KeMu user) {
        lists.clear();
        lists.addAll(user.getKms());
        SharePreferenceUtils.setString(mContext, "titleName", titleName);
        AddView_tongbu();
    }

    public  void getKeMu(){
        // One cache file per term id, for example id 5 gives "viedo/sc/5.t", searched under each
        // SD card path. A file that exists but reads as empty does nothing, and no request is made
        // in that case.
        String path="viedo/sc/"+xueqiID+".t";
        String filePath = FileUtils.checkFilePath("/" + path, SdCardInfo.getInstance().getSdCardsList());
        if(!TextUtils.isEmpty(filePath)){
            String strByPath = FileUtils.getStringByPath(filePath);
            if (!TextUtils.isEmpty(strByPath)){
                KeMu user = GsonUtils.parseJsonToBean(strByPath, KeMu.class);
                handleKeMu(user);
            }
        }else {
            // With no cache file, the subject list is posted with a signed header built from the
            // saved timestamp and the xl, nj and abc body fields.
            RequestParams params = new RequestParams("http://cp.courseware.example/web/getkms_nj");
            AppSigning.addHeaderParams(params,SharePreferenceUtils.getString(MyApplication.mContext, "timestp", ""));
            params.addBodyParameter("xl", Constan.XX_ZX);
            params.addBodyParameter("nj", nj);
            params.addBodyParameter("abc", abc);

            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    if (!TextUtils.isEmpty(result)){
                        // A body that does not parse into the bean is ignored.
                        KeMu user = GsonUtils.parseJsonToBean(result, KeMu.class);
                        if (user == null) {
                            return;
                        }
                        // A non-200 status that carries a subject list still goes through
                        // handleKeMu, so the list is rebuilt from whatever the response holds, but
                        // only a 200 response is written to the cache file.
                        if (user.getStatus()==200){
                            // Only a 200 reply is written to the cache file for the current term
                            // id, so the next call for that id reads it locally.
                            NetWorkUtil.saveDate(mContext);
                            FileUtils.writeStringFilePath(result,"viedo/sc/"+xueqiID+".t");
                            handleKeMu(user);
                        }else if (user.getKms() != null) {
                            handleKeMu(user);
                        }
                    }
                }

                // Network errors are ignored; the grid keeps whatever it showed before.
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                    // A cancelled request closes the shared loading dialog if it is showing.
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

    /**
     *   左右顶部按钮点击事件
     */
    private class TopClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The left button opens the login screen when userID is empty and settings otherwise;
            // the right button always opens settings. Both settings launches pass false for the
            // two extras.
            switch (v.getId()) {
                case R.id.iv_title_home_left:
                    if (userID.equals("")){
                        Intent intent=new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent(mContext, SettingActivity.class);
                        intent.putExtra("clearCache", false);
                        intent.putExtra("learningCard",false);
                        startActivity(intent);
                    }
                    break;
                case R.id.iv_title_home_right:
                    Intent intent=new Intent(mContext, SettingActivity.class);
                    intent.putExtra("clearCache",false);
                    intent.putExtra("learningCard",false);
                    startActivity(intent);
                    break;
            }
        }
    }

    private class TBClick implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // The view id is the subject id set in AddView_tongbu.
            int id=v.getId();
            currentTime = System.currentTimeMillis();
            // Taps closer than 1500 ms to the last accepted tap are dropped: with taps at 1000 and
            // 2000 ms the second is ignored. lastTime starts at 0 and changes only when a tap is
            // accepted, so the first tap always passes.
            if (currentTime - lastTime > 1500) {
                // The lambda opens the video catalog with the "TB" type and the subject id.
                CheckLoginUtil.setCheckLoginUtil(mContext,()-> PageSkippingUtil.startVideoCatalogActivity(MainActivity.this,"TB",id));
                lastTime =currentTime;
            }

        }
    }
    RelativeLayout rlayout_ky10,rlayout_ky2,rlayout_ky5,rlayout_ky6,rlayout_ky8,rlayout_ky9,rlayout_ky11,rlayout_ky12,rlayout_ky13;

    private class checkClick implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // Set just before opening a course; onResume clears it when this screen returns.
            Constants.openCourseBuy=true;
            PageSkippingUtil.startLoadingActivity(MainActivity.this,"ky_type1",v.getTag().toString(),"",0);
        }
    }
    long currentTime=0;
    long lastTime=0;
    /**
     * 退出的弹出框
     */
    DialogInterface.OnClickListener listener=(dialog, which)-> {
        // "Yes" finishes the activity; "No" only closes the dialog.
        switch (which){
            case DialogInterface.BUTTON_POSITIVE:
                finish();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                break;
        }
    };
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows a confirmation dialog instead of leaving at once. super.onKeyDown is never
        // called and false is returned for every key, so other keys are not consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog al = (new AlertDialog.Builder(this)).create();
            al.setTitle("退出学习");
            al.setMessage("您确定要退出学习吗？");
            al.setButton("是的", listener);
            al.setButton2("不退出", listener);
            al.show();
        }
        return false;
    }
    //判断是上半年还是下半年
    public boolean isNextTerm(){
        // Expects a string that starts with the month followed by 月, then the day before 日; a
        // string without those characters makes indexOf return -1 and the parsing throws. For
        // example "3月15日" gives month 3 and day 15, which returns true.
        String time=DateUtils.getTodayDateTimes();
        int month=Integer.parseInt(time.substring(0,time.indexOf("月")));
        int day=Integer.parseInt(time.substring(time.indexOf("月")+1,time.indexOf("日")));
        boolean flag=false;
        // True from February 1 through July 5 inclusive: "7月5日" returns true, while "7月6日" and any
        // date in January return false.
        if ((month>=2&&month<=6)||(month==7&&(day>=1&&day<=5))){
            flag=true;
        }
        return flag;
    }
}
