/*
 * Shows the result screen after a math exercise set: a three-icon rating, the count and images of
 * wrongly answered items, and buttons to go back, retry, or move on to the next unit. Callers go
 * through startActivity, which packs the extras that initView reads; initView then runs showPf,
 * which may save a score, and starts the one-at-a-time image fetch in getTidImage. Unless the
 * session is free study, getData finds the book catalogue on local storage or downloads it, with
 * the download reporting back through handlers, and getDataTools picks the following unit for the
 * Next button. The VIP flag is refreshed in onResume and after payment results, and the Next
 * button requires it.
 */
package com.library.xiti_base.activity;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pridero.library2019.MyApplication;
import com.pridero.library2019.base.BasePayActivity;
import com.pridero.library2019.bean.PayBean;
import com.pridero.library2019.oss.OssDownLoadAsyncTask;
import com.pridero.library2019.tools.PayBoxMenuManager;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.tools.chengji;
import com.pridero.library2019.utils.CheckVipUtils;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.GsonUtils;
import com.pridero.library2019.utils.PackageUtils;
import com.pridero.library2019.utils.PageSkippingUtil;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.utils.UMUtils;
import com.pridero.xxsx.course.bean.SxEventCode;
import com.google.gson.Gson;
import com.library.xiti_base.R;
import com.library.xiti_base.adapter.TxImageAdapter;
import com.library.xiti_base.bean.BooksOldBean;
import com.library.xiti_base.bean.ImageBean;
import com.library.xiti_base.bean.MuLuBean;
import com.library.xiti_base.interfaces.HttpResultCallBack;
import com.library.xiti_base.utils.BitmapUtil;
import com.library.xiti_base.utils.Constant;
import com.library.xiti_base.utils.HttpRequestCenter;
import com.library.xiti_base.utils.UIUtils;
import com.library.xiti_base.utils.XitiConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends BasePayActivity, which supplies the payBoxMenu field used by showVipBox and
 * setPayBoxMenuDismiss.
 */
public class ResultActivity extends BasePayActivity {


    Unbinder unbinder;
    @BindView(3479)
    TextView tvwritefinish;
    @BindView(3480)
    TextView tvwritefinish2;
    @BindView(3574)
    RelativeLayout xtwriteLayout;
    @BindView(3469)
    TextView tvclsfinish;
    @BindView(3470)
    TextView tvclsfinish2;
    @BindView(3562)
    RelativeLayout xtclsLayout;
    @BindView(3567)
    TextView xterrTxnum;
    @BindView(3568)
    TextView xterrTxnum1;
    @BindView(3569)
    TextView xterrTxnum2;
    @BindView(3570)
    TextView xterrTxnum3;
    @BindView(3571)
    RecyclerView xterrTxrecycler;
    @BindView(3573)
    LinearLayout xtpfResult;
    @BindView(3572)
    TextView xtpfDetail;
    @BindView(3565)
    RelativeLayout xterrLayout;
    @BindView(3184)
    Button restErrBooks;
    @BindView(2651)
    Button btnxtBack;
    @BindView(2652)
    Button btnxtNext;
    private TxImageAdapter adapter;

    /**
     * Font returned by XitiConstant.setTextTypeface; initView applies it to every bound label and
     * button.
     */
    Typeface typeface;
    private String bid;
    private String nid;
    private String uid;
    /**
     * newUid, newNid and the overwritten title describe the unit after the current one and stay
     * null until getDataTools finds one; an empty newUid hides or blocks the Next button.
     */
    private String newUid;
    private String newBid;
    private String newNid;
    /**
     * title is replaced with the next unit's title by getDataTools, while mTitle keeps the title
     * this screen was opened with, for the retry button.
     */
    private String title, mTitle;
    private String videoImg;
    private String tid;
    private boolean isNextCours;
    /**
     * tidAll and isFreeStudy come straight from the intent; free study hides Next and skips the
     * catalogue lookup.
     */
    private boolean tidAll, isFreeStudy;
    private boolean isvip;
    private CheckVipUtils checkVipUtils;
    private boolean isTypeIdentical;
    private String feeType;

