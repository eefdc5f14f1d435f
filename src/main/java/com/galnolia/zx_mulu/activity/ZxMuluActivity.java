/*
 * Shows a lesson catalogue for one xueke and opens the chosen lesson's video. onResume reads the
 * stored nianji and xueqi and calls getBooks, which reads a cached file or requests the book list
 * (mode 0). getBookMuLu then picks a book, stores its bid and calls getNav, which loads the
 * navigation data (mode 1). getNavData turns that data into a row of top tabs plus a flat lesson
 * list. Tapping a lesson runs getViedo (mode 2), which leads to getViedoData launching the free or
 * paid player. The activity fields bid, nid, pid, is_free, is_dc and scstatu carry state between
 * these steps, and bid must be set before any navigation or video request.
 */
package com.galnolia.zx_mulu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xxviedo.activity.ChooseBookActivity;
import com.example.xxviedo.activity.ZXChooseBookActivity;
import com.example.xxviedo.base.BaseActivity;
import com.example.xxviedo.bean.BeanVideoMsg;
import com.example.xxviedo.bean.MuLuBooksBean;
import com.example.xxviedo.utils.Constant;
import com.example.xxviedo.utils.NetWorkUtil;
import com.example.yyfunction.bean.Grade;
import com.example.yyfunction.utils.URLCheckUtil;
import com.pridero.library2019.bean.PayBean;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.PayBoxMenuManager;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.CheckVipUtils;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.GsonUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.library2019.utils.UMUtils;
import com.pridero.library2019.views.CustomDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galnolia.zx_mulu.R;
import com.galnolia.zx_mulu.adapter.ZxMuluAdapter;
import com.galnolia.zx_mulu.adapter.ZxMuluTopAdapter;
import com.galnolia.zx_mulu.bean.MuluTopBean;
import com.galnolia.zx_mulu.bean.ZxMuLuBean;
import com.galnolia.zx_mulu.bean.ZxMuluBooksBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives the network responses itself through requestSuccess, which tells the three request
 * kinds apart by the mode number each request was sent with: 0 for books, 1 for navigation, 2 for
 * video.
 */
