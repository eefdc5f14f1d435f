/*
 * Shows one lesson's text with its audio and highlights each sentence as the audio reaches it. The
 * presenter loads the lesson list into itemData and the sentence groups into data, and this view
 * reacts through the onDataSuccess and onContentSuccess callbacks. Playback starts when content
 * arrives, and a one-second countdown then drives highlighting, scrolling and the end-of-lesson
 * step. That step either replays the audio or advances to the next list item. The list position
 * isCheckPosition, the lesson id nid and the group index indexIng are shared by the event, click
 * and callback handlers, so changing one path affects the others.
 */
package com.example.yyfunction.oldv1.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.example.yyfunction.Interface.StartActivityListener;
import com.example.yyfunction.R;
import com.example.yyfunction.activity.TopMuLuActivity;
import com.example.yyfunction.base.MvpBaseActivity;
import com.example.yyfunction.bean.ChooseBookBean;
import com.example.yyfunction.bean.DirectorItemBean;
import com.example.yyfunction.bean.Event;
import com.example.yyfunction.bean.Grade;
import com.example.yyfunction.bean.StickyHeadEntity;
import com.example.yyfunction.bean.TextContentBean;
import com.example.yyfunction.oldv1.mvpview.BaseKeWenView;
import com.example.yyfunction.oldv1.presenter.BaseKeWenPresenrer;
import com.example.yyfunction.selfview.CustomDialog;
import com.example.yyfunction.selfview.PraiseTextView;
import com.example.yyfunction.selfview.TextDialogView;
import com.example.yyfunction.utils.Constant;
import com.example.yyfunction.utils.CountDownTimerUtils;
import com.example.yyfunction.utils.NetWorkUtil;
import com.pridero.library2019.bean.PayBean;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.PayBoxMenuManager;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.library2019.utils.UMUtils;
import com.pridero.library2019.utils.speechsynthesis.MediaPlayerUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 课文页面
 */

@Route(path = "/xxyy/kewen")
public class SpokenTextActivity extends MvpBaseActivity<BaseKeWenView, BaseKeWenPresenrer> implements BaseKeWenView, View.OnClickListener {

    private PraiseTextView mPraiseTextView;
    private ImageView tvBf;
    /**
     * Path handed to mediaPlayer.Play; it is only assigned when onContentSuccess finds the file
     * locally, and otherwise keeps its earlier value.
     */
    private String mp3 = null;
    /**
     * Passed to every list and content request; it is replaced when a book-change event arrives.
     */
    private String bid;
    /**
     * Matched against getNid() of list items to find isCheckPosition, and sent with bid to load
     * content.
     */
    private String nid;
    private TextView tvTitle;//课文标题
    private MediaPlayerUtils mediaPlayer;
    /**
     * Outer list holds sentence groups. The first element of each group supplies the group's start
     * time and start offset for the play, previous and next buttons.
     */
    private List<ArrayList<TextContentBean>> data;
    private RelativeLayout rlAll;
    /**
     * Gate for the highlight step in onTick: a match clears it, and any non-matching sentence in
     * the same scan sets it back to true.
     */
    private boolean isTextColor = true;
    /**
     * Mirrors the play icon, and decides whether the play button pauses or resumes.
     */
    private boolean isBf = false;
    /**
     * Cancelled before every restart, so at most one countdown drives the ticks at a time.
     */
    private CountDownTimerUtils countDownTimer;
    private ImageView tvXh;
    /**
     * When false, the end of the audio replays the same file; when true, the end runs videoEnd to
     * move to the next lesson.
     */
    private boolean isXh = false;
    private LinearLayout llTz;
    private TextView tvTzTime;
    /**
     * tvBfRes is the icon shown while playing and tvBfPositive the one shown while paused; both
     * are chosen per pad or phone in onCreate.
     */
    private int tvBfRes;
    private int tvBfPositive;
    private ScrollView sl;
    private TextView tvTzTitle;
    /**
     * Static reference set in onCreate, used by the dialog listener to finish this page before
     * opening the speaking page.
     */
    public static SpokenTextActivity instance;
    private Context mContext;
    private ImageView ivChEn;
    /**
     * Toggled with mPraiseTextView.cancel. It also chooses whether scrolling follows a sentence's
     * end index with a 200 px margin, or its all-index with a 260 px margin.
     */
    private boolean isEnChange = true;
    private String njStr;
    private String cover;
    private String enName;
    private int bookPosition;
    private ArrayList<Grade> gradelists;
    /**
     * Flat lesson list in which rows of item type 2 are headers. isCheckPosition indexes into it.
     */
    private List<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>> itemData = new ArrayList<>();
    /**
     * Index into data of the group last highlighted by the countdown, or last used by the play and
     * arrow buttons.
     */
    private int indexIng = 0;
    private BaseKeWenPresenrer mPresener;
    /**
     * Each flag allows one retry and is cleared again by the matching success callback.
     */
    private boolean muLuRetried, contentRetried;

