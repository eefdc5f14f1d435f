/*
 * Shows one unit's vocabulary as a swipeable pager of word cards and pronounces each word, with a
 * separate layout and pager class on tablets. onCreate reads the book id (bid) and unit id (nid)
 * from the intent and asks the presenter for the directory and the word list. onDataSuccess
 * settles which unit is current, and onDanCiSuccess rebuilds the pages through initView, which
 * plays the first word. When a page settles, its word is played from a downloaded mp3 if it has a
 * fid, with the result arriving on downLoadHandler, and otherwise through speech synthesis of its
 * English text; auto-play moves to the next page each time the progress bar finishes. EventBus
 * events switch book or unit, or open a book chooser, and activity results refresh the VIP state
 * and close the pay window.
 */
package com.example.yyfunction.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.yyfunction.R;
import com.example.yyfunction.adapter.YPagAdapter;
import com.example.yyfunction.adapter.YPagAdapterPad;
import com.example.yyfunction.base.MvpBaseActivity;
import com.example.yyfunction.bean.ChooseBookBean;
import com.example.yyfunction.bean.DCbean;
import com.example.yyfunction.bean.DirectorItemBean;
import com.example.yyfunction.bean.Event;
import com.example.yyfunction.bean.Grade;
import com.example.yyfunction.bean.NextDCBean;
import com.example.yyfunction.bean.StickyHeadEntity;
import com.example.yyfunction.mvpview.TingXieHomeView;
import com.example.yyfunction.presenter.TingXieHomePresenter;
import com.example.yyfunction.selfview.CountDownProgressBar;
import com.example.yyfunction.selfview.CustomDialog;
import com.example.yyfunction.selfview.selfviewpager.YViewPager;
import com.example.yyfunction.utils.Constant;
import com.example.yyfunction.utils.EventBusUtil;
import com.example.yyfunction.utils.NetWorkUtil;
import com.pridero.library2019.bean.PayBean;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.PayBoxMenuManager;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.library2019.utils.UMUtils;
import com.pridero.library2019.utils.speechsynthesis.SpeechSynthesizerPlayerUtils;
import com.iflytek.cloud.SpeechError;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 单词列表主页面
 */
