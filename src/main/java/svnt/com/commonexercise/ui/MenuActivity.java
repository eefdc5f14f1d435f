/*
 * Shows a lesson menu for dictation practice, lets the user tick lessons and words, and passes the
 * chosen ids on. initWidget reads the subject from the launching intent's JSON extra, picks the
 * English or Chinese adapter and wires the buttons. initData snapshots the saved book preferences
 * and the starting selection, then asks DataRequestUtil for the menu JSON, which either comes back
 * at once or arrives later through OssHandler; both paths go through setData. Changing the book
 * opens an external chooser, and onResume then compares the saved book id with the shown one and
 * reloads. The VIP flag in Constants gates select-all and opens the pay box.
 */
package svnt.com.commonexercise.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pridero.library2019.bean.PayBean;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.PayBoxMenuManager;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.utils.CheckVipUtils;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.utils.UMUtils;
import com.pridero.library2019.views.DownLoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import svnt.com.commonexercise.R;
import svnt.com.commonexercise.adapter.MenuBaseAdapter;
import svnt.com.commonexercise.adapter.MenuListAdapter;
import svnt.com.commonexercise.adapter.MenuListYwAdapter;
import svnt.com.commonexercise.base.CusBaseActivity;
import svnt.com.commonexercise.bean.EvenDataBean;
import svnt.com.commonexercise.bean.MenuBean;
import svnt.com.commonexercise.utils.DataRequestUtil;

@Route(path = "/xxzx/tingxie")
public class MenuActivity extends CusBaseActivity implements MenuActivityView {
    /**
     * Created in initWidget with cid; its callback writes Constants.IsVip and refreshes the
     * adapter only when the status actually changed.
     */
    private CheckVipUtils checkVipUtils;
    private TextView tvChooseInfo;//显示勾选课和词
    private TextView tvTitle, tvSubmit;
    /**
     * Set by chooseBook just before the chooser opens and consumed once in onResume, so only a
     * return from the chooser triggers the book-change check.
     */
    private boolean needCheckDataUp = false;
    private String enName;
    private RecyclerView recyclerView;
    private MenuBaseAdapter adapter;//菜单
    private boolean needDataUpActivity = false;

    private String userID;
    /**
     * Course id handed to CheckVipUtils; initWidget switches it to "kid_yw" when the subject is
     * Chinese.
     */
    private String cid = "kid_yy";

    private int nianji;//年级
    private int xueqi;//学期
    private String nj;
    private String cover;
    private int nj_position;
    private String bid;
    /**
     * Book id captured by getChooseBook at opening; saveChooseBook writes it back, so a book
     * picked in the chooser can be undone.
     */
    private String bidSp;
    private String scstatu;
    private String voice_statu;
    /**
     * Suffix on the per-subject preference keys, so each subject keeps its own book; with xk 1 the
     * book id is read from "bid1".
     */
    private int xk = 0;//1语文，其余为英语
    private int bookposition;
    String title = "";
    private String eNameSp;
    private DownLoadingView dlv;
    private int checkPostion;
    private boolean isvip;
    /**
     * Lesson ids and word-lesson ids that setData pre-checks through
     * DataRequestUtil.handlerDefaultChecked; initData guarantees both are non-null.
     */
    private ArrayList<String> oldNid, wordNid;
    private boolean isMuLu = true;//是否是目录页跳转
    /* 支付弹框 */
    protected PayBoxMenuManager payBoxMenu;
    /**
     * Stays 0 unless the iv_phone button sets it to 1; it is forwarded with the selection as
     * "type".
     */
    private int type = 0;
    /**
     * Receives download progress and results from DataRequestUtil; onDestroy clears its queue and
     * nulls it.
     */
    private OssHandler ossHandler = new OssHandler();

    @Override
    protected int getContentView() {
        return R.layout.activity_menu;
    }

    @Override
    protected int getContentPadView() {
        return R.layout.activity_menu_pad;
    }