    /**
     * initView must run before the presenter calls, because it reads bid and nid from the intent
     * and may swap nid for the stored one.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomUtils.setPadMode(this, R.layout.activity_spoken_text, R.layout.activity_spoken_text_pad);
        if (CustomUtils.isPad(this)) {
            tvBfRes = R.drawable.kwdd_bf_selset2_pad;
            tvBfPositive = R.drawable.kwdd_bf_selset_pad;
        } else {
            tvBfRes = R.drawable.kwdd_bf_selset2;
            tvBfPositive = R.drawable.kwdd_bf_selset;
        }
        mContext = this;
        instance = this;
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.aacf46));
        getScreenSize();
        mPresener = new BaseKeWenPresenrer(mContext);
        mPresener.attachView(this);
        initView();
        checkVip();
        // When nid is set, onDataSuccess only locates the lesson and does not request content, so
        // content for nid is requested here in parallel.
        mPresener.getMuLuData(bid, false);
        mPresener.getContentData(bid, nid);
    }


    private void getScreenSize() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
    }

    /**
     * Reads the launch extras, binds views and click handlers, and registers the text-click,
     * player and dialog listeners.
     */
    private void initView() {
        bid = getIntent().getStringExtra("bid");
        nid = getIntent().getStringExtra("nid");
        getIntent().getIntExtra("cPotion", 0);
        String title = getIntent().getStringExtra("title");
        isCheckPosition = getIntent().getIntExtra("cPotion", 0);
        gradelists = (ArrayList<Grade>) getIntent().getSerializableExtra("gradeList");
        LogUtils.e("==postion=" + isCheckPosition + "===nid===" + nid + "===bid===" + bid);
        String nidlocation = SharePreferenceUtils.getString(this, "nid", "");
        String bidlocatio = SharePreferenceUtils.getString(this, "bid", "");
        // A stored nid replaces the intent's nid only when the stored bid equals the intent's bid
        // and the stored nid is not empty.
        if (TextUtils.equals(bidlocatio, bid)) {
            if (!TextUtils.isEmpty(nidlocation)) {
                nid = nidlocation;
            }
        }
        data = new ArrayList<>();
        ImageView ivBg = (ImageView) findViewById(R.id.iv_text_bg);
        Glide.with(this).load(R.drawable.kwdd_bj).into(ivBg);
        rlAll = (RelativeLayout) findViewById(R.id.rl_text_all);
        mPraiseTextView = (PraiseTextView) findViewById(R.id.pt);
        mPraiseTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvTitle = (TextView) findViewById(R.id.tv_text_title);
        tvTitle.setText(title);
        tvXh = (ImageView) findViewById(R.id.iv_text_xh);
        tvXh.setOnClickListener(this);
        sl = (ScrollView) findViewById(R.id.sl_text);
        tvBf = (ImageView) findViewById(R.id.iv_text_bf);
        ivChEn = (ImageView) findViewById(R.id.iv_text_chen);

        ImageView ivLb = (ImageView) findViewById(R.id.iv_text_lb);
        ImageView ivFh = (ImageView) findViewById(R.id.iv_text_fh);
        ImageView ivLeftBf = (ImageView) findViewById(R.id.iv_left_bf);
        ImageView ivRightBf = (ImageView) findViewById(R.id.iv_right_bf);
        ImageView ivJump = (ImageView) findViewById(R.id.iv_text_jump);
        ImageView ivMl = (ImageView) findViewById(R.id.iv_text_ml);
        llTz = (LinearLayout) findViewById(R.id.ll_tz);
        tvTzTime = (TextView) findViewById(R.id.tv_text_time);
        tvTzTitle = (TextView) findViewById(R.id.tv_tz_title);
        TextView tvZttz = (TextView) findViewById(R.id.tv_zttz);
        tvZttz.setOnClickListener(this);
        ivJump.setOnClickListener(this);
        ivLb.setOnClickListener(this);
        tvBf.setOnClickListener(this);
        ivLeftBf.setOnClickListener(this);
        ivRightBf.setOnClickListener(this);
        ivChEn.setOnClickListener(this);
        ivMl.setOnClickListener(this);
        ivFh.setOnClickListener(this);
        // Tapping a sentence highlights it and seeks there. For example, a time of 12.5 s with a
        // 60000 ms duration gives clickTime 12500, youTime 47500 and a countdown of 49500 ms with
        // the 2 s margin.
        mPraiseTextView.setonPraiseListener(new PraiseTextView.onPraiseClickListener() {
            @Override
            public void onClick(int potion, ArrayList<TextContentBean> lists) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                float times = lists.get(potion).getTime();
                int startInde = lists.get(potion).getStartIndex();
                mPraiseTextView.changeBg(startInde);
                boolean isPlay = mediaPlayer.getIsPlaying();
                float allTime = mediaPlayer.getPlaySize();
                float clickTime = times * 1000;

                int youTime = (int) (allTime - clickTime);
                LogUtils.e("点击了" + youTime);
                if (isPlay) {
                    startCountDown(youTime + 2000);
                    mediaPlayer.playSeekTo((int) clickTime);
                } else {
                    // When paused, the player is resumed before seeking; both branches leave the
                    // icon in the playing state.
                    startCountDown(youTime + 2000);
                    mediaPlayer.Resume();
                    mediaPlayer.playSeekTo((int) clickTime);
                }
                isBf = true;
                tvBf.setImageDrawable(getResources().getDrawable(tvBfRes));
            }

            @Override
            public void onOtherClick() {

            }
        });
        mediaPlayer = new MediaPlayerUtils();
        // The state-1 listener starts the first full countdown. It scrolls to the top and seeks to
        // the first sentence, so a first time of 1.2 s seeks to 1200 ms.
        mediaPlayer.setStatusChangedListener(1, new MediaPlayerUtils.OnStatusChangedListener() {

            @Override
            public void onStatusChanged(MediaPlayerUtils player, int state, Object extra) {
                LogUtils.e("准备完毕" + mediaPlayer.getPlaySize());
                CustomDialog.dismissProgress();
                // With no sentences loaded, the progress dialog is only dismissed and no countdown
                // starts.
                if (data.size() != 0) {
                    sl.smoothScrollTo(0, 0);
                    isBf = true;
                    tvBf.setImageDrawable(getResources().getDrawable(tvBfRes));
                    int youTimes = mediaPlayer.getPlaySize();
                    startCountDown(youTimes);
                    float times = data.get(0).get(0).getTime();
                    mediaPlayer.playSeekTo((int) (times * 1000));
                }
            }
        }).setStatusChangedListener(4, new MediaPlayerUtils.OnStatusChangedListener() {
            @Override
            public void onStatusChanged(MediaPlayerUtils player, int state, Object extra) {
                LogUtils.e("播放完毕" + mediaPlayer.getPlayCurrentSize());

            }
        }).setStatusChangedListener(9, new MediaPlayerUtils.OnStatusChangedListener() {
            @Override
            public void onStatusChanged(MediaPlayerUtils player, int state, Object extra) {
                LogUtils.e("播放错误");

            }
        });
        // Registered on TextDialogView statically. The callback finishes this page and opens
        // SpokenLanguageActivity with the current book and lesson extras.
        TextDialogView.setListener(new StartActivityListener() {
            @Override
            public void startDirActivity() {
                if (instance != null) {
                    instance.finish();
                }
                final Intent intent = new Intent(SpokenTextActivity.this, SpokenLanguageActivity.class);
                intent.putExtra("bid", bid);
                intent.putExtra("njStr", njStr);
                intent.putExtra("type", "3");
                intent.putExtra("cover", cover);
                intent.putExtra("nid", nid);
                intent.putExtra("enName", enName);
                intent.putExtra("postionb", bookPosition + "");
                intent.putExtra("postion", isCheckPosition);
                // For non-VIP users the second putExtra replaces "nid" with the lesson id this
                // page was launched with.
                if (!Constants.IsVip) {
                    intent.putExtra("nid", getIntent().getStringExtra("nid"));
                }
                startActivity(intent);
            }

            @Override
            public void setOnItemClickListener(DirectorItemBean.NavdataBean.ChildBean bean, int type) {
            }
        });
    }

    /**
     * Runs at the end of the audio in auto-next mode. It shows the paused icon and returns early
     * unless isXh is set, the list is not empty and the position is below the last index.
     */
    private void videoEnd() {
        boolean bf = false;
        isBf = bf;
        tvBf.setImageDrawable(getResources().getDrawable(tvBfPositive));
        if (!isXh) {
            return;
        }
        if (itemData.size() == 0) {
            return;
        }
        int lastIndex = (itemData.size() - 1);
        if (lastIndex <= isCheckPosition) {
            return;
        }
        isCheckPosition++;
        DirectorItemBean.NavdataBean.ChildBean bean = itemData.get(isCheckPosition).getData();
        int type = bean.getItemType();
        // A header row is skipped by advancing one more index, so the lesson after the header is
        // loaded.
        if (type == 2) {
            isCheckPosition = (isCheckPosition + 1);
            bean = itemData.get(isCheckPosition).getData();
        }
        nid = bean.getNid();
        String itemName = bean.getName();
        String is_free = bean.getIs_free();
        // VIP users get the next lesson's title and content right away. Others only see the pay
        // box when the item's is_free is "0", and the title is not changed.
        if (Constant.IsVip) {
            tvTitle.setText(itemName);
            data.clear();
            sl.smoothScrollTo(0, 0);
            mPresener.getContentData(bid, nid);
        } else {
            if (TextUtils.equals(is_free, "0")) {
                showVip();
            }
        }
        // At the last index the position becomes -1, so the next increment lands on 0. For
        // example, with 5 items and position 3 → 4, 4 >= 4 gives -1.
        if ((itemData.size() - 1) <= isCheckPosition) {
            isCheckPosition = -1;
        }

    }

    /**
     * Starts a one-second countdown of youTime ms whose ticks read the player's position to
     * highlight, scroll and handle the end of the audio.
     */
    private void startCountDown(int youTime) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        LogUtils.e("倒计时==" + youTime);
        countDownTimer = CountDownTimerUtils.getCountDownTimer();
        /**
         * 最简单的倒计时
         */
        countDownTimer.setMillisInFuture(youTime)//总时长
                .setCountDownInterval(1000) //间隔
                .setTickDelegate(new CountDownTimerUtils.TickDelegate() {  //时间变化监听,提供了毫秒ms
                    @Override
                    public void onTick(long l) { //会回调多次,倒计时中...
                        int currentSize = mediaPlayer.getPlayCurrentSize();
                        int size = mediaPlayer.getPlaySize();
                        // Fires in the last 5 whole seconds of audio once playback has begun. For
                        // example, size 60000 and current 55500 give 4500/1000 = 4, which is 5 or
                        // less.
                        if (((size - currentSize) / 1000 <= 5 && currentSize > 0) && (size > 0)) {
                            if (isXh) {
                                // Seconds left on the countdown; the overlay shows one less. For
                                // example, l = 5800 gives sp 5 and shows 4.
                                long sp = l / 1000;
                                if (sp <= 6) {
                                    tvTzTime.setText(String.valueOf((int) sp - 1));
                                    llTz.setVisibility(View.VISIBLE);
                                    // Shows the title of the item right after isCheckPosition when
                                    // such an item exists.
                                    if (itemData.size() - 1 > isCheckPosition) {
                                        StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean> itemBean = itemData.get(isCheckPosition + 1);
                                        String tvTitle = itemBean.getData().getTitlename();
                                        tvTzTitle.setText(tvTitle);
                                    }
                                    // At one second or less left, the overlay is hidden and the
                                    // timer stopped before the end-of-lesson handling.
                                    if (sp <= 1) {
                                        llTz.setVisibility(View.GONE);
                                        if (countDownTimer != null) {
                                            countDownTimer.cancel();
                                        }
                                        if (!isXh) {
                                            mediaPlayer.Play(mp3);
                                            startCountDown(mediaPlayer.getPlaySize());
                                        } else {
                                            videoEnd();
                                        }
                                    }
                                }
                            } else {
                                // Without auto-next, the same file is played again once the
                                // countdown is within its last second.
                                if (l / 1000 <= 1) {
                                    llTz.setVisibility(View.GONE);
                                    if (countDownTimer != null) {
                                        countDownTimer.cancel();
                                    }
                                    if (!isXh) {
                                        mediaPlayer.Play(mp3);
                                    }

                                }
                            }
                        }
                        // A sentence matches when its float time equals the position in whole
                        // seconds. A time of 12.0 matches from 12000 to 12999 ms; a time of 12.5
                        // equals no whole second.
                        for (int i = 0; i < data.size(); i++) {
                            for (int j = 0; j < data.get(i).size(); j++) {
                                int index = data.get(i).get(j).getEndIndex();
                                float timeIng = data.get(i).get(j).getTime();
                                if (timeIng == (currentSize / 1000)) {
                                    if (isTextColor) {
                                        int offsets = data.get(i).get(j).getStartIndex();
                                        int allIndex = data.get(i).get(j).getAllIndex();
                                        indexIng = i;
                                        mPraiseTextView.changeBg(offsets);
                                        Layout layout = mPraiseTextView.getLayout();
                                        int scrollY;
                                        // Before the text is laid out there is no Layout, and the
                                        // return ends the whole tick, including the rest of the
                                        // scan.
                                        if (layout == null) {
                                            return;
                                        }
                                        Rect bounds = new Rect();
                                        int line;
                                        if (isEnChange) {
                                            LogUtils.e("endIndex==" + offsets);
                                            line = layout.getLineForOffset(index);
                                        } else {
                                            LogUtils.e("allIndex==" + allIndex);
                                            line = layout.getLineForOffset(allIndex);
                                        }
                                        // The top of the sentence's line is the scroll target.
                                        layout.getLineBounds(line, bounds);
                                        scrollY = bounds.top;
                                        int ll = sl.getHeight();
                                        int se = sl.getScrollY();
                                        int al = UIUtils.px2dip(mContext, ll);
                                        int als = UIUtils.px2dip(mContext, se);
                                        int toY;
                                        if (isEnChange) {
                                            toY = UIUtils.px2dip(mContext, scrollY + 200);
                                        } else {
                                            toY = UIUtils.px2dip(mContext, scrollY + 260);
                                        }
                                        // Positions are compared in the same converted units. The
                                        // view jumps only when the line top plus its margin lies
                                        // outside the window from the current scroll to the scroll
                                        // plus the view height.
                                        if (toY < als || toY > (als + al)) {
                                            sl.scrollTo(0, scrollY);
                                        }
                                        isTextColor = false;
                                    }
                                } else {
                                    isTextColor = true;
                                }
                            }
                        }
                    }
                })
                .setFinishDelegate(new CountDownTimerUtils.FinishDelegate() {  //结束监听
                    @Override
                    public void onFinish() {
                        LogUtils.e("倒计时结束==");
                    }
                })
                .start();  //开始

    }

    /**
     * Request codes 14, 15 and 16 always reset "isweek", re-check VIP and close the pay box. Code
     * 17 does so only when "HuifuST" is 1, and code 18 with result 41 only closes the box.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 14) {
            SharePreferenceUtils.setString(this, "isweek", "0");
            checkVip();
            setPayBoxMenuDismiss();
        } else if (requestCode == 16) {
            SharePreferenceUtils.setString(this, "isweek", "0");
            checkVip();
            setPayBoxMenuDismiss();
        } else if (requestCode == 15) {
            SharePreferenceUtils.setString(this, "isweek", "0");
            checkVip();
            setPayBoxMenuDismiss();
        } else if (requestCode == 17) {
            // The try also covers a null result Intent, where getIntExtra would throw.
            try {
                int huifu = data.getIntExtra("HuifuST", -1);
                if (huifu == 1) {
                    SharePreferenceUtils.setString(this, "isweek", "0");
                    checkVip();
                    setPayBoxMenuDismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 18 && resultCode == 41) {
            setPayBoxMenuDismiss();
        }
    }

    /**
     * Clearing the reference lets onKeyDown fall through to normal back handling.
     */
    private void setPayBoxMenuDismiss() {
        if (payBoxMenu != null) {
            payBoxMenu.dismiss();
            payBoxMenu = null;
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            // A lesson item was picked. Header rows are ignored, and the prior position is saved
            // so onContentNext can restore it if the lesson has no text.
            case 5662294:
                DirectorItemBean.NavdataBean.ChildBean itemBean = (DirectorItemBean.NavdataBean.ChildBean) event.getData();
                sl.smoothScrollTo(0, 0);
                int pos = event.getPotion();
                int itemType = itemBean.getItemType();
                if (itemType == 2) {
                    return;
                }
                hisIsCheckPosition = isCheckPosition;
                String isFree = itemBean.getIs_free();
                // VIP users switch lesson, reload content and persist the choice. Non-VIP users
                // picking an item whose is_free is "0" get the pay box, and the position resets to
                // 0.
                if (Constant.IsVip) {
                    odlNid = nid;
                    nid = itemBean.getNid();
                    String name = itemBean.getName();
                    tvTitle.setText(name);
                    isCheckPosition = pos;
                    mPresener.getContentData(bid, nid);
                    SharePreferenceUtils.setString(this, "NID", nid);
                    SharePreferenceUtils.setString(this, "BID", bid);
                    String pidP = itemBean.getPid();
                    SharePreferenceUtils.setString(mContext, "bid0", bid);
                    SharePreferenceUtils.setString(mContext, "nid0", nid);
                    SharePreferenceUtils.setString(mContext, "pid0", pidP);
                    SharePreferenceUtils.setString(mContext, "unitTitle0", name);
                } else {
                    if (TextUtils.equals(isFree, "0")) {
                        showVip();
                        isCheckPosition = 0;
                    }
                }
                break;
            case 1118481:
                ChooseBookBean bookBean = (ChooseBookBean) event.getData();
                String scstatu = bookBean.getScstatu();
                // A status of "300" closes the page. Any other status switches the book, clears
                // nid and resets the position, so onDataSuccess picks the first lesson and
                // requests its content.
                if ("300".equals(scstatu)) {
                    finish();
                } else {
                    //切换课本
                    bid = bookBean.getBid();
                    njStr = bookBean.getTitleName();
                    cover = bookBean.getCover();
                    enName = bookBean.geteName();
                    bookPosition = bookBean.getPositionb();
                    isCheckPosition = 0;
                    nid = "";
                    mPresener.getMuLuData(bid, true);

                }
                break;
            // Opens a book chooser by component name; the class is chosen by whether
            // Constant.XX_ZX is "0".
            case 6710870:
                Intent intent1;
                String xx_zx = Constant.XX_ZX;
                if (TextUtils.equals("0", xx_zx)) {
                    ComponentName comp = new ComponentName(getApplication().getPackageName(), "com.example.xxviedo.activity.ChooseBookActivity");
                    intent1 = new Intent();
                    intent1.putExtra("xueke", 0);
                    intent1.putExtra("gradeList", gradelists);
                    intent1.setComponent(comp);
                } else {
                    ComponentName comp = new ComponentName(getApplication().getPackageName(), "com.example.xxviedo.activity.ZXChooseBookActivity");
                    intent1 = new Intent();
                    intent1.putExtra("xueke", 0);
                    intent1.putExtra("gradeList", gradelists);
                    intent1.setComponent(comp);
                }
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    /**
     * Index into itemData of the current lesson; -1 right after videoEnd wraps at the end of the
     * list.
     */
    private int isCheckPosition = 0;
    /**
     * hisIsCheckPosition and odlNid hold the position and nid from before an event-driven switch,
     * and onContentNext restores them.
     */
    private int hisIsCheckPosition;
    private String odlNid;

    @Override
    protected void onPause() {
        super.onPause();
        llTz.setVisibility(View.GONE);
        if (mediaPlayer != null) {
            isBf = false;
            tvBf.setImageDrawable(getResources().getDrawable(tvBfPositive));
            mediaPlayer.Pause();
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Pauses everything before showing the dialog; its listener from initView opens the
        // speaking page.
        if (id == R.id.iv_text_jump) {
            if (mediaPlayer.getIsPlaying()) {
                mediaPlayer.Pause();
            }
            isBf = false;
            tvBf.setImageDrawable(getResources().getDrawable(tvBfPositive));
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            TextDialogView.showDialog(this, 1);
        } else if (id == R.id.tv_zttz) {
            llTz.setVisibility(View.GONE);
            tvXh.setImageDrawable(getResources().getDrawable(R.drawable.kwdd_dkxh_selset));
            isXh = false;
        } else if (id == R.id.iv_text_ml) {
            if (itemData.size() == 0) {
                return;
            }
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            mediaPlayer.Pause();
            isBf = false;
            tvBf.setImageDrawable(getResources().getDrawable(tvBfPositive));
            Intent intent = new Intent(this, TopMuLuActivity.class);
            intent.putExtra("enName", enName);
            intent.putExtra("list", (Serializable) itemData);
            intent.putExtra("isViep", Constant.IsVip);
            intent.putExtra("isdc", 0);
            intent.putExtra("nj", njStr);
            intent.putExtra("url", cover);
            Log.d("test", hisIsCheckPosition + "  ");
            intent.putExtra("postion", isCheckPosition);
            startActivity(intent);
            if (CustomUtils.isPad(this)) {
                overridePendingTransition(R.anim.actionsheet_dialog_in_pad, 0);
            } else {
                overridePendingTransition(R.anim.actionsheet_dialog_in, 0);
            }
        } else if (id == R.id.iv_text_bf) {
            if (data == null) {
                return;
            }
            if (data.size() == 0) {
                return;
            }
            if (isBf) {
                CustomDialog.show(this, "暂停");
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                mediaPlayer.Pause();
                isBf = false;
                tvBf.setImageDrawable(getResources().getDrawable(tvBfPositive));
            } else {
                CustomDialog.show(this, "开始");
                mediaPlayer.Resume();
                // In the last group, seeking lands 800 ms before the group's first sentence. For
                // example, a duration of 60000 and a start of 50.0 s give a countdown of 11000 and
                // a seek to 49200.
                if (data.size() - 1 == indexIng) {
                    float times = data.get(indexIng).get(0).getTime();
                    float aTime = mediaPlayer.getPlaySize();
                    float currentSize = times * 1000;
                    int cTime = (int) (aTime - currentSize + 1000);

                    startCountDown(cTime);
                    mediaPlayer.playSeekTo((int) (currentSize - 800));
                } else {
                    float times = data.get(indexIng).get(0).getTime();
                    int aTime = mediaPlayer.getPlaySize();
                    float currentSize = times * 1000;
                    int cTime = (int) (aTime - currentSize + 1000);
                    startCountDown(cTime);
                    // In other groups the player steps back 1000 ms from its current position
                    // instead of jumping to the group start.
                    mediaPlayer.playSeekTo(mediaPlayer.getPlayCurrentSize() - 1000);
                }
                isBf = true;
                tvBf.setImageDrawable(getResources().getDrawable(tvBfRes));
            }
        } else if (id == R.id.iv_text_chen) {
            // Toggles Chinese display through cancel(boolean), and with it which offset and margin
            // the scroll step uses.
            if (isEnChange) {
                CustomDialog.show(this, "显示中文");
                ivChEn.setImageDrawable(getResources().getDrawable(R.drawable.kwdd_yw_selset2));
                mPraiseTextView.cancel(true);
                isEnChange = false;
            } else {
                CustomDialog.show(this, "隐藏中文");
                ivChEn.setImageDrawable(getResources().getDrawable(R.drawable.kwdd_yw_selset));
                mPraiseTextView.cancel(false);
                isEnChange = true;
            }
        } else if (id == R.id.iv_text_xh) {
            // Toggles between replaying this lesson and advancing to the next one when the audio
            // ends.
            if (isXh) {
                CustomDialog.show(this, "循环播放本课");
                tvXh.setImageDrawable(getResources().getDrawable(R.drawable.kwdd_dkxh_selset));
                isXh = false;
            } else {
                CustomDialog.show(this, "自动播放下一课");
                tvXh.setImageDrawable(getResources().getDrawable(R.drawable.kwdd_dkxh_selset2));
                isXh = true;
            }
        } else if (id == R.id.iv_text_fh) {
            // The player is paused and the timer cancelled before finish, so no tick runs after
            // leaving.
            if (mediaPlayer != null) {
                mediaPlayer.Pause();
            }
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            finish();
        } else if (id == R.id.iv_left_bf) {
            LogUtils.e("真正播放中播放=" + indexIng);
            if (indexIng == 0) {
                CustomDialog.show(this, "当前已是第一句!");
                return;
            }
            if (data.size() == 0) {
                return;
            }
            // Steps back one group to that group's first sentence and restarts the countdown for
            // the time left from that sentence.
            float times = data.get(indexIng - 1).get(0).getTime();
            int offset = data.get(indexIng - 1).get(0).getStartIndex();
            mPraiseTextView.changeBg(offset);
            if (offset != (mediaPlayer.getPlayCurrentSize() / 1000)) {

                if (mediaPlayer.getIsPlaying()) {
                    // The countdown covers what remains from the target time. For example, 60000 −
                    // 20.0 × 1000 gives 40000 ms.
                    startCountDown((int) (mediaPlayer.getPlaySize() - times * 1000));
                    mediaPlayer.playSeekTo((int) (times * 1000));
                } else {
                    startCountDown((int) (mediaPlayer.getPlaySize() - times * 1000));
                    mediaPlayer.playSeekTo((int) (times * 1000));
                    mediaPlayer.Resume();
                }
            }
            // The icon shows playing even when the seek step was skipped.
            isBf = true;
            tvBf.setImageDrawable(getResources().getDrawable(tvBfRes));
        } else if (id == R.id.iv_right_bf) {
            LogUtils.e("真正播放中播放=" + indexIng);
            if (data.size() == 0) {
                return;
            }
            if ((data.size() - 1) == indexIng) {
                CustomDialog.show(this, "当前已是最后句!");
                return;
            }
            float times1 = data.get(indexIng + 1).get(0).getTime();
            int offset1 = data.get(indexIng + 1).get(0).getStartIndex();
            mPraiseTextView.changeBg(offset1);
            if (offset1 != (mediaPlayer.getPlayCurrentSize() / 1000)) {
                if (mediaPlayer.getIsPlaying()) {
                    // This countdown is measured from the position before the seek. For example,
                    // 60000 − 30000 gives 30000 ms.
                    startCountDown(mediaPlayer.getPlaySize() - mediaPlayer.getPlayCurrentSize());
                    mediaPlayer.playSeekTo((int) (times1 * 1000));
                } else {
                    startCountDown(mediaPlayer.getPlaySize() - mediaPlayer.getPlayCurrentSize());
                    mediaPlayer.playSeekTo((int) (times1 * 1000));
                    mediaPlayer.Resume();
                }
            }
            isBf = true;
            tvBf.setImageDrawable(getResources().getDrawable(tvBfRes));
        }
    }

    /**
     * Logs an analytics event, then opens the pay box over rlAll. The reference is kept until
     * dismissPay or setPayBoxMenuDismiss clears it.
     */
    public void showVip() {
        final String feeType = CustomUtils.getFu(mContext, 0, null);
        UMUtils.postUMEventTime(this, 0, "tan_chu_fu_fei_chuang_kou", UMUtils.getMap(new String[]{"describe"}, new String[]{"英语课文-付费窗口"}), 0);
        payBoxMenu = PayBoxMenuManager
                .makeMenu(rlAll, "", feeType, Constants.PAY_VERSION)
                .show();
        payBoxMenu.setCallback(new PayBoxMenuManager.PayCallback() {
            @Override
            public void restore() {

            }

            @Override
            public void dismissPay() {
                payBoxMenu = null;
            }

            @Override
            public void listItemClick(HashMap<String, PayBean.PayxmlBean> select, ArrayList<String> list, int typeId) {

            }

            @Override
            public void tipAlert() {
            }
        });

    }

    /**
     * Delegates the VIP check to the presenter; it runs at start and after payment results.
     */
    private void checkVip() {
        mPresener.isCheckVip();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With the pay box open, back only closes the box and stops the timer, and the key is
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (payBoxMenu != null) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                setPayBoxMenuDismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Releases the player and stops the countdown so no tick touches the destroyed views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Replaces itemData with the loaded list; an empty list leaves the title and position
     * unchanged.
     */
    @Override
    public void onDataSuccess(ArrayList<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>> datas) {
        muLuRetried = false;
        itemData.clear();
        itemData.addAll(datas);
        if (datas.size() == 0) {
            return;
        }
        // Finds the item whose nid matches. A matching header moves to the next row's lesson, and
        // because the loop does not stop, the last match decides the position.
        if (!TextUtils.isEmpty(nid)) {
            for (int i = 0; i < datas.size(); i++) {
                StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean> itemBean = datas.get(i);
                String nidf = itemBean.getData().getNid();
                if (TextUtils.equals(nid, nidf)) {
                    if (datas.get(i).getItemType() == 2) {//首次一级目录
                        isCheckPosition = i + 1;
                        nid = datas.get(isCheckPosition).getData().getNid();
                    } else {
                        isCheckPosition = i;
                        nid = datas.get(isCheckPosition).getData().getNid();
                    }
                }
            }
        } else {
            // Without a nid, the pick starts at isCheckPosition (0 after a book change), skips a
            // leading header, and requests content, since no other request is pending.
            if (datas.get(0).getItemType() == 2) {//首次一级目录
                isCheckPosition++;
                nid = datas.get(isCheckPosition).getData().getNid();
            } else {
                nid = datas.get(isCheckPosition).getData().getNid();
            }
            mPresener.getContentData(bid, nid);
        }
        // Title and ids of the chosen item are shown and persisted under the "0"-suffixed keys.
        String titleName = datas.get(isCheckPosition).getData().getTitlename();
        tvTitle.setText(titleName);
        String pidP = datas.get(isCheckPosition).getData().getPid();
        SharePreferenceUtils.setString(mContext, "bid0", bid);
        SharePreferenceUtils.setString(mContext, "nid0", nid);
        SharePreferenceUtils.setString(mContext, "pid0", pidP);
        SharePreferenceUtils.setString(mContext, "unitTitle0", titleName);
    }

    @Override
    public void onFailed() {
        // Retries loading the lesson list once, only when a network is available. The flag is true
        // when no lesson id is set, matching the book-switch call.
        if (NetWorkUtil.noteIntent(mContext) && !muLuRetried) {
            muLuRetried = true;
            if (TextUtils.isEmpty(nid)) {
                Log.e("BaseKeWenModel", "目录加载失败重加载-----" + true + bid);
                mPresener.getMuLuData(bid, true);
            } else {
                Log.e("BaseKeWenModel", "目录加载失败重加载-----" + false + bid);
                mPresener.getMuLuData(bid, false);
            }
        }
    }

    @Override
    public void onContentSuccess(List<ArrayList<TextContentBean>> datas, String filePath) {
        // A successful load re-enables the single content retry.
        contentRetried = false;
        data.clear();
        data.addAll(datas);
        // Looks for the file under each SD card path; when none is found, mp3 keeps its previous
        // value.
        String url = FileUtils.checkFilePath("/" + filePath, SdCardInfo.getInstance().getSdCardsList());
        if (!TextUtils.isEmpty(url)) {
            mp3 = url;//本地
        }
        mPraiseTextView.setData(data);
        // Playback starts here, and the countdown begins from the player's state-1 listener.
        mediaPlayer.Play(mp3);
        isBf = true;
        tvBf.setImageDrawable(getResources().getDrawable(tvBfRes));
    }

    @Override
    public void onContentFailed() {
        // Retries loading content once when a network is available; otherwise a toast is shown.
        if (NetWorkUtil.noteIntent(mContext)) {
            // contentRetried is only cleared by a successful load, so after one failed retry later
            // failures do nothing until a load succeeds.
            if (!contentRetried) {
                contentRetried = true;
                mPresener.getContentData(bid, nid);
            }
        } else {
            ToastUtils.showShort(mContext, "无法连接到网络！");
        }
    }

    /**
     * Runs when the chosen lesson has no text. It restores the nid and position saved when the
     * choice was made, so the page stays on the previous lesson.
     */
    @Override
    public void onContentNext() {
        nid = odlNid;
        isCheckPosition = hisIsCheckPosition;
        ToastUtils.show(mContext, "该课暂无课文", Toast.LENGTH_LONG);
    }
}