@Route(path = "/xxyy/beidanci")
public class BeidanciHomeActivity extends MvpBaseActivity<TingXieHomeView, TingXieHomePresenter> implements TingXieHomeView, View.OnClickListener {
    private RelativeLayout rlHome;
    /**
     * Set to this activity in onCreate, so other code can reach the running screen through the
     * class.
     */
    public static BeidanciHomeActivity instance;
    private ImageView ivBdcBf, ivBf, ivNext;
    /**
     * Words of the current unit. onDanCiSuccess clears and refills this same list rather than
     * replacing it, and every page index is an index into it.
     */
    private List<DCbean> dcData = new ArrayList<>();
    private YViewPager viewPager;
    private ViewPager viewPagerPad;
    private TingXieHomePresenter mPresenrer;
    /**
     * Each flag allows one automatic retry after a failure; the matching success callback resets
     * it to false.
     */
    private boolean muLuRetried, danCiRetried;
    private Context mContext;
    /**
     * bid is the current book and nid the current unit, both sent to the presenter. An empty nid
     * tells onDataSuccess to pick the unit from isCheakPostion.
     */
    private String bid, nid;
    private ArrayList<Grade> gradelists;
    /**
     * Directory entries of the book, replaced wholesale by onDataSuccess. While it is empty, the
     * test and directory buttons do nothing or show a toast.
     */
    private List<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>> itemData = new ArrayList<>();
    private TextView tvTitle;
    /**
     * Index into itemData of the current unit. It is passed as "postion" to the test screen and
     * the directory screen.
     */
    private int isCheakPostion;
    /**
     * The current word's fid and English text. downLoadHandler reads fid when its message arrives,
     * so the mp3 path follows whatever fid holds at that moment.
     */
    private String fid, en;
    private boolean isPad = false;
    /**
     * viewList, viewImageList and viewTextList are parallel lists, all built in one loop in
     * initView, so index i in each belongs to page i and word i of dcData.
     */
    private List<View> viewList = new ArrayList<>();
    private List<ImageView> viewImageList = new ArrayList<>();
    private List<TextView> viewTextList = new ArrayList<>();
    /**
     * Index of the page currently shown. Playback, animation and auto-advance all read it.
     */
    private int isBfItem = 0;
    private String pid;
    private SpeechSynthesizerPlayerUtils speechPlayer;
    /**
     * True while auto-play is on. Each page that settles arms the progress bar only while this is
     * set.
     */
    private boolean isZiDong = false;
    private CountDownProgressBar progressBar;
    /**
     * Extra word list sent to the test screen as "contentorr" only when it is non-null and
     * non-empty. The code shown here only ever sets it to null.
     */
    private List<DCbean> orrData;
    private PayBoxMenuManager payBoxMenu;
    /**
     * These initial adapters wrap the empty viewList; initView replaces them with new ones every
     * time the words reload.
     */
    private YPagAdapterPad adapterPad = new YPagAdapterPad(viewList);
    private YPagAdapter adapter = new YPagAdapter(viewList);

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates either the phone or the pad layout. The pager looked up next, and the isPad
        // flag used everywhere else, must match the layout that was chosen.
        CustomUtils.setPadMode(BeidanciHomeActivity.this, R.layout.activity_beidancihome_view, R.layout.activity_beidancihome_view_pad);
        if (CustomUtils.isPad(BeidanciHomeActivity.this)) {
            isPad = true;
            viewPagerPad = findViewById(R.id.vp_beidanci_pad);
            viewPagerPad.setPageMargin(60);
        } else {
            viewPager = findViewById(R.id.vp_beidanci);
            viewPager.setPageMargin(60);
        }
        instance = this;
        mContext = this;
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.f4be34));
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        bid = intent.getStringExtra("bid");
        nid = intent.getStringExtra("nid");
        gradelists = (ArrayList<Grade>) intent.getSerializableExtra("gradeList");
        // "uPotion" is the starting directory index; it defaults to 0 when the caller omits it.
        isCheakPostion = getIntent().getIntExtra("uPotion", 0);
        rlHome = findViewById(R.id.rl_bdc);
        ivBdcBf = findViewById(R.id.iv_bdc_bf);
        ImageView ivBdcStartce = findViewById(R.id.iv_bdc_startce);
        progressBar = findViewById(R.id.line_progress);
        progressBar.setFirstColor(getResources().getColor(R.color.bfe37e));
        progressBar.setSecondColor(getResources().getColor(R.color.e91cf21));
        ivNext = findViewById(R.id.iv_start_next);
        ImageView ivBaseFh = findViewById(R.id.iv_base_fh);
        tvTitle = findViewById(R.id.tv_base_title);
        ImageView ivBaseMl = findViewById(R.id.iv_base_ml);

        ivBdcBf.setOnClickListener(this);
        ivBdcStartce.setOnClickListener(this);
        tvTitle.setText(title);
        ivBaseFh.setOnClickListener(this);
        ivBaseMl.setOnClickListener(this);

        speechPlayer = SpeechSynthesizerPlayerUtils.getInstance(this);
        mPresenrer = new TingXieHomePresenter(this);
        mPresenrer.attachView(this);
        // The VIP check and both data requests go out at once. The content request uses the
        // intent's nid directly, and onDataSuccess may request content a second time once the
        // directory has resolved the unit.
        checkVip();
        mPresenrer.getMuLuData(bid, false);
        mPresenrer.getContentData(bid, nid);
        // Listeners are attached after speechPlayer and the presenter exist, because the callbacks
        // use both.
        listen();
    }

    /**
     * Attaches the page-change listener to whichever pager is in use, plus the speech callbacks
     * that start and stop the speaker icon's animation.
     */
    private void listen() {
        if (isPad) {
            viewPagerPad.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    isBfItem = position;
                    // The next-unit button appears only on the last page; for example, with 10
                    // words it shows on index 9.
                    if (isBfItem == dcData.size() - 1) {
                        ivNext.setVisibility(View.VISIBLE);
                    } else {
                        ivNext.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // State 0 means the pager has come to rest. Playing only then plays one word
                    // per settled page instead of one for every page passed during a swipe.
                    if (state == 0) {
                        // Guards against an index beyond the current pages, such as a page change
                        // that arrives while the words are being reloaded.
                        if (isBfItem < viewImageList.size()) {
                            // Updates the counter on the settled card; on the third of 10 words,
                            // for example, it shows "3/10".
                            viewTextList.get(isBfItem).setText(isBfItem + 1 + "/" + dcData.size());
                            fid = dcData.get(isBfItem).getFid();
                            en = dcData.get(isBfItem).getEn();
                            // A word with no fid has no recording, so its English text is spoken
                            // by speech synthesis; otherwise the mp3 is requested.
                            if (TextUtils.isEmpty(fid)) {
                                if (isZiDong) {
                                    // In auto mode, each settled page starts a 3000 countdown.
                                    // When it finishes, the pager moves one page on, which settles
                                    // and arms the next countdown. On the last page auto-play
                                    // switches off instead and the next-unit button shows.
                                    progressBar.setDuration(3000, new CountDownProgressBar.OnFinishListener() {
                                        @Override
                                        public void onFinish() {
                                            if (isBfItem == dcData.size() - 1) {
                                                isZiDong = false;
                                                progressBar.setVisibility(View.GONE);
                                                ivNext.setVisibility(View.VISIBLE);
                                            } else {
                                                viewPagerPad.setCurrentItem(isBfItem + 1);
                                            }
                                        }
                                    });
                                }

                                speechPlayer.play(true, en,0,isBfItem,bid,nid, "word_" + Constants.XX_ZX);
                            } else {
                                if (isZiDong) {
                                    progressBar.setDuration(3000, new CountDownProgressBar.OnFinishListener() {
                                        @Override
                                        public void onFinish() {
                                            if (isBfItem == dcData.size() - 1) {
                                                isZiDong = false;
                                                progressBar.setVisibility(View.GONE);
                                                // Along with ending auto-play, this branch puts the
                                                // play button back to its idle image.
                                                ivBdcBf.setImageResource(R.drawable.bdc_bf_selset);
                                                ivNext.setVisibility(View.VISIBLE);
                                            } else {
                                                viewPagerPad.setCurrentItem(isBfItem + 1);
                                            }
                                        }
                                    });
                                }

                                // The presenter fetches the recording and reports back on
                                // downLoadHandler with what 4 for success or 5 for failure.
                                mPresenrer.dowlondWord(fid, downLoadHandler);
                            }
                        }
                    }
                }
            });
        } else {
            // The phone pager gets the same behaviour as the pad branch, using YViewPager.
            viewPager.addOnPageChangeListener(new YViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    isBfItem = position;
                    if (isBfItem == dcData.size() - 1) {
                        ivNext.setVisibility(View.VISIBLE);
                    } else {
                        ivNext.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    if (state == 0) {
                        // The phone branch guards on viewTextList, which is always the same size
                        // as viewImageList.
                        if (isBfItem < viewTextList.size()) {
                            viewTextList.get(isBfItem).setText(isBfItem + 1 + "/" + dcData.size());
                            fid = dcData.get(isBfItem).getFid();
                            en = dcData.get(isBfItem).getEn();
                            if (TextUtils.isEmpty(fid)) {
                                if (isZiDong) {
                                    progressBar.setDuration(3000, new CountDownProgressBar.OnFinishListener() {
                                        @Override
                                        public void onFinish() {
                                            if (isBfItem == dcData.size() - 1) {
                                                isZiDong = false;
                                                progressBar.setVisibility(View.GONE);
                                                ivNext.setVisibility(View.VISIBLE);
                                            } else {
                                                viewPager.setCurrentItem(isBfItem + 1);
                                            }
                                        }
                                    });
                                }

                                speechPlayer.play(true, en,0,isBfItem,bid,nid, "word_" + Constants.XX_ZX);
                            } else {
                                if (isZiDong) {
                                    progressBar.setDuration(3000, new CountDownProgressBar.OnFinishListener() {
                                        @Override
                                        public void onFinish() {
                                            if (isBfItem == dcData.size() - 1) {
                                                isZiDong = false;
                                                progressBar.setVisibility(View.GONE);
                                                ivBdcBf.setImageResource(R.drawable.bdc_bf_selset);
                                                ivNext.setVisibility(View.VISIBLE);
                                            } else {
                                                viewPager.setCurrentItem(isBfItem + 1);
                                            }
                                        }
                                    });
                                }

                                mPresenrer.dowlondWord(fid, downLoadHandler);
                            }
                        }
                    }
                }
            });
        }

        // When speech starts, the current page's speaker icon begins animating, and startAnime
        // records that icon in ivBf. On completion the animation of that same ivBf is stopped.
        speechPlayer.setVoiceInterface(new SpeechSynthesizerPlayerUtils.VoiceCompleteInterface() {
            @Override
            public void Complete(SpeechError speechError) {
                // ivBf stays null until an icon has been tapped or an animation started, so a
                // completion that arrives before then is ignored.
                if (ivBf != null) {
                    AnimationDrawable animationDrawable = (AnimationDrawable) ivBf.getBackground();
                    animationDrawable.stop();
                }
            }

            @Override
            public void progress(int i, int i1, int i2) {

            }

            @Override
            public void spokenBegrn() {
                startAnime();
            }

            @Override
            public void paused(View view) {

            }
        });
    }

    /**
     * Tapping a card's speaker icon records that icon as ivBf and replays the word at isBfItem,
     * the page currently shown.
     */
    class VoiceClick implements View.OnClickListener {


        @Override
        public void onClick(View view) {
            ivBf = (ImageView) view;
            bfMp3();
        }
    }

    /**
     * Rebuilds one card per word from dcData. The three view lists are cleared first so that they
     * stay aligned with dcData after a reload.
     */
    private void initView() {
        viewImageList.clear();
        viewTextList.clear();
        viewList.clear();
        for (int i = 0; i < dcData.size(); i++) {
            View view = null;
            if (isPad) {
                view = View.inflate(BeidanciHomeActivity.this, R.layout.bdc_home_item_view_pad, null);
            } else {
                view = View.inflate(BeidanciHomeActivity.this, R.layout.bdc_home_item_view, null);
            }
            ImageView ivBdcItemBf = view.findViewById(R.id.iv_bdc_item_bf);
            TextView tvBdcItemEnch = view.findViewById(R.id.tv_bdc_item_ench);
            TextView tvBdcItemCh = view.findViewById(R.id.tv_bdc_item_ch);
            TextView tvBdcItemNumber = view.findViewById(R.id.tv_bdc_item_number);
            tvBdcItemEnch.setText(dcData.get(i).getEn());
            tvBdcItemCh.setText(dcData.get(i).getCh());
            ivBdcItemBf.setOnClickListener(new VoiceClick());
            // startAnime and the speech callback cast this background to AnimationDrawable, so the
            // drawable must be an animation.
            ivBdcItemBf.setBackground(getResources().getDrawable(R.drawable.imv_anims_shape));
            viewImageList.add(ivBdcItemBf);
            viewTextList.add(tvBdcItemNumber);
            viewList.add(view);
        }
        // A fresh adapter is set so the pager drops the old unit's pages and starts at the new
        // list.
        if (isPad) {
            adapterPad = new YPagAdapterPad(viewList);
            viewPagerPad.setAdapter(adapterPad);
        } else {
            adapter = new YPagAdapter(viewList);
            viewPager.setAdapter(adapter);
        }
        //第一个播放
        if (dcData.size() != 0) {
            viewTextList.get(0).setText("1/" + dcData.size());
            en = dcData.get(0).getEn();
            fid = dcData.get(0).getFid();
            if (TextUtils.isEmpty(fid)) {
                speechPlayer.play(true, en,0,0,bid,nid, "word_" + Constants.XX_ZX);
            } else {
                mPresenrer.dowlondWord(dcData.get(0).getFid(), downLoadHandler);
            }
        }
        if (isPad) {
            adapterPad.notifyDataSetChanged();
            // Posting delays the change until the pager has been laid out. It then sets a 45dp top
            // margin, and the cast assumes the pager sits inside a RelativeLayout.
            viewPagerPad.post(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPagerPad.getLayoutParams();
                    layoutParams.topMargin = UIUtils.dip2px(BeidanciHomeActivity.this, 45);
                    viewPagerPad.setLayoutParams(layoutParams);
                }
            });
        } else {
            adapter.notifyDataSetChanged();
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
                    layoutParams.topMargin = UIUtils.dip2px(BeidanciHomeActivity.this, 45);
                    viewPager.setLayoutParams(layoutParams);
                }
            });
        }

    }

    /**
     * Animates the speaker icon of the current page and stores it in ivBf, so the completion
     * callback stops that same icon.
     */
    private void startAnime() {
        if (isBfItem < viewImageList.size()) {
            ivBf = viewImageList.get(isBfItem);
            AnimationDrawable animationDrawable = (AnimationDrawable) ivBf.getBackground();
            animationDrawable.start();
        }
    }

    /**
     * Plays the word of the current page by recording or by synthesis. The bounds check makes it
     * do nothing when the list is empty or the index is stale.
     */
    private void bfMp3() {
        if (isBfItem < dcData.size()) {
            fid = dcData.get(isBfItem).getFid();
            en = dcData.get(isBfItem).getEn();
            if (TextUtils.isEmpty(fid)) {
                speechPlayer.play(true,en,0,isBfItem,bid, nid,"word_" + Constants.XX_ZX );
            }else {
                mPresenrer.dowlondWord(fid, downLoadHandler);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the pay window is open, Back closes it and keeps the screen open; otherwise Back
        // behaves as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && payBoxMenu != null) {
            setPayBoxMenuDismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            // A book was chosen. Status "300" closes this screen. Any other status switches to the
            // new book, clears nid and resets the position to 0, so onDataSuccess picks the first
            // unit of the reloaded directory.
            case 1118481://重新加载目录界面
                orrData = null;
                ChooseBookBean bookBean = (ChooseBookBean) event.getData();
                if (bookBean.getScstatu().equals("300")) {
                    finish();
                } else {
                    bid = bookBean.getBid();
                    nid = "";
                    isCheakPostion = 0;
                    mPresenrer.getMuLuData(bid, true);
                }

                break;

            // Moves to the next unit: clears the "isweek" flag, re-checks VIP, goes back to the
            // first page, loads the new unit's words and saves the book, unit, pid and title under
            // the keys ending in 0.
            case 5592406:
                SharePreferenceUtils.setString(this, "isweek", "0");
                checkVip();
                orrData = null;
                NextDCBean nextDCBean = (NextDCBean) event.getData();
                isBfItem = 0;
                ivNext.setVisibility(View.GONE);
                nid = nextDCBean.getNid();
                tvTitle.setText(nextDCBean.getTitle());
                isCheakPostion = nextDCBean.getIsCheckPosition();
                mPresenrer.getContentData(bid, nid);
                pid = nextDCBean.getPid();

                SharePreferenceUtils.setString(mContext, "bid0", bid);
                SharePreferenceUtils.setString(mContext, "nid0", nid);
                SharePreferenceUtils.setString(mContext, "pid0", pid);
                SharePreferenceUtils.setString(mContext, "unitTitle0", nextDCBean.getTitle());

                break;

            // Opens a book chooser by class name. When Constant.XX_ZX is "0", subject 33 gets
            // DirChoiceActivity and other subjects get ChooseBookActivity; any other XX_ZX value
            // opens ZXChooseBookActivity. The subject and grade list are passed along in each
            // case.
            case 6710870:
                if (TextUtils.equals("0", Constant.XX_ZX)) {
                    ComponentName componentName = null;
                    if (Constant.yy_xueke == 33) {
                        componentName = new ComponentName(getApplication().getPackageName(), "com.fei.xxdir.activity.DirChoiceActivity");
                    } else {
                        componentName = new ComponentName(getApplication().getPackageName(), "com.example.xxviedo.activity.ChooseBookActivity");
                    }
                    Intent intentBKind = new Intent();
                    intentBKind.putExtra("xueke", Constant.yy_xueke);
                    intentBKind.putExtra("gradeList", gradelists);
                    intentBKind.setComponent(componentName);
                    startActivity(intentBKind);
                } else {
                    ComponentName componentName = new ComponentName(getApplication().getPackageName(), "com.example.xxviedo.activity.ZXChooseBookActivity");
                    Intent intentBKind = new Intent();
                    intentBKind.putExtra("xueke", Constant.yy_xueke);
                    intentBKind.putExtra("gradeList", gradelists);
                    intentBKind.setComponent(componentName);
                    startActivity(intentBKind);
                }

                break;

            // A directory entry was tapped. Units with is_dc "0" only show a "no words" toast, and
            // entries of type 2 are ignored.
            case 5662294:
                DirectorItemBean.NavdataBean.ChildBean navdataBean = (DirectorItemBean.NavdataBean.ChildBean) event.getData();
                int potion = event.getPotion();
                int itemType = navdataBean.getItemType();
                String isDc = navdataBean.getIs_dc();

                if (TextUtils.equals(isDc, "0")) {
                    ToastUtils.showShort(BeidanciHomeActivity.this, "暂无单词");
                    return;
                }
                if (itemType == 2) {
                    return;
                }
                // Despite its name, isVip holds the entry's is_free value; only "0" brings up the
                // pay window for non-VIP users.
                String isVip = navdataBean.getIs_free();
                // A VIP user always switches to the tapped unit, starting at page 0, and the unit
                // is saved under both the uppercase keys and the keys ending in 0.
                if (Constant.IsVip) {
                    isBfItem = 0;
                    nid = navdataBean.getNid();
                    String title = navdataBean.getName();
                    tvTitle.setText(title);
                    mPresenrer.getContentData(bid, nid);
                    SharePreferenceUtils.setString(BeidanciHomeActivity.this, "NID", nid);
                    SharePreferenceUtils.setString(BeidanciHomeActivity.this, "BID", bid);
                    pid = navdataBean.getPid();
                    SharePreferenceUtils.setString(mContext, "bid0", bid);
                    SharePreferenceUtils.setString(mContext, "nid0", nid);
                    SharePreferenceUtils.setString(mContext, "pid0", pid);
                    SharePreferenceUtils.setString(mContext, "unitTitle0", title);
                    isCheakPostion = potion;
                } else {
                    // A non-VIP user who taps an entry with any other is_free value gets no
                    // response from this branch.
                    if (TextUtils.equals(isVip, "0")) {
                        showVip();
                        isCheakPostion = 0;
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes 14, 15 and 16 all clear the "isweek" flag, re-check VIP and close the pay
        // window, whatever the result code.
        if (requestCode == 14) {
            SharePreferenceUtils.setString(this, "isweek", "0");
            checkVip();
            setPayBoxMenuDismiss();
        } else if (requestCode == 16) {
            SharePreferenceUtils.setString(this, "isweek", "0");
            checkVip();
            setPayBoxMenuDismiss();
        } else if (requestCode == 15 ) {
            SharePreferenceUtils.setString(this, "isweek", "0");
            checkVip();
            setPayBoxMenuDismiss();
        } else if (requestCode == 17) {
            // Request 17 refreshes only when the result carries HuifuST == 1. The try block
            // swallows the exception thrown when no result intent comes back.
            try {
                int huifu = data.getIntExtra("HuifuST", -1);
                if (huifu == 1) {
                    SharePreferenceUtils.setString(this, "isweek", "0");
                    checkVip();
                    setPayBoxMenuDismiss();
                }
            } catch (Exception e) {

            }
        }else if (requestCode==18&&resultCode==41){
            setPayBoxMenuDismiss();
        }
    }

    // 取消弹框
    private void setPayBoxMenuDismiss() {
        // Clearing the reference ends the Back-key interception in onKeyDown.
        if (payBoxMenu != null) {
            payBoxMenu.dismiss();
            payBoxMenu = null;
        }
    }
    /**
     * 显示付费窗口
     */
    public void showVip() {
        // The activation text is passed to the pay window empty.
        String jihuo = "";
        String beizhu = CustomUtils.getFu(mContext, 0, null);
        // Logs an analytics event for the pay window being shown.
        UMUtils.postUMEventTime(BeidanciHomeActivity.this, 0, "tan_chu_fu_fei_chuang_kou", UMUtils.getMap(new String[]{"describe"}, new String[]{"英语背单词-付费窗口"}), 0);
        // Builds the pay window over the root layout, with no-op callbacks, and keeps it so that
        // Back and onActivityResult can close it.
        payBoxMenu = PayBoxMenuManager.makeMenu(rlHome, jihuo, beizhu, Constants.PAY_VERSION)
                .setCallback(new PayBoxMenuManager.PayCallback() {
                    @Override
                    public void dismissPay() {
                    }

                    @Override
                    public void restore() {
                    }

                    @Override
                    public void listItemClick(HashMap<String, PayBean.PayxmlBean> tv_details, ArrayList<String> payValueList, int buyMode) {
                    }

                    @Override
                    public void tipAlert() {

                    }
                }).show();
    }

    private void checkVip() {
        // Delegates the VIP check to the presenter; this activity only reads the result through
        // Constant.IsVip.
        mPresenrer.isCheckVip();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Toggles auto-play. Turning it off restores the button and hides the progress bar.
        // Turning it on is refused on the last page; otherwise the current word plays at once and
        // the first countdown is armed. Later steps are chained by the page listener.
        if (id == R.id.iv_bdc_bf) {
            if (isZiDong) {
                ivBdcBf.setImageResource(R.drawable.bdc_bf_selset);
                progressBar.setVisibility(View.GONE);
                CustomDialog.show(BeidanciHomeActivity.this, "暂停播放");
                isZiDong = false;
            } else {
                if (isBfItem == dcData.size() - 1) {
                    return;
                } else {
                    ivBdcBf.setImageResource(R.drawable.bdc_bf_selset2);
                    progressBar.setVisibility(View.VISIBLE);
                    CustomDialog.show(BeidanciHomeActivity.this, "自动播放");
                    isZiDong = true;
                    bfMp3();
                    progressBar.setDuration(3000, new CountDownProgressBar.OnFinishListener() {
                        @Override
                        public void onFinish() {

                            // Unlike the listener's version, this first countdown does not show
                            // the next-unit button on the last page, because onPageSelected has
                            // already set it.
                            if (isBfItem == dcData.size() - 1) {
                                isZiDong = false;
                                progressBar.setVisibility(View.GONE);
                            } else {
                                if (isPad) {
                                    viewPagerPad.setCurrentItem(isBfItem + 1);
                                } else {
                                    viewPager.setCurrentItem(isBfItem + 1);
                                }
                            }
                        }
                    });
                }
            }
        } else if (id == R.id.iv_bdc_startce) {
            // Starts the test screen only once the directory has loaded. It stops auto-play first,
            // then passes the words, the directory and its position, bid, nid and isvideo 0.
            if (itemData.size() != 0) {
                ivBdcBf.setImageResource(R.drawable.bdc_bf_selset);
                progressBar.setVisibility(View.GONE);
                isZiDong = false;
                Intent intent = new Intent(this, BeidanciActivity.class);
                intent.putExtra("content", (Serializable) dcData);
                intent.putExtra("postion", isCheakPostion);
                intent.putExtra("list", (Serializable) itemData);
                intent.putExtra("bid", bid);
                intent.putExtra("nid", nid);
                intent.putExtra("isvideo", 0);
                if (orrData != null && orrData.size() != 0) {
                    intent.putExtra("contentorr", (Serializable) orrData);
                }
                startActivity(intent);
            } else {
                ToastUtils.showShort(BeidanciHomeActivity.this, "暂无数据");
            }
        } else if (id == R.id.iv_base_fh) {
            finish();
        } else if (id == R.id.iv_base_ml) {
            // Opens the directory screen and stops auto-play first. The slide-in animation depends
            // on whether the device is a tablet.
            if (itemData.size() != 0) {
                ivBdcBf.setImageResource(R.drawable.bdc_bf_selset);
                progressBar.setVisibility(View.GONE);
                isZiDong = false;
                SharePreferenceUtils.setBoolean(this, "IS_MAIN_FUNCTION", true);
                Intent intent = new Intent(this, TopMuLuActivity.class);
                intent.putExtra("list", (Serializable) itemData);
                intent.putExtra("isdc", 1);
                intent.putExtra("postion", isCheakPostion);
                startActivity(intent);
                if (CustomUtils.isPad(this)) {
                    overridePendingTransition(R.anim.actionsheet_dialog_in_pad, 0);
                } else {
                    overridePendingTransition(R.anim.actionsheet_dialog_in, 0);
                }
            }
        }
    }

    @Override
    public void onDataSuccess(ArrayList<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>> list) {
        muLuRetried = false;
        this.itemData = list;
        // Subject 30 always resolves the unit. Other subjects do so only when nid is empty; with a
        // given nid they rely on the content request already made in onCreate.
        if (itemData.size() != 0 && Constant.yy_xueke == 30) {
            if (!TextUtils.isEmpty(nid)) {
                // Every matching entry is checked without stopping, so the last match wins. A
                // match of type 2 moves to the entry after it; for example, a header match at
                // index 3 makes the position 4 and takes nid from index 4.
                for (int i = 0; i < list.size(); i++) {
                    String isNid = list.get(i).getData().getNid();
                    if (TextUtils.equals(nid, isNid)) {
                        if (list.get(i).getItemType() == 2) {
                            isCheakPostion = i + 1;
                            nid = list.get(isCheakPostion).getData().getNid();
                        } else {
                            isCheakPostion = i;
                            nid = list.get(isCheakPostion).getData().getNid();
                        }
                    }
                }
            } else {
                // With no nid, a first entry of type 2 pushes the stored position one place
                // further on; a position of 0, for example, becomes 1.
                if (list.get(0).getItemType() == 2) {
                    isCheakPostion = isCheakPostion + 1;
                    nid = list.get(isCheakPostion).getData().getNid();
                } else {
                    nid = list.get(isCheakPostion).getData().getNid();
                }

            }
            // The title shown is the part of the name before the first MULU_SEPATATE_SYMBOL.
            String[] listName = list.get(isCheakPostion).getData().getName().split(Constant.MULU_SEPATATE_SYMBOL);
            String titleName = list.get(isCheakPostion).getData().getName();
            if (listName.length > 0) {
                titleName = listName[0];
            }
            tvTitle.setText(titleName);
            mPresenrer.getContentData(bid, nid);
            pid = list.get(isCheakPostion).getData().getPid();
            SharePreferenceUtils.setString(mContext, "bid" + Constant.yy_xueke, bid);
            SharePreferenceUtils.setString(mContext, "nid" + Constant.yy_xueke, nid);
            SharePreferenceUtils.setString(mContext, "pid" + Constant.yy_xueke, pid);
            SharePreferenceUtils.setString(mContext, "unitTitle" + Constant.yy_xueke, titleName);
        } else if (itemData.size() != 0 && TextUtils.isEmpty(nid)) {
            // For other subjects the name is shown whole, without splitting.
            nid = list.get(isCheakPostion).getData().getNid();
            String titleName = list.get(isCheakPostion).getData().getName();
            tvTitle.setText(titleName);
            mPresenrer.getContentData(bid, nid);
            pid = list.get(isCheakPostion).getData().getPid();
            SharePreferenceUtils.setString(mContext, "bid" + Constant.yy_xueke, bid);
            SharePreferenceUtils.setString(mContext, "nid" + Constant.yy_xueke, nid);
            SharePreferenceUtils.setString(mContext, "pid" + Constant.yy_xueke, pid);
            SharePreferenceUtils.setString(mContext, "unitTitle" + Constant.yy_xueke, titleName);
        }
    }

    @Override
    public void onFailed() {
        // Retries the directory once, and only when a network is available. An empty nid sends
        // true, the same flag a book change sends in receiveEvent.
        if (NetWorkUtil.noteIntent(mContext) && !muLuRetried) {
            muLuRetried = true;
            if (TextUtils.isEmpty(nid)) {
                mPresenrer.getMuLuData(bid, true);
            } else {
                mPresenrer.getMuLuData(bid, false);
            }
        }
    }

    @Override
    public void onDanCiSuccess(List<DCbean> list) {
        danCiRetried = false;
        dcData.clear();
        // Copies the words into the existing list, then rebuilds every page and plays the first
        // word.
        dcData.addAll(list);
        initView();
    }

    @Override
    public void onDanCiFailed() {
        // With a network, the word list is retried once; without one, a "no network" toast is
        // shown each time.
        if (NetWorkUtil.noteIntent(mContext)) {
            if (!danCiRetried) {
                danCiRetried = true;
                mPresenrer.getContentData(bid, nid);
            }
        } else {
            ToastUtils.showShort(mContext, "无法连接到网络！");
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void downloadWordSuccess(String mp3Path) {
        // The animation starts before the mp3 plays; this path does not rely on the spoken-begin
        // callback used for synthesis.
        startAnime();
        Log.d("test","播放:"+mp3Path+"  "+speechPlayer);
        speechPlayer.startPlayerMp3(mp3Path);
    }

    @Override
    public void onWordFailed() {
        // Falls back to synthesising the current English text when the recording cannot be
        // fetched.
        speechPlayer.play(true, en, 0,isBfItem,bid,nid,"word_" + Constants.XX_ZX);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter and releases the speech player, then posts event 6710886 with
        // "beidanci" for whoever listens to this screen closing.
        mPresenrer.dettachView();
        if (speechPlayer != null) {
            speechPlayer.releaseSpeaking();
        }

        Event<String> event = new Event<>(6710886, "beidanci");
        EventBusUtil.sendEvent(event);
    }

    /**
     * Receives the word download result on the thread that created the activity. Message 4 builds
     * the path "/resources/<fid>.mp3" from the fid field, matched against the SD card list, and
     * plays it. Message 5 falls back to speech synthesis.
     */
    private Handler downLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case 4:
                        String mp3Path = FileUtils.checkFilePath("/resources/" + fid + ".mp3",
                                SdCardInfo.getInstance().getSdCardsList());
                        downloadWordSuccess(mp3Path);
                        break;
                    case 5:
                        onWordFailed();
                        break;

                }
            }
        }
    };
}