    @Override
    protected void initData() {
        super.initData();
        // The preference snapshot is taken before the intent extras are read.
        getChooseBook();
        String nid = "";
        if (null != intent) {
            oldNid = intent.getStringArrayListExtra("nid");
            // "nid" is read both as a list and as a single string; with no list, a non-empty
            // string becomes the only pre-checked lesson, e.g. "12" gives oldNid ["12"].
            nid = intent.getStringExtra("nid");
            wordNid = intent.getStringArrayListExtra("wordNid");
            bid = intent.getStringExtra("bid");
            isMuLu = intent.getBooleanExtra("isMuLu", true);//是否是目录页跳转
        }
        if (oldNid == null) {
            oldNid = new ArrayList<>();
            if (!TextUtils.isEmpty(nid))
                oldNid.add(nid);
        }
        if (wordNid == null) {
            wordNid = new ArrayList<>();
        }
        DataRequestUtil.bid = "";
        // A non-empty result is loaded right away; otherwise the menu is filled when ossHandler
        // later receives message 4.
        String ossDictationData = DataRequestUtil.getOssDictationData(bid, ossHandler);
        if (!TextUtils.isEmpty(ossDictationData)) {
            setData(ossDictationData);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        saveChooseBook(true);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        String titleName = SharePreferenceUtils.getString(mContext, "titleName", "");

        // VIP status is rechecked on every resume; with an empty user id the global flag is simply
        // cleared.
        userID = ProjectInfo.getUserId();
        if (!userID.equals("")) {
            checkVipUtils.checkVip();
        } else {
            Constants.IsVip = false;
        }
        if (needCheckDataUp) {
            needCheckDataUp = false;
            // The current bid is the default, so a missing key counts as no change.
            String bidSp_new = SharePreferenceUtils.getString(this, "bid" + xk, bid);
            enName = SharePreferenceUtils.getString(mContext, "eName" + xk, "人教版");
            String scstatu_new = SharePreferenceUtils.getString(this, "scstatu" + xk, "200");

            if (!TextUtils.equals(bidSp_new, bid)) {
                // Status "300" means the new book has no words or characters for this subject. The
                // book from opening is written back to preferences, the book shown is kept, and
                // the title/label update below is skipped.
                if (TextUtils.equals("300", scstatu_new)) {//表示该课本某科暂无单词或生字
                    saveChooseBook(false);
                    if (TextUtils.equals("english", svnt.com.commonexercise.utils.Constants.DictationType)) {
                        ToastUtils.show(mContext, "该课本暂无单词", Toast.LENGTH_LONG);
                    } else {
                        ToastUtils.show(mContext, "该课本暂无生字", Toast.LENGTH_LONG);
                    }
                    return;
                } else {
                    bid = bidSp_new;
                    dlv.setVisibility(View.VISIBLE);
                    String ossDictationData = DataRequestUtil.getOssDictationData(bid, ossHandler);

                    // Both selection lists are replaced by empty ones so ids from the old book are
                    // not pre-checked in the new one.
                    oldNid.clear();
                    wordNid.clear();
                    oldNid = new ArrayList<>();
                    wordNid = new ArrayList<>();
                    if (!TextUtils.isEmpty(ossDictationData)) {
                        setData(ossDictationData);
                    } else {
                        ToastUtils.show(mContext, "该课本暂无单词", Toast.LENGTH_LONG);
                        adapter.clearNid();
                        adapter.setCheckedCount(0, 0);
                        adapter.setData(new ArrayList<>());
                    }
                }
            }
        } else {
            // Outside a chooser return the label comes from "eName"+xk, and a non-empty
            // "isDceName"+xk value overrides it.
            enName = SharePreferenceUtils.getString(mContext, "eName" + xk, "人教版");
            String string = SharePreferenceUtils.getString(this, "isDceName" + xk, "");
            if (!TextUtils.isEmpty(string)) {
                enName = string;
            }
        }
        tvSubmit.setText(enName);
        tvTitle.setText(titleName);
    }

    @Override
    protected void initWidget() {
        final Intent intent1 = getIntent();
        // "canList" JSON sets the global dictation type and grade; if it is absent or fails to
        // parse, whatever values were already set stay.
        final String canList = intent1.getStringExtra("canList");
        if (!TextUtils.isEmpty(canList)) {
            try {
                JSONObject jsonObject = new JSONObject(canList);
                svnt.com.commonexercise.utils.Constants.DictationType = jsonObject.optString("pager_type");
                svnt.com.commonexercise.utils.Constants.ZX_CURRICULUM_GRAD = jsonObject.optString("zx_curriculum_grad");
            } catch (JSONException e) {
                Log.d("test", "解析出错");
            }
        }
        // Any type other than "chinese", including an empty one, takes the English subject from
        // Constants.yy_xueke.
        if (TextUtils.equals("chinese", svnt.com.commonexercise.utils.Constants.DictationType)) {
            xk = 1;
            cid = "kid_yw";
        } else {
            xk = Constants.yy_xueke;
        }
        // Local copy of the flag, so the VIP callback can tell whether the status changed.
        isvip = Constants.IsVip;
        checkVipUtils = new CheckVipUtils(mContext, cid);
        checkVipUtils.setCallBack(isVip -> {
            Constants.IsVip = isVip;
            if (!(isvip == Constants.IsVip)) {
                isvip = Constants.IsVip;
                if (null != adapter) {
                    adapter.notifyDataSetChanged();
                }
            }
        });

        dlv = (DownLoadingView) findViewById(R.id.pridero_dlv);//下载
        // The download view's callback closes the screen.
        dlv.setCallBack(() -> finish());

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvSubmit = (TextView) findViewById(R.id.tv_submit);
        tvChooseInfo = (TextView) findViewById(R.id.tv_choose_information);
        findViewById(R.id.tv_all_choose).setOnClickListener((View v) -> {
            checkAll();
        });
        findViewById(R.id.iv_choose).setOnClickListener((View v) -> {
            chooseBook();
        });
        findViewById(R.id.iv_phone).setOnClickListener((View v) -> {
            type = 1;
            getMsgDataAndFin();
        });
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Only "english" gets MenuListAdapter; every other type gets MenuListYwAdapter.
        if (TextUtils.equals("english", svnt.com.commonexercise.utils.Constants.DictationType)) {
            adapter = new MenuListAdapter(this, tvChooseInfo);
        } else {
            adapter = new MenuListYwAdapter(this, tvChooseInfo);
        }
        adapter.setData(new ArrayList<>());
        adapter.setVipListener(() -> showVipBox());
        recyclerView.setAdapter(adapter);
    }

    private void getMsgDataAndFin() {
        // The count comes from the adapter, so with nothing ticked the screen stays open with a
        // toast.
        if (adapter.getCheckedCount() < 1) {
            Toast.makeText(this, "请至少选择一个单元", Toast.LENGTH_SHORT).show();
            return;
        }
        // When the shown book differs from the one saved at opening, the string event
        // "xiti_update_muludata" is posted before leaving.
        if (!TextUtils.equals(bid, bidSp)) {
            EventBus.getDefault().post("xiti_update_muludata");
        }
        // More than one lesson or word lesson, or one of each, leaves the title empty. Otherwise
        // the list is scanned for the single selected id, e.g. only nid "7" gives the name of the
        // item whose nid is "7".
        if (adapter.getNids().size() > 1 || adapter.getWordsNid().size() > 1 || (adapter.getNids().size() > 0 && adapter.getWordsNid().size() > 0)) {//选择了多个单元
            title = "";
        } else {
            title = "";
            for (MenuBean.NavdataBean mDatum : adapter.getListData()) {
                if (adapter.getNids() != null && adapter.getNids().size() > 0) {
                    for (String s : adapter.getNids()) {
                        if (TextUtils.equals(mDatum.getNid(), s)) {
                            title = mDatum.getName();
                        }
                    }
                }
                if (adapter.getWordsNid() != null && adapter.getWordsNid().size() > 0) {
                    for (String s : adapter.getWordsNid()) {
                        if (TextUtils.equals(mDatum.getNid(), s)) {
                            title = mDatum.getName();
                        }
                    }
                }
            }
        }
        // The key is removed without the xk suffix.
        SharePreferenceUtils.remove(mContext, "isDceName");
        // Opened from the contents page, it starts DictationMainActivity with the ids as extras.
        // Otherwise it posts an EvenDataBean over EventBus. Either way the screen finishes.
        if (isMuLu) {
            Intent intent = new Intent(this, DictationMainActivity.class);
            intent.putExtra("nids", adapter.getNids());
            intent.putExtra("wordsNid", adapter.getWordsNid());
            intent.putExtra("bid", bid);
            intent.putExtra("title", title);
            intent.putExtra("type", type);
            startActivity(intent);
            finish();

        } else {
            EventBus.getDefault().post(new EvenDataBean(adapter.getNids(), adapter.getWordsNid(),
                    title, bid, type));
            finish();
        }

    }

    /*<p>全部选择</p>*/
    @Override
    public void checkAll() {
        // Without either VIP flag the pay box opens instead of selecting.
        if (!Constants.IsVip && !Constants.IsTxVip) {
            showVipBox();
        } else {
            // Toggles against the adapter's current all-checked state; the word flag is set only
            // on items that carry Chinese data.
            boolean isCheckAll = !adapter.isAllChecked();
            for (int i = 0; i < adapter.getListData().size(); i++) {
                adapter.getListData().get(i).setCheck(isCheckAll);
                if (null != adapter.getListData().get(i).getChineseData()) {
                    adapter.getListData().get(i).setCheckWord(isCheckAll);
                }
            }
            adapter.setAllChecked(isCheckAll);
            // counts[0] is the number of checked lessons and counts[1] the number of words, shown
            // in the summary text.
            int[] counts = adapter.calculationCheckedCount();
            tvChooseInfo.setText("选择" + counts[0] + "课共" + counts[1] + "个词");
            adapter.notifyDataSetChanged();
        }
    }

    /*<p>修改课本</p>*/
    @Override
    public void chooseBook() {
        ComponentName cn;
        // The chooser activity is picked by Constants.XX_ZX and, when that is "0", by whether xk
        // equals 31.
        if (TextUtils.equals("0", Constants.XX_ZX)) {
            if (xk == 31) {
                cn = new ComponentName(getApplication().getPackageName(), "com.fei.xxdir.activity.DirChoiceActivity");
            } else {
                cn = new ComponentName(getApplication().getPackageName(), "com.example.xxviedo.activity.ChooseBookActivity");
            }
        } else {
            cn = new ComponentName(getApplication().getPackageName(), "com.example.xxviedo.activity.ZXChooseBookActivity");
        }
        Intent intent = new Intent();
        // English passes its own xk as "xueke"; Chinese always passes 1.
        if (TextUtils.equals("english", svnt.com.commonexercise.utils.Constants.DictationType)) {
            intent.putExtra("xueke", xk);
        } else {
            intent.putExtra("xueke", 1);
        }
        intent.putExtra("isSaveData", false);
        intent.setComponent(cn);
        // Must be set before startActivity so the onResume that follows the chooser compares the
        // book ids.
        needCheckDataUp = true;
        startActivity(intent);
    }

    /**
     * 读取选择课本的本地数据，关闭页面时用于恢复
     */
    private void getChooseBook() {
        nj = SharePreferenceUtils.getString(this, "titleName", "");
        checkPostion = SharePreferenceUtils.getInt(this, "checkPostion", 0);
        nj_position = SharePreferenceUtils.getInt(this, "xueqi_id", 0);
        cover = SharePreferenceUtils.getString(this, "cover" + xk, "");
        // Falls back to the current bid when no book is saved for this subject.
        bidSp = SharePreferenceUtils.getString(this, "bid" + xk, bid);
        scstatu = SharePreferenceUtils.getString(this, "scstatu" + xk, "200");
        voice_statu = SharePreferenceUtils.getString(this, "voice_statu" + xk, "200");
        bookposition = SharePreferenceUtils.getInt(this, "bookposition" + xk, 0);
        SharePreferenceUtils.getString(this, "titleName" + xk, "");
        eNameSp = SharePreferenceUtils.getString(this, "eName" + xk, "");
        xueqi = SharePreferenceUtils.getInt(this, "xueqi", 1);
        // When nothing is saved, the grade defaults to checkPostion + 1, e.g. checkPostion 2 gives
        // 3.
        nianji = SharePreferenceUtils.getInt(this, "nianji", checkPostion + 1);
    }

    /**
     * 保存选择的bid
     */
    private void saveChooseBook(boolean isToast) {
        // Because && binds tighter, this writes whenever isToast is false, and with isToast true
        // only when the shown book differs from the snapshot. A back press with an unchanged book
        // writes nothing. A back press after switching books restores the old one.
        if (!TextUtils.equals(bid, bidSp) && isToast || !isToast) {
            SharePreferenceUtils.setString(this, "titleName", nj);
            SharePreferenceUtils.setInt(this, "checkPostion", checkPostion);
            SharePreferenceUtils.setInt(this, "xueqi_id", nj_position);
            SharePreferenceUtils.setString(this, "cover" + xk, cover);
            SharePreferenceUtils.setString(this, "bid" + xk, bidSp);
            SharePreferenceUtils.setString(this, "scstatu" + xk, scstatu);
            SharePreferenceUtils.setString(this, "voice_statu" + xk, voice_statu);
            SharePreferenceUtils.setInt(this, "bookposition" + xk, bookposition);
            SharePreferenceUtils.setString(this, "titleName" + xk, nj);
            SharePreferenceUtils.setString(this, "eName" + xk, eNameSp);
            SharePreferenceUtils.setInt(this, "xueqi", xueqi);
            SharePreferenceUtils.setInt(this, "nianji", nianji);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ossHandler != null) {
            // Dropping queued messages keeps progress or load messages from reaching views after
            // the screen is gone.
            ossHandler.removeCallbacksAndMessages(null);
            ossHandler = null;
        }
    }

    private void setData(String data) {
        // The old list and selection are cleared before parsing, so a reload never mixes two
        // books.
        adapter.getListData().clear();
        adapter.clearNid();
        MenuBean root = JSON.parseObject(data, MenuBean.class);
        if (root != null && root.getData() != null && root.getData().size() > 0) {
            List<MenuBean.NavdataBean> mDatas = new ArrayList<>();
            for (MenuBean.NavdataBean datum : root.getData()) {
                // Items with neither word data nor Chinese data are dropped from the menu.
                if (datum.getWordData() != null && datum.getWordData().size() > 0 || (datum.getChineseData() != null && datum.getChineseData().size() > 0)) {//去除没有单词和生字的子节点
                    mDatas.add(datum);
                }
            }
            adapter.setData(mDatas);
            // Applies the pre-selection and returns the position to scroll to; a negative value
            // means nothing to scroll to.
            int smootX = DataRequestUtil.handlerDefaultChecked(oldNid, wordNid, adapter);
            if (smootX >= 0) {
                TopSmoothScroller scroller = new TopSmoothScroller(this);
                scroller.setTargetPosition(smootX);
                recyclerView.getLayoutManager().startSmoothScroll(scroller);
            }
        }
        // The progress view is hidden even when the JSON held no usable items.
        dlv.setVisibility(View.GONE);
    }

    /**
     * 开通vip弹框
     */
    private void showVipBox() {
        // This local cid, from CustomUtils.getFu, shadows the course-id field and is what the pay
        // box uses.
        String cid = CustomUtils.getFu(mContext, xk, null);
        HashMap<String, Object> map = UMUtils.getMap(new String[]{"describe"}, new String[]{"英语听写-付费窗口"});
        /*
        * @des 友盟弹出付费窗口时间
        * */

        UMUtils.postUMEventTime(MenuActivity.this, 0, "tan_chu_fu_fei_chuang_kou", xk == 1 ? UMUtils.getMap(new String[]{"describe"}, new String[]{"语文听写-付费窗口"}) : map, 0);
        // The pay box is anchored on the recycler view; dismissPay nulls the field so
        // setPayBoxMenuDismiss later skips it.
        payBoxMenu = PayBoxMenuManager.makeMenu(getWindow().getDecorView().findViewById(R.id.recycler_view),
                "", cid, Constants.PAY_VERSION).show();
        payBoxMenu.setCallback(new PayBoxMenuManager.PayCallback() {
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

            @Override
            public void listItemClick(HashMap<String, PayBean.PayxmlBean> cid_payBean, ArrayList<String> payList, int selectPosition) {
            }
        });
    }

    /* 隐藏支付弹框 */
    private void setPayBoxMenuDismiss() {
        if (payBoxMenu != null) {
            payBoxMenu.dismiss();
            payBoxMenu = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 14, 15 and 16 are handled the same way: clear "isweek", recheck VIP and
        // close the pay box.
        if (requestCode == 14) {
            SharePreferenceUtils.setString(this, "isweek", "0");
            checkVipUtils.checkVip();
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
                // If data is null the exception is caught and nothing happens; only an "HuifuST"
                // value of 1 refreshes VIP.
                int status = data.getIntExtra("HuifuST", -1);
                if (status == 1) {
                    SharePreferenceUtils.setString(this, "isweek", "0");
                    checkVipUtils.checkVip();
                    setPayBoxMenuDismiss();
                }
            } catch (Exception e) {

            }
        } else if (requestCode == 18 && resultCode == 41) {
            setPayBoxMenuDismiss();
        }
    }

    //下载网络目录，更新UI
    class OssHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (Thread.currentThread().isInterrupted())
                return;
            LogUtils.e("获取当前线程...." + msg.what);
            // 1000及以上表示下载进度
            if (msg.what >= 1000) {
                if (dlv.getVisibility() == View.VISIBLE) {
                    // Progress is the value minus 1000, e.g. what 1045 sets progress 45, and only
                    // while the view is shown.
                    dlv.setProgress(msg.what - 1000);
                }
                return;
            }
            switch (msg.what) {
                case 4:
                    // Success: the data for the current bid is read again and loaded if non-empty.
                    String ossDictationData = DataRequestUtil.getOssDictationData(bid, ossHandler);
                    if (!TextUtils.isEmpty(ossDictationData)) {
                        setData(ossDictationData);
                    }
                    Log.d("test", "下载成功");
                    break;
                case 5:
                    Log.d("test", "下载失败");
                    // Failure only hides the progress view; the menu keeps whatever it showed.
                    dlv.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Scrolls the first pre-checked item to the top of the list after setData.
     */
    private class TopSmoothScroller extends LinearSmoothScroller {

        TopSmoothScroller(Context cxt) {
            super(cxt);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics dm) {
            // At 480 dpi this gives about 0.021 ms per pixel, so 1000 px scroll in about 21 ms,
            // 2.5 times faster than the default 25f / densityDpi.
            return 10f / dm.densityDpi;
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        protected int getVerticalSnapPreference() {
            // SNAP_TO_START lines the target item up with the list's start edge rather than just
            // bringing it into view.
            return SNAP_TO_START;
        }
    }
}