public class ZxMuluActivity extends BaseActivity implements View.OnClickListener,
        NetWorkUtil.HttpDataCallBack {

    //上下文对象
    private Context mContext;

    //背景
    private RelativeLayout zxMuluLayout;
    private TextView tv_banben;

    /**
     * Created in onCreate with the cid chosen there; its callback updates the global
     * Constant.IsVip and reloads navigation when the status changes.
     */
    private CheckVipUtils checkVipUtils;

            // 科目值
    private int xueke = 0,pxueke = 0;
    //背景颜色资源
    private int[] bgRes = {R.mipmap.iczx_jxtg_bg, R.mipmap.iczx_zsd_bg, R.mipmap.iczx_bkd_bg};
    //logo图资源
    private int[] iconRes = {R.mipmap.iczx_zxtg_mulu, R.mipmap.iczx_zsd_mulu, R.mipmap.iczx_bkd_mulu};

    /**
     * One map shared by all three requests; each request method clears it before filling it, so
     * earlier parameters never leak into a later request.
     */
    HashMap<String, String> requestMap = new HashMap<>();

    /**
     * Chosen once in onCreate from Constant.XX_ZX and xueke, and used for both the vip check and
     * the URL check.
     */
    private String cid;
    /**
     * A local copy of the last known vip status, compared against each vip check result so
     * navigation reloads only on a real change.
     */
    private boolean isvip;

    /**
     * Starts at -1, so the first onResume sees a difference from the stored value (stored default
     * 1) and loads the books.
     */
    private int nianji = -1;
    private int xueqi = -1;

    private RecyclerView topMuluReyclerView;
    private ZxMuluTopAdapter topAdapter;
    private RecyclerView zxMuluReyclerView;
    private ZxMuluAdapter adapter;
    /**
     * Cover list of the last tapped lesson, passed on to the player activity.
     */
    private ArrayList<String>videoImg = new ArrayList<>();
    /**
     * Set in onCreate on tablets; initView uses it to widen the logo and shift the grade switch.
     */
    private boolean isPad = false;

    /**
     * Forwarded unchanged to ZXChooseBookActivity when the grade switch is tapped.
     */
    ArrayList<Grade> gradelists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        //设置平板
        boolean pad = CustomUtils.isPad(mContext);
        // Only the backgrounds have tablet variants; iconRes keeps the same images on every
        // device.
        if (pad) {
            //背景图替换
            bgRes = new int[]{R.mipmap.iczx_jxtg_bg_pad, R.mipmap.iczx_zsd_bg_pad, R.mipmap.iczx_bkd_bg_pad};
            isPad = true;
        }
        CustomUtils.setPadMode(this,R.layout.activity_zx_mulu,R.layout.activity_zx_mulu);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setStatusBarDarkTheme(this, false);

        String xuekexx = getIntent().getStringExtra("xueke");
        // A missing or empty extra leaves xueke at 0, which later selects the "mid_yy" cid or
        // Constant.CIDS[0].
        if (!TextUtils.isEmpty(xuekexx))
        xueke = Integer.parseInt(xuekexx);
        // Defaults to -1 when absent; it is only passed on to the book chooser.
        pxueke = getIntent().getIntExtra("pxueke",-1);
        gradelists = (ArrayList<Grade>) getIntent().getSerializableExtra("gradeList");
        // initView runs before onResume, so tv_banben is already bound when onResume writes the
        // title.
        initView();
        isvip = Constant.IsVip;

        // With XX_ZX "1", xueke 0 gives "mid_yy" and any other xueke gives "zx_vod". Otherwise
        // xueke indexes Constant.CIDS, so xueke 2 uses CIDS[2].
        if (TextUtils.equals("1", Constant.XX_ZX)) {
            if (xueke != 0) {
                cid = "zx_vod";
            } else {
                cid = "mid_yy";
            }
        } else {
            cid = Constant.CIDS[xueke];
        }
        checkVipUtils = new CheckVipUtils(mContext, cid);
        // Fires after each checkVip call. Only when the result differs from isvip does it run the
        // URL check and then getNav(bid), so a login or purchase refreshes the list.
        checkVipUtils.setCallBack(isVip -> {
            Constant.IsVip = isVip;
            if (isvip != Constant.IsVip) {
                isvip = isVip;
                URLCheckUtil.startUrlCheck(cid, mContext, () -> {
                    getNav(bid);
                });
            }
        });
    }

    private int unitPosition,child_Position;
    private String unitTitle,childTitle;

    @Override
    protected void onResume() {
        super.onResume();

        // A logged-in user gets an asynchronous vip check. A logged-out user is reset to non-vip
        // at once, and the stored material flag is cleared as well.
        if(!ProjectInfo.getUserId().equals("")){
            //用户vip状态验证
            checkVipUtils.checkVip();
        }else{
            Constant.IsVip = false;
            Constant.IS_SHOW_USER_SUCAI = "";
            isvip = Constant.IsVip;

        }

        //获取当前的年级学期
        int nianjis = SharePreferenceUtils.getInt(ZxMuluActivity.this,"nianji", 1);
        int xueqis = SharePreferenceUtils.getInt(ZxMuluActivity.this,"xueqi", 1);
        // Books reload only when the stored grade or term differs from what was last loaded, so a
        // plain return to this screen does not refetch anything.
        if (nianji != nianjis || xueqis != xueqi) {
            // The version label falls back to a default title when none has been stored.
            String titleName = SharePreferenceUtils.getString(ZxMuluActivity.this, "titleName", "三年级上册");

            tv_banben.setText(titleName);

            nianji = nianjis;
            xueqi = xueqis;

            //获取课本目录
            getBooks(xueke);
        }
    }

    private void initView() {
        zxMuluLayout = (RelativeLayout) findViewById(R.id.zxMuluLayout);
        ImageView zxMuluBgIv = (ImageView) findViewById(R.id.zxMuluBgIv);


        //背景图片
        int imgId = getIntent().getIntExtra("imgId", 0);
        // The modulo keeps any imgId inside the three backgrounds: for example imgId 4 gives 4 % 3
        // = 1.
        zxMuluBgIv.setImageResource(bgRes[imgId % bgRes.length]);
        //设置漂浮的状态栏的高度
        zxMuluLayout.setPadding(0, StatusBarUtil.getStatusBarHeight(mContext), 0, 0);

        LinearLayout ll_banben = (LinearLayout) findViewById(R.id.ll_banben);
        //只有 imgId 为 1 时显示切换年级学期
        if(imgId == 1){
            ll_banben.setVisibility(View.VISIBLE);
            ll_banben.setOnClickListener(v -> {
                Intent intent;
                // XX_ZX "0" opens ChooseBookActivity. Any other value opens ZXChooseBookActivity,
                // which also receives the grade list.
                if (TextUtils.equals(Constant.XX_ZX, "0")){
                    intent = new Intent(this,ChooseBookActivity.class);
                }else{
                    intent = new Intent(this,ZXChooseBookActivity.class);
                    intent.putExtra("gradeList",gradelists);
                }
                intent.putExtra("xueke",pxueke);
                startActivity(intent);
            });
            if(isPad){
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_banben.getLayoutParams();
                layoutParams.rightMargin = UIUtils.dp2px(153);
                ll_banben.setLayoutParams(layoutParams);
            }
        }
        tv_banben = (TextView) findViewById(R.id.tv_banben);


        //返回箭头
        ImageView zxMuluBack = (ImageView) findViewById(R.id.zxMuluBack);
        zxMuluBack.setOnClickListener(this);
        zxMuluBack.setColorFilter(getResources().getColor(R.color.ffffff));
        //目录logo
        ImageView zxMuluLogo = (ImageView) findViewById(R.id.zxMuluLogo);
        // Uses bgRes.length as the modulus; iconRes also has three entries, so the logo index
        // matches the background index.
        zxMuluLogo.setImageResource(iconRes[imgId % bgRes.length]);
        if(isPad){
            zxMuluLogo.getLayoutParams().width = UIUtils.dp2px(245);
        }

        topMuluReyclerView = (RecyclerView) findViewById(R.id.topMuluReyclerView);
        topMuluReyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        topAdapter = new ZxMuluTopAdapter(mContext);
        topMuluReyclerView.setAdapter(topAdapter);
        // A tab tap marks the tab as selected and replaces the main list with the lessons stored
        // in listMaps under that tab's title. listMaps is built in getNavData and keyed by the
        // text before "@".
        topAdapter.setOnItemClickListener((position, mulu) -> {
            topAdapter.setPosition(position);

            List<ZxMuLuBean.NavdataBean> listss = new ArrayList<>();
            listss.addAll(listMaps.get(mulu.getTitleName()));

            adapter.getListData().clear();
            adapter.getListData().addAll(listss);
            adapter.notifyDataSetChanged();
        });

        zxMuluReyclerView = (RecyclerView) findViewById(R.id.zxMuluReyclerView);
        zxMuluReyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ZxMuluAdapter(mContext);
        zxMuluReyclerView.setAdapter(adapter);

        // Records everything about the tapped lesson that getViedoData and hasFuctionView read
        // later. A lesson that is not free, tapped by a non-vip, opens the pay box and no request
        // is made; any other tap loads that lesson's video data.
        adapter.setListener((position, navdataBean) -> {
            unitTitle = navdataBean.getName();
            is_free = navdataBean.getIs_free();
            nid = navdataBean.getNid();
            pid = navdataBean.getPid();
            unitPosition = position;
            child_Position = navdataBean.getCposition();
            childTitle = unitTitle;
            is_dc = navdataBean.getIs_dc();
            is_free = navdataBean.getIs_free();
            videoImg = (ArrayList<String>) navdataBean.getVideocover();
            if (!isFree(is_free) && !Constant.IsVip) {
                showVipBox();
            } else {
                getViedo(nid, navdataBean.getCposition());
            }
        });

    }

    /**
     * Returns false only for the exact string "0"; any other pid, null included, gives true.
     */
    private boolean pidToNid(String pid){
        if ("0".equals(pid)){
            return false;
        }
        return true;
    }

    //  一级目录id
    private String pid;
    //二级 nid，bid
    private String nid,bid;

    @Override
    public void onClick(View v) {
        //返回箭头
        if (v.getId() == R.id.zxMuluBack) {
            finish();
        }
    }

    /**
     * Status values of the chosen book, copied in getBookMuLu and read by hasFuctionView to choose
     * is_dc.
     */
    private String scstatu;
    private String scstatuv2;

    private void getBooks(int km) {
        // Cache path such as "viedo/dir/0/2.t" for XX_ZX "0" and km 2. checkFilePath searches the
        // listed SD cards, and an empty result means no cache, so the list is fetched from the
        // network.
        String shopDir = "viedo/dir/"+Constant.XX_ZX+"/" + km + ".t";
        String filePath = FileUtils.checkFilePath("/"+shopDir, SdCardInfo.getInstance()
                .getSdCardsList());
        if (TextUtils.isEmpty(filePath)) {// 从网络获取数据
            requestBooks(km);
        } else {// 从本地获取缓存数据
            String json = FileUtils.getStringByPath(filePath);
            // An empty cached file leads to no request at all, so the screen stays empty until the
            // grade or term changes.
            if (!TextUtils.isEmpty(json)) {
                ZxMuluBooksBean muLuBooksBean = null;
                MuLuBooksBean muLuBooksBeans = null;
                // Tries the map-shaped ZxMuluBooksBean first. If Gson throws, it parses the same
                // text as MuLuBooksBean, so normally only one of the two is non-null.
                try{
                    muLuBooksBean = new Gson().fromJson(json, new TypeToken<ZxMuluBooksBean>() {
                    }.getType());
                }catch (Exception e){
                    muLuBooksBeans = new Gson().fromJson(json, new TypeToken<MuLuBooksBean>() {
                    }.getType());
                }

                getBookMuLu(muLuBooksBean, muLuBooksBeans);
            }
        }
    }

    /**
     * 向服务器发送请求,获取某年级课本目录
     *
     * @param km
     */
    private void requestBooks(int km) {
        // Request mode 0; km is passed as the last argument alongside the book parameters.
        requestMap.clear();
        requestMap.put("xl", Constants.XX_ZX);
        requestMap.put("km", km + "");
        requestMap.put("from", "400");
        NetWorkUtil.getNetWorkData(mContext, 0, "http://cp.content.example/web/getbooks_group_nj", requestMap,
                this, 0, null, true, km);
    }

    // 获取导航（目录）
    private void getNav(String bid) {
        // Navigation cache path: xueke, then bid, then the stored "url" string as the file name,
        // for example "viedo/nav/1/<bid>/<url>.t".
        String shopDir = "viedo/nav/"+xueke+"/"+bid+"/"+SharePreferenceUtils.getString(mContext,"url","") +".t";
        String filePath = FileUtils.checkFilePath("/"+shopDir, SdCardInfo.getInstance()
                .getSdCardsList());
        if (TextUtils.isEmpty(filePath)) {// 从网络获取数据
            requestNav(bid);
        } else {// 从本地获取缓存数据
            String json = FileUtils.getStringByPath(filePath);
            if (!TextUtils.isEmpty(json)) {
                ZxMuLuBean muluBean = GsonUtils.parseJsonToBean(json, ZxMuLuBean.class);
                getNavData(muluBean);
            }
        }
    }

    // 发送网络请求 获取导航（目录）
    private void requestNav(String bid) {
        requestMap.clear();
        requestMap.put("bid", bid);
        requestMap.put("ntp", "0");

        String urlStr = SharePreferenceUtils.getString(mContext, "url", "");
        // Without a stored url the request path cannot be built, so a toast is shown and no
        // request is sent.
        if (TextUtils.isEmpty(urlStr)) {
            ToastUtils.showShort(mContext, "检验失败，请重启");
            return;
        }
        String urlName = "http://cp.content.example/web/" + urlStr;

        // Request mode 1; the response reaches requestSuccess case 1.
        NetWorkUtil.getNetWorkData(mContext, 1, urlName, requestMap, this,0,null);

    }

    /**
     * 获取点读视频数据
     *
     * @param scid
     */
    private void getViedo(String scid, int cposition) {
        String url = SharePreferenceUtils.getString(mContext, "url", "");
        // When XX_ZX is "0" and xueke is 2, the path leaves out the url segment
        // ("viedo/scs/2/<bid>/<scid>.t"); in every other case the stored url sits between bid and
        // scid.
        String shopDir = Constant.XX_ZX.equals("0") && xueke == 2 ? "viedo/scs/" + xueke + "/" + bid + "/" + scid + ".t" : "viedo/scs/" + xueke + "/" + bid + "/" + url + "/" + scid + ".t";
        String filePath = FileUtils.checkFilePath("/"+shopDir, SdCardInfo.getInstance()
                .getSdCardsList());

        if (TextUtils.isEmpty(filePath)) {// 从网络获取数据
            requestViedo(scid, cposition);
        } else {// 从本地获取缓存数据
            String json = FileUtils.getStringByPath(filePath);
            if (!TextUtils.isEmpty(json)) {
                BeanVideoMsg videoMsg = GsonUtils.parseJsonToBean(json, BeanVideoMsg.class);
                getViedoData(videoMsg,cposition);
            }
        }
    }

    /**
     * 向服务器发送网络请求,获取点读视频数据
     *
     * @param scid
     */

    private void requestViedo(String scid, int cposition) {
        // Sends only when NetWorkUtil.noteIntent returns true; otherwise it shows a short toast
        // and no request is made.
        if (NetWorkUtil.noteIntent(mContext)) {
            requestMap.clear();
            requestMap.put("nid", scid);
            requestMap.put("stpid","6");
            // Request mode 2 carries cposition and scid. requestSuccess case 2 hands its position
            // argument to getViedoData and uses its url argument in the cache file name.
            NetWorkUtil.getNetWorkData(mContext, 2, "http://cp.content.example/web/getscs_tp",
                    requestMap, this, cposition,scid);
        } else {
            ToastUtils.showShort(mContext, "无法连接到网络！");
        }
    }

    /**
     * 处理解析目录逻辑
     *
     * @param zxMuLuBooksBean ZxMuluBooksBean 格式的数据
     * @param muLuBooksBeans MuLuBooksBean 格式的数据
     */
    private void getBookMuLu(ZxMuluBooksBean zxMuLuBooksBean, MuLuBooksBean muLuBooksBeans) {
        // Status is read from MuLuBooksBean when present, otherwise from ZxMuluBooksBean; if both
        // are null nothing happens.
        if (zxMuLuBooksBean != null || muLuBooksBeans != null) {
            int status = muLuBooksBeans != null?muLuBooksBeans.getStatus():zxMuLuBooksBean.getStatus();
            if (status == 200) {
                List<MuLuBooksBean.BooksBean> beanList = new ArrayList<>();
                if (zxMuLuBooksBean != null) {
                    Map<String, List<List<MuLuBooksBean.BooksBean>>> books = zxMuLuBooksBean.getBooks();
                    // Grades are keyed by nianji - 1 as a string, so nianji 3 reads key "2". A
                    // missing or empty entry falls back to the group chosen by getGrade.
                    List<List<MuLuBooksBean.BooksBean>> lists = books.get(String.valueOf(nianji - 1));
                    if (lists == null || lists.size() == 0){
                        lists = getGrade(books);
                    }
                    if (lists != null) {
                        // Terms are indexed by xueqi - 1 (xueqi 1 gives index 0). An empty term
                        // falls back to the grade's last term list.
                        beanList = lists.get(xueqi - 1);
                        if (beanList == null || beanList.size() == 0) {
                            beanList = lists.get(lists.size() - 1);
                        }
                        // If the grade's own lists still give nothing, the same term lookup is
                        // repeated on the getGrade group.
                        if (beanList == null || beanList.size() == 0){
                            List<List<MuLuBooksBean.BooksBean>> lists1 = getGrade(books);
                            if(lists1 != null) {
                                beanList = lists1.get(xueqi - 1);
                                if (beanList == null || beanList.size() == 0) {
                                    beanList = lists1.get(lists1.size() - 1);
                                }
                            }
                        }
                    }
                } else {
                    // The list-shaped bean is indexed by position instead of key: nianji 3 reads
                    // element 2, then term xueqi - 1, with the same last-term fallback.
                    List<List<MuLuBooksBean.BooksBean>> lists = muLuBooksBeans.getBooks().get(nianji-1);
                    beanList = lists.get(xueqi - 1);
                    if (beanList == null || beanList.size() == 0) {
                        beanList = lists.get(lists.size() - 1);
                    }
                }

                if (beanList != null && beanList.size() > 0) {
                    // The first book in list order whose eid is "42" or "41" is used: its status
                    // fields and bid are stored and navigation is loaded. If no book matches,
                    // nothing further happens.
                    for (MuLuBooksBean.BooksBean booksBean : beanList) {
                        if (TextUtils.equals("42",booksBean.getEid())) {
                            scstatu = booksBean.getScstatu();
                            scstatuv2 = booksBean.getScstatuv2();
                            bid = booksBean.getBid();
                            getNav(bid);
                            return;
                        } else if (TextUtils.equals("41",booksBean.getEid())) {
                            scstatu = booksBean.getScstatu();
                            scstatuv2 = booksBean.getScstatuv2();
                            bid = booksBean.getBid();
                            getNav(bid);
                            return;
                        }
                    }
                } else {
                    // An empty book list shows a toast and closes this screen.
                    ToastUtils.show(mContext, "该年级暂无课本", 1);
                    finish();
                }
            }
        }
    }

    /**
     * Maps nianji to a fallback key. Grades 7–9 and 13 use 200, grades 10–12 use 300, and all
     * other grades use 100; the key is that number minus one. For example, nianji 8 reads key
     * "199" and nianji 4 reads "99".
     */
    private List<List<MuLuBooksBean.BooksBean>> getGrade(Map<String, List<List<MuLuBooksBean.BooksBean>>> books){
        int grade = 100;
        if (nianji >= 7 && nianji < 10){
            grade = 200;
        }else if (nianji == 13) {
            grade = 200;
        }else if (nianji >= 10 && nianji < 13){
            grade = 300;
        }

        return books.get(String.valueOf(grade - 1));
    }

    /**
     * Tab title (the text before "@" in a nav entry's name) mapped to that group's flattened child
     * lessons; rebuilt on each getNavData call.
     */
    private Map<String, List<ZxMuLuBean.NavdataBean>> listMaps = new HashMap<>();

    // 获取目录数据
    private void getNavData(ZxMuLuBean muluBean) {
        // Closes a loading dialog that may still be showing before the list is filled.
        if (CustomDialog.isDialogShowing()){
            CustomDialog.dismissDialog();
        }
        if (muluBean != null && muluBean.getStatus() == 200) {
            List<ZxMuLuBean.NavdataBean> entityList = new ArrayList<>();
            List<MuluTopBean> unitNames = new ArrayList<>();
            listMaps.clear();

            // Each nav entry's name may have the form "A@B". Here "B" becomes the header text of
            // its first child and "A" becomes the tab it is grouped under.
            for (int i = 0; i < muluBean.getNavdata().size(); i++) {

                ZxMuLuBean.NavdataBean entity = muluBean.getNavdata().get(i);
                List<ZxMuLuBean.NavdataBean> list = new ArrayList<>();

                String titleName = entity.getName();
                if(entity.getName().contains("@")) {
                    titleName = titleName.substring(titleName.indexOf("@")+1);
                }
                // Children are flattened into the list, and the first child of each entry is
                // marked as a header. cposition is capped at the entry's last cover: with 2
                // covers, child j = 3 gets 1. With no covers it becomes -1.
                if (entity.getChildren().size() != 0) {
                    for (int j = 0; j < entity.getChildren().size(); j++) {
                        ZxMuLuBean.NavdataBean.ChildBean childBean = entity.getChildren().get(j);
                        ZxMuLuBean.NavdataBean bean = new ZxMuLuBean.NavdataBean();
                        if (j == 0){
                            bean.setHead(true);
                            bean.setHeadName(titleName);
                        }
                        bean.setName(childBean.getName());
                        bean.setIs_dc(childBean.getIs_dc());
                        bean.setVideocover(childBean.getVideocover());
                        bean.setNid(childBean.getNid());
                        bean.setPid(childBean.getPid());
                        bean.setIs_free(childBean.getIs_free());
                        bean.setMark(childBean.getMark());
                        if(j < entity.getVideocover().size()){
                            bean.setCposition(j);
                        }else{
                            bean.setCposition(entity.getVideocover().size()-1);
                        }
                        bean.setIndex(i);
                        entityList.add(bean);
                        list.add(bean);
                    }

                } else {
                    // An entry without children is shown as a single row with cposition and index
                    // i. Its group list stays empty, so it adds nothing to any tab.
                    entity.setCposition(i);
                    entity.setIndex(i);
                    entityList.add(entity);
                }
                // Groups by the text before "@". A new tab is added when the key has no list yet
                // or its list is empty, and the children are appended to that key's list.
                if(entity.getName().contains("@")){
                    String copyName = entity.getName().substring(0,entity.getName().indexOf("@"));
                    List<ZxMuLuBean.NavdataBean> listst = listMaps.get(copyName);
                    if(listst == null || listst.size() == 0){
                        MuluTopBean topBean = new MuluTopBean("",copyName);
                        unitNames.add(topBean);
                        listst = new ArrayList<>();
                    }
                    listst.addAll(list);
                    listMaps.put(copyName,listst);
                }
            }
            topAdapter.getListData().clear();
            topAdapter.getListData().addAll(unitNames);
            topAdapter.notifyDataSetChanged();
            // With no tabs the row is hidden and the whole flattened list is shown; otherwise only
            // the first tab's lessons are shown at first.
            if(unitNames.size() == 0){
                topMuluReyclerView.setVisibility(View.GONE);
            }else{
                topMuluReyclerView.setVisibility(View.VISIBLE);
                List<ZxMuLuBean.NavdataBean> listss = new ArrayList<>();
                listss.addAll(listMaps.get(unitNames.get(0).getTitleName()));
                entityList.clear();
                entityList.addAll(listss);
            }
            adapter.getListData().clear();
            adapter.getListData().addAll(entityList);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Only the exact string "1" counts as free; null or any other value is treated as paid.
     */
    private boolean isFree(String is_free) {
        return "1".equals(is_free);
    }

    // 获取点读视频数据
    private void getViedoData(BeanVideoMsg videoMsg, int cposition){
       // Uses the first entry of the response data. The free or paid choice comes from is_free of
       // the last tapped lesson, not from the response.
       if (videoMsg != null && videoMsg.getStatus() == 200) {
           BeanVideoMsg.VideoMsg videoMsgs = videoMsg.getData().get(0);
           String vid = videoMsgs.getId();
           String vkname = videoMsgs.getVkname();
           String teacher_id = videoMsgs.getTeacher_id();
           // A free lesson opens ZxFreeVideoActivity after logging an analytics event.
           if (isFree(is_free)) {
               // 统计
               HashMap<String, Object> map = UMUtils.getMap(new String[]{"vid", "teacher_id", "isFree", "xueke"},
                       new String[]{vid, teacher_id, "false", xueke + ""});
               UMUtils.postUMEventTime(mContext, 0, "mu_lu_tiao_zhuan_xue_xi", map, 0);
               UMUtils.JUMP_EXIT = 0;
               Intent intent = new Intent(mContext, ZxFreeVideoActivity.class);
               intent.putExtra("imgId", getIntent().getIntExtra("imgId", 0));
               intent.putExtra("vid", vid);
               intent.putExtra("vkname", vkname);
               intent.putExtra("teacher_id", teacher_id);
               intent.putExtra("unitName",unitTitle);
               intent.putExtra("childName",childTitle);
               intent.putExtra("unitPosition",unitPosition);
               intent.putExtra("childPosition",child_Position);
               intent.putExtra("xueke",xueke);
               intent.putExtra("bid",bid);
               intent.putExtra("pid",pid);
               intent.putExtra("nid",nid);
               intent.putStringArrayListExtra("videoImg",videoImg);
               // hasFuctionView may overwrite is_dc, and it runs before the next line reads is_dc,
               // so the player receives the updated value.
               intent.putExtra("hasFuctionView",hasFuctionView());
               intent.putExtra("is_dc",is_dc);
               intent.putExtra("showExpand",true);
               mContext.startActivity(intent);

           } else {
               // A paid lesson opens ZxVideoActivity only for a vip; a non-vip gets nothing here
               // because the click handler already showed the pay box.
               if (Constant.IsVip) {
                   HashMap<String, Object> map = UMUtils.getMap(new String[]{"vid", "teacher_id", "isFree", "xueke"},
                           new String[]{vid, teacher_id, "true", xueke + ""});
                   UMUtils.postUMEventTime(mContext, 0, "mu_lu_tiao_zhuan_xue_xi", map, 0);

                   UMUtils.JUMP_EXIT = 0;
                   Intent intent = new Intent(mContext, ZxVideoActivity.class);
                   intent.putExtra("imgId", getIntent().getIntExtra("imgId", 0));
                   intent.putExtra("vid", vid);
                   intent.putExtra("vkname", vkname);
                   intent.putExtra("teacher_id", teacher_id);
                   intent.putExtra("unitName",unitTitle);
                   intent.putExtra("childName",childTitle);
                   intent.putExtra("unitPosition",unitPosition);
                   intent.putExtra("childPosition",child_Position);
                   intent.putExtra("xueke",xueke);
                   intent.putExtra("bid",bid);
                   intent.putExtra("pid",pid);
                   intent.putExtra("nid",nid);
                   intent.putStringArrayListExtra("videoImg",videoImg);
                   intent.putExtra("hasFuctionView",hasFuctionView());
                   intent.putExtra("is_dc",is_dc);
                   intent.putExtra("showExpand",true);
                   mContext.startActivity(intent);
               }
           }
       }
    }


    private String is_dc,is_free;

    /**
     * Returns true and sets is_dc when scstatu is "200": "3" if the material flag is "200",
     * otherwise "2" for scstatuv2 "400" or "1" for "500". For scstatu "300" with the flag "200",
     * is_dc becomes "3" and the result is false only when XX_ZX is "1". Every other case returns
     * false and leaves is_dc unchanged.
     */
    public boolean hasFuctionView(){
        boolean is_vip = true;
        if (TextUtils.equals("200", scstatu)) {
            if (TextUtils.equals("200", Constant.IS_SHOW_USER_SUCAI)) {
                is_dc = "3";
            } else {
                if (TextUtils.equals("400", scstatuv2)) {
                    is_dc = "2";
                }
                if (TextUtils.equals("500", scstatuv2)) {
                    is_dc = "1";
                }
            }
        } else if (TextUtils.equals("300", scstatu) && TextUtils.equals("200", Constant.IS_SHOW_USER_SUCAI)) {
            is_vip = !TextUtils.equals(Constant.XX_ZX, "1");
            is_dc = "3";
        } else {
            is_vip = false;
        }
        return is_vip;
    }

    @Override
    public void requestSuccess(int mode, String result, String url,int position) {
        switch (mode) {
            case 0:
                // 获取某年级课本目录的网络请求数据（用于目录栏）
                ZxMuluBooksBean muLuBooksBeans = null;
                MuLuBooksBean muLuBooksBeana = null;
                try{
                    muLuBooksBeans = new Gson().fromJson(result, new TypeToken<ZxMuluBooksBean>() {
                    }.getType());
                }catch (Exception e){
                    muLuBooksBeana = new Gson().fromJson(result, new TypeToken<MuLuBooksBean>() {
                    }.getType());
                }
                // Only a response with status 200 is used, saved with NetWorkUtil.saveDate and
                // cached under the current xueke, so a later getBooks can read it without the
                // network.
                if (muLuBooksBeans != null && muLuBooksBeans.getStatus() == 200 || muLuBooksBeana != null && muLuBooksBeana.getStatus() == 200) {
                    getBookMuLu(muLuBooksBeans, muLuBooksBeana);
                    NetWorkUtil.saveDate(mContext);
                    FileUtils.writeStringFilePath(result, "viedo/dir//"+Constant.XX_ZX+"/" + xueke + ".t");
                }
                break;
            case 1:// 获取导航的网络数据（目录）
                ZxMuLuBean muluBean = GsonUtils.parseJsonToBean(result, ZxMuLuBean.class);
                // The navigation response is shown and cached under the same bid and url path that
                // getNav checks.
                if (muluBean.getStatus() == 200) {
                    getNavData(muluBean);
                    NetWorkUtil.saveDate(mContext);
                    FileUtils.writeStringFilePath(result, "viedo/nav/"+xueke+"/"+bid+"/" + SharePreferenceUtils.getString(mContext, "url", "") + ".t");
                }
                break;
            case 2:// 点读视频的网络数据
                BeanVideoMsg videoMsg = GsonUtils.parseJsonToBean(result, BeanVideoMsg.class);
                // A non-200 video response returns early, so it is neither shown nor cached.
                if (videoMsg.getStatus() != 200) {
                    return;
                }

                getViedoData(videoMsg, position);

                NetWorkUtil.saveDate(mContext);
                FileUtils.writeStringFilePath(result, "viedo/scs/" + xueke + "/" + bid + "/" + SharePreferenceUtils.getString(mContext, "url", "") + "/" + url + ".t");
                break;
        }

    }

    @Override
    public void fail(int mode, String result, HashMap<String, String> map) {

    }

    @Override
    public void requestHiSuccess(MuLuBooksBean body) {

    }

    /**
     * Builds the pay box text with CustomUtils.getFu from xueke, XX_ZX and the curriculum grade,
     * logs that the pay window was shown, and anchors the box to zxMuluLayout.
     */
    private void showVipBox() {
        String curriculumGrad;
        curriculumGrad = Constant.ZX_CURRICULUM_GRAD;
        String fu = CustomUtils.getFu(ZxMuluActivity.this,xueke,Constant.XX_ZX, curriculumGrad);
        UMUtils.postUMEventTime(mContext,0,"tan_chu_fu_fei_chuang_kou",
                UMUtils.getMap(new String[]{"describe"},new String[]{"视频目录页-付费窗口"}),0);
        payBoxMenu = PayBoxMenuManager.makeMenu(getWindow().getDecorView().findViewById(R.id.zxMuluLayout),
                "", fu, Constant.PAY_VERSION).show();
        payBoxMenu.setCallback(new PayBoxMenuManager.PayCallback() {
            @Override
            public void dismissPay() {
                // Clearing the reference when the box closes lets setPayBoxMenuDismiss skip a box
                // that is already gone.
                payBoxMenu = null;
            }
            @Override
            public void listItemClick(HashMap<String, PayBean.PayxmlBean> hashMap, ArrayList<String> vipTypes, int i) {

            }
            @Override
            public void tipAlert() {

            }
            @Override
            public void restore() {

            }
        });
    }

    /**
     * 关闭付费界面
     */
    private void setPayBoxMenuDismiss() {
        // Dismisses the pay box only if one is still open.
        if (payBoxMenu != null) {
            payBoxMenu.dismiss();
            payBoxMenu = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 14, 15 and 16 all reset "isweek" to "0", recheck vip status (whose
        // callback reloads navigation on a change) and close the pay box.
        if (requestCode == 14) {
            SharePreferenceUtils.setString(ZxMuluActivity.this,"isweek","0");
            checkVipUtils.checkVip();
            setPayBoxMenuDismiss();
        } else if (requestCode == 16) {
            SharePreferenceUtils.setString(ZxMuluActivity.this,"isweek","0");
            checkVipUtils.checkVip();
            setPayBoxMenuDismiss();
        }else if (requestCode == 15){
            SharePreferenceUtils.setString(ZxMuluActivity.this,"isweek","0");
            checkVipUtils.checkVip();
            setPayBoxMenuDismiss();
        } else if (requestCode == 17){
            try {
                // Code 17 takes the same steps only when the result carries HuifuST 1. A null data
                // makes getIntExtra throw, and the catch swallows that, so nothing happens.
                if (data.getIntExtra("HuifuST", -1) == 1) {
                    SharePreferenceUtils.setString(ZxMuluActivity.this,"isweek","0");
                    checkVipUtils.checkVip();
                    setPayBoxMenuDismiss();
                }
            } catch (Exception e) {
            }
        }else if (requestCode == 18){
            // Code 18 only closes the pay box, and only for result code 41; the vip status is not
            // rechecked.
            if (resultCode == 41) {
                setPayBoxMenuDismiss();
            }

        }
    }
}
