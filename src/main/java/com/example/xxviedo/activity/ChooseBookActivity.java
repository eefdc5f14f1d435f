/*
 * Lets the user pick a textbook for one subject, given by the "xueke" extra, from a grid of grades
 * with upper and lower terms and a grid of books, then publishes and stores the choice. onCreate
 * reads the intent extras, and initView restores the saved grade, term and book position and wires
 * both adapters. getBooks then either downloads the catalog or reads the cached copy, and both
 * routes hand it to NetWorkUtil.getHidBooks; requestHiSuccess passes the result to getData, which
 * fills bookData and re-selects the saved book. bookData is indexed grade, then term (0 upper, 1
 * lower), then book, and booksBeans is the list shared with the bottom adapter. The chosen book's
 * fields are mirrored into activity fields, which onClick packs into a ChooseBookBean.
 */
package com.example.xxviedo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.xxviedo.R;
import com.example.xxviedo.adapter.ChooseBookAdapter;
import com.example.xxviedo.adapter.ChooseNianJiAdapter;
import com.example.xxviedo.base.BaseActivity;
import com.example.xxviedo.bean.GradeBean;
import com.example.xxviedo.bean.MuLuBooksBean;
import com.example.mylibrary.Tool.JsonUtil;
import com.example.xxviedo.utils.Constant;
import com.example.xxviedo.utils.CustomUtils;
import com.example.xxviedo.utils.NetWorkUtil;
import com.example.yyfunction.bean.ChooseBookBean;
import com.example.yyfunction.bean.Event;
import com.example.yyfunction.utils.EventBusUtil;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.GsonUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.utils.UMUtils;
import com.pridero.library2019.views.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChooseBookActivity extends BaseActivity implements View.OnClickListener, NetWorkUtil.HttpDataCallBack {
    private Intent intent;
    private Context mContext;
    private RecyclerView rvTop;
    private RecyclerView rvChoose;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomUtils.setPadMode(this, R.layout.activity_choose_books, R.layout.activity_choose_books_pad);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        StatusBarUtil.setStatusBarColor(this, this.getResources().getColor(R.color.ffffff));
        mContext = this;
        intent = getIntent();
        // A missing extra gives -1, which still goes into preference keys and the "km" request
        // parameter.
        xueke = intent.getIntExtra("xueke",-1);
        isMain = intent.getBooleanExtra("isMain",false);
        // Defaults to true; when false, onClick skips posting the event but may still write
        // preferences.
        isSaveData = intent.getBooleanExtra("isSaveData",true);
        initView();
        // Must run after initView, because the load callbacks use the adapters and lists created
        // there.
        getBooks(xueke);
    }


    private void initView() {
        TextView fh = findViewById(R.id.tv_choose_fh);
        TextView sure = findViewById(R.id.tv_choose_ok);
        rvChoose = findViewById(R.id.rv_choose_battom);
        rvTop = findViewById(R.id.rv_choose_top);

        fh.setOnClickListener(this);
        sure.setOnClickListener(this);
        booksBeans = new ArrayList<>();
        bookData = new ArrayList<>();
        dataNj = new ArrayList<>();
        // Builds one GradeBean per label, so grade positions run from 0 to 5 and checkPostion
        // indexes this list.
        for (int a = 0; a < nianji.length; a++) {
            GradeBean gradeBean = new GradeBean();
            gradeBean.setGrade(nianji[a]);
            dataNj.add(gradeBean);
        }
        checkPostion = SharePreferenceUtils.getInt(this, "checkPostion", 0);
        // onClick stores "xueqi" as 1 or 2, so type becomes 0 (upper) or 1 (lower); type is also
        // the term index used in requestHiSuccess. Any other stored value leaves shuce and xueqi
        // unset.
        type = SharePreferenceUtils.getInt(ChooseBookActivity.this, "xueqi", 1) - 1;
        if (type == 0) {
            shuce = "上册";
            xueqi = 1;
        } else if (type == 1) {
            shuce = "下册";
            xueqi = 2;
        }
        // The position is kept per subject; for xueke 2 the key is "bookposition2".
        positionb = SharePreferenceUtils.getInt(ChooseBookActivity.this, "bookposition" + xueke, 0);
        isMainFunction = SharePreferenceUtils.getBoolean(mContext,"IS_MAIN_FUNCTION",false);
        int isDcBookPosition = SharePreferenceUtils.getInt(ChooseBookActivity.this, "isDcBookPosition" + xueke, -1);
        // In main-function mode, a separately saved "isDcBookPosition" value replaces the normal
        // saved position.
        if (isDcBookPosition != -1&&isMainFunction) {
            positionb = isDcBookPosition;
        }
        // This adapter is replaced in both branches below, which also choose the layouts.
        mTopAdapter = new ChooseNianJiAdapter(R.layout.item_choose_nj,dataNj, ChooseBookActivity.this);
        rvTop.setLayoutManager(new GridLayoutManager(this, 3));
        // Pad screens use four book columns and six grade columns; other screens use two and
        // three.
        if (CustomUtils.isPad(mContext)){
            mAdapter = new ChooseBookAdapter(R.layout.book_list_view_pad,booksBeans, ChooseBookActivity.this);
            rvChoose.setLayoutManager(new GridLayoutManager(this, 4));
            mTopAdapter = new ChooseNianJiAdapter(R.layout.item_choose_nj_pad,dataNj, ChooseBookActivity.this);
            rvTop.setLayoutManager(new GridLayoutManager(this, 6));
        }else {
            mAdapter = new ChooseBookAdapter(R.layout.book_list_view,booksBeans, ChooseBookActivity.this);
            rvChoose.setLayoutManager(new GridLayoutManager(this, 2));
            mTopAdapter = new ChooseNianJiAdapter(R.layout.item_choose_nj,dataNj, ChooseBookActivity.this);
            rvTop.setLayoutManager(new GridLayoutManager(this, 3));
        }
        rvTop.setAdapter(mTopAdapter);
        rvChoose.setAdapter(mAdapter);
        // Tapping a book copies its fields into the activity fields, and onClick reads only those
        // fields.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapter.changeState(position);
                bid = booksBeans.get(position).getBid();
                scstatu = booksBeans.get(position).getScstatu();
                scstatuv2 = booksBeans.get(position).getScstatuv2();
                voicestatu = booksBeans.get(position).getVoice_statu();
                eid = booksBeans.get(position).getEid();
                positionb = position;
                cover = booksBeans.get(position).getCover();
                enName = booksBeans.get(position).getEname();
                mid = booksBeans.get(position).getMid();
            }
        });
        mTopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Term taps are ignored until a catalog has loaded, because setItemData indexes
                // bookData.
                if (bookData.size() == 0) {
                    return;
                }
                // Upper-term button: sets term 1, refills the book list for this grade, and
                // auto-selects the first book so the fields never keep a book from another list.
                if (view.getId() == R.id.item_book_sc) {
                    mTopAdapter.changeState(position,0);
                    xueqi = 1;
                    shuce = "上册";
                    mAdapter.changeState(-1);
                    setItemData(position, 0);
                    checkPostion = position;
                    if (booksBeans.size() != 0) {
                        mAdapter.changeState(0);
                        enName = booksBeans.get(0).getEname();
                        mid = booksBeans.get(0).getMid();
                        bid = booksBeans.get(0).getBid();
                        scstatu = booksBeans.get(0).getScstatu();
                        scstatuv2 = booksBeans.get(0).getScstatuv2();
                        voicestatu = booksBeans.get(0).getVoice_statu();
                        eid = booksBeans.get(0).getEid();
                        cover = booksBeans.get(0).getCover();
                        positionb = 0;
                    }
                } else if (view.getId() == R.id.item_book_xc) {
                    mTopAdapter.changeState(position,1);
                    xueqi = 2;
                    shuce = "下册";
                    mAdapter.changeState(-1);
                    setItemData(position, 1);
                    checkPostion = position;
                    if (booksBeans.size() != 0) {
                        enName = booksBeans.get(0).getEname();
                        mid = booksBeans.get(0).getMid();
                        bid = booksBeans.get(0).getBid();
                        scstatu = booksBeans.get(0).getScstatu();
                        scstatuv2 = booksBeans.get(0).getScstatuv2();
                        voicestatu = booksBeans.get(0).getVoice_statu();
                        eid = booksBeans.get(0).getEid();
                        cover = booksBeans.get(0).getCover();
                        positionb = 0;
                        mAdapter.changeState(0);
                    }
                }
            }
        });
    }

    /**
     * Used for the first load only: it appends without clearing, then clamps the restored position
     * to the list. A saved position of 5 with 3 books becomes 2; an empty list gives -1, so no
     * fields are set and the confirm button is hidden.
     */
    private void setItemDatas(int p, int child) {
        List<List<MuLuBooksBean.BooksBean>> lists = bookData.get(p);
        booksBeans.addAll(lists.get(child));
        if (positionb >= booksBeans.size()) {
            positionb = booksBeans.size() - 1;
        }
        mAdapter.changeState(positionb);
        if (positionb >= 0) {
            MuLuBooksBean.BooksBean restored = booksBeans.get(positionb);
            bid = restored.getBid();
            scstatu = restored.getScstatu();
            scstatuv2 = restored.getScstatuv2();
            voicestatu = restored.getVoice_statu();
            eid = restored.getEid();
            cover = restored.getCover();
            enName = restored.getEname();
            mid = restored.getMid();
        }
        if (booksBeans.size() == 0) {
            findViewById(R.id.tv_choose_ok).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.tv_choose_ok).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used for term taps: clears and refills the list, then shows the confirm button only when the
     * list has books.
     */
    private void setItemData(int p, int child) {
        booksBeans.clear();
        List<List<MuLuBooksBean.BooksBean>> lists = bookData.get(p);
        booksBeans.addAll(lists.get(child));
        if (booksBeans.size() == 0) {
            findViewById(R.id.tv_choose_ok).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.tv_choose_ok).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Highlights grade p and term child in the top grid before loading that term's books.
     */
    private void setdata(int p, int child) {
        mTopAdapter.changeState(p, child);
        setItemDatas(p, child);
    }


    /**
     * p and child are the restored grade and term. The dialog is dismissed only while the activity
     * is alive, and a null or non-200 catalog leaves the lists empty.
     */
    private void getData(MuLuBooksBean muLuBooks, int p, int child) {
        if (!isFinishing()&& !isDestroyed()) {
            CustomDialog.dismissDialog();
        }
        if (muLuBooks == null || muLuBooks.getStatus() != 200) {
            return;
        }
        List<List<List<MuLuBooksBean.BooksBean>>> books = muLuBooks.getBooks();
        // The grades are appended to bookData, and setdata then indexes it by p and child.
        bookData.addAll(books);
        setdata(p, child);
    }


    String[] nianji = {"一年级", "二年级", "三年级", "四年级", "五年级", "六年级"};
    private String bid;
    private String cover;
    private int positionb;
    private String mid;
    private String voicestatu;
    private String eid;
    private int type;
    private int xueke;
    private ChooseBookAdapter mAdapter;
    private ChooseNianJiAdapter mTopAdapter;
    private List<MuLuBooksBean.BooksBean> booksBeans;
    private ArrayList<List<List<MuLuBooksBean.BooksBean>>> bookData;
    private String shuce;
    private int xueqi;
    private ArrayList<GradeBean> dataNj;
    private int checkPostion;
    private String enName;
    private String scstatu;
    private String scstatuv2;
    private boolean isMain;
    private boolean isMainFunction;
    private boolean isSaveData;


    HashMap<String, String> requestMap = new HashMap<>();

    /**
     * 获取教材
     *
     * @param xueke
     */
    private void getBooks(int xueke) {
        String sdCards = Constant.XX_ZX;
        // Relative cache file for this level and subject; requestSuccess writes to the same
        // relative path.
        String muluPath = "viedo/dir/" + "/" + sdCards + "/" + xueke + ".t";
        String path = FileUtils.checkFilePath("/" + muluPath, SdCardInfo.getInstance().getSdCardsList());//获取当前可以存储的SD卡路径
        // This timestamp key is not per subject, so a download for one subject also refreshes the
        // age check for the others.
        long updataDate = SharePreferenceUtils.getLong(mContext, "mulubook_updata_date", 0);//上次更新目录时间
        int m = 0;
        if (updataDate > 0) {//代表现在已经更新过了这个数据
            // Age in whole minutes; a value saved 25 minutes ago gives m = 25, which is over 20,
            // so the catalog is fetched again.
            long date = (System.currentTimeMillis() - updataDate) / 1000 / 60;
            m = (int) date;//目录数据已经存在了多少分钟
        }
        if (TextUtils.isEmpty(path) || updataDate == 0 || m > 20) { //如果 本地没有存储目录文件 || 没有记录下载时间 || 时间已经大于20分钟直接去服务器下载目录数据
            requestBooks();
        } else {//否则读本地
            // If the cached file reads as empty, only the dialog is dismissed and the lists stay
            // empty.
            String book = FileUtils.getStringByPath(path);
            if (CustomDialog.isDialogShowing()) {
                CustomDialog.dismissDialog();
            }
            if (!TextUtils.isEmpty(book)) {
                MuLuBooksBean muLuBooksBean = JsonUtil.jsonObjToJava(book, MuLuBooksBean.class);
                requestHidBooks(muLuBooksBean);
            }
        }
    }


    /**
     * Request type 0 matches case 0 in requestSuccess, and xueke becomes the "km" parameter.
     */
    private void requestBooks() {
        requestMap.clear();
        requestMap.put("xl", Constant.XX_ZX);
        requestMap.put("km", xueke + "");
        requestMap.put("from", "400");
        NetWorkUtil.getNetWorkData(mContext, 0, "http://cp.feiyien.com/feiyiweb/getbooks_group_nj", requestMap, this, 0, null, true, xueke);
    }

    /**
     * 隐藏不存在的书籍数据
     *
     * @param muLuBooksBean
     */
    private void requestHidBooks(MuLuBooksBean muLuBooksBean) {
        // The catalog goes through NetWorkUtil.getHidBooks with this activity as the callback; its
        // result reaches requestHiSuccess.
        NetWorkUtil.getHidBooks(muLuBooksBean, xueke, this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The back button cancels without saving anything.
        if (id == R.id.tv_choose_fh) {
            UMUtils.postUMEventTime(mContext, 0, "qu_xiao_ke_ben_xuan_ze", null, 0);//取消选择课本
            finish();
        } else if (id == R.id.tv_choose_ok) {
            // With no book selected, confirming acts like cancelling.
            if (TextUtils.isEmpty(bid)) {
                UMUtils.postUMEventTime(mContext, 0, "qu_xiao_ke_ben_xuan_ze", null, 0);//取消选择课本
                finish();
                return;
            }
            if (Constants.XX_ZX.equals("0") && xueke == 0) {
                SharePreferenceUtils.setString(ChooseBookActivity.this, "xx_last_bid", "-1");
            }
            // The title is the grade label plus the volume name, for example "三年级" + "上册".
            String titleName = dataNj.get(checkPostion).getGrade() + shuce;
            ChooseBookBean bookBean = new ChooseBookBean();
            // Flat term index: grade position 2 with xueqi 2 gives 2 * 2 + 2 - 1 = 5, so values
            // run from 0 to 11 for six grades.
            int num = checkPostion * 2 + xueqi - 1;
            bookBean.setBid(bid);
            bookBean.setCover(cover);
            bookBean.setPositionb(checkPostion);
            bookBean.seteName(enName);
            bookBean.setMid(mid);
            bookBean.setXueke(xueke);
            bookBean.setTitleName(titleName);
            bookBean.setEid(eid);
            bookBean.setScstatu(scstatu);
            bookBean.setScstatuv2(scstatuv2);
            bookBean.setVoice_statu(voicestatu);
            bookBean.setBookPos(positionb);
            // The bean is posted before the preference writes below, and only when isSaveData is
            // set.
            if (isSaveData){
                EventBusUtil.sendEvent(new Event<>(1118481, bookBean));
            }
            // && binds tighter than ||, so the choice is stored whenever main-function mode is
            // off, and in that mode only when scstatu is "200".
            if ("200".equals(scstatu) && isMainFunction || !isMainFunction){
                SharePreferenceUtils.setString(ChooseBookActivity.this, "titleName", titleName);
                SharePreferenceUtils.setInt(ChooseBookActivity.this, "checkPostion", checkPostion);
                SharePreferenceUtils.setInt(ChooseBookActivity.this, "xueqi_id", num);
                SharePreferenceUtils.setString(ChooseBookActivity.this, "cover" + xueke, cover);
                SharePreferenceUtils.setString(ChooseBookActivity.this, "bid" + xueke, bid);
                if (Constants.XX_ZX.equals("0") && xueke == 0) {
                    SharePreferenceUtils.setString(ChooseBookActivity.this, "xx_last_cid0", bid);
                }
                SharePreferenceUtils.setString(ChooseBookActivity.this, "scstatu" + xueke, scstatu);
                SharePreferenceUtils.setString(ChooseBookActivity.this, "voice_statu" + xueke, voicestatu);
                SharePreferenceUtils.setInt(ChooseBookActivity.this, "bookposition" + xueke, positionb);
                SharePreferenceUtils.setString(ChooseBookActivity.this, "titleName" + xueke, titleName);
                SharePreferenceUtils.setString(ChooseBookActivity.this, "eName" + xueke, enName);
                SharePreferenceUtils.setInt(ChooseBookActivity.this, "xueqi", xueqi);
                // The grade is stored 1-based, while checkPostion stays 0-based.
                SharePreferenceUtils.setInt(ChooseBookActivity.this, "nianji", checkPostion + 1);
                SharePreferenceUtils.setBoolean(this,"isMain",isMain);
            }

            UMUtils.postUMEventTime(mContext, 0, "ke_ben_xuan_ze", UMUtils.getMap(new String[]{"bid"}, new String[]{bid}), 0);//课本选择
            finish();
        }
    }

    @Override
    public void requestSuccess(int code, String data, String message, int id) {
        switch (code) {
            case 0:
                // The timestamp is written before parsing, so a failed or non-200 reply still
                // delays the next download by 20 minutes.
                SharePreferenceUtils.setLong(mContext, "mulubook_updata_date", System.currentTimeMillis());
                // An unparseable reply parses to null and is skipped like a non-200 one.
                MuLuBooksBean muLuBooksBean = GsonUtils.parseJsonToBean(data, MuLuBooksBean.class);
                if (muLuBooksBean != null && muLuBooksBean.getStatus() == 200) {
                    requestHidBooks(muLuBooksBean);
                    NetWorkUtil.saveDate(mContext);
                    // Writes the raw reply, not the parsed bean, so getBooks can parse it later as
                    // if it were a fresh download.
                    String path = "viedo/dir/" + "/" + Constant.XX_ZX + "/" + xueke + ".t";
                    FileUtils.writeStringFilePath(data, path);//写本地文件
                }
                break;
        }
    }

    @Override
    public void fail(int type, String url, HashMap<String, String> requestMap) {
        // When NetWorkUtil.noteIntent returns true, the same url and parameters are sent again
        // without the extra arguments requestBooks passed; otherwise a toast is shown.
        if (NetWorkUtil.noteIntent(mContext)) {
            NetWorkUtil.getNetWorkData(mContext, type, url, requestMap, this, 0, null);
        } else {
            ToastUtils.showShort(mContext, "无法连接到网络！");
        }
    }

    @Override
    public void requestHiSuccess(MuLuBooksBean muLuBooksBean) {
        // Restores the saved grade and term; type was derived from the stored "xueqi" value in
        // initView.
        getData(muLuBooksBean, checkPostion, type);
    }
}
