/*
 * Shows one subject's textbook catalogue and turns a tapped lesson into a video screen or the pay
 * box. Each reStartCheck compares the saved book id with the one shown. A difference fetches the
 * book list, from which requestHiSuccess picks a book, saveBook stores it per subject, and
 * showBook loads its units from a cached nav file or the server into a fresh MyTBAdapter. A tap is
 * resolved in onLessonClick, its video list is read from cache or server in getVideo, and
 * playVideo opens a player. Membership lives in Constant.IsVip, which the VIP check writes and the
 * tap and play steps read.
 */
package com.example.xxviedo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.example.xxviedo.R;
import com.example.xxviedo.adapter.MyTBAdapter;
import com.example.xxviedo.base.BaseActivity;
import com.example.xxviedo.bean.BeanVideoMsg;
import com.example.xxviedo.bean.MuLuBean;
import com.example.xxviedo.bean.MuLuBooksBean;
import com.example.xxviedo.utils.Constant;
import com.example.xxviedo.utils.CustomUtils;
import com.example.xxviedo.utils.NetWorkUtil;
import com.example.xxviedo.utils.PopupWindowFunction;
import com.example.yyfunction.bean.ChooseBookBean;
import com.example.yyfunction.bean.Event;
import com.example.yyfunction.bean.Grade;
import com.example.yyfunction.utils.EventBusUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pridero.library2019.bean.PayBean;
import com.pridero.library2019.tools.PayBoxMenuManager;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.CheckVipUtils;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Textbook-synchronous video catalogue of one subject (xueke 0 English, 1 Chinese, 2 maths): the
 * chosen book's units with their lesson videos and, per unit, the subject's study tools. A free
 * first lesson plays in the free player, any lesson plays for a member in the member player,
 * other lessons open the pay box. Group-buying users (GROUP_BUYING) get the lessons as menu
 * entries instead. The book is the one saved for the subject (bid + xueke) or, when none is,
 * the saved grade and term's book; "换教材" opens the book chooser.
 */
