/*
 * Builds and runs a screen for studying a lesson's new characters: a scrollable strip of character
 * cells, a pager with one detail page per character, and one lesson audio file that is played one
 * character's slice at a time. onCreate reads the lesson ids, builds one of two layouts (a
 * side-by-side layout with a vertical pager when Constant.isSPad holds, otherwise a scrolling
 * column with a horizontal pager), creates the presenter and starts a VIP check. The presenter's
 * loadWords callback fills the strip, the line dots and the pager, then uses the cached MP3 or
 * downloads it behind the progress view. The strip, the dots and the pager stay in step through
 * the shared position field, and the pager wraps around by holding extra copies of the last and
 * first characters at its ends. playMp3 starts the audio at the current character's start time,
 * and TimeHandler polls every 100 ms to pause when the next character's start time is reached.
 */
package com.obvovik.xxyw.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridero.library2019.base.BasePayActivity;
import com.pridero.library2019.bean.PayBean;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.PayBoxMenuManager;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.BitMapUtils;
import com.pridero.library2019.utils.CheckVipUtils;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.library2019.utils.UMUtils;
import com.pridero.library2019.views.DownLoadingView;
import com.obvovik.xxyw.R;
import com.obvovik.xxyw.adapter.VPFragmentAdapter;
import com.obvovik.xxyw.bean.BeanRespCatalogue;
import com.obvovik.xxyw.bean.BeanRespContentmaterial;
import com.obvovik.xxyw.bean.WordBean;
import com.obvovik.xxyw.contract.ZiDianContract;
import com.obvovik.xxyw.fragment.ZiDianFragment;
import com.obvovik.xxyw.interfaces.TitleClickInterface;
import com.obvovik.xxyw.presenter.ZiDianPresenter;
import com.obvovik.xxyw.utils.Constant;
import com.obvovik.xxyw.utils.ContentCheckUtils;
import com.obvovik.xxyw.utils.DownloadUtil;
import com.obvovik.xxyw.utils.MediaPlayUtils;
import com.obvovik.xxyw.utils.NewWordUtils;
import com.obvovik.xxyw.utils.singleclick.SingleClick;
import com.obvovik.xxyw.widget.NoBgTitleView;
import com.obvovik.xxyw.widget.ObservableHScrollView;
import com.obvovik.xxyw.widget.TextListView;
import com.obvovik.xxyw.widget.VerticalViewPager;
import com.obvovik.xxyw.widget.WrapContentHeightViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with ARouter under this path; the caller is expected to supply the bid, nid and title
 * string extras that initDownloadInformation reads.
 */
@Route(path = "/xxyw/shengzi")
public class ZiDianActivity extends BasePayActivity implements ZiDianContract.IView {
    /**
     * Lesson ids from the launching intent; together they name the cached MP3 file, and nid is
     * replaced by loadWords and by the ids sent with later presenter requests.
     */
    private String bid;
    private String nid;
    private TextListView textListView;
    private AlertDialog textListDialog;
    private NoBgTitleView titleView;
    private DownLoadingView dlv;
    /**
     * Shown in the title bar and passed on to the word and sentence screens; it is replaced when
     * another catalogue entry is picked.
     */
    private String title;
    /**
     * Null until loadWords runs; every method that reads it (setViewValues, setWordItemSelect, the
     * strip builders) must therefore run after the first loadWords.
     */
    private List<WordBean> words;
    /**
     * Pager pages. With n > 1 characters it holds n + 2 fragments: a copy of the last character at
     * index 0, the characters at 1..n, and a copy of the first at n + 1. With one character it
     * holds a single page.
     */
    private List<Fragment> wordDetailFragments = new ArrayList<>();
    /**
     * Index of the current page in wordDetailFragments, 1..n for several characters and 0 for a
     * single one; tvWords is indexed with position - 1.
     */
    private int position = 0;//选中的位置
    private WrapContentHeightViewPager vpWordDetail;
    private VerticalViewPager verticalViewPager;
    private CheckVipUtils checkVipUtils;//是否是vip

    public static final int REQUESTCODE_ZUCI = 2002;//组词
    public static final int REQUESTCODE_ZAOJU = 2003;//造句

    private ZiDianContract.IPresenter mPresenter;
    /**
     * Index of the current lesson in the presenter's catalogue list, used to highlight it in the
     * dialog and to skip reloading when the same entry is picked again.
     */
    private int bookPosition;