    /**
     * When args is non-empty it must hold at least seven values in the order given below, or the
     * indexing throws; context must be an Activity, because the caller is cast and finished so it
     * leaves the back stack.
     */
    public static void startActivity(Context context, ArrayList<String> list, boolean isNextCours, boolean isTypeIdentical, boolean isTidAll, boolean isFreeStudy, String... args) {
        // args: bid, nid, unitId, videoImg, title, unPosition, tid
        Intent intent = new Intent(context, ResultActivity.class);
        // Each string in list is one wrongly answered item id; its size becomes the error count
        // shown on screen.
        intent.putStringArrayListExtra("txs", list);
        if (args.length > 0) {
            intent.putExtra("bid", args[0]);
            intent.putExtra("nid", args[1]);
            intent.putExtra("unitId", args[2]);
            intent.putExtra("videoImg", args[3]);
            intent.putExtra("title", args[4]);
            intent.putExtra("unPosition", args[5]);
            intent.putExtra("isNextCours", isNextCours);
            intent.putExtra("isTypeIdentical", isTypeIdentical);
            intent.putExtra("tid", args[6]);
            intent.putExtra("tidAll", isTidAll);
            intent.putExtra("isFreeStudy", isFreeStudy);
        }
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including after returning from a payment screen, so a purchase
        // made elsewhere turns on the Next button; with no user id the screen treats the user as
        // non-VIP.
        if (!TextUtils.isEmpty(ProjectInfo.getUserId())) {
            checkVipUtils.checkVip();
        } else {
            isvip = false;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The order matters: the layout is set before ButterKnife.bind so the views exist, and
        // initView runs before checkVipUtils is created, so nothing in initView may use
        // checkVipUtils.
        XitiConstant.getSPNjMsg(this);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        CustomUtils.setPadMode(this,R.layout.activity_show_result,R.layout.activity_show_result_pad);
        unbinder = ButterKnife.bind(this);
        typeface = XitiConstant.setTextTypeface(this);
        initView();
        // Free study never looks up a next unit, so the Next button is simply hidden.
        if (isFreeStudy) {
            btnxtNext.setVisibility(View.GONE);
        } else {
            getData();
        }
        // 清理缓存
        FileUtils.deleteFolderFile(FileUtils.checkFilePath(BitmapUtil.pathImage, SdCardInfo.getInstance().sdCardsList), true);
        // Starts from the shared Constant.IsVip value; the callback below keeps both this field
        // and the shared value up to date after each check.
        isvip = Constant.IsVip;
        checkVipUtils = new CheckVipUtils(this, "kid_sx");
        checkVipUtils.setCallBack(isvip -> {
            Constant.IsVip = isvip;
            if (this.isvip != Constant.IsVip) {
                this.isvip = Constant.IsVip;
            }
        });
    }

    private void initView() {
        // A missing list is treated as zero errors, which leads to the "perfect" message and a
        // hidden error panel.
        ArrayList<String> list = getIntent().getStringArrayListExtra("txs");
        if (list == null) {
            list = new ArrayList<>();
        }
        xterrTxnum.setText("" + list.size());
        bid = getIntent().getStringExtra("bid");
        nid = getIntent().getStringExtra("nid");
        uid = getIntent().getStringExtra("unitId");
        title = getIntent().getStringExtra("title");

        mTitle = title;
        tid = getIntent().getStringExtra("tid");
        videoImg = getIntent().getStringExtra("videoImg");
        isNextCours = getIntent().getBooleanExtra("isNextCours", false);
        tidAll = getIntent().getBooleanExtra("tidAll", false);
        isFreeStudy = getIntent().getBooleanExtra("isFreeStudy", false);
        isTypeIdentical = getIntent().getBooleanExtra("isTypeIdentical", false);
        String unPositionStr = getIntent().getStringExtra("unPosition");
        // A missing or empty unPosition counts as 0; a non-numeric value would throw here.
        unPosition = Integer.parseInt(TextUtils.isEmpty(unPositionStr) ? "0" : unPositionStr);
        xtpfDetail.setTypeface(typeface);
        xterrTxnum.setTypeface(typeface);
        xterrTxnum1.setTypeface(typeface);
        xterrTxnum2.setTypeface(typeface);
        xterrTxnum3.setTypeface(typeface);
        btnxtBack.setTypeface(typeface);
        btnxtNext.setTypeface(typeface);
        restErrBooks.setTypeface(typeface);
        tvclsfinish.setTypeface(typeface);
        tvclsfinish2.setTypeface(typeface);
        tvwritefinish.setTypeface(typeface);
        tvwritefinish2.setTypeface(typeface);
        // A caller that sets isNextCours hides Next whatever the catalogue lookup finds later.
        if (isNextCours) {
            btnxtNext.setVisibility(View.GONE);
        }
        // Launched with no args there is no unit to redo.
        if (TextUtils.isEmpty(uid) && TextUtils.isEmpty(tid)) {
            restErrBooks.setVisibility(View.GONE);
        }
        // showPf reads the error count from xterrTxnum, so it has to run after that text is set
        // above.
        showPf();
        if (list.size() != 0 && !isFreeStudy) {
            List<ImageBean> data = new ArrayList<>();
            for (String id : list) {
                data.add(new ImageBean(id));
            }
            adapter = new TxImageAdapter(this, data);
            xterrTxrecycler.setAdapter(adapter);
            // With more than three wrong items the list gets a fixed 210dp height so it scrolls
            // instead of pushing the buttons down.
            if (data.size() > 3) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) xterrTxrecycler.getLayoutParams();
                layoutParams.height = UIUtils.dp2px(210);
                xterrTxrecycler.setLayoutParams(layoutParams);
            }
            LinearLayoutManager manager = new LinearLayoutManager(this);
            xterrTxrecycler.setLayoutManager(manager);
            // Image loading starts at the first item; getTidImage moves postion forward after each
            // answer, so only one request is in flight at a time.
            postion = 0;
            if (postion < adapter.getList().size()) {
                getTidImage(adapter.getList().get(postion).getTid());
            }

        } else {
            xterrLayout.setVisibility(View.GONE);
            // Free study with errors shows "keep trying"; every other case that reaches here, no
            // errors or free study without errors, shows "perfect".
            if (isFreeStudy && list.size() > 0) {
                xtpfDetail.setText("继续努力！");
            } else {
                xtpfDetail.setText("非常完美！");
            }
        }
    }

    /**
     * Index used to pick a video cover and passed as unitPosition to the exercise screen;
     * getDataTools sets it to the next unit's topic number.
     */
    private int unPosition = 0;

    /**
     * Expects xtpfResult to hold three ImageViews and fades them in 0, 500 and 1000 ms apart. The
     * score only ever rises as later icons are checked: the first always gives 0.1, the second
     * raises it to 0.2 when isTypeIdentical is false, and the third raises it to 0.3 when the
     * error count is "0". So zero errors always scores 0.3, errors with isTypeIdentical false
     * scores 0.2, and errors with isTypeIdentical true scores 0.1.
     */
    private void showPf() {
        double pfCj = 0;
        for (int i = 0; i < xtpfResult.getChildCount(); i++) {
            ImageView imageView = (ImageView) xtpfResult.getChildAt(i);
            if (i == 0) {
                pfCj = 0.1;
                imageView.setAlpha(0);
                startAnim(imageView, R.mipmap.ic_sx_result_1, 0);
            }
            if (i == 1) {
                if (isTypeIdentical) {
                    startAnim(imageView, R.mipmap.ic_sx_result_2, 500);
                } else {
                    pfCj = 0.2;
                    startAnim(imageView, R.mipmap.ic_sx_result_1, 500);
                }
            }
            if (i == 2) {
                boolean isTrue = TextUtils.equals(xterrTxnum.getText().toString(), "0");
                if (!isTrue) {
                    startAnim(imageView, R.mipmap.ic_sx_result_2, 1000);
                } else {
                    pfCj = 0.3;
                    startAnim(imageView, R.mipmap.ic_sx_result_1, 1000);
                }
            }
        }
        // A score is saved only for a whole unit opened by unit id, not for a tid-based session.
        if (TextUtils.isEmpty(tid) && !TextUtils.isEmpty(uid)) {
            saveChengji(pfCj);
        }
    }

    /**
     * Each icon fades from transparent to opaque over one second after the given delay; the
     * listener does nothing on any event.
     */
    private void startAnim(ImageView imageView, int resId, int time) {
        imageView.setAlpha(0);
        imageView.setImageResource(resId);
        imageView.animate().alpha(1f).setDuration(1000).setStartDelay(time).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Stores the score under the key "sxxi" plus bid for this unit, then posts the shared
     * refreshpf event carrying uid so other screens can reload their scores; uid has to be numeric
     * because of parseInt.
     */
    private void saveChengji(double s) {

        chengji chengji = new chengji(SdCardInfo.getInstance().sdCardsList);
        // For example a score of 0.3 is stored as "0.3@8@{}".
        String scjpf = s + "" + "@8@{}";
        chengji.addCJ("sxxi" + bid, Integer.parseInt(uid), scjpf);
        SxEventCode refreshpf = SxEventCode.refreshpf;
        refreshpf.setContent(uid);
        EventBus.getDefault().post(refreshpf);
    }

    /**
     * Retry counter for the current image: an empty reply is retried while it is below 2, so one
     * id is asked for at most three times before moving on.
     */
    private int tidIndex = 0;

    private void getTidImage(String id) {
        HttpRequestCenter.requesTmimg(id, new HttpResultCallBack() {
            @Override
            public void onResultSuccess(String s) {
                // An empty reply after the retries is still stored as the item's URL and the loop
                // moves on to the next id.
                if (TextUtils.isEmpty(s) && tidIndex < 2) {
                    tidIndex++;
                    getTidImage(id);
                } else {
                    tidIndex = 0;
                    adapter.getList().get(postion).setUrl(s);
                    adapter.notifyItemChanged(postion);
                    postion++;
                    if (postion < adapter.getList().size()) {
                        getTidImage(adapter.getList().get(postion).getTid());
                    }

                }
            }

            // A failed request skips the item without setting a URL, so one bad id does not stop
            // the rest of the list from loading.
            @Override
            public void onResultFail(String msg) {
                postion++;
                if (postion < adapter.getList().size()) {
                    getTidImage(adapter.getList().get(postion).getTid());
                }
            }
        });
    }

    /**
     * Index of the item whose image is being fetched; it is shared by initView and both
     * getTidImage callbacks, and they must not run at the same time.
     */
    private int postion = 0;

    /**
     * Handles Back, Next and Retry; the ids listed here are the same views as R.id.btnxtBack,
     * R.id.btnxtNext and R.id.restErrBooks compared below.
     */
    @OnClick({2651, 2652, 3184})
    void backClick(View view) {
        final int id = view.getId();
        if (id == R.id.btnxtBack) {
            finish();
        }
        if (id == R.id.btnxtNext) {
            // Non-VIP users get the payment box instead of the next lesson.
            if (!isvip) {
                showVipBox();
                return;
            }
            // The next lesson is not known yet, or there is none.
            if (TextUtils.isEmpty(newUid)) {
                ToastUtils.show(ResultActivity.this, "暂无下一课", Toast.LENGTH_LONG);
                return;
            }
            Log.d("test", bid + "   " + nid + "  " + uid + "    " + newNid + "   " + newUid + "  " + unPosition + "  " + videoImg);
            String jsonStr = "{\"videoImg\":\"" + videoImg + "\",\"hasVideo\":true,\"unitPosition\":" + unPosition + "}";
            // Titles containing "单元", "期中" or "期末" open without video and pass the title as
            // tvtitle; any other title opens with video.
            if (title.contains("单元") || title.contains("期中") || title.contains("期末")) {
                jsonStr = "{\"videoImg\":\"" + videoImg + "\",\"hasVideo\":false,\"unitPosition\":" + unPosition + ",\"tvtitle\":\"" + title + "\"}";
            }
            // Opens the next unit with the title that getDataTools set; newUid must be numeric for
            // parseInt.
            PageSkippingUtil.startMathExercises(this, bid, newNid, Integer.parseInt(newUid), title, jsonStr);
            finish();
        }
        if (id == R.id.restErrBooks) {
            // With no tid the same unit is reopened by its numeric uid using the original mTitle.
            if (TextUtils.isEmpty(tid)) {
                String jsonStr = "{\"videoImg\":\"" + videoImg + "\",\"hasVideo\":true,\"unitPosition\":" + unPosition + "}";
                if (mTitle.contains("单元") || mTitle.contains("期中") || mTitle.contains("期末")) {
                    jsonStr = "{\"videoImg\":\"" + videoImg + "\",\"hasVideo\":false,\"unitPosition\":" + unPosition + ",\"tvtitle\":\"" + mTitle + "\"}";
                }
                PageSkippingUtil.startMathExercises(this, bid, nid, Integer.parseInt(uid), mTitle, jsonStr);
            } else {
                // With a tid the unit number passed is 0 and the tid is written into the JSON
                // unquoted, so it has to be a plain number for the string to stay valid JSON;
                // tidAll adds the tidall flag.
                String jsonStr = "{\"videoImg\":\"" + videoImg + "\",\"hasVideo\":true,\"unitPosition\":" + unPosition + ",\"tid\":" + tid + ",\"isNextCours\":true}";
                if (tidAll) {
                    jsonStr = "{\"videoImg\":\"" + videoImg + "\",\"hasVideo\":true,\"unitPosition\":" + unPosition + ",\"tid\":" + tid + ",\"tidall\":true,\"isNextCours\":true}";
                }
                PageSkippingUtil.startMathExercises(this, bid, nid, 0, mTitle, jsonStr);
            }
            finish();
        }
    }

    /**
     * Reads the catalogue from storage when present; otherwise a background download is started
     * and its result arrives later in handlers.
     */
    private void getData() {
        String checkFilePath = FileUtils.checkFilePath("/" + bid + "/catalogue/dir.p", SdCardInfo.getInstance().getSdCardsList());
        if (!TextUtils.isEmpty(checkFilePath)) {
            getDataTools(checkFilePath);
        } else {
            OssDownLoadAsyncTask updatetask2 = new OssDownLoadAsyncTask(MyApplication.mContext,
                    "feiyiapp", SdCardInfo.getInstance().getSdCardsList(), 1, bid, 0, "", handlers, PackageUtils.getVersionName(MyApplication.mContext));
            updatetask2.execute("");
        }
    }

    /**
     * Walks every unit of every chapter in order. Once the unit matching uid is seen, the next
     * unit walked becomes the next lesson, even when it is the first unit of the following
     * chapter; for example, if the current unit is the last one in chapter A, the first unit of
     * chapter B is chosen. After a pick the labelled continue skips the rest of that chapter.
     */
    private void getDataTools(String checkFilePath) {
        String json = FileUtils.readFromFile(checkFilePath);
        Gson gson = new Gson();
        BooksOldBean booksBean = gson.fromJson(json, BooksOldBean.class);
        if (booksBean != null && booksBean.getData() != null) {
            boolean isStart = false;
            Ge:
            for (BooksOldBean.DataBean dataBean : booksBean.getData()) {
                if (dataBean.getAllUnit() != null) {
                    for (BooksOldBean.DataBean.AllUnitBean allUnitBean : dataBean.getAllUnit()) {
                        if (isStart) {
                            newNid = dataBean.getNid();
                            newUid = allUnitBean.getUid();
                            title = allUnitBean.getTitle();
                            // An empty topic number counts as position 0.
                            if (TextUtils.isEmpty(allUnitBean.getTopicNum())) {
                                unPosition = 0;
                            } else {
                                unPosition = Integer.parseInt(allUnitBean.getTopicNum());
                            }
                            // Runs right after newNid and unPosition are set, because it looks up
                            // the cover by those values.
                            getVideoImage();
                            isStart = false;
                            continue Ge;
                        }
                        if (TextUtils.equals(uid, allUnitBean.getUid())) {
                            isStart = true;
                        }
                    }
                }
            }
        }
        // No unit after the current one, or no readable catalogue, hides Next.
        if (TextUtils.isEmpty(newUid)) {
            btnxtNext.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the video cover for newNid from the nav file on storage: the entry at unPosition when
     * it exists, otherwise the first; for example unPosition 3 with two covers uses cover 0.
     * Leaves videoImg unchanged when the file, the entry or any cover is missing.
     */
    private void getVideoImage() {
        String imagePath = "viedo/nav/2/" + bid + ".t";
        String imageUrl = FileUtils.checkFilePath("/" + imagePath, SdCardInfo.getInstance().getSdCardsList());
        if (!TextUtils.isEmpty(imageUrl)) {
            String json = FileUtils.getStringByPath(imageUrl);
            if (!TextUtils.isEmpty(json)) {
                MuLuBean muLuBean = GsonUtils.parseJsonToBean(json, MuLuBean.class);
                if (muLuBean != null) {
                    for (MuLuBean.NavdataBean navdataBean : muLuBean.getNavdata()) {
                        if (TextUtils.equals(newNid, navdataBean.getNid())) {
                            if (navdataBean.getVideocover().size() > 0) {
                                if (navdataBean.getVideocover().size() > unPosition) {
                                    videoImg = navdataBean.getVideocover().get(unPosition);
                                    break;
                                } else {
                                    videoImg = navdataBean.getVideocover().get(0);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Receives the download result: message 4 reads the downloaded directory file under mod and
     * runs the same lookup, message 5 reports that there is no next lesson; any other message is
     * ignored.
     */
    private Handler handlers = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case 4:
                        String checkFilePath = FileUtils.checkFilePath("/" + bid + "/mod/dir.p", SdCardInfo.getInstance().getSdCardsList());
                        getDataTools(checkFilePath);
                        break;
                    case 5:
                        ToastUtils.show(ResultActivity.this, "暂无下一课", Toast.LENGTH_LONG);
                        break;
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate.
        unbinder.unbind();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 14, 15 and 16 are handled alike: the "isweek" preference is reset, VIP is
        // checked again and any open payment box is closed.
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
            // Only a HuifuST extra of 1 counts as success; a null data intent throws here and the
            // catch drops it, leaving state unchanged.
            try {
                int sub = data.getIntExtra("HuifuST", -1);
                if (sub == 1) {
                    SharePreferenceUtils.setString(this, "isweek", "0");
                    checkVipUtils.checkVip();
                    setPayBoxMenuDismiss();
                }
            } catch (Exception e) {

            }
        } else if (requestCode == 18) {
            // For request 18 only result code 41 closes the payment box, and VIP is not checked
            // again.
            if (resultCode == 41) {
                setPayBoxMenuDismiss();
            }
        }
    }

    /**
     * Shows the payment box over the view R.id.math_resutllayout using the fee type read for this
     * feature, after logging an analytics event.
     */
    private void showVipBox() {
        feeType = CustomUtils.getFu(this, 2, Constant.XX_ZX, "0");
        UMUtils.postUMEventTime(this, 0, "tan_chu_fu_fei_chuang_kou", UMUtils.getMap(new String[]{"describe"}, new String[]{"新版数学习题完成-付费窗口"}), 0);
        payBoxMenu = PayBoxMenuManager.makeMenu(getWindow().getDecorView().findViewById(R.id.math_resutllayout), "", feeType, "1.0").show();
        payBoxMenu.setCallback(new PayBoxMenuManager.PayCallback() {
            @Override
            public void restore() {
            }

            @Override
            public void dismissPay() {
                // Clearing the field when the user closes the box lets setPayBoxMenuDismiss skip a
                // second dismiss.
                payBoxMenu = null;
            }

            @Override
            public void tipAlert() {

            }

            @Override
            public void listItemClick(HashMap<String, PayBean.PayxmlBean> map, ArrayList<String> payway, int position) {
            }
        });
    }

    /**
     * Closes the payment box only if one is open and clears the field, so repeated calls do
     * nothing.
     */
    private void setPayBoxMenuDismiss() {
        if (payBoxMenu != null) {
            payBoxMenu.dismiss();
            payBoxMenu = null;
        }
    }
}