@Route(path = "/tb/activity")
public class TBActivity extends BaseActivity implements NetWorkUtil.HttpDataCallBack {
    private Context mContext;
    /**
     * The subject from the "xueke" extra (0 when absent); it suffixes every per-subject pref key,
     * so xueke 2 reads "bid2", "mid2", "cover2" and so on.
     */
    private int xueke;
    /**
     * Taken from the GROUP_BUYING extra and only handed on to the adapter.
     */
    private boolean isGroupBuying;
    /**
     * Id of the book shown; it stays null until a book is saved, so the first reStartCheck always
     * finds the saved id different and requests the book list.
     */
    private String bid;
    private String mid;
    private String ename;
    /**
     * Book status flags passed to the rows; a scstatu of "200" also turns on the players' function
     * view.
     */
    private String scstatu;
    private String scstatuv2;
    /**
     * The middle-school grades from the catalog_zx asset, else an empty list; it is never null
     * after onCreate, which the title loop in requestHiSuccess relies on.
     */
    private ArrayList<Grade> gradeList;
    /**
     * The book's units; the adapter gets this same list, and getNavData refills it in place.
     */
    private final List<MuLuBean.NavdataBean> lists = new ArrayList<>();
    private MyTBAdapter mAdapter;
    private RecyclerView recyclerView;
    private TextView tvTitle;
    private TextView tvBook;
    private ImageView ivCover;
    private CheckVipUtils checkVipUtils;
    /**
     * The membership value the rows were last built with; the VIP callback rebuilds them only when
     * a check returns a different value.
     */
    private boolean isVip;
    /**
     * The lesson last tapped: its unit, the video's index in the unit's video list, its nid and
     * names; and whether it is free.
     */
    private MuLuBean.NavdataBean.ChildBean lesson;
    /**
     * Set by onLessonClick and read again by playVideo when the video list arrives.
     */
    private boolean lessonFree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        CustomUtils.setPadMode(this, R.layout.activity_stub1, R.layout.activity_stub1_pad);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        // Paired with the unregister in onDestroy; onEvent needs it to receive the chosen book.
        EventBusUtil.register(this);
        xueke = getIntent().getIntExtra("xueke", 0);
        isGroupBuying = getIntent().getBooleanExtra("GROUP_BUYING", false);
        SharePreferenceUtils.setInt(this, "xueke", xueke);
        // Middle school (XX_ZX "1") reads its grade list from the asset; primary keeps an empty
        // list.
        if (TextUtils.equals("1", Constant.XX_ZX)) {
            String json = FileUtils.readFromAssert("catalog_zx");
            if (!TextUtils.isEmpty(json)) {
                gradeList = new Gson().fromJson(json, new TypeToken<ArrayList<Grade>>() {
                }.getType());
            }
        }
        if (gradeList == null) {
            gradeList = new ArrayList<>();
        }
        isVip = Constant.IsVip;
        // the product of the subject: middle school's video course (English its own), else the
        // primary subject's
        String cid = TextUtils.equals("1", Constant.XX_ZX) ? (xueke != 0 ? Constant.ZX_CID : Constant.CG_CID)
                : Constant.CIDS[Math.min(Math.max(xueke, 0), 2)];
        // For primary, the subject is clamped into CIDS, so xueke 5 checks CIDS[2] and -1 checks
        // CIDS[0]; the checker then asks about that one product.
        checkVipUtils = new CheckVipUtils(mContext, cid);
        // Each reply updates the shared flag, but the rows are rebuilt only when the answer
        // changes, so repeated checks with the same result keep the adapter.
        checkVipUtils.setCallBack(vip -> {
            Constant.IsVip = vip;
            if (vip != isVip) {
                isVip = vip;
                showUnits();
            }
        });
        initView();
    }

    private void initView() {
        findViewById(R.id.iv_tb_back).setOnClickListener(v -> finish());
        tvTitle = findViewById(R.id.tv_tb_title);
        tvBook = findViewById(R.id.tv_tb_book);
        ivCover = findViewById(R.id.iv_tb_cover);
        // Primary (XX_ZX "0") opens ChooseBookActivity; any other value opens the middle-school
        // chooser, which also gets the grade list. onEvent applies a book picked for this subject.
        findViewById(R.id.tv_tb_switch).setOnClickListener(v -> {
            Intent intent;
            if (TextUtils.equals("0", Constant.XX_ZX)) {
                intent = new Intent(mContext, ChooseBookActivity.class);
            } else {
                intent = new Intent(mContext, ZXChooseBookActivity.class);
                intent.putExtra("gradeList", gradeList);
            }
            intent.putExtra("xueke", xueke);
            startActivity(intent);
        });
        recyclerView = findViewById(R.id.rv_tb_mulu);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The catalogue popup and the rows (see showUnits) both send taps to onLessonClick;
        // onDestroy closes the popup singleton.
        PopupWindowFunction.getInstance().setOnChildItemClickListener(this::onLessonClick);
    }

    /**
     * Checks membership and loads the saved book when it differs from the one shown.
     */
    @Override
    protected void reStartCheck() {
        super.reStartCheck();
        // Without a user id, membership is cleared locally instead of being checked.
        if (!TextUtils.isEmpty(ProjectInfo.getUserId())) {
            checkVipUtils.checkVip();
        } else {
            Constant.IsVip = false;
            isVip = false;
        }
        // the home's presenters save a book's id alone (the other fields saved may be an older
        // book's): a book not shown yet takes its fields from the book list
        if (!TextUtils.equals(SharePreferenceUtils.getString(mContext, "bid" + xueke, ""), bid)) {
            HashMap<String, String> map = new HashMap<>();
            // The school level goes as xl and the subject as km; the reply comes back to
            // requestSuccess as MULU_BOOK.
            map.put("xl", Constant.XX_ZX);
            map.put("km", xueke + "");
            NetWorkUtil.getNetWorkData(mContext, Constant.MULU_BOOK, "", map, this, 0, null, true, xueke);
        }
    }

    /**
     * The book chosen in the book chooser (event 1118481) becomes this subject's book.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // Only ChooseBookBean data under this event code counts, and a book for another subject is
        // ignored here.
        if (event.getCode() == 1118481 && event.getData() instanceof ChooseBookBean) {
            ChooseBookBean book = (ChooseBookBean) event.getData();
            if (book.getXueke() == xueke) {
                // Saving also sets the bid field, so the next reStartCheck sees the same id and
                // does not fetch the book list again.
                saveBook(book.getBid(), book.getMid(), book.getCover(), book.getTitleName(), book.geteName(),
                        book.getScstatu(), book.getScstatuv2());
                showBook();
            }
        }
    }

    /**
     * Keeps the book in fields and in per-subject prefs: the fields feed the requests and players,
     * and the prefs outlive the screen and feed the header.
     */
    private void saveBook(String bid, String mid, String cover, String titleName, String ename,
                          String scstatu, String scstatuv2) {
        this.bid = bid;
        this.mid = mid;
        this.ename = ename;
        this.scstatu = scstatu;
        this.scstatuv2 = scstatuv2;
        SharePreferenceUtils.setString(mContext, "bid" + xueke, bid);
        SharePreferenceUtils.setString(mContext, "mid" + xueke, mid);
        SharePreferenceUtils.setString(mContext, "cover" + xueke, cover);
        SharePreferenceUtils.setString(mContext, "titleName" + xueke, titleName);
        SharePreferenceUtils.setString(mContext, "eName" + xueke, ename);
        SharePreferenceUtils.setString(mContext, "scstatu" + xueke, scstatu);
        SharePreferenceUtils.setString(mContext, "scstatuv2" + xueke, scstatuv2);
    }

    /**
     * Shows the book's header and loads its units: from the cached nav file when there is one,
     * else from the server.
     */
    private void showBook() {
        // the catalogue adapter and the catalogue dialog read the current book as "bid"
        SharePreferenceUtils.setString(mContext, "bid", bid);
        String titleName = SharePreferenceUtils.getString(mContext, "titleName" + xueke, "");
        tvTitle.setText(titleName);
        // With eName "X" and title "T" the book line reads "X T"; with no eName it is just "T".
        tvBook.setText(TextUtils.isEmpty(ename) ? titleName : ename + " " + titleName);
        String cover = SharePreferenceUtils.getString(mContext, "cover" + xueke, "");
        if (!TextUtils.isEmpty(cover)) {
            Glide.with(this).load(cover).into(ivCover);
        }
        // The cached nav file is searched for on every storage root; a missing or empty file falls
        // through to the server request.
        String path = FileUtils.checkFilePath("/" + navPath(), SdCardInfo.getInstance().getSdCardsList());
        if (!TextUtils.isEmpty(path)) {
            String json = FileUtils.getStringByPath(path);
            if (!TextUtils.isEmpty(json)) {
                getNavData(GsonUtils.parseJsonToBean(json, MuLuBean.class));
                return;
            }
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("bid", bid);
        map.put("mid", mid);
        map.put("ntp", "0");
        // The reply arrives in requestSuccess as MULU_VIEDO, which shows it and writes it under
        // navPath for the next visit.
        NetWorkUtil.getNetWorkData(mContext, Constant.MULU_VIEDO, "", map, this, 0, null, true, xueke);
    }

    /**
     * Cache name of the book's units, also keyed by the saved "url" pref: xueke 1, bid "12" and
     * url "v2" give viedo/nav/1/12/v2.t. The writer and the reader must build the same name.
     */
    private String navPath() {
        return "viedo/nav/" + xueke + "/" + bid + "/" + SharePreferenceUtils.getString(mContext, "url", "") + ".t";
    }

    /**
     * Cache name of a lesson's videos; primary maths leaves out the url part, so bid "12" and nid
     * "345" give viedo/scs/2/12/345.t, while xueke 1 with url "v2" gives viedo/scs/1/12/v2/345.t.
     */
    private String videoPath(String nid) {
        return Constant.XX_ZX.equals("0") && xueke == 2 ? "viedo/scs/" + xueke + "/" + bid + "/" + nid + ".t"
                : "viedo/scs/" + xueke + "/" + bid + "/" + SharePreferenceUtils.getString(mContext, "url", "") + "/" + nid + ".t";
    }

    private void getNavData(MuLuBean muLuBean) {
        // The loading dialog is closed first, so a bad or failed reply does not leave it on
        // screen.
        if (CustomDialog.isDialogShowing()) {
            CustomDialog.dismissDialog();
        }
        if (muLuBean == null || muLuBean.getStatus() != 200) {
            return;
        }
        // Cleared and refilled in place because the adapter holds this same list.
        lists.clear();
        lists.addAll(muLuBean.getNavdata());
        showUnits();
    }

    /**
     * A new adapter each time: the rows add their lesson and tool views once, when bound.
     */
    private void showUnits() {
        // The old adapter is released before it is replaced.
        if (mAdapter != null) {
            mAdapter.setDestory();
        }
        mAdapter = new MyTBAdapter(mContext, CustomUtils.isPad(mContext) ? R.layout.item_stub1_content_pad
                : R.layout.item_stub1_content, lists, xueke, isGroupBuying, scstatu, scstatuv2, gradeList);
        mAdapter.setOnChildItemClickListener(this::onLessonClick);
        mAdapter.setmPayBoxListener(this::showVipBox);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * @param source        0: the video'th video of the unit; 1: the unit's lesson at that place
     * @param unitPosition  the unit
     * @param childPosition the video or lesson
     */
    private void onLessonClick(int source, int unitPosition, int childPosition) {
        // Taps on a unit position outside the current list are ignored.
        if (unitPosition < 0 || unitPosition >= lists.size()) {
            return;
        }
        MuLuBean.NavdataBean unit = lists.get(unitPosition);
        // A fresh ChildBean carries the tap, so the unit's own children are not changed.
        MuLuBean.NavdataBean.ChildBean child = new MuLuBean.NavdataBean.ChildBean();
        child.setuPosition(unitPosition);
        child.setTitlename(unit.getName());
        child.setIs_dc(unit.getIs_dc());
        List<MuLuBean.NavdataBean.ChildBean> children = unit.getChildren();
        // A video tap, or a lesson index the unit does not have, plays the unit's own nid with
        // cPosition as the index into its video list. For example, source 0 at unit 2, position 1
        // makes "第2课时" and later plays the second video.
        if (source == 0 || children == null || childPosition >= children.size()) {
            child.setNid(unit.getNid());
            child.setPid(unit.getPid());
            child.setIs_free(unit.getIs_free());
            child.setVideocover(unit.getVideocover());
            child.setName("第" + (childPosition + 1) + "课时");
            child.setcPosition(childPosition);
        } else {
            // A lesson tap plays that lesson's own nid, and always its first video (cPosition 0).
            MuLuBean.NavdataBean.ChildBean picked = children.get(childPosition);
            child.setNid(picked.getNid());
            child.setPid(picked.getPid());
            child.setIs_free(picked.getIs_free());
            child.setVideocover(picked.getVideocover());
            child.setName(picked.getName());
            child.setcPosition(0);
        }
        lesson = child;
        // Kept so that playVideo applies the same verdict when the video list comes back.
        lessonFree = isFreeLesson(child.getIs_free(), unitPosition, childPosition);
        // Members and free lessons fetch the video list; everyone else gets the pay box.
        if (lessonFree || Constant.IsVip) {
            getVideo(child.getNid());
        } else {
            showVipBox();
        }
    }

    /**
     * Free for everyone, as the list's badge shows: the book's first lesson, when marked is_free
     * "1".
     */
    private boolean isFreeLesson(String isFree, int unitPosition, int childPosition) {
        // All three conditions are needed, so is_free "1" at unit 1, position 0 is still paid.
        return "1".equals(isFree) && unitPosition == 0 && childPosition == 0;
    }

    private void getVideo(String nid) {
        // Cached video lists are looked up on all storage roots first; only a missing or empty
        // file goes to the server.
        String path = FileUtils.checkFilePath("/" + videoPath(nid), SdCardInfo.getInstance().getSdCardsList());
        if (!TextUtils.isEmpty(path)) {
            String json = FileUtils.getStringByPath(path);
            if (!TextUtils.isEmpty(json)) {
                playVideo(GsonUtils.parseJsonToBean(json, BeanVideoMsg.class));
                return;
            }
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("nid", nid);
        map.put("stpid", "6");
        // The nid travels with the request so it comes back as requestSuccess's nid, which names
        // the cache file through videoPath(nid).
        NetWorkUtil.getNetWorkData(mContext, Constant.VIEDO, "http://video-api.example/web/getscs_tp", map, this, 0, nid);
    }

    /**
     * Opens the lesson's video: the free player for a free lesson, the member player for a
     * member; nothing for anyone else.
     */
    private void playVideo(BeanVideoMsg videoMsg) {
        // The reply must succeed and hold an entry at the lesson's cPosition; otherwise nothing
        // opens.
        if (videoMsg == null || videoMsg.getStatus() != 200 || lesson == null
                || videoMsg.getData() == null || lesson.getcPosition() >= videoMsg.getData().size()) {
            return;
        }
        // Checked again here because Constant.IsVip can change while the list loads, through the
        // VIP callback or the logged-out branch of reStartCheck.
        boolean free = lessonFree;
        if (!free && !Constant.IsVip) {
            return;
        }
        // For a unit-video tap, cPosition picks the matching entry; for a lesson tap it is 0.
        BeanVideoMsg.VideoMsg msg = videoMsg.getData().get(lesson.getcPosition());
        // Logs the catalogue jump with the video, teacher, free flag and subject before leaving
        // the screen.
        UMUtils.postUMEventTime(mContext, 0, "mu_lu_tiao_zhuan_xue_xi", UMUtils.getMap(new String[]{"vid", "teacher_id", "isFree", "xueke"},
                new String[]{msg.getId(), msg.getTeacher_id(), free + "", xueke + ""}), 0);
        UMUtils.JUMP_EXIT = 0;
        // The player follows the tap-time verdict, so a member opening the free first lesson still
        // gets the free player.
        Intent intent = new Intent(mContext, free ? FreeVideoPlayerActivity.class : VideoPlayerActivity.class);
        intent.putExtra("vid", msg.getId());
        intent.putExtra("vkname", msg.getVkname());
        intent.putExtra("teacher_id", msg.getTeacher_id());
        intent.putExtra("unitName", lesson.getTitlename());
        intent.putExtra("childName", lesson.getName());
        intent.putExtra("unitPosition", lesson.getuPosition());
        intent.putExtra("childPosition", lesson.getcPosition());
        intent.putExtra("xueke", xueke);
        intent.putExtra("bid", bid);
        intent.putExtra("pid", lesson.getPid());
        intent.putExtra("nid", lesson.getNid());
        intent.putStringArrayListExtra("videoImg", new ArrayList<>(lesson.getVideocover()));
        intent.putExtra("gradeList", gradeList);
        intent.putExtra("hasFuctionView", TextUtils.equals("200", scstatu));
        intent.putExtra("is_dc", lesson.getIs_dc());
        intent.putExtra("showExpand", true);
        intent.putExtra("mid", mid);
        intent.putExtra("ename", ename);
        // the players' catalogue button checks the next lesson against a primary subject's product
        intent.putExtra("isvideomulu", xueke >= 0 && xueke < Constant.CIDS.length);
        startActivity(intent);
    }

    private void showVipBox() {
        // The pay box's product string depends on the subject, the school level and the
        // middle-school grade setting.
        String fu = com.pridero.library2019.utils.CustomUtils.getFu(mContext, xueke, Constant.XX_ZX, Constant.ZX_CURRICULUM_GRAD);
        UMUtils.postUMEventTime(mContext, 0, "tan_chu_fu_fei_chuang_kou",
                UMUtils.getMap(new String[]{"describe"}, new String[]{"视频目录页-付费窗口"}), 0);
        // Shown anchored on the list; the reference is kept so the back key and returning pay
        // screens can close it.
        payBoxMenu = PayBoxMenuManager.makeMenu(recyclerView, "", fu, Constant.PAY_VERSION).show();
        payBoxMenu.setCallback(new PayBoxMenuManager.PayCallback() {
            @Override
            public void listItemClick(HashMap<String, PayBean.PayxmlBean> map, ArrayList<String> list, int position) {
            }

            @Override
            public void tipAlert() {
            }

            @Override
            public void restore() {
            }

            @Override
            public void dismissPay() {
                // The box closed itself, so the reference is dropped and later dismiss calls do
                // nothing.
                payBoxMenu = null;
            }
        });
    }

    private void setPayBoxMenuDismiss() {
        // Calling this again after the box has closed does nothing.
        if (payBoxMenu != null) {
            payBoxMenu.dismiss();
            payBoxMenu = null;
        }
    }

    /**
     * 0: the subject's books; the book saved by its id is taken, else the saved grade and term's
     * book at the saved place.
     * 1: the book's units. 2: the videos of a lesson.
     */
    @Override
    public void requestSuccess(int code, String result, String nid, int position) {
        // Only a status-200 book list goes on, with this activity as the callback, to
        // NetWorkUtil.getHidBooks; requestHiSuccess then picks a book from its result.
        if (code == Constant.MULU_BOOK) {
            MuLuBooksBean books = GsonUtils.parseJsonToBean(result, MuLuBooksBean.class);
            if (books != null && books.getStatus() == 200) {
                NetWorkUtil.getHidBooks(books, xueke, this);
            }
        } else if (code == Constant.MULU_VIEDO) {
            // The units are shown before the raw reply is cached under navPath, so the next
            // showBook for this book reads the file instead.
            MuLuBean muLuBean = GsonUtils.parseJsonToBean(result, MuLuBean.class);
            if (muLuBean != null && muLuBean.getStatus() == 200) {
                getNavData(muLuBean);
                NetWorkUtil.saveDate(mContext);
                FileUtils.writeStringFilePath(result, navPath());
            }
        } else if (code == Constant.VIEDO) {
            // The video list plays at once and is cached under videoPath(nid), keyed by the nid
            // sent with the request.
            BeanVideoMsg videoMsg = GsonUtils.parseJsonToBean(result, BeanVideoMsg.class);
            if (videoMsg != null && videoMsg.getStatus() == 200) {
                playVideo(videoMsg);
                NetWorkUtil.saveDate(mContext);
                FileUtils.writeStringFilePath(result, videoPath(nid));
            }
        }
    }

    @Override
    public void requestHiSuccess(MuLuBooksBean books) {
        if (CustomDialog.isDialogShowing()) {
            CustomDialog.dismissDialog();
        }
        List<List<List<MuLuBooksBean.BooksBean>>> all = books.getBooks();
        // A saved id found anywhere in the list wins over grade and term.
        MuLuBooksBean.BooksBean book = savedBook(all);
        if (book == null) {
            // Primary falls back to the "nianji" and "xueqi" prefs, each defaulting to 1.
            int nianji = SharePreferenceUtils.getInt(mContext, "nianji", 1);
            int xueqi = SharePreferenceUtils.getInt(mContext, "xueqi", 1);
            if (TextUtils.equals("1", Constant.XX_ZX)) {
                // the middle school's page keeps its grade and term as "nj" and "abc"
                nianji = Integer.parseInt(SharePreferenceUtils.getString(mContext, "nj", "7"));
                // Term "b" means term 2 and anything else means term 1, so nj "8" with abc "b"
                // selects all.get(7).get(1).
                xueqi = TextUtils.equals("b", SharePreferenceUtils.getString(mContext, "abc", "a")) ? 2 : 1;
            }
            // Grade and term are 1-based; a value out of range or an empty term shows the toast
            // and keeps the current book.
            if (all == null || nianji < 1 || nianji > all.size() || xueqi < 1 || xueqi > all.get(nianji - 1).size()
                    || all.get(nianji - 1).get(xueqi - 1).isEmpty()) {
                ToastUtils.showShort(mContext, "该年级暂无课本");
                return;
            }
            List<MuLuBooksBean.BooksBean> term = all.get(nianji - 1).get(xueqi - 1);
            // The saved book place is clamped into the term: 5 in a term of 3 books gives index 2,
            // and -1 gives 0.
            book = term.get(Math.min(Math.max(SharePreferenceUtils.getInt(mContext, "bookposition" + xueke, 0), 0), term.size() - 1));
        }
        // The title defaults to the shared "titleName", else the book name; the empty primary
        // grade list never replaces it.
        String titleName = SharePreferenceUtils.getString(mContext, "titleName", book.getBname());
        for (Grade grade : gradeList) {
            // the middle school's grades name its books (初一上册); the shared title is the primary page's
            if (TextUtils.equals(grade.getNj(), book.getNj()) && TextUtils.equals(grade.getAbc(), book.getAbc())) {
                titleName = grade.getName();
            }
        }
        // Saving first sets the fields that showBook reads.
        saveBook(book.getBid(), book.getMid(), book.getCover(), titleName, book.getEname(),
                book.getScstatu(), book.getScstatuv2());
        showBook();
    }

    /** The book whose id the home saved for this subject, wherever it stands in the list; or null. */
    private MuLuBooksBean.BooksBean savedBook(List<List<List<MuLuBooksBean.BooksBean>>> all) {
        String saved = SharePreferenceUtils.getString(mContext, "bid" + xueke, "");
        // A null book list counts as empty, so the lookup returns null and the grade-and-term path
        // is used.
        for (List<List<MuLuBooksBean.BooksBean>> grade : all == null ? new ArrayList<List<List<MuLuBooksBean.BooksBean>>>() : all) {
            for (List<MuLuBooksBean.BooksBean> term : grade) {
                for (MuLuBooksBean.BooksBean b : term) {
                    if (TextUtils.equals(b.getBid(), saved)) {
                        return b;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void fail(int code, String nid, HashMap<String, String> map) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 14 to 16 always reset "isweek" to "0", recheck membership and close the pay box.
        if (requestCode == 14 || requestCode == 15 || requestCode == 16) {
            SharePreferenceUtils.setString(this, "isweek", "0");
            checkVipUtils.checkVip();
            setPayBoxMenuDismiss();
        } else if (requestCode == 17) {
            // Code 17 does the same only when the result carries HuifuST 1; a missing extra reads
            // -1 and changes nothing.
            if (data != null && data.getIntExtra("HuifuST", -1) == 1) {
                SharePreferenceUtils.setString(this, "isweek", "0");
                checkVipUtils.checkVip();
                setPayBoxMenuDismiss();
            }
        } else if (requestCode == 18 && resultCode == 41) {
            setPayBoxMenuDismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While a pay box is open, back closes it and is consumed instead of leaving the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && payBoxMenu != null) {
            setPayBoxMenuDismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so chooser events stop reaching a destroyed screen.
        EventBusUtil.unregister(this);
        // Closes the shared catalogue popup, whose listener points at this activity.
        PopupWindowFunction.getInstance().disPopupWindow();
        if (mAdapter != null) {
            mAdapter.setDestory();
        }
    }
}
