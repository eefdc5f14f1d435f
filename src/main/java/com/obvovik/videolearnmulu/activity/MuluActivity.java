/*
 * Shows a course catalog for the course id passed in the "cid" extra and sends taps either to unit
 * playback or to a pay menu. onCreate asks DataManager for the catalog JSON. If it is already
 * available, getData flattens it into muluData; otherwise handleMessage rebuilds it once message 4
 * arrives. getData always ends in setViewValues, which wires the pager, list, scroll effects and
 * adapter and only then starts the VIP check, because that check's callback touches the adapter,
 * pager and bottom bar. Pay results and EventBus events re-run the VIP check, reopen the pay menu,
 * or refresh stored scores for the units opened since skipUid.
 */
package com.obvovik.videolearnmulu.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridero.library2019.base.BasePayActivity;
import com.pridero.library2019.bean.PayBean;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.DataManager;
import com.pridero.library2019.tools.PayBoxMenuManager;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.tools.chengji;
import com.pridero.library2019.utils.BitMapUtils;
import com.pridero.library2019.utils.CheckVipUtils;
import com.pridero.library2019.utils.DialogUtil;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.GsonUtils;
import com.pridero.library2019.utils.PageSkippingUtil;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.library2019.utils.UMUtils;
import com.obvovik.videolearnmulu.R;
import com.obvovik.videolearnmulu.adapter.MuluAdapter;
import com.obvovik.videolearnmulu.adapter.MuluItem;
import com.obvovik.videolearnmulu.adapter.VPViewAdapter;
import com.obvovik.videolearnmulu.bean.BeanMulu;
import com.pridero.library2019.bean.CatalogDataBean;
import com.obvovik.videolearnmulu.bean.JinduDetailBean;
import com.obvovik.videolearnmulu.utils.JiageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under an ARouter path so it can be opened by route string rather than by class.
 */
