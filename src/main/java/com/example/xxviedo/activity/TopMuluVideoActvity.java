/*
 * Shows a book's table of contents as unit headers followed by numbered lesson rows, and reports
 * the chosen row through EventBusUtil before closing. onCreate reads the subject, the current unit
 * and lesson, and the book ids from the intent and preferences, then builds the views. getNav then
 * looks for a cached JSON copy on the SD cards and falls back to requestNav over HTTP. Both paths
 * end in getNavData, which flattens the parsed MuLuBean into itemData and highlights the current
 * lesson. A successful network reply is also written to the same cache path that getNav reads.
 */
package com.example.xxviedo.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.xxviedo.R;
import com.example.xxviedo.adapter.TopVideoMuluAdapter;
import com.example.xxviedo.base.BaseActivity;
import com.example.xxviedo.bean.MuLuBean;
import com.example.xxviedo.bean.MuLuBooksBean;
import com.example.xxviedo.tools.CustomProgres;
import com.example.xxviedo.utils.NetWorkUtil;
import com.example.yyfunction.adapter.OnItemClickListener;
import com.example.yyfunction.bean.Event;
import com.example.yyfunction.bean.StickyHeadEntity;
import com.example.yyfunction.utils.Constant;
import com.example.yyfunction.utils.EventBusUtil;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.GsonUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.views.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TopMuluVideoActvity extends BaseActivity implements NetWorkUtil.HttpDataCallBack {
    private String nj;
    private String jc;
    private int xueke;
    /**
     * uPosition and cPosition are the unit index and the lesson index within that unit (intent
     * defaults 0); getNavData hands them to changeBg to mark the current row.
     */
    private int cPosition;
    private int uPosition;
    private TopVideoMuluAdapter adapter;
    /**
     * Set in onDestroy so that a late network failure callback does not start another retry after
     * the screen has gone.
     */
    private boolean isExit = false;
    /**
     * Passed to the adapter's constructor in initview; getNavData clears and refills this same
     * list object instead of assigning a new one.
     */
    ArrayList<StickyHeadEntity<MuLuBean.NavdataBean.ChildBean>> itemData = new ArrayList<>();
    private Context mContext;
    private boolean isPad;//是否时ipad
    private boolean isVip;//是否VIP
    private String url_pj;
    private String bid;
    private String cover;
    private String mid;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isExit = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomUtils.setPadMode(TopMuluVideoActvity.this,R.layout.dir_dialog_view_video,R.layout.dir_dialog_view_video_pad);
        StatusBarUtil.setTranslucentStatus(this);
        mContext = this;
        // Chooses which request variant requestNav uses (last getNetWorkData argument true on
        // pads).
        if (CustomUtils.isPad(mContext)) {
            isPad = true;

        } else {
            isPad = false;
        }
        //是否是VIP
        isVip = Constant.IsVip;

        // The subject code defaults to -1 when absent; it is part of every cache path and of the
        // cover preference key.
        xueke = getIntent().getIntExtra("xueke", -1);//学科
        cPosition = getIntent().getIntExtra("childPosition", 0);//位于第几项
        uPosition = getIntent().getIntExtra("unitPosition", 0);//第几册

        nj = SharePreferenceUtils.getString(TopMuluVideoActvity.this, "titleName", "");
        jc = getIntent().getStringExtra("ename");

        // Per-subject key, e.g. xueke 2 reads preference "cover2"; an empty value leaves the book
        // header blank.
        cover = SharePreferenceUtils.getString(TopMuluVideoActvity.this, "cover"+xueke, "");

        bid = getIntent().getStringExtra("bid");
        mid = getIntent().getStringExtra("mid");

        initview();
        // Must follow initview: a cache hit in getNav calls getNavData at once, and that uses the
        // adapter created there.
        getNav(bid);
    }

    private void initview() {
        ImageView dir_dialog_finsh = (ImageView) findViewById(com.example.yyfunction.R.id.iv_dirdialog_finsh);//关闭
        ImageView iv_dirdialog_bookbg = (ImageView) findViewById(com.example.yyfunction.R.id.iv_dirdialog_bookbg);//书籍背景
        TextView tv_dirdialog_nj = (TextView) findViewById(com.example.yyfunction.R.id.tv_dirdialog_nj);//书籍所属年级
        TextView tv_dirdialog_jc = (TextView) findViewById(com.example.yyfunction.R.id.tv_dirdialog_jc);//书籍简称
        RelativeLayout rl_dirdialog_top = (RelativeLayout) findViewById(com.example.yyfunction.R.id.rl_dirdialog_top);//书籍顶部
        RecyclerView rl_dir_dialog = (RecyclerView) findViewById(com.example.yyfunction.R.id.rl_dir_dialog);//滑动listview
        adapter = new TopVideoMuluAdapter(itemData, mContext);
        rl_dir_dialog.setLayoutManager(new LinearLayoutManager(this));
        rl_dir_dialog.setAdapter(adapter);

        // Grade and short name are only filled in together with the cover image, so without a
        // cover all three stay empty.
        if (!TextUtils.isEmpty(cover)) {
            Glide.with(this).load(cover).into(iv_dirdialog_bookbg);
            tv_dirdialog_nj.setText(nj);
            tv_dirdialog_jc.setText(jc);
        }

        findViewById(com.example.yyfunction.R.id.dir_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        adapter.setItemClickListener(new OnItemClickListener<MuLuBean.NavdataBean.ChildBean>() {
            @Override
            public void onItemClick(View view, MuLuBean.NavdataBean.ChildBean bean, int position) {
                // Item type 1 is a lesson row built in getNavData; it is highlighted and sent with
                // its list position. Type 2 headers are sent with position -1 instead.
                if (bean.getItemType() == 1) {
                    adapter.changeBg(isVip, bean.getuPosition(), bean.getcPosition(),0);
                    EventBusUtil.sendEvent(new Event<MuLuBean.NavdataBean.ChildBean>
                            (5662294, bean, position));
                } else {
                    EventBusUtil.sendEvent(new Event<MuLuBean.NavdataBean.ChildBean>
                            (5662294, bean, -1));
                }
                // Closes after either kind of click, so the page handling event 5662294 is
                // expected to react to the bean alone.
                finish();
            }
        });
    }

    /**
     * 先检测本地，再请求网络
     *
     * @param favid
     */
    private void getNav(String favid) {
        // Saves the book id in preferences before loading, whether the data comes from cache or
        // network.
        SharePreferenceUtils.setString(mContext, "bid", favid);
        // The relative path must match the one requestSuccess writes. With XX_ZX "0" and xueke 2
        // it is viedo/nav/2/<bid>.t. Otherwise the "url" preference becomes a last folder, e.g.
        // viedo/nav/<xueke>/<bid>/<url>.t.
        String checkFilePath = FileUtils.checkFilePath("/" + (com.example.xxviedo.utils.Constant.XX_ZX.equals("0") &&
                xueke == 2 ? ("viedo/nav/" + xueke + "/" + favid + ".t") : ("viedo/nav/" +
                xueke + "/" + favid + "/" + SharePreferenceUtils.getString(mContext, "url", "") + ".t")),
                SdCardInfo.getInstance().getSdCardsList());
        // An empty result means no SD card holds the file, so the list is fetched from the network
        // instead.
        if (TextUtils.isEmpty(checkFilePath)) {// 网络请求
            requestNav(favid);
        } else {
            String stringByPath = FileUtils.getStringByPath(checkFilePath);
            // An empty cached file is skipped, leaving the list empty with no network fallback.
            if (!TextUtils.isEmpty(stringByPath)) {
                MuLuBean muLuBean = GsonUtils.parseJsonToBean(stringByPath, MuLuBean.class);
                getNavData(muLuBean);
            }
            // The cache path closes CustomDialog itself, while getNavData only closes
            // CustomProgres.
            if (CustomDialog.isDialogShowing()) {
                CustomDialog.dismissDialog();
            }
        }

    }

    private void requestNav(String favid) {
        // Without a connection only a toast is shown and the list stays empty.
        if (NetWorkUtil.noteIntent(mContext)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("bid", favid);
            params.put("ntp", "0");
            params.put("mid", mid);
            params.put("apiver", "1");//接口版本号
            // Primary-school maths (XX_ZX "0", xueke 2) uses the "url_sx" endpoint; every other
            // case uses "url".
            if (com.example.xxviedo.utils.Constant.XX_ZX.equals("0") && xueke == 2) {//小学应用，数学
                url_pj = SharePreferenceUtils.getString(mContext, "url_sx", "");
            } else {
                url_pj = SharePreferenceUtils.getString(mContext, "url", "");
            }
            // With no stored endpoint no request is sent and nothing is reported.
            if (!TextUtils.isEmpty(url_pj)) {
                String url = "http://cp.lesson-host.example/web/" + url_pj;
                if (isPad) {
                    // Flag code 1 is what requestSuccess checks to recognise this reply.
                    NetWorkUtil.getNetWorkData(mContext, 1, url, params, this, 0, null, true,xueke);
                } else {
                    NetWorkUtil.getNetWorkData(mContext, 1, url, params, this, 0, null, false,xueke);
                }
            }
        } else {
            ToastUtils.showShort(mContext, "无法连接到网络！");
        }
    }

    private void getNavData(MuLuBean muLuBean) {
        // A null or non-200 bean returns before itemData.clear(), so whatever list is already
        // shown stays unchanged.
        if (muLuBean == null) {
            return;
        }
        if (muLuBean.getStatus() != 200) {
            return;
        }
        itemData.clear();
        List<MuLuBean.NavdataBean> navdata = muLuBean.getNavdata();//原始数据
        List<MuLuBean.NavdataBean.ChildBean> itemData1 = new ArrayList<>();
        // Each unit becomes one header followed by one row per video cover. For example, units
        // with 3 and 0 covers give: header 0, lessons (0,0) (0,1) (0,2), and nothing for the
        // second unit.
        for (int i = 0; i < navdata.size(); i++) {
            MuLuBean.NavdataBean navdataBean = navdata.get(i);
            List<String> videocover = navdataBean.getVideocover();
            String name = navdataBean.getName();
            String nid = navdataBean.getNid();
            String pid = navdataBean.getPid();
            String isFree = navdataBean.getIs_free();
            String isDc = navdataBean.getIs_dc();

            // A unit without covers gets no header either, so empty units vanish from the list.
            if (videocover.size() != 0) {
                MuLuBean.NavdataBean.ChildBean childBean1 = new MuLuBean.NavdataBean.ChildBean();
                childBean1.setItemType(2);
                childBean1.setStickyHeadName(name);
                childBean1.setName(name);
                childBean1.setTitlename(name);
                childBean1.setNid(nid);
                childBean1.setPid(pid);
                childBean1.setIs_free(isFree);
                childBean1.setIs_dc(isDc);

                childBean1.setuPosition(i);
                childBean1.setcPosition(0);
                childBean1.setVideocover(videocover);
                itemData1.add(childBean1);
            }

            for (int j = 0; j < videocover.size(); j++) {
                MuLuBean.NavdataBean.ChildBean childBean = new MuLuBean.NavdataBean.ChildBean();
                // Lesson rows are labelled by 1-based index ("第1课时" for j = 0) but keep j as
                // cPosition, matching the indices changeBg receives.
                childBean.setStickyHeadName("第" + (j + 1) + "课时");
                childBean.setTitlename(name);
                childBean.setName("第" + (j + 1) + "课时");
                childBean.setNid(nid);
                childBean.setPid(pid);
                childBean.setuPosition(i);
                childBean.setcPosition(j);
                childBean.setIs_free(isFree);
                childBean.setIs_dc(isDc);
                childBean.setVideocover(videocover);
                childBean.setItemType(1);
                itemData1.add(childBean);
            }
        }
        // The item type and sticky title are copied into StickyHeadEntity so the adapter can tell
        // header rows (2) from lesson rows (1).
        for (int i = 0; i < itemData1.size(); i++) {
            itemData.add(new StickyHeadEntity<MuLuBean.NavdataBean.ChildBean>(itemData1.get(i),
                    itemData1.get(i).getItemType(), itemData1.get(i).getStickyHeadName()));
        }
        if (itemData.size() != 0) {
            // Re-marks the intent's unit/lesson position after every reload, but only when
            // something was loaded.
            adapter.changeBg(isVip,uPosition, cPosition, 0);//第几册第几项
            // If the list starts with a header row, the separate divider line above the list is
            // hidden.
            if (adapter.getItemCount() > 0 && adapter.getItemViewType(0) == 2) {
                findViewById(com.example.yyfunction.R.id.dir_view_line).setVisibility(View.GONE);
            }

        }
        if (CustomProgres.isDialogShowing()) {
            CustomProgres.dismissProgress();
        }
    }

    /**
     * @param flagCode 接口来源标识
     * @param result   响应结果
     * @param url      请求链接
     * @param state    状态码
     */
    @Override
    public void requestSuccess(int flagCode, String result, String url, int state) {
        // Only replies tagged 1 (the nav request) are handled; a reply that does not parse or is
        // not 200 is neither shown nor cached.
        if (flagCode == 1) {
            MuLuBean muLuBean = GsonUtils.parseJsonToBean(result, MuLuBean.class);
            if (muLuBean != null && muLuBean.getStatus() == 200) {
                getNavData(muLuBean);
                NetWorkUtil.saveDate(mContext);//存数据库
                // The ternary yields the same relative path getNav checks, so the next opening of
                // this book reads the file instead of the network.
                FileUtils.writeStringFilePath(result, com.example.xxviedo.utils.Constant.XX_ZX.equals("0") && xueke ==
                        2 ? ("viedo/nav/" + xueke + "/" + bid + ".t") : ("viedo/nav/" + xueke + "/" + bid + "/" + SharePreferenceUtils.getString(mContext, "url", "")) + ".t");
            }
        }
    }

    @Override
    public void requestHiSuccess(MuLuBooksBean ccLinkIntegrityBean) {

    }

    /**
     * 联网失败重试
     * 网络加载失败后调用
     *
     * @param httpType 接口类型
     * @param url      链接地址
     * @param params   参数
     */
    @Override
    public void fail(int httpType, String url, HashMap<String, String> params) {
        // Stops after the activity is destroyed; otherwise a failure would fire another request
        // for a screen that no longer exists.
        if (isExit) {
            return;
        }
        // Type 2 requests are never retried. Other types are retried immediately and repeatedly
        // while the device reports a connection.
        if (httpType != 2 && NetWorkUtil.noteIntent(mContext)) {
            // Phone requests of type 0 use the overload with a trailing false; all others use the
            // shorter overload.
            if (!isPad && httpType == 0) {
                NetWorkUtil.getNetWorkData(mContext, httpType, url, params, this, 0, null, false);
            } else {
                NetWorkUtil.getNetWorkData(mContext, httpType, url, params, this, 0, null);
            }
        } else {
            ToastUtils.showShort(mContext, "无法连接到网络！");
        }
    }

    @Override
    public void onBackPressed() {
        // Sent before super.onBackPressed so listeners learn of the dismissal (null bean, position
        // -1) before the screen closes.
        EventBusUtil.sendEvent(new Event<MuLuBean.NavdataBean.ChildBean>
                (2236962, null, -1));
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the exit animation with a slide-out dialog animation, with a separate variant
        // for pads.
        if (!CustomUtils.isPad(this)) {
            overridePendingTransition(0, R.anim.actionsheet_dialog_out);
        } else {
            overridePendingTransition(0, R.anim.actionsheet_dialog_out_pad);
        }
    }
}
