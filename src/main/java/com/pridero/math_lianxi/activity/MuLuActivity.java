/*
 * Shows a catalog of exercise units and lessons for the selected book, and opens practice,
 * printing or downloading for a lesson. onCreate picks the book id and version label from saved
 * preferences or deep-link extras, then sets up the list and starts a VIP check. getDir loads the
 * book's dir.txt from SD-card storage, or downloads it first, and changeData flattens it into
 * header and lesson rows in mulus. A lesson button checks VIP or free status, then opens the pay
 * box or calls getDate, which publishes the lesson through static Constant fields and starts the
 * next screen. EventBus events update practice counts or switch the book version.
 */
package com.pridero.math_lianxi.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridero.library2019.base.BasePayActivity;
import com.pridero.library2019.bean.PayBean;
import com.pridero.library2019.tools.PayBoxMenuManager;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.CheckVipUtils;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.utils.UMUtils;
import com.pridero.library2019.views.CustomDialog;
import com.pridero.math_lianxi.R;
import com.pridero.math_lianxi.R2;
import com.pridero.math_lianxi.adapter.MuLuAdapter;
import com.pridero.math_lianxi.bean.EventBean;
import com.pridero.math_lianxi.bean.EventCountBean;
import com.pridero.math_lianxi.bean.EventVersionBean;
import com.pridero.math_lianxi.bean.MentalArithmeticBean;
import com.pridero.math_lianxi.bean.MuLuBean;
import com.pridero.math_lianxi.bean.RawDataBean;
import com.pridero.math_lianxi.utils.Constant;
import com.pridero.math_lianxi.utils.DataUtils;
import com.pridero.math_lianxi.utils.HttpRequestCenter;
import com.pridero.math_lianxi.utils.SoundPoolControl;
import com.pridero.math_lianxi.utils.TopSmoothScroller;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/xxsx/kousuan")
public class MuLuActivity extends BasePayActivity {
    @BindView(R2.id.iv_mulu_fh)
    ImageView ivMuluFh;
    @BindView(R2.id.ml_recyclerView)
    RecyclerView mlRecyclerView;
    @BindView(R2.id.ml_ll_title)
    LinearLayout mlLlTitle;
    @BindView(R2.id.ml_r2v_title)
    TextView mlR2vTitle;
    @BindView(R2.id.ml_title)
    TextView mlTitle;
    @BindView(R2.id.ml_tv_version)
    TextView mlTvVersion;
    private MuLuAdapter myAdapter;
    /**
     * Flat adapter data: each unit's header row (type 0) is followed by its lesson rows (type 1),
     * and list positions equal adapter positions.
     */
    private ArrayList<MuLuBean> mulus = new ArrayList<>();
    /**
     * One unit title per header row, indexed by the tag that changeData gives to every row of that
     * unit.
     */
    private ArrayList<String> titles = new ArrayList<>();
    /**
     * Refilled by addExercise for each launch and passed as an Intent extra; list_print plays the
     * same role for printing.
     */
    private ArrayList<MentalArithmeticBean> list = new ArrayList<>();
    private ArrayList<String> list_print = new ArrayList<>();
    private ArrayList<RawDataBean> rawList = new ArrayList<>();
    private Intent intentLearn, intentPrint;
    private int number;
    /**
     * Index of the selected lesson row. The start value 1 matches the first lesson, which sits
     * right after the header at index 0.
     */
    private int oldPosition = 1;
    private Gson gson;

    private String versioninfo;
    private CheckVipUtils checkVipUtils;
    /**
     * Snapshot of Constant.IsVip taken before the checks run; the callbacks compare against it to
     * decide whether the rows need redrawing.
     */
    private boolean isvip;
    /**
     * Non-empty when the screen was opened from a link; this picks intent extras over saved
     * preferences and changes what the version button passes on.
     */
    private String deepLink;