@Route(path = "/videolearnmulu/activity")
public class MuluActivity extends BasePayActivity {
    private ConstraintLayout clTopTab;//顶部标题组
    private ConstraintLayout clBottomVip;//底部开通组
    private ViewPager vpMulu;//页面列表
    private VPViewAdapter vpAdapter;//页面列表适配器
    private RecyclerView rvContent;//内容
    /**
     * Header alpha restored whenever page 0 is selected.
     */
    private float alphaJs = 0;
    /**
     * Header alpha for the list page, kept between 0 and 1 by the scroll listener and restored
     * when page 1 is selected.
     */
    private float alphaLb = 0;
    private ScrollView svBg;//背景
    /**
     * Ratio of background scroll to list scroll; stays 1 until the list's first layout with a
     * nonzero scroll range.
     */
    private float scrollRate = 1;//滑动变化率
    private int bgHeight;//背景高度
    private MuluAdapter adapter;//目录列表适配器
    /**
     * Scroll distance over which the top header fades from transparent to fully opaque.
     */
    private float imgHeight = UIUtils.dp2px(225);//背景图高度
    private CheckVipUtils checkVipUtils;
    private String cid;//下载资源分类 后台数据库id
    private String payVersion;
    private com.pridero.library2019.tools.chengji chengji;//成绩类
    /**
     * Uid of the unit most recently opened from the list or the bottom shortcut;
     * onEventRefreshSchedule starts refreshing from it.
     */
    private String skipUid;//准备跳转的uid
    /**
     * Flat list handed to MuluAdapter as the same instance, so its positions are adapter
     * positions: type 1 edge, 0 group title, 2 single unit, 3 grouped unit, 4 isDuibi unit.
     */
    private List<MuluItem> muluData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vlmulu);
        StatusBarUtil.setTransparentBar(this, Color.BLACK, 0);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        EventBus.getDefault().register(this);
        cid = getIntent().getStringExtra("cid");
        payVersion = getIntent().getStringExtra("canList");
        // An empty or "deeplink" canList falls back to the default pay version; setViewValues
        // re-reads the raw extra, so a deeplink still opens the pay menu.
        if (TextUtils.isEmpty(payVersion) || "deeplink".equals(payVersion)) {
            payVersion = Constants.PAY_VERSION;
        }
        // The score store is built from the current SD card list and rebuilt on each refresh
        // event, so newly written results are seen.
        chengji = new chengji(SdCardInfo.getInstance().getSdCardsList());
        checkVipUtils = new CheckVipUtils(this, cid + "");
        // The callback runs after the checkVip call at the end of setViewValues, so adapter,
        // clBottomVip and vpAdapter are already set when it touches them.
        checkVipUtils.setCallBack(new CheckVipUtils.CallBack() {
            @Override
            public void checkComplete(boolean isVip) {
                // Kept in the shared Constants.IsVip, which the click handlers and MuluAdapter
                // construction read.
                Constants.IsVip = isVip;
                adapter.setVip(isVip);
                adapter.notifyDataSetChanged();
                if (isVip) {
                    //会员
                    clBottomVip.setVisibility(View.GONE);
                    if (vpAdapter.getCount() > 1) {
                        vpMulu.setCurrentItem(1);
                        StatusBarUtil.setStatusBarDarkTheme(MuluActivity.this, false);
                    }
                } else {
                    //非会员
                    clBottomVip.setVisibility(View.GONE);
                    // The price text for cid is fetched and written into the bottom bar's label,
                    // though the bar itself is hidden in both branches.
                    new JiageUtils().getJiageByCid(cid, new JiageUtils.CallBack() {
                        @Override
                        public void setJiage(String jiage) {
                            TextView tvJiage = findViewById(R.id.tv_mulu_bottomvip_jiage);
                            tvJiage.setText(jiage);
                        }
                    });
                    if (clTopTab.getVisibility() == View.VISIBLE) {
                        // The "kcjs"+cid flag is false on the first visit and gets set then, so
                        // that visit stays on the first page; on later visits the pager jumps to
                        // page 1 when it has more than one page.
                        boolean clickable = SharePreferenceUtils.getBoolean(MuluActivity.this, "kcjs" + cid, false);
                        if (clickable) {
                            if (vpAdapter.getCount() > 1) {
                                vpMulu.setCurrentItem(1);
                                StatusBarUtil.setStatusBarDarkTheme(MuluActivity.this, false);
                            }
                        } else {
                            SharePreferenceUtils.setBoolean(MuluActivity.this, "kcjs" + cid, true);
                        }
                    }
                }
            }
        });
        findViewById(R.id.iv_vlmulu_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UMUtils.postUMEventTime(MuluActivity.this, 0, "mu_lu_fan_hui_shou_ye", null, 0);
                finish();
            }
        });
        // getDir is given the handler so it can post message 4 or 5 later; a null result here
        // leaves building the list to handleMessage.
        catalogDataBean = GsonUtils.parseJsonToBean(DataManager.getInstance().getDir(1, cid, handler), CatalogDataBean.class);
        if (catalogDataBean != null) {
            getData();
        }
    }

    /**
     * Binds views and listeners and creates the adapter from muluData, so getData must have filled
     * muluData first; each call inflates a fresh catalog page and adds new listeners.
     */
    private void setViewValues() {
        clTopTab = findViewById(R.id.cl_top_tab);
        clBottomVip = findViewById(R.id.cl_bottom_vip);
        findViewById(R.id.tv_mulu_bottomvip_sx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the first unit row (any type other than 0 or 1) that is free or unlocked
                // by VIP and logs its UnitID; if no row qualifies the tap does nothing.
                for (MuluItem muluItem : muluData) {
                    if (muluItem.getItemType() != 0 && muluItem.getItemType() != 1) {
                        if (muluItem.getData().isFree() || Constants.IsVip) {
                            skipUid = muluItem.getData().getUid();
                            HashMap<String, String> map = new HashMap<>();
                            map.put("UnitID", skipUid);
                            UMUtils.postUMEventTime(MuluActivity.this, 0, "mu_lu_tiao_zhuan_xue_xi", map, 0);
                            // The unit uid must be numeric, since Integer.parseInt throws
                            // otherwise.
                            PageSkippingUtil.startLoadingActivity(MuluActivity.this, "video_pub", cid, muluItem.getData().getF(), Integer.parseInt(skipUid));
                            break;
                        }
                    }
                }
            }
        });
        findViewById(R.id.v_mulu_bottomvip_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayMenu();
            }
        });
        //初始化页面内容
        vpMulu = (ViewPager) findViewById(R.id.vp_mulu);
        // Only the catalog page built here is added to the pager.
        List<View> views = new ArrayList<View>();
        View viewMulu = LayoutInflater.from(this).inflate(R.layout.layout_mulu, null, false);
        views.add(viewMulu);
        vpAdapter = new VPViewAdapter(views);
        vpMulu.setAdapter(vpAdapter);
        vpMulu.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page shows its own tab underline and restores its own header alpha; on page
                // 1 the status bar text turns dark only once the header is more than half opaque.
                if (position == 0) {
                    findViewById(R.id.v_line_kcjs).setVisibility(View.VISIBLE);
                    findViewById(R.id.v_line_kclb).setVisibility(View.GONE);
                    clTopTab.setAlpha(alphaJs);
                    StatusBarUtil.setStatusBarDarkTheme(MuluActivity.this, true);
                } else if (position == 1) {
                    findViewById(R.id.v_line_kcjs).setVisibility(View.GONE);
                    findViewById(R.id.v_line_kclb).setVisibility(View.VISIBLE);
                    clTopTab.setAlpha(alphaLb);
                    StatusBarUtil.setStatusBarDarkTheme(MuluActivity.this, alphaLb > 0.5);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        rvContent = viewMulu.findViewById(R.id.rv_content);
        svBg = viewMulu.findViewById(R.id.sv_bg);
        ImageView ivBg = viewMulu.findViewById(R.id.iv_bg);
        //设置背景高度
        bgHeight = (int) (UIUtils.getScreenW() * 3618f / 750f);
        ivBg.getLayoutParams().height = bgHeight;
        // Course ids containing "pd" get the black back arrow and the second background;
        // onItemClick uses the same test to choose a different loading target.
        if (cid.contains("pd")) {
            ImageView ivMuluTopBack = findViewById(R.id.iv_vlmulu_back);
            ivMuluTopBack.setImageResource(R.mipmap.fanhui_black);
            ivBg.setImageDrawable(BitMapUtils.getDrawable(this, R.mipmap.beijing2));
        } else {
            ivBg.setImageDrawable(BitMapUtils.getDrawable(this, R.mipmap.beijing));
        }
        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Sums the dy deltas to track the list's total scroll offset across callbacks.
            private int tY = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                tY += dy;
                // Moves the background by scrollRate of the list offset so both reach their ends
                // together; with rate 0.8 and tY 1000 the background scrolls to 800.
                int newY = (int) (tY * scrollRate);
                svBg.scrollTo(0, newY);
                //顶部渐变色
                if (tY == 0) {
                    alphaLb = 0;
                    clTopTab.setAlpha(alphaLb);
                } else {
                    // Alpha grows linearly with the offset plus the header's own height: with
                    // imgHeight 675, header 150 and tY 300, alpha = 450 / 675 ≈ 0.67, which also
                    // darkens the status bar text. Past imgHeight it is pinned at 1.
                    if (tY + clTopTab.getMeasuredHeight() <= imgHeight) {
                        alphaLb = (tY + clTopTab.getMeasuredHeight()) * 1f / imgHeight;
                        clTopTab.setAlpha(alphaLb);
                        StatusBarUtil.setStatusBarDarkTheme(MuluActivity.this, alphaLb > 0.5);
                    } else {
                        alphaLb = 1;
                        clTopTab.setAlpha(alphaLb);
                    }
                }
            }
        });
        adapter = new MuluAdapter(MuluActivity.this, muluData, Constants.IsVip, cid);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the item's content view count, and the position indexes straight
                // into muluData.
                if (view.getId() == R.id.cs_item_vlmulu_content) {
                    onItemClick(position);
                }
            }
        });
        rvContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The range is 0 until items are laid out; the listener removes itself at the
                // first nonzero range, so the rate is computed once.
                if (rvContent.computeVerticalScrollRange() > 0) {
                    rvContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int sH = UIUtils.getScreenH();
                    // Maps the list's scrollable distance onto the background's: background 5209,
                    // screen 2000 and list range 6000 give (5209 - 2000) / (6000 - 2000) ≈ 0.80.
                    scrollRate = (bgHeight - sH) * 1f / (rvContent.computeVerticalScrollRange() - sH);
                }
            }
        });
        rvContent.setAdapter(adapter);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        // Types 0, 1 and 2 fill all 3 spans as full rows; types 3 and 4 take one span each, so
        // grouped units sit three to a row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                RecyclerView.Adapter adapter = rvContent.getAdapter();
                int itemViewType = adapter.getItemViewType(position);
                if (itemViewType == 2 || itemViewType == 0 || itemViewType == 1) {
                    return gridLayoutManager.getSpanCount();
                } else {
                    return 1;
                }
            }
        });
        rvContent.setLayoutManager(gridLayoutManager);
        // Has to come after the adapter and bottom bar are set, because the VIP callback uses
        // them.
        checkVipUtils.checkVip();//获取数据成功后走这里
        // A deeplink opens the pay menu as soon as the views are ready.
        if ("deeplink".equals(getIntent().getStringExtra("canList"))) {
            showPayMenu();
        }
    }

    /**
     * Looks under the catalog address, inside the subT folder when given, for uid.png and then
     * uid.jpg, returning the first that exists or "" if neither does; address "/a/", subT "x", uid
     * "7" tries /a/x/7.png then /a/x/7.jpg.
     */
    private String getImage(String subT, String uid) {
        String imgPath = catalogDataBean.getAddress();
        if (!TextUtils.isEmpty(subT)) {
            imgPath += subT + File.separator;
        }
        File filePNG = new File(imgPath + uid + ".png");
        if (filePNG.exists()) {
            return filePNG.getPath();
        }
        File fileJPG = new File(imgPath + uid + ".jpg");
        if (fileJPG.exists()) {
            return fileJPG.getPath();
        }
        return "";
    }

    /**
     * Title and edge rows ignore taps, and a locked unit opens the pay menu for non-VIP users.
     * Otherwise "pd" courses open through the fixed "pd_type1"/"pd_xt_v2" targets with no
     * analytics event, and other courses open through "video_pub" with cid and a logged UnitID.
     * Both paths record skipUid for the later refresh event.
     */
    private void onItemClick(int position) {
        int itemType = muluData.get(position).getItemType();
        if (itemType != 1 && itemType != 0) {
            if (!Constants.IsVip && !muluData.get(position).getData().isFree()) {
                showPayMenu();
            } else {
                if (cid.contains("pd")) {
                    int uid1 = Integer.parseInt(muluData.get(position).getData().getUid());
                    skipUid = muluData.get(position).getData().getUid();
                    PageSkippingUtil.startLoadingActivity(MuluActivity.this, "pd_type1", "pd_xt_v2", muluData.get(position).getData().getF(), uid1);
                } else {
                    skipUid = muluData.get(position).getData().getUid();
                    HashMap<String, String> map = new HashMap<>();
                    map.put("UnitID", skipUid);
                    UMUtils.postUMEventTime(MuluActivity.this, 0, "mu_lu_tiao_zhuan_xue_xi", map, 0);
                    PageSkippingUtil.startLoadingActivity(MuluActivity.this, "video_pub", cid, muluData.get(position).getData().getF(), Integer.parseInt(skipUid));
                }
            }
        }
    }

    /**
     * When checkFilePath returns a non-empty path for "/tao.tag" among the SD cards, the file's
     * contents go to the menu as its address; otherwise the address is empty. The menu is anchored
     * on the pager and kept in payBoxMenu, and dismissPay clears that field so the back key stops
     * intercepting.
     */
    private void showPayMenu() {
        String address = "";
        if (!FileUtils.checkFilePath("/tao.tag", SdCardInfo.getInstance().getSdCardsList()).equals("")) {
            String address1 = FileUtils.readDataFileFromFile("/tao.tag");
            address = address1;
        }
        UMUtils.postUMEventTime(MuluActivity.this, 0, "tan_chu_fu_fei_chuang_kou", UMUtils.getMap(new String[]{"describe"}, new String[]{"英语学音标-付费窗口"}), 0);
        payBoxMenu = PayBoxMenuManager.makeMenu(vpMulu, cid + "", address, payVersion).show();
        payBoxMenu.setCallback(new PayBoxMenuManager.PayCallback() {
            @Override
            public void listItemClick(HashMap<String, PayBean.PayxmlBean> pays, ArrayList<String> items, int position) {

            }

            @Override
            public void tipAlert() {

            }

            @Override
            public void dismissPay() {
                payBoxMenu = null;
            }

            @Override
            public void restore() {

            }
        });
    }

    private CatalogDataBean catalogDataBean;//目录数据类
    /**
     * Receives DataManager's replies to the catalog request from onCreate. Message 4 re-reads the
     * now cached catalog with a null handler and rebuilds the list; message 5 shows a load-failure
     * toast only if no catalog was loaded. Other codes are ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case 5:
                        if (catalogDataBean == null) {
                            ToastUtils.show(MuluActivity.this, "加载目录数据失败", 0);
                        }
                        break;
                    case 4:
                        String cacheStr = DataManager.getInstance().getDir(1, cid, null);
                        catalogDataBean = GsonUtils.parseJsonToBean(cacheStr, CatalogDataBean.class);
                        getData();
                        break;
                }
            }
        }

    };

    /**
     * Rebuilds muluData in place, reusing the list the adapter holds, then calls setViewValues. It
     * returns early with no views built when the catalog or its udata is null. The order is an
     * edge item, then each group's title followed by its units, then a closing edge item.
     */
    private void getData() {
        if (catalogDataBean == null) {
            return;
        }
        List<CatalogDataBean.DataBean.UdataBean> udata = catalogDataBean.getData().getUdata();
        if (udata == null) {
            return;
        }

        if (muluData == null) {
            muluData = new ArrayList<>();
        } else {
            muluData.clear();
        }
        muluData.add(new MuluItem(1));
        int count = 0;
        int bgCount = 0;
        for (int i = 0; i < udata.size(); i++) {
            CatalogDataBean.DataBean.UdataBean bean = udata.get(i);
            muluData.add(new MuluItem(0, new BeanMulu(bean.getT())));
            List<CatalogDataBean.DataBean.UdataBean.UsBean> us = bean.getUs();
            // A one-unit group becomes a single full-row type 2 item with a fixed icon and does
            // not advance bgCount.
            if (bean.getUs().size() == 1) {
                //单独组
                chengji.cj_u_INFO cjInfo = chengji.getCJ(cid, Integer.parseInt(us.get(0).getU()));
                int jindu = 0;
                int score = 0;
                if (cjInfo != null) {
                    // The stored value is scaled by 100 and truncated, so 0.456 becomes 45. The
                    // info string is read as a JinduDetailBean's schedule, or as a plain integer
                    // when that parse yields null.
                    jindu = (int) (cjInfo.value * 100);
                    if (!TextUtils.isEmpty(cjInfo.info)) {
                        JinduDetailBean bean1 = GsonUtils.parseJsonToBean(cjInfo.info, JinduDetailBean.class);
                        if (bean1 == null) {
                            score = Integer.parseInt(cjInfo.info);
                        } else {
                            score = bean1.getSchedule();
                        }
                    }
                }
                muluData.add(new MuluItem(2, new BeanMulu(us.get(0).getT(), us.get(0).getU(), us.get(0).getF(), jindu, score, false, R.mipmap.csyb2)));
                continue;
            } else {
                for (int i1 = 0; i1 < us.size(); i1++) {
                    CatalogDataBean.DataBean.UdataBean.UsBean us1 = us.get(i1);
                    chengji.cj_u_INFO cjInfo = chengji.getCJ(cid, Integer.parseInt(us1.getU()));
                    int jindu = 0;
                    int score = 0;
                    if (cjInfo != null) {
                        jindu = (int) (cjInfo.value * 100);
                        if (!TextUtils.isEmpty(cjInfo.info)) {
                            JinduDetailBean bean2 = GsonUtils.parseJsonToBean(cjInfo.info, JinduDetailBean.class);
                            if (bean2 == null) {
                                score = Integer.parseInt(cjInfo.info);
                            } else {
                                score = bean2.getSchedule();
                            }
                        }
                    }
                    // isDuibi units become type 4 with the zq icon and a true flag; the rest
                    // become type 3.
                    if (us1.getM().isDuibi()) {
                        muluData.add(new MuluItem(4, new BeanMulu(us1.getT(), us1.getU(), us1.getF(), jindu, score, true, R.mipmap.zq)));
                    } else {
                        // bgCount (one per multi-unit group) picks the icon row and count picks
                        // the column; count runs across all groups and is never reset, so after a
                        // first group of two type 3 units the next group starts at lq_3.
                        muluData.add(new MuluItem(3, new BeanMulu(us1.getT(), us1.getU(), us1.getF(), jindu, score, false, icons[bgCount % 3][count % 3])));
                        count++;
                    }
                }
                bgCount++;
            }
        }
        //添加结尾
        muluData.add(new MuluItem(1));
        setViewValues();
    }

    /**
     * Three rows of three icons, indexed by group colour row and then by unit column.
     */
    private final int[][] icons = {{R.mipmap.hq_1, R.mipmap.hq_2, R.mipmap.hq_3},
            {R.mipmap.lq_1, R.mipmap.lq_2, R.mipmap.lq_3},
            {R.mipmap.fq_1, R.mipmap.fq_2, R.mipmap.fq_3}};

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 14) {
            if (resultCode == 41) {
                if (data.getIntExtra("payStatus", -1) == 12) {
                    userID = ProjectInfo.getUserId();
                    if (!TextUtils.isEmpty(userID)) {
                        DialogUtil.dialogPaySuccessful(this, R.drawable.tc_zfcg, "支付成功", "正在处理会员信息...", "（5）", true, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SharePreferenceUtils.setString(MuluActivity.this, "isweek", "0");
                                checkVipUtils.checkVip();
                                checkVipUtils.countCheckVip += 1;
                            }
                        });
                    }
                }
            }
            setPayBoxMenuDismiss();
        } else if (requestCode == 16) {
            SharePreferenceUtils.setString(this, "isweek", "0");
            checkVipUtils.checkVip();
            setPayBoxMenuDismiss();
        } else if (requestCode == 15) {
            SharePreferenceUtils.setString(this, "isweek", "0");
            checkVipUtils.checkVip();
            setPayBoxMenuDismiss();
        } else if (requestCode == 17) {
            try {
                if (data.getIntExtra("HuifuST", -1) == 1) {
                    SharePreferenceUtils.setString(this, "isweek", "0");
                    checkVipUtils.checkVip();
                    setPayBoxMenuDismiss();
                }
            } catch (Exception e) {

            }
        } else if (requestCode == 18) {
            SharePreferenceUtils.setString(this, "isweek", "0");
            checkVipUtils.checkVip();
            setPayBoxMenuDismiss();
        }
    }

    /**
     * Re-reads the stored score for scid with the same scaling and parsing as getData and writes
     * both numbers into the item at that position; the caller has to notify the adapter.
     */
    private void refreshSchedule(String cid, String scid, int positon) {
        MuluItem muluData1 = muluData.get(positon);
        chengji.cj_u_INFO cjInfo = chengji.getCJ(cid, Integer.parseInt(scid));
        int jindu = 0;
        int score = 0;
        if (cjInfo != null) {
            jindu = (int) (cjInfo.value * 100);
            if (!TextUtils.isEmpty(cjInfo.info)) {
                JinduDetailBean bean2 = GsonUtils.parseJsonToBean(cjInfo.info, JinduDetailBean.class);
                if (bean2 == null) {
                    score = Integer.parseInt(cjInfo.info);
                } else {
                    score = bean2.getSchedule();
                }
            }
        }
        muluData1.getData().setJindu(jindu);
        muluData1.getData().setSchedule(score);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With the pay menu open, back only closes it and is consumed; otherwise it logs the same
        // event as the back button and falls through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (payBoxMenu != null) {
                setPayBoxMenuDismiss();
                return true;
            }
            UMUtils.postUMEventTime(MuluActivity.this, 0, "mu_lu_fan_hui_shou_ye", null, 0);
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setPayBoxMenuDismiss() {
        if (payBoxMenu != null) {
            payBoxMenu.dismiss();
            payBoxMenu = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShowDialog(Integer update) {
        showPayMenu();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshSchedule(String uid) {
        // Rebuilds the score store, then walks the unit rows from the one matching skipUid through
        // the one matching uid, inclusive, refreshing each. With units 1 to 6, skipUid "3" and uid
        // "5", rows 3, 4 and 5 are refreshed. If the row for uid comes before the one for skipUid,
        // the loop stops there and refreshes nothing.
        chengji = new chengji(SdCardInfo.getInstance().getSdCardsList());
        boolean next = false;
        for (int i = 0; i < muluData.size(); i++) {
            if (muluData.get(i).getItemType() == 0 || muluData.get(i).getItemType() == 1) {
                continue;
            }
            if (next) {
                // Title and edge items are skipped above, as they carry no unit uid. A null
                // skipUid would throw here if no unit was opened first.
                refreshSchedule(cid, muluData.get(i).getData().getUid(), i);
            } else {
                if (skipUid.equals(muluData.get(i).getData().getUid())) {
                    refreshSchedule(cid, muluData.get(i).getData().getUid(), i);
                    next = true;
                }
            }
            if (uid.equals(muluData.get(i).getData().getUid())) {
                break;
            }
        }
        // Passing the same list back makes the adapter redraw with the refreshed scores.
        adapter.setNewData(muluData);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate so the bus stops delivering events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