    /**
     * Number of dots under the strip, one per screenful of cells: ceil(n / 8) on a pad and ceil(n
     * / 5) otherwise, as computed in loadWords.
     */
    private int lines;
    //下载mp3
    private File fileMp3;
    /**
     * Local path of the playable MP3; while it is null or empty, playMp3 does nothing.
     */
    private String mp3Url;
    /**
     * Timing entries for the audio, one per character in strip order; getTime holds seconds as
     * text and is multiplied by 1000 before comparing with the player's progress.
     */
    private List<BeanRespContentmaterial.ContentSection> listMp3Word;
    private String filePath;
    private String fileName;
    /**
     * Drives the playback poll loop. It is replaced by a new instance whenever a loop is stopped,
     * so messages queued on the old one are dropped.
     */
    private TimeHandler handler = new TimeHandler();
    /**
     * Index in listMp3Word of the character being played; TimeHandler pauses at entry cPosition +
     * 1.
     */
    private int cPosition = 0;
    /**
     * Root view set as the content view. It holds the download view and the page, and is also the
     * anchor for the pay box.
     */
    private LinearLayout contentView;
    private Typeface typeface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Clearing the fullscreen bit lets the status bar show; the three StatusBarUtil calls
        // below then style it and make the root fit the system windows.
        lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);  //取消全屏
        getWindow().setAttributes(lp);
        StatusBarUtil.setStatusBarDarkTheme(ZiDianActivity.this, false);
        StatusBarUtil.setTranslucentStatus(ZiDianActivity.this);
        StatusBarUtil.setRootViewFitsSystemWindows(ZiDianActivity.this, true);

        // Kaiti font used for every character cell and the large character box.
        typeface = ResourcesCompat.getFont(this, R.font.kaiti_gb2312);

        // Landscape is requested on pads and portrait on everything else.
        if (Constant.isPad(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        LinearLayout layout = new LinearLayout(getContext());
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        layout.setOrientation(LinearLayout.VERTICAL);

        // initDownloadInformation must run before initFileDownload because the cache file name is
        // built from bid and nid; initFileDownload in turn creates the contentView root that both
        // layout branches attach to.
        initDownloadInformation();
        initFileDownload();

        // On an SPad, the word column and the vertical detail pager sit side by side inside one
        // horizontal scroll view; no NestedScrollView is built, so scrollView stays null on this
        // path.
        if (Constant.isSPad(getContext())) {
            //总布局 添加 头布局 识字图册 横屏布局
            addTitle(layout);
            // Here layout goes straight into the root, below the download view, without a scroll
            // view around it.
            contentView.addView(layout);
            layout.setBackground(getResources().getDrawable(R.drawable.bg_full_top_jianbian_blue));

            HorizontalScrollView horizontalScrollView = new HorizontalScrollView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            horizontalScrollView.setLayoutParams(params);
            horizontalScrollView.setFillViewport(true);
            horizontalScrollView.setHorizontalScrollBarEnabled(false);
            layout.addView(horizontalScrollView);

            LinearLayout innerLayout = new LinearLayout(this);
            innerLayout.setOrientation(LinearLayout.HORIZONTAL);
            innerLayout.setLayoutParams(params);
            horizontalScrollView.addView(innerLayout);

            //横屏 识字部分
            LinearLayout layoutWz = new LinearLayout(this);
            // The character side takes two thirds of the screen width, which leaves the remaining
            // third of the scrolling row to the vertical pager.
            layoutWz.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.getScreenW() / 3 * 2, ViewGroup.LayoutParams.MATCH_PARENT));
            layoutWz.setGravity(Gravity.CENTER);
            innerLayout.addView(layoutWz);

            //识字
            LinearLayout layout_wz = new LinearLayout(this);
            // Width of eight cells of 46 dp, eight 26 dp gaps and 90 dp of slack, so one row holds
            // eight characters; if dip2px scales by a density of 2, this is 8 * 92 + 8 * 52 + 180
            // = 1332 px.
            int mWordItemWidth = UIUtils.dip2px(getContext(), 46f) * 8 + UIUtils.dip2px(getContext(), 26f) * 8 + UIUtils.dip2px(getContext(), 90f);
            LinearLayout.LayoutParams params_wz = new LinearLayout.LayoutParams(mWordItemWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            layout_wz.setGravity(Gravity.CENTER);
            layout_wz.setOrientation(LinearLayout.VERTICAL);
            layout_wz.setLayoutParams(params_wz);
            layoutWz.addView(layout_wz);
            addWordListPad(layout_wz);

            //识字viewpager
            addWordDetailPad(innerLayout);


        } else {

            // This local RelativeLayout shadows the contentView field; further down,
            // this.contentView refers to the root from initFileDownload.
            RelativeLayout contentView = new RelativeLayout(this);
            contentView.setBackgroundColor(Color.parseColor("#8181F1"));
            contentView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

            ImageView iv_bg = new ImageView(this);
            iv_bg.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            iv_bg.setScaleType(ImageView.ScaleType.FIT_XY);
            contentView.addView(iv_bg);

            LinearLayout layout_con = new LinearLayout(this);
            layout_con.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            layout_con.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
            layout_con.setOrientation(LinearLayout.VERTICAL);
            contentView.addView(layout_con);

            //主要内容部分
            scrollView = new NestedScrollView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            scrollView.setLayoutParams(params);
            scrollView.setFillViewport(true);

            // Adds the coloured page to the field root, after the download view that is already in
            // it.
            this.contentView.addView(contentView);

            // The title goes inside layout_con, whose top padding equals the status bar height, so
            // it sits below the translucent status bar.
            addTitle(layout_con);

            // On a non-SPad pad, the strip is wrapped in a fixed-width column of eight cells,
            // centred; phones give the strip the full width.
            if (Constant.isPad(getContext())) {
                //pad dp
                iv_bg.setImageResource(R.mipmap.zd_top_bg_pad);
                layout.setGravity(Gravity.CENTER_HORIZONTAL);
                //识字
                LinearLayout layout_wz = new LinearLayout(this);
                int mWordItemWidth = UIUtils.dip2px(getContext(), 46f) * 8 + UIUtils.dip2px(getContext(), 26f) * 8 + UIUtils.dip2px(getContext(), 90f);
                LinearLayout.LayoutParams params_wz = new LinearLayout.LayoutParams(mWordItemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                layout_wz.setGravity(Gravity.CENTER);
                layout_wz.setOrientation(LinearLayout.VERTICAL);
                layout_wz.setLayoutParams(params_wz);
                layout_con.setGravity(Gravity.CENTER_HORIZONTAL);
                layout_con.addView(layout_wz);
                addWordList(layout_wz);
            } else {
                iv_bg.setImageResource(R.mipmap.zd_top_bg);
                //识字
                addWordList(layout_con);
            }

            // layout scrolls under the strip and holds only the detail pager, which is added to it
            // below.
            scrollView.addView(layout);
            layout_con.addView(scrollView);

            addWordDetail(layout);
        }

        // Created after every view is built, so a loadWords or initNavDialog call coming back from
        // the presenter finds hsv, layout_hsv, layout_points and the pager already in place.
        mPresenter = new ZiDianPresenter(this, bid, nid);

        checkVipUtils = new CheckVipUtils(this, "kid_yw");
        checkVipUtils.setCallBack(new CheckVipUtils.CallBack() {

            @Override
            public void checkComplete(boolean isVip) {
                // Only a change in VIP state triggers a content check followed by a fresh
                // navigation request; an unchanged state reloads nothing.
                if (Constant.IsVip != isVip) {
                    Constant.IsVip = isVip;
                    ContentCheckUtils.check(ZiDianActivity.this, new ContentCheckUtils.ContentCheckCallBack() {
                        @Override
                        public void finish() {
                            mPresenter.requestNavData(true);
                        }
                    });
                }
                if (!isVip) {
                    // When the account check says not VIP, a second check is run with a key built
                    // from the book id, and its result goes through the same compare-then-reload
                    // steps.
                    CheckVipUtils.onCheckVip(ZiDianActivity.this, "xx1sz" + bid, new CheckVipUtils.CallBack() {

                        @Override
                        public void checkComplete(boolean isVarChecked) {
                            if (Constant.IsVip != isVarChecked) {
                                Constants.IsVip = isVarChecked;
                                ContentCheckUtils.check(ZiDianActivity.this, new ContentCheckUtils.ContentCheckCallBack() {
                                    @Override
                                    public void finish() {
                                        mPresenter.requestNavData(true);
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });
        // Starts the check; the callbacks above run when it completes.
        checkVipUtils.checkVip();
    }

    /**
     * Missing extras leave these fields null, and string concatenation would then put the text
     * "null" into the cache file name.
     */
    private void initDownloadInformation() {
        bid = getIntent().getStringExtra("bid");
        nid = getIntent().getStringExtra("nid");
        title = getIntent().getStringExtra("title");
    }

    /**
     * Sets up the root view, the download progress view and the shared media player before any
     * lesson data arrives.
     */
    private void initFileDownload() {
        contentView = new LinearLayout(this);
        contentView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(contentView);

        dlv = new DownLoadingView(this);
        dlv.setCallBack(new DownLoadingView.progressCallBack() {
            @Override
            public void cancelCallBack() {
                // Cancelling the download closes the whole screen.
                finish();
            }
        });
        // The progress view stays visible until a cached or downloaded MP3 is found.
        dlv.setVisibility(View.VISIBLE);
        contentView.addView(dlv);

        // Cache folder on the chosen storage card; filePath + fileName is the full path used for
        // both the existence check and the download target.
        filePath = FileUtils.getFilePath(SdCardInfo.getInstance().getSdCardsList(), "/yuwen/scs/");
        fileName = bid + "_" + nid + "word.mp3";
        fileMp3 = new File(filePath + fileName);
        // A file cached by an earlier visit lets the progress view be hidden at once; loadWords
        // repeats this check with the nid the presenter returns.
        if (fileMp3.exists()) {
            mp3Url = filePath + fileName;
            dlv.setVisibility(View.GONE);
        }

        // MediaPlayUtils is a shared singleton, so this screen resets it here and calls
        // finalizeData on it in onDestroy.
        MediaPlayUtils.getInstance().initSet();
        MediaPlayUtils.getInstance().setStatusChangedListener(4, new MediaPlayUtils.OnStatusChangedListener() {
            @Override
            public void onStatusChanged(MediaPlayUtils utils, int status, Object o) {
            }
        });

        MediaPlayUtils.getInstance().setCurrentProgress(1);

    }

    private void playMp3() {

        // position is a pager index starting at 1 when there are several words (see
        // setWordDetailVpData), so subtracting 1 gives the 0-based entry in listMp3Word; a single
        // word sits at 0 and uses entry 0. That list's order must match the word list for the
        // right time to be picked.
        cPosition = Math.max(position - 1, 0);
        if (!TextUtils.isEmpty(mp3Url)) {
            // Example: a getTime of "2.5" starts playback 2500 units into the file, the same units
            // TimeHandler compares against getCurrentProgress.
            MediaPlayUtils.getInstance().play(mp3Url, Float.parseFloat(listMp3Word.get(cPosition).getTime()) * 1000);
            // Any poll loop left from an earlier tap is cleared and a new handler starts polling
            // at once, so only one loop watches playback.
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            handler = new TimeHandler();
            handler.sendEmptyMessage(0);

        }

    }

    //添加头布局
    private void addTitle(LinearLayout layout) {
        // The left title button closes the screen; the right one opens the lesson catalogue.
        titleView = new NoBgTitleView(this, title, true, R.mipmap.zd_menu, new TitleClickInterface() {

            @Override
            public void OnClick(View v) {
                if (v.getId() == R.id.titleleft) {
                    finishActivity();
                } else if (v.getId() == R.id.titleright) {
                    // Audio is paused and the poll loop dropped before the catalogue dialog opens,
                    // so no pending poll acts on playback while it is shown.
                    MediaPlayUtils.getInstance().pause();
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                        handler = new TimeHandler();
                    }
                    showNav();
                }
            }

            @Override
            public void finishActivity() {
                finish();
            }
        });
        layout.addView(titleView);
    }

    /**
     * Gap between cells in dp; also the left margin given to every cell after the first.
     */
    private static final int mWordItemMarginLeft = 26;//单位dip
    /**
     * Cell side in dp; it is also the height of the strip.
     */
    private static final int mWordItemWidth = 46;//单位dip

    NestedScrollView scrollView;
    private LinearLayout layout_hsv;
    /**
     * One TextView per character, in the same order as words; index i holds character i, which is
     * pager page i + 1.
     */
    private List<TextView> tvWords;
    /**
     * wordSpace is the gap in pixels, and wordWidth is one cell plus one gap, the horizontal
     * stride used to turn scroll offsets into cells.
     */
    private int wordSpace;
    private int wordWidth;
    /**
     * Last horizontal scroll offset of the strip, read by setWordItemSelect to decide whether the
     * selected cell is visible.
     */
    private int curScrollX = 0;

    //识字
    private void addWordList(LinearLayout layout) {
        wordSpace = UIUtils.dip2px(getContext(), mWordItemMarginLeft);
        wordWidth = UIUtils.dip2px(getContext(), mWordItemWidth) + wordSpace;
        //识字列表

        LinearLayout mLLShengzi = new LinearLayout(getContext());
        mLLShengzi.setOrientation(LinearLayout.VERTICAL);
        layout.addView(mLLShengzi);
        //生字列表滑动区域
        hsv = new ObservableHScrollView(getContext());
        mLLShengzi.addView(hsv);
        LinearLayout.LayoutParams mWordParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(getContext(), mWordItemWidth));
        mWordParam.topMargin = UIUtils.dip2px(getContext(), 15f);
        mWordParam.leftMargin = UIUtils.dip2px(getContext(), 45f);
        mWordParam.rightMargin = UIUtils.dip2px(getContext(), 45f);
        mWordParam.gravity = Gravity.CENTER_HORIZONTAL;
        hsv.setLayoutParams(mWordParam);
        hsv.setFillViewport(true);
        hsv.setHorizontalScrollBarEnabled(false);
        hsv.setHScrollViewChangeListener(new ObservableHScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(Context context, int x, int y, int oldx, int oldy) {
                curScrollX = x;
                if (lines > 1) {
                    int width = x + hsv.getWidth();

                    // This local position shadows the field and only counts cells reaching up to
                    // the right edge.
                    int position = width / wordWidth;
                    int line;
                    if (Constant.isPad(getContext())) {
                        // A partly shown cell counts only once more than an eighth (pads) or a
                        // fifth (phones) of its stride is in view.
                        if (width % wordWidth > wordWidth / 8) {
                            position++;
                        }
                        line = position / 8;
                        if (position % 8 > 0) {
                            line += 1;
                        }
                    } else {
                        if (width % wordWidth > wordWidth / 5) {
                            position++;
                        }
                        line = position / 5;
                        if (position % 5 > 0) {
                            line += 1;
                        }
                    }
                    // Lines are counted from 1 and dots from 0.
                    setCurrentPosition(line - 1);
                }
            }
        });

        // Row that addHsvItem fills with cells; its width grows with the number of characters,
        // which is what the scroll view scrolls.
        layout_hsv = new LinearLayout(getContext());
        FrameLayout.LayoutParams shengziParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(getContext(), mWordItemWidth));
        layout_hsv.setLayoutParams(shengziParam);
        hsv.addView(layout_hsv);
        tvWords = new ArrayList<>();

        //生字滚动条
        layout_points = new LinearLayout(getContext());
        mLLShengzi.addView(layout_points);
        LinearLayout.LayoutParams shengziLineParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(getContext(), 35));
        shengziLineParam.gravity = Gravity.CENTER_HORIZONTAL;
        layout_points.setGravity(Gravity.CENTER_VERTICAL);
        layout_points.setLayoutParams(shengziLineParam);
    }

    private LinearLayout layout_points;

    /**
     * Horizontal detail pager for phones and non-SPad pads, with wrap-around paging.
     */
    private void addWordDetail(LinearLayout layout) {
        vpWordDetail = new WrapContentHeightViewPager(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        vpWordDetail.setLayoutParams(params);
        layout.addView(vpWordDetail);
        vpWordDetail.setId(R.id.viewpager);
        vpWordDetail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Once a scroll settles (offset 0) on a copy page, the pager jumps without
                // animation to the real page for that character. Example with 3 characters, pages
                // [c3, c1, c2, c3, c1]: settling on page 4 jumps to 1, and settling on page 0
                // jumps to 3.
                if (wordDetailFragments.size() > 1 && v == 0) {
                    if (i == wordDetailFragments.size() - 1) {
                        vpWordDetail.setCurrentItem(1, false);
                    } else if (i == 0) {
                        vpWordDetail.setCurrentItem(wordDetailFragments.size() - 2, false);
                    }
                }
            }

            @Override
            public void onPageSelected(int i) {
                // Also reached for the copy pages 0 and n + 1; setWordItemSelect maps those to the
                // last and first cells.
                setWordItemSelect(i);
                vpWordDetail.resetHeight(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Pinyin line and large character of the SPad box; they exist only after addWordListPad, which
     * is why changeText checks them for null.
     */
    private TextView tvPinyin, tvWord;
    /**
     * Height in dp of the SPad box; the character line gets what is left after the pinyin line and
     * 3 dp.
     */
    private int mWordDetailHeight = 206;
    private static final int mPinyinLetterHeight = 40;

    //识字
    private void addWordListPad(LinearLayout layout) {
        wordSpace = UIUtils.dip2px(getContext(), mWordItemMarginLeft);
        wordWidth = UIUtils.dip2px(getContext(), mWordItemWidth) + wordSpace;
        //识字列表

        LinearLayout mLLShengzi = new LinearLayout(getContext());
        mLLShengzi.setOrientation(LinearLayout.VERTICAL);
        layout.addView(mLLShengzi);
        //生字列表滑动区域
        hsv = new ObservableHScrollView(getContext());
        hsv.setPagingEnabled(true);
        mLLShengzi.addView(hsv);
        LinearLayout.LayoutParams mWordParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(getContext(), mWordItemWidth));
        mWordParam.topMargin = UIUtils.dip2px(getContext(), 15f);
        mWordParam.leftMargin = UIUtils.dip2px(getContext(), 45f);
        mWordParam.rightMargin = UIUtils.dip2px(getContext(), 45f);
        mWordParam.gravity = Gravity.CENTER_HORIZONTAL;
        hsv.setLayoutParams(mWordParam);
        hsv.setFillViewport(true);
        hsv.setHorizontalScrollBarEnabled(false);
        hsv.setHScrollViewChangeListener(new ObservableHScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(Context context, int x, int y, int oldx, int oldy) {
                curScrollX = x;
                if (lines > 1) {
                    int width = x + hsv.getWidth();

                    int position = width / wordWidth;
                    // The same edge-to-line mapping as addWordList, fixed at eight cells per line.
                    if (width % wordWidth > wordWidth / 8) {
                        position++;
                    }
                    int line = position / 8;
                    if (position % 8 > 0) {
                        line += 1;
                    }
                    setCurrentPosition(line - 1);
                }
            }
        });

        layout_hsv = new LinearLayout(getContext());
        FrameLayout.LayoutParams shengziParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(getContext(), mWordItemWidth));
        layout_hsv.setLayoutParams(shengziParam);
        hsv.addView(layout_hsv);
        tvWords = new ArrayList<>();

        //生字滚动条
        layout_points = new LinearLayout(getContext());
        mLLShengzi.addView(layout_points);
        LinearLayout.LayoutParams shengziLineParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(getContext(), 20));
        shengziLineParam.gravity = Gravity.CENTER_HORIZONTAL;
        layout_points.setGravity(Gravity.CENTER_VERTICAL);
        layout_points.setLayoutParams(shengziLineParam);

        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        // The box is mPaddingRight (165 dp) wide and mWordDetailHeight (206 dp) tall, on a
        // background image.
        LinearLayout.LayoutParams wordDetailParam = new LinearLayout.LayoutParams(UIUtils.dip2px(getContext(), mPaddingRight), UIUtils.dip2px(getContext(), mWordDetailHeight));
        wordDetailParam.gravity = Gravity.CENTER_HORIZONTAL;
        wordDetailParam.bottomMargin = UIUtils.dip2px(getContext(), 12);
        relativeLayout.setLayoutParams(wordDetailParam);
        relativeLayout.setBackground(BitMapUtils.getDrawable(getContext(), R.mipmap.zd_tzg_sz));
        layout.addView(relativeLayout);

        //字体布局 四线三格
        tvPinyin = new TextView(getContext());
        RelativeLayout.LayoutParams pinyinParam = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(getContext(), mPinyinLetterHeight));
        tvPinyin.setLayoutParams(pinyinParam);
        tvPinyin.setId(R.id.shengziview_pinyin);
        tvPinyin.setTextSize(UIUtils.setText(getContext(), 10f));
        tvPinyin.setTextColor(getContext().getResources().getColor(R.color.a1c1f1e));
        tvPinyin.setGravity(Gravity.CENTER);
        relativeLayout.addView(tvPinyin);

        tvWord = new TextView(getContext());
        // 206 - 40 - 3 = 163 dp tall, placed below the pinyin line through the id set on tvPinyin.
        RelativeLayout.LayoutParams wordParam = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(getContext(), mWordDetailHeight - mPinyinLetterHeight - 3));
        wordParam.addRule(RelativeLayout.BELOW, R.id.shengziview_pinyin);
        tvWord.setLayoutParams(wordParam);
        tvWord.setGravity(Gravity.CENTER);
        tvWord.setTextSize(UIUtils.setText(getContext(), 42f));
        tvWord.setTextColor(getContext().getResources().getColor(R.color.a1c1f1e));
        tvWord.setTypeface(typeface);
        relativeLayout.addView(tvWord);
        // Tapping the box plays the current character's slice of the audio.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playMp3();
            }
        });
    }

    /**
     * Used as the width in dp of the SPad character box.
     */
    private static final int mPaddingRight = 165;

    /**
     * Vertical detail pager for the SPad layout, with the same wrap-around rule as addWordDetail.
     */
    private void addWordDetailPad(LinearLayout layout) {
        verticalViewPager = new VerticalViewPager(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        verticalViewPager.setLayoutParams(params);
        layout.addView(verticalViewPager);
        verticalViewPager.setId(R.id.viewpager);
        verticalViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                if (wordDetailFragments.size() > 1 && v == 0) {
                    if (i == wordDetailFragments.size() - 1) {
                        verticalViewPager.setCurrentItem(1, false);
                    } else if (i == 0) {
                        verticalViewPager.setCurrentItem(wordDetailFragments.size() - 2, false);
                    }
                }
            }

            @Override
            public void onPageSelected(int i) {
                setWordItemSelect(i);
                verticalViewPager.resetWidth(i);
                // Keeps the large box in step with the page that is now shown.
                changeText();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Reads the character from the fragment on the current page; copy pages carry the same
     * WordBean data as the page they copy, so the box text matches either way.
     */
    private void changeText() {
        if (Constant.isSPad(getContext()) && tvPinyin != null && tvWord != null) {
            Fragment fragment = wordDetailFragments.get(verticalViewPager.getCurrentItem());
            if (fragment instanceof ZiDianFragment) {
                ZiDianFragment ziDianFragment = (ZiDianFragment) fragment;
                WordBean wordBean = ziDianFragment.getWordBean();
                tvPinyin.setText(wordBean.getDuyin());
                tvWord.setText(wordBean.getNewWord());
            }
        }
    }

    /**
     * Order matters: the cells must exist before the pager is set up, because page selection
     * indexes tvWords, and changeText needs the pager's fragments in place.
     */
    private void setViewValues() {
        titleView.setTitle(title);
        addHsvItem();
        addPointItem();
        setWordDetailVpData();
        changeText();
    }

    /**
     * Rebuilds every detail page from words. An empty list adds no pages and leaves position
     * unchanged.
     */
    private void setWordDetailVpData() {
        wordDetailFragments.clear();
        if (words.size() == 1) {
            ZiDianFragment wc = new ZiDianFragment();
            wc.setData(words.get(0), ziDianCallBack);
            wc.setClickListenner(new ZiDianFragment.Onclick() {
                @Override
                public void onclick() {
                    playMp3();
                }
            });
            wordDetailFragments.add(wc);
            position = 0;
        } else if (words.size() > 1) {
            for (int i = 0; i < words.size(); i++) {
                ZiDianFragment wc = new ZiDianFragment();
                wc.setData(words.get(i), ziDianCallBack);
                wc.setClickListenner(new ZiDianFragment.Onclick() {
                    @Override
                    public void onclick() {
                        playMp3();
                    }
                });
                wordDetailFragments.add(wc);
            }
            // Copy of the last character placed at index 0, so swiping back from the first
            // character keeps going around.
            ZiDianFragment wc = new ZiDianFragment();
            wc.setData(words.get(words.size() - 1), ziDianCallBack);
            wordDetailFragments.add(0, wc);

            // Copy of the first character appended at the end, so swiping on from the last
            // character goes around.
            wc = new ZiDianFragment();
            wc.setData(words.get(0), ziDianCallBack);
            wordDetailFragments.add(wc);
            // Starts on the first real page, not on the copy at 0.
            position = 1;
        }
        if (wordDetailFragments == null) {
            wordDetailFragments = new ArrayList<>();
        }
        VPFragmentAdapter mAdapter = new VPFragmentAdapter(getSupportFragmentManager(), wordDetailFragments);
        if (Constant.isSPad(getContext())) {
            verticalViewPager.setAdapter(mAdapter);
            // n + 2 is the total page count, so the pager keeps every page in memory.
            verticalViewPager.setOffscreenPageLimit(words.size() + 2);
            verticalViewPager.setCurrentItem(position);
            // resetWidth runs in a post so it comes after the pager has laid out the new adapter.
            verticalViewPager.post(new Runnable() {
                @Override
                public void run() {
                    verticalViewPager.resetWidth(position);
                }
            });
        } else {
            vpWordDetail.setAdapter(mAdapter);
            vpWordDetail.setOffscreenPageLimit(words.size() + 2);
            vpWordDetail.setCurrentItem(position);
            vpWordDetail.post(new Runnable() {
                @Override
                public void run() {
                    vpWordDetail.resetHeight(position);
                }
            });
        }
    }

    /**
     * Connects the fragments' word and sentence buttons to the screens opened by gotoZuCi and
     * gotoZaoJu.
     */
    private ZiDianFragment.ZiDianCallBack ziDianCallBack = new ZiDianFragment.ZiDianCallBack() {
        @Override
        public void gotoZuci() {
            gotoZuCi();
        }

        @Override
        public void gotoZaoju() {
            gotoZaoJu();
        }
    };

    /**
     * Rebuilds the strip cells; the row is n * 46 dp plus (n - 1) gaps wide, e.g. 5 characters
     * give 5 * 46 + 4 * 26 = 334 dp.
     */
    private void addHsvItem() {
        layout_hsv.removeAllViews();
        tvWords = new ArrayList<>();
        for (int i = 0; i < words.size(); i++) {
            TextView tvWord = new TextView(getContext());
            tvWord.setTypeface(typeface);
            tvWord.setId(R.id.shengziview_hanzi);
            LinearLayout.LayoutParams wordParams = new LinearLayout.LayoutParams(UIUtils.dip2px(getContext(), 46f), UIUtils.dip2px(getContext(), 46f));
            if (i != 0) {
                wordParams.leftMargin = wordSpace;
            }
            tvWord.setLayoutParams(wordParams);
            tvWord.setBackgroundResource(R.drawable.selector_shengzi_bg_white_gray);
            tvWord.setTextColor(getResources().getColorStateList(R.drawable.selector_shengzi_text_black_gray));
            tvWord.setTextSize(UIUtils.setText(getContext(), 11f));
            tvWord.setGravity(Gravity.CENTER);
            tvWord.setText(words.get(i).getNewWord());
            // The tag holds the cell's list index so the click handler can find its page.
            tvWord.setTag(i);
            tvWord.setOnClickListener(new View.OnClickListener() {

                @SingleClick
                @Override
                public void onClick(View v) {
                    // Page numbers start at 1 for several characters, so the list index is shifted
                    // by one before selecting.
                    setWordItemSelect((int) v.getTag() + 1);
                    if (Constant.isSPad(getContext())) {
                        verticalViewPager.setCurrentItem(position);
                        changeText();
                    } else {
                        vpWordDetail.setCurrentItem(position);
                    }
                }
            });
            layout_hsv.addView(tvWord);
            // The first cell starts selected, matching the starting page.
            if (i == 0) {
                tvWord.setSelected(true);
            }
            tvWords.add(tvWord);
        }
    }

    private ObservableHScrollView hsv;

    //汉字滚动
    private void setWordItemSelect(int i) {
        // position is 0 only for a single word; setWordItemSelect must not run before
        // setWordDetailVpData has set it.
        tvWords.get(Math.max(position - 1, 0)).setSelected(false);
        position = i;
        // Copy pages wrap: page n + 1 maps to cell 1 and page 0 to cell n.
        if (position > words.size()) {
            position = 1;
        }
        if (position == 0) {
            position = words.size();
        }
        tvWords.get(position - 1).setSelected(true);
        // Scrolls the strip only when the selected cell is not fully visible. Example with
        // wordWidth 144, strip width 720 and curScrollX 0: cell 6 starts at 720 and ends at 864,
        // past 720, so the strip scrolls to 720.
        if ((position - 1) * wordWidth < curScrollX ||
                (position - 1) * wordWidth + wordWidth > curScrollX + hsv.getWidth()) {
            hsv.smoothScrollTo((position - 1) * wordWidth, 0);
        }
    }

    //添加点位
    private void addPointItem() {
        layout_points.removeAllViews();
        if (lines > 1) {
            for (int j = 0; j < lines; j++) {
                LinearLayout point = new LinearLayout(getContext());
                LinearLayout.LayoutParams pointParams = new LinearLayout.LayoutParams(UIUtils.dip2px(getContext(), 8), UIUtils.dip2px(getContext(), 8));
                if (j != 0) {
                    pointParams.leftMargin = UIUtils.dip2px(getContext(), 8);
                    point.setBackground(getResources().getDrawable(R.drawable.circle_point_ffffff));
                } else {
                    point.setBackground(getResources().getDrawable(R.drawable.circle_point_ffed50));
                }
                point.setLayoutParams(pointParams);
                layout_points.addView(point);
            }
        }
    }

    /**
     * Highlights the dot at index line and clears the rest; an index outside the row leaves every
     * dot plain.
     */
    private void setCurrentPosition(int line) {
        for (int i = 0; i < layout_points.getChildCount(); i++) {
            LinearLayout layout = (LinearLayout) layout_points.getChildAt(i);
            if (i == line) {
                layout.setBackground(getResources().getDrawable(R.drawable.circle_point_ffed50));
            } else {
                layout.setBackground(getResources().getDrawable(R.drawable.circle_point_ffffff));
            }
        }
    }

    // Polls playback progress and pauses once the next word's start time is reached
    private class TimeHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Not checked for the last character, so its slice plays on while polling continues
            // every 100 ms until the handler's messages are cleared.
            if (cPosition < listMp3Word.size() - 1
                    && MediaPlayUtils.getInstance().getCurrentProgress() >= Float.parseFloat(listMp3Word.get(cPosition + 1).getTime()) * 1000) {
                MediaPlayUtils.getInstance().pause();
                // Clearing the queue and replacing the field ends this loop; a later playMp3
                // starts a new one.
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                    handler = new TimeHandler();
                }
                // vpWordDetail exists only on the non-SPad layout, so on an SPad no fragment is
                // told to stop.
                if (vpWordDetail != null) {
                    ZiDianFragment fragment = (ZiDianFragment) wordDetailFragments.get(vpWordDetail.getCurrentItem());
                    if (fragment != null) {
                        fragment.stopImage();
                    }
                }
            } else {
                // Reschedules through the field, so the poll continues on whichever handler is
                // current.
                handler.sendEmptyMessageDelayed(0, 100);
            }
        }
    }

    @Override
    public void loadWords(String scsNid, String mp3, List<BeanRespContentmaterial.ContentSection> list, List<BeanRespContentmaterial.ContentSection> listMp3) {
        nid = scsNid;
        words = NewWordUtils.getText(list);
        listMp3Word = listMp3;
        if (Constant.isPad(getContext())) {
            // Dot count is a rounded-up division, e.g. 12 characters on a phone give 12 / 5 = 2
            // with remainder 2, so 3 lines.
            lines = words.size() / 8;
            if (words.size() % 8 > 0) {
                lines += 1;
            }
        } else {
            lines = words.size() / 5;
            if (words.size() % 5 > 0) {
                lines += 1;
            }
        }

        // Recomputed with the nid just received, so each lesson has its own cached file.
        fileName = bid + "_" + nid + "word.mp3";
        fileMp3 = new File(filePath + fileName);

        // The views are filled before the audio is ready, so characters show while the MP3
        // downloads.
        setViewValues();
        if (!fileMp3.exists()) {
            // With no cached file and no URL, the method returns without changing the progress
            // view or mp3Url.
            if (TextUtils.isEmpty(mp3)) {
                return;
            }
            DownloadUtil.get().download(mp3, filePath, fileName, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    // The result is applied through runOnUiThread because it changes views and
                    // starts playback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dlv.setVisibility(View.GONE);
                            mp3Url = filePath + fileName;
                            // Plays the current character on arrival unless something is already
                            // playing.
                            if (!MediaPlayUtils.getInstance().getIsPlaying()) {
                                playMp3();
                            }
                        }
                    });
                }

                @Override
                public void onDownloading(int progress) {
                    dlv.setProgress(progress);
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A failed download shows a toast and closes the screen.
                            ToastUtils.show(getContext(), "数据获取失败", Toast.LENGTH_SHORT);
                            finish();
                        }
                    });
                }
            });
        } else {
            mp3Url = filePath + fileName;
        }
    }

    @Override
    public void initNavDialog(List<BeanRespCatalogue.Catalogue> mDatas) {
        List<TextListView.Text> texts = new ArrayList<>(mDatas.size());
        for (BeanRespCatalogue.Catalogue c : mDatas) {
            texts.add(new TextListView.Text(c.getName(), c.isFree()));
        }

        textListView = new TextListView(getContext(), texts, textSelectListener);
        // Dropped so that showNav builds a new dialog around the new list view.
        textListDialog = null;
        bookPosition = mPresenter.getPositionFromNav(nid);
    }

    private TextListView.TextSelectListener textSelectListener = new TextListView.TextSelectListener() {
        @Override
        public boolean onTextSelect(int position) {
            // Without VIP, only entry 0 can be opened; any other pick closes the dialog, opens the
            // pay box and returns false.
            if (!Constant.IsVip && position > 0) {
                // textListDialog is non-null here because picks come from the list that showNav
                // put into the dialog.
                textListDialog.dismiss();
                showVipDialog();
                return false;
            }
            // Picking the lesson already shown only closes the dialog.
            if (bookPosition != position) {
                bookPosition = position;
                // Cleared so taps cannot play the old lesson's audio before loadWords sets the
                // path for the new one.
                mp3Url = "";
                title = mPresenter.getNav().get(position).getName();
                mPresenter.requestScs(mPresenter.getNav().get(position).getNid());
            }

            textListDialog.dismiss();
            return true;
        }
    };


    @Override
    public void showNav() {
        if (textListDialog == null) {
            textListDialog = new AlertDialog.Builder(getContext(), R.style.AlertDialog)
                    .setView(textListView)
                    .create();
        }
        if (!textListDialog.isShowing()) {
            textListDialog.show();
            int mScreenDps = UIUtils.dip2px(this, 440);
            // Integer division: a 1920 x 1080 screen gives 1, so the taller 530 dp size is used
            // only when the height is at least twice the width.
            if (UIUtils.getScreenH() / UIUtils.getScreenW() > 1) {
                mScreenDps = UIUtils.dip2px(this, 530);
            }
            // The size is set after show() so it applies to the dialog's window.
            textListDialog.getWindow().setLayout(UIUtils.dip2px(getContext(), 339), mScreenDps);
            textListView.setSelected(bookPosition);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void gotoZuCi() {
        Intent intent = new Intent(getContext(), ZuCiActivity.class);
        intent.putExtra("bid", bid);
        intent.putExtra("nid", nid);
        intent.putExtra("title", title);
        intent.putExtra("index", bookPosition);
        ((Activity) getContext()).startActivityForResult(intent, REQUESTCODE_ZUCI);
    }

    @Override
    public void gotoZaoJu() {
        Intent intent = new Intent(getContext(), ZaoJuActivity.class);
        intent.putExtra("bid", bid);
        intent.putExtra("nid", nid);
        intent.putExtra("title", title);
        intent.putExtra("index", bookPosition);
        ((Activity) getContext()).startActivityForResult(intent, REQUESTCODE_ZAOJU);
    }

    //添加vip提示
    private void showVipDialog() {
        String fu = CustomUtils.getFu(this, 1, null);
        UMUtils.postUMEventTime(this, 0, "tan_chu_fu_fei_chuang_kou", UMUtils.getMap(
                new String[]{"describe"},
                new String[]{"语文识字-付费窗口"}), 0);
        payBoxMenu = PayBoxMenuManager.makeMenu(contentView, "", fu, "1.0").show();
        payBoxMenu.setCallback(new PayBoxMenuManager.PayCallback() {
            @Override
            public void dismissPay() {
                // Cleared on dismiss so onKeyDown stops treating the back key as a pay box close.
                payBoxMenu = null;
            }

            @Override
            public void restore() {

            }

            @Override
            public void listItemClick(HashMap<String, PayBean.PayxmlBean> map, ArrayList<String> mListTitle, int position) {

            }

            @Override
            public void tipAlert() {

            }
        });
    }

    @Override
    public void setPresenter(ZiDianContract.IPresenter iPresenter) {
        mPresenter = iPresenter;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 14, 15 and 16 are handled the same way: reset the stored "isweek" flag, run the
        // VIP check again and close the pay box.
        if (requestCode == 14) {
            SharePreferenceUtils.setString(this, "isweek", "0");
            //检查vip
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
            // Code 17 acts only when the extra HuifuST is 1; any exception, such as from a null
            // data Intent, is caught and the result is ignored.
            try {
                int status = data.getIntExtra("HuifuST", -1);
                if (status == 1) {
                    SharePreferenceUtils.setString(this, "isweek", "0");
                    checkVipUtils.checkVip();
                    setPayBoxMenuDismiss();
                }
            } catch (Exception e) {
            }
        } else if (requestCode == 18) {
            // Code 18 only closes the pay box, and only when resultCode is 41.
            if (resultCode == 41) {
                setPayBoxMenuDismiss();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && payBoxMenu != null) {
            setPayBoxMenuDismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Safe to call with no pay box open; the null check makes it a no-op then.
     */
    private void setPayBoxMenuDismiss() {
        if (payBoxMenu != null) {
            payBoxMenu.dismiss();
            payBoxMenu = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().post("zidian");
        MediaPlayUtils.getInstance().pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        MediaPlayUtils.getInstance().finalizeData();
    }

    /**
     * Passing true makes each pager and the scroll view, together with their parents, stop
     * intercepting touches, so a child view can handle drags; false restores normal interception.
     * Views that were not built on this layout are skipped.
     */
    public void setTouch(boolean canScroll) {
        if (verticalViewPager != null) {
            verticalViewPager.requestDisallowInterceptTouchEvent(canScroll);
        }
        if (vpWordDetail != null) {
            vpWordDetail.requestDisallowInterceptTouchEvent(canScroll);
        }
        if (scrollView != null) {
            scrollView.requestDisallowInterceptTouchEvent(canScroll);
        }

    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }
}