    private String feeType;
    /**
     * Passed unchanged to CustomUtils.getFu when the pay box is built.
     */
    int xueke=2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Chooses the phone or pad layout; it has to run before ButterKnife.bind so the bound ids
        // can be found.
        CustomUtils.setPadMode(this, R.layout.activity_mulu, R.layout.activity_mulu_pad);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        ButterKnife.bind(this);
        // The status bar is translucent, so content draws beneath it. The back icon's top margin
        // is the bar height minus dp_10, for example 72px - 30px = 42px.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivMuluFh.getLayoutParams();
        layoutParams.topMargin = (int) (StatusBarUtil.getStatusBarHeight(this) - getResources().getDimension(R.dimen.dp_10));
        ivMuluFh.setLayoutParams(layoutParams);
        gson = new Gson();
        EventBus.getDefault().register(MuLuActivity.this);
        deepLink = getIntent().getStringExtra("deepLink");
        // Without a link, the label and book id come from saved preferences, with these literals
        // as defaults.
        if (TextUtils.isEmpty(deepLink)) {
            versioninfo = Constant.getString(this, "version_info", "一年级(上),人教版");
            Constant.BID = Constant.getString(this, "ks_bid", "62");
        } else {
            // With a link, the label comes from the "versioninfo" key of the canList JSON, falling
            // back to the saved label when that key is empty. The book id comes from the "cid"
            // extra.
            String canList = getIntent().getStringExtra("canList");
            try {
                JSONObject jsonObject = new JSONObject(canList);
                versioninfo = jsonObject.optString("versioninfo");
                if (TextUtils.isEmpty(versioninfo)) {
                    versioninfo = Constant.getString(this, "version_info", "一年级(上),人教版");
                }
            } catch (JSONException e) {

            }

            Constant.BID = getIntent().getStringExtra("cid");
        }
        mlTvVersion.setText(versioninfo);
        // Must run before the VIP check, because the check callbacks call notifyDataSetChanged on
        // myAdapter.
        initAdapter();
        isvip=Constant.IsVip;
        checkVipUtils = new CheckVipUtils(MuLuActivity.this, "v1_xxks");
        // When the general check fails, a grade-specific product is checked next. When it passes,
        // the rows are redrawn only if the status differs from the snapshot.
        checkVipUtils.setCallBack(new CheckVipUtils.CallBack() {
            @Override
            public void checkComplete(boolean isVip) {
                Constant.IsVip = isVip;
                if(!isVip){
                    getKsNjVip();
                }else {
                    if(isvip!=Constant.IsVip){
                        myAdapter.notifyDataSetChanged();
                    }
                }
            }

        });
        checkVipUtils.checkVip();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SoundPoolControl.getInstance().release();
    }

    /**
     * Builds a grade-term key from the version label: the digit for 一, 二 or 三, then "a" if the
     * label contains 上 and "b" otherwise. For example, "一年级(上),人教版" gives "1a" and the product
     * "xxks_1a". A label with none of the three grade characters gives only "a" or "b".
     */
    private void getKsNjVip() {
        String version = mlTvVersion.getText().toString();
        StringBuffer stringBuffer = new StringBuffer();
        if (version.contains("一")) {
            stringBuffer.append("1");
        } else if(version.contains("二")) {
            stringBuffer.append("2");
        } else if (version.contains("三")) {
            stringBuffer.append("3");
        }
        if(version.contains("上")) {
            stringBuffer.append("a");
        }else {
            stringBuffer.append("b");
        }

        CheckVipUtils checkVipUtils2 = new CheckVipUtils(MuLuActivity.this, "xxks_" + stringBuffer.toString());
        checkVipUtils2.setCallBack(new CheckVipUtils.CallBack() {
            @Override
            public void checkComplete(boolean isVip) {
                Constant.IsVip=isVip;
                if(isvip!=Constant.IsVip){
                    myAdapter.notifyDataSetChanged();
                }
            }
        });
        checkVipUtils2.checkVip();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        myAdapter = new MuLuAdapter(mulus);
        mlRecyclerView.setLayoutManager(layoutManager);
        // Short change and move animations for the selection toggling done in onItemClick.
        mlRecyclerView.getItemAnimator().setChangeDuration(250);
        mlRecyclerView.getItemAnimator().setMoveDuration(250);
        mlRecyclerView.setAdapter(myAdapter);


        myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MuLuBean muLuBean = mulus.get(position);
                //跳转Activity类型（0:默认自主练习,1:打印）
                int viewId = view.getId();
                // Intent_AC records which button was tapped; any other child id leaves the
                // previous value in place.
                if (viewId == R.id.item_button_lianxi) {//自主练习
                    Constant.Intent_AC = 0;
                } else if (viewId == R.id.item_button_print) {//打印
                    Constant.Intent_AC = 1;
                }
                // Non-VIP users may open only lessons whose isFree value is exactly "1"; every
                // other lesson opens the pay box.
                if(!Constant.IsVip){
                    if (!isFree(muLuBean.getIsFree())) {
                        showVipBox();
                    } else {
                        getDate(muLuBean);
                    }
                }else {
                    getDate(muLuBean);
                }

            }
        });
        //点击条目切换选中状态
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Moves the selection only onto lesson rows (type not 0) marked canuse. Both the
                // old and the new row are redrawn before oldPosition is updated.
                if (oldPosition != position) {
                    int itemType = mulus.get(position).getItemType();
                    if(itemType != 0 && mulus.get(position).isCanuse()){
                        mulus.get(oldPosition).setSelect(false);
                        mulus.get(position).setSelect(true);
                        myAdapter.notifyItemChanged(oldPosition);
                        myAdapter.notifyItemChanged(position);
                        oldPosition = position;
                        // Choosing the last row also scrolls it with TopSmoothScroller.
                        if (position == (mulus.size() - 1)) {
                            TopSmoothScroller.getInstance().moveToPosition(mlRecyclerView.getLayoutManager(), position);
                        }
                    }
                }
            }

        });
        //切换标题栏
        mlRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is true once the list has left its top edge: the title
                // bar is tinted while scrolled and white at the top.
                if (recyclerView.canScrollVertically(-1)) {
                    mlLlTitle.setBackgroundColor(Color.parseColor("#fff8f0"));
                } else {
                    mlLlTitle.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) mlRecyclerView.getLayoutManager();
                // Sticky heading: the tag of the first visible row indexes titles. For example, if
                // the first visible row is index 4 with tag 1, the heading shows titles[1].
                int position = layoutManager.findFirstVisibleItemPosition();
                if (mulus.size() != 0) {
                    int tag = mulus.get(position).getTag();
                    mlR2vTitle.setText(titles.get(tag));
                }
            }
        });
    }

    /**
     * Both lists are cleared before getDir appends to them, so calling this again (after a
     * download or a version change) does not duplicate rows.
     */
    private void initData() {
        if (rawList.size() != 0)
            rawList.clear();
        if (mulus.size() != 0)
            mulus.clear();
        getDir();
    }

    /**
     * True once a catalog download has succeeded in this activity's lifetime, which stops getDir
     * from downloading again. A version change resets it.
     */
    private boolean dirDownloaded;

    @SuppressLint("HandlerLeak")
    private Handler dirHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case 4:
                        if (CustomDialog.isDialogShowing())
                            CustomDialog.dismissDialog();
                        LogUtils.e("目录下载成功");
                        dirDownloaded = true;
                        initData();
                        break;
                    case 5:
                        LogUtils.e("目录下载失败");
                        if (CustomDialog.isDialogShowing())
                            CustomDialog.dismissDialog();
                        ToastUtils.showShort(MuLuActivity.this, "该书册暂无数据");
                        break;
                }
            }
        }
    };

    /**
     * Searches the SD-card roots for "/<BID>/dir.txt", for example "/62/dir.txt". When the file is
     * missing, it shows a loading dialog and builds rows only after the handler reports success.
     * When the file is present, it builds rows right away and also starts one refresh download,
     * whose success rebuilds the list again.
     */
    public void getDir() {
        List<String> sd = SdCardInfo.getInstance().sdCardsList;
        String path2 = "/" + Constant.BID + "/dir.txt";
        String checkFile = FileUtils.checkFilePath(path2, sd);
        if (TextUtils.isEmpty(checkFile)) {
            if (!CustomDialog.isDialogShowing()) {
                CustomDialog.show(MuLuActivity.this, "加载中", true, null);
            }
            HttpRequestCenter.downloadDir(Constant.BID, sd, dirHandler);
        } else {
            String strFromFile = FileUtils.getStrFromFile(sd, path2);
            if (!dirDownloaded)
                HttpRequestCenter.downloadDir(Constant.BID, sd, dirHandler);
            rawList.addAll((Collection<? extends RawDataBean>) gson.fromJson(strFromFile, new TypeToken<List<RawDataBean>>() {
            }.getType()));
            changeData();
        }
    }

    /**
     * Only the exact string "1" counts as free; null or any other value does not.
     */
    private boolean isFree(String str) {
        return "1".equals(str);
    }

    /**
     * Publishes the lesson's ids, category and sp_tag through static Constant fields before any
     * screen starts.
     */
    public void getDate(MuLuBean bean) {
        Constant.NID = bean.getNid();
        Constant.CID = bean.getCid();
        Constant.ORDER_INDEX = bean.getIndex();
        // ORDER_INDEX keeps the lesson's running index only when the version label contains "人教";
        // otherwise it is set to -1.
        if (!mlTvVersion.getText().toString().contains("人教")) {
            Constant.ORDER_INDEX = -1;
        }
        List<String> sd = SdCardInfo.getInstance().getSdCardsList();
        // The lesson file lives at "/<BID>/<NID>/<CID>.txt" under one of the SD-card roots.
        String path = "/" + Constant.BID + "/" + Constant.NID + "/" + Constant.CID + ".txt";
        String checkFile = FileUtils.checkFilePath(path, sd);
        number = bean.getNumber();
        Constant.INT_CATEGORY = bean.getCategory();
        Constant.TAG = bean.getSp_tag();
        // When the file is missing, DownLoadActivity is started with the lesson's details instead
        // of a practice or print screen.
        if (TextUtils.isEmpty(checkFile)) {
            Intent intent = new Intent(MuLuActivity.this, DownLoadActivity.class);
            intent.putExtra("title", bean.getTitle());
            intent.putExtra("count", bean.getCount());
            intent.putExtra("numbers", bean.getNumber());
            intent.putExtra("tag", bean.getSp_tag());
            startActivity(intent);
        } else {
            String strFromFile = FileUtils.getStrFromFile(sd, path);
            // Must run before the extras are added, because it refills list and list_print, which
            // are passed to the next screen.
            addExercise(strFromFile, number);
            if (Constant.Intent_AC == 0) {
                intentLearn = new Intent(this, LearnActivity.class);
                intentLearn.putExtra("title", bean.getTitle());
                intentLearn.putExtra("tag", bean.getSp_tag());
                intentLearn.putExtra("count", bean.getCount());
                intentLearn.putExtra("numbers", bean.getNumber());
                intentLearn.putExtra("list_result", list);
                // Forwards the "functionId" extra this screen was started with.
                if(getIntent()!=null){
                    intentLearn.putExtra("functionId",getIntent().getStringExtra("functionId"));
                }
                startActivity(intentLearn);
            } else if (Constant.Intent_AC == 1) {
                intentPrint = new Intent(this, PrintActivity.class);
                intentPrint.putExtra("title", bean.getTitle());
                intentPrint.putExtra("numbers", bean.getNumber());
                intentPrint.putExtra("list_print", list_print);
                startActivity(intentPrint);
            }
        }
    }

    /**
     * Clears both lists before DataUtils fills them, so each launch carries only the current
     * lesson's exercises. number is the count requested, and changeData sets it to 20.
     */
    private void addExercise(String strFromFile, int number) {
        list_print.clear();
        if (list.size() != 0) {
            list.clear();
        }
        DataUtils.addExercise(strFromFile, number, list, list_print);
    }

    /**
     * Flattens rawList: for each unit i it adds a header row with tag i, then one lesson row per
     * entry j with tag i and cPosition j. sp_tag is the row's index in mulus when it is added, and
     * index is a running lesson count across units. For units of 2 and 1 lessons this gives: 0
     * header, 1 (sp_tag 1, index 0), 2 (sp_tag 2, index 1), 3 header, 4 (sp_tag 4, index 2).
     */
    private void changeData() {
        if (titles.size() != 0)
            titles.clear();
        int position = 0;
        for (int i = 0; i < rawList.size(); i++) {
            RawDataBean rawDataBean = rawList.get(i);
            List<RawDataBean.DataBean> data = rawDataBean.getData();
            MuLuBean bean = new MuLuBean();
            bean.setType(0);
            bean.setTitle(rawDataBean.getU());
            bean.setCanuse(rawDataBean.isCanuse());
            titles.add(rawDataBean.getU());
            bean.setTag(i);
            mulus.add(bean);
            for (int j = 0; j < data.size(); j++) {
                int sp_tag=mulus.size();
                RawDataBean.DataBean dataBean = data.get(j);
                MuLuBean bean1 = new MuLuBean();
                bean1.setTag(i);
                bean1.setcPosition(j);
                bean1.setTitle(dataBean.getT());
                bean1.setType(1);
                //例题显示
                bean1.setExample("例题：" + dataBean.getLiti());
                bean1.setCategory(dataBean.getCategory());
                bean1.setCid(dataBean.getCid());
                bean1.setIsFree(dataBean.getIsfree());
                bean1.setNumber(20);
                bean1.setSp_tag(sp_tag);
                bean1.setNid(rawDataBean.getNid());
                bean1.setCanuse(dataBean.isCanuse());
                // Only the first lesson of the first unit lands at row 1. It is preselected and
                // oldPosition is reset to match; this happens only when that unit has lessons.
                if (sp_tag==1){
                    bean1.setSelect(true);
                    oldPosition = 1;
                }
                bean1.setIndex(position);
                // The saved count key joins "count", BID and the row index; for example BID "62"
                // with row 1 gives "count621", defaulting to 0.
                bean1.setCount(Constant.getInt(this, "count" + Constant.BID + sp_tag, 0));
                mulus.add(bean1);
                position++;
            }
        }
        myAdapter.notifyDataSetChanged();
    }

    @OnClick({R2.id.ml_tv_version, R2.id.iv_mulu_fh})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The version button opens ChooseActivity and passes the current label as "deepLink" only
        // when this screen came from a link.
        if (id == R.id.ml_tv_version) {
            Intent intent1 = new Intent(this, ChooseActivity.class);
            if (!TextUtils.isEmpty(deepLink)) {
                intent1.putExtra("deepLink", mlTvVersion.getText().toString());
            }
            startActivity(intent1);

        } else if (id == R.id.iv_mulu_fh) {
            // The back icon closes an open pay box first and finishes the activity only when no
            // box is showing.
            if (payBoxMenu != null) {
                setPayBoxMenuDismiss();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SoundPoolControl.getInstance().release();
        // Unregistering stops EventBus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. A count event writes into mulus at its position and redraws
     * that row. A version event shows the new label, clears dirDownloaded so getDir downloads for
     * Constant.BID again, rebuilds the list and reruns the VIP check, which reads the new label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean eventBean) {
        if (eventBean instanceof EventCountBean) {
            EventCountBean countBean = (EventCountBean) eventBean;
            mulus.get(countBean.getPosition()).setCount(countBean.getCount());
            myAdapter.notifyItemChanged(countBean.getPosition());
        } else if (eventBean instanceof EventVersionBean) {
            EventVersionBean versionBean = (EventVersionBean) eventBean;
            mlTvVersion.setText(versionBean.getVersionInfo());
            dirDownloaded = false;
            initData();
            checkVipUtils.checkVip();
        }
    }

    private void showVipBox() {
        // The fee type from getFu and an analytics event come first, then the pay box is shown,
        // anchored on the list view.
        feeType= CustomUtils.getFu(MuLuActivity.this,xueke,null);
        HashMap<String, Object> map = UMUtils.getMap(new String[]{"describe"}, new String[]{"数学口算-付费窗口"});
        UMUtils.postUMEventTime(MuLuActivity.this, 0, "tan_chu_fu_fei_chuang_kou", map, 0);
        payBoxMenu = PayBoxMenuManager.makeMenu(getWindow().getDecorView().findViewById(R.id.ml_recyclerView),
                "", feeType, "1.0").show();
        payBoxMenu.setCallback(new PayBoxMenuManager.PayCallback() {
            @Override
            public void tipAlert() {

            }

            @Override
            public void listItemClick(HashMap<String, PayBean.PayxmlBean> payMap, ArrayList<String> data, int index) {

            }

            @Override
            public void dismissPay() {
                // Clearing the reference here lets the back key and the back icon return to their
                // normal behavior after the box closes on its own.
                payBoxMenu = null;
            }

            @Override
            public void restore() {

            }
        });
    }

    /**
     * Safe to call repeatedly; with no box open it does nothing.
     */
    private void setPayBoxMenuDismiss() {
        if (payBoxMenu != null) {
            payBoxMenu.dismiss();
            payBoxMenu = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 14, 15 and 16 each reset "isweek" to "0", rerun the VIP check and close
        // the pay box. Code 17 does the same only when the "HuifuST" extra is 1, and any exception
        // from reading it, such as from null data, is ignored. Code 18 with result 41 only closes
        // the box.
        if(requestCode == 14) { //判断请求码
            SharePreferenceUtils.setString(this, "isweek", "0");
            checkVipUtils.checkVip();
            setPayBoxMenuDismiss();
        } else if(requestCode == 16) {
            SharePreferenceUtils.setString(this, "isweek", "0");
            checkVipUtils.checkVip();
            setPayBoxMenuDismiss();
        } else if(requestCode == 15) {
            SharePreferenceUtils.setString(this, "isweek", "0");
            checkVipUtils.checkVip();
            setPayBoxMenuDismiss();
        } else if(requestCode == 17) {
            try{
                int code=data.getIntExtra("HuifuST",-1);
                if(code==1){
                    SharePreferenceUtils.setString(this, "isweek", "0");
                    checkVipUtils.checkVip();
                    setPayBoxMenuDismiss();
                }
            }catch (Exception e){
            }

        }else if(requestCode == 18 && resultCode == 41) {
            setPayBoxMenuDismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open pay box and consumes the event; otherwise back and every other key
        // get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (payBoxMenu != null) {
                setPayBoxMenuDismiss();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
