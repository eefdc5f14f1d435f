/*
 * Builds a card screen for practising word combinations, with its whole layout created in code: a
 * full-screen ViewPager of cards, a title bar, a horizontal strip of characters, and a swipe hint
 * above a bottom image. The presenter drives it through loadWords, which turns content sections
 * into WordBean entries, counts each character's words into ciCount and rebuilds the strip and
 * cards, and through initNavDialog, which fills the catalogue list for the navigation dialog. The
 * card list wraps: a copy of the last card sits at index 0 and a copy of the first at the end, and
 * ciCount converts between pager index and character index in both directions. A Handler cycles a
 * speaker icon every 200 ms while speech plays; taps, speech completion and onDestroy cancel that
 * cycle. VIP state is checked on creation and after payment results, and non-VIP users picking a
 * catalogue entry past the first are shown a payment menu.
 */
package com.obvovik.xxyw.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pridero.library2019.base.BasePayActivity;
import com.pridero.library2019.bean.PayBean;
import com.pridero.library2019.tools.PayBoxMenuManager;
import com.pridero.library2019.utils.BitMapUtils;
import com.pridero.library2019.utils.CheckVipUtils;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.library2019.utils.UMUtils;
import com.pridero.library2019.utils.speechsynthesis.SpeechSynthesizerPlayerUtils;
import com.iflytek.cloud.SpeechError;
import com.obvovik.xxyw.R;
import com.obvovik.xxyw.adapter.VPFragmentAdapter;
import com.obvovik.xxyw.bean.BeanRespCatalogue;
import com.obvovik.xxyw.bean.BeanRespContentmaterial;
import com.obvovik.xxyw.bean.WordBean;
import com.obvovik.xxyw.contract.ZuCiContract;
import com.obvovik.xxyw.fragment.ZuCiFragment;
import com.obvovik.xxyw.interfaces.TitleClickInterface;
import com.obvovik.xxyw.presenter.ZuCiPresenter;
import com.obvovik.xxyw.utils.Constant;
import com.obvovik.xxyw.utils.ContentCheckUtils;
import com.obvovik.xxyw.utils.NewWordUtils;
import com.obvovik.xxyw.utils.singleclick.SingleClick;
import com.obvovik.xxyw.widget.NoBgTitleView;
import com.obvovik.xxyw.widget.ObservableHScrollView;
import com.obvovik.xxyw.widget.TextListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ZuCiActivity extends BasePayActivity implements ZuCiContract.IView {
    /**
     * Message code shared by the icon-cycling Handler and every place that cancels it, so
     * hasMessages/removeMessages stop exactly that loop.
     */
    private static final int WHAT_CHANGEICON = 0;//切换文本闪的图片

    //UI
    private RelativeLayout layout;//Root View
    /**
     * Icon currently being cycled; set by the card callback before the first message is sent, and
     * reset to the last frame when the cycle is cancelled.
     */
    private ImageView ivChooseStateIcon;//动画图片
    private NoBgTitleView titleView;//自定义Title

    //cards
    private ViewPager vpCard;//卡片的ViewPager
    private TextView tvPrompt;//提示文字
    private ImageView ivPrompt;//提示动画


    //word items
    private ObservableHScrollView hsv;
    private LinearLayout layout_hsv, llChooseLayout;//字列表容器, 选中项
    private TextView tvChooseHanzi, tvChoosePinyin;//选中项的汉字和拼音

    //navigation dialog
    private AlertDialog textListDialog;
    private TextListView textListView;//导航


    private String bid;
    private String nid;
    private String title;//书名，标题

    /*************
     * 数据 字段     *
     ************/
    private List<WordBean> words;//组词数据
    /**
     * ciCount[i] is the number of word cards generated for character i, in strip order; null until
     * loadWords runs, in which case both index conversions do nothing.
     */
    private int[] ciCount;//保存每个字对应词组的数量
    /**
     * Index into words and into the strip's children, kept in step with the pager by
     * onPageSelected and by strip taps.
     */
    private int position = 0;//选择到的字

    /**
     * Pager contents in display order; in the wrapping case index 0 and the last index are copies,
     * so real cards occupy 1..size-2.
     */
    private List<Fragment> fragments = new ArrayList<>();//cards

    /**
     * Left edge of the strip's visible area in pixels, updated from the scroll listener and used
     * to decide whether the selected item needs scrolling into view.
     */
    private int curScrollX = 0;//记录滚动条的当前位置
    /**
     * Handles a tap in the navigation dialog; returning false keeps the selection from changing
     * when the VIP menu is shown instead.
     */
    private TextListView.TextSelectListener textSelectListener = new TextListView.TextSelectListener() {
        @Override
        public boolean onTextSelect(int position) {
            // Non-VIP users may only open the first catalogue entry; any later index closes the
            // dialog and opens the payment menu.
            if (!Constant.IsVip && position > 0) {
                textListDialog.dismiss();
                showVipDialog();
                return false;
            }
            // Reselecting the current entry just closes the dialog; a different one updates the
            // title first so setViewValues shows it when the new content arrives through
            // loadWords.
            if (bookPosition != position) {
                bookPosition = position;
                title = mPresenter.getNav().get(position).getName();
                mPresenter.requestScs(mPresenter.getNav().get(position).getNid());
            }
            textListDialog.dismiss();
            return true;
        }
    };
    /**
     * Index of the current entry in the presenter's catalogue list, used to highlight it when the
     * dialog opens.
     */
    private int bookPosition;//书和单元的位置
    private CheckVipUtils checkVipUtils;
    /**
     * Callbacks from each card: speak starts audio plus the icon animation, flip keeps the wrap
     * copies in the same flipped state as the cards they duplicate.
     */
    private ZuCiFragment.CallBack callBack = new ZuCiFragment.CallBack() {
        @Override
        public void speak(ImageView obj, String text) {
            if (obj != null) {
                ivChooseStateIcon = obj;
                // Speech is started before the icon loop so the completion callback finds a
                // pending message and can end the animation.
                speechSynthesizerPlayer.play(true, text, 1,
                        vpCard.getCurrentItem(), bid, nid, "");
                // Cancel any loop still running for a previous icon, otherwise two icons would be
                // cycled by the same Handler.
                if (mHandler.hasMessages(WHAT_CHANGEICON)) {
                    mHandler.removeMessages(WHAT_CHANGEICON);
                }
                Message msg = Message.obtain();
                msg.what = WHAT_CHANGEICON;
                msg.arg1 = 0;
                msg.obj = obj;
                // arg1 0 starts the cycle at the first frame; the Handler then reschedules itself
                // every 200 ms until removed.
                mHandler.sendMessageDelayed(msg, 200);
            }

        }

        @Override
        public void flip(int postion) {
            // Only the wrapping layout has copies; with a single card there is nothing to keep in
            // sync.
            if (fragments.size() > 1) {
                // Real cards were given indices 1..n in loadCards. The last real card (size-2) is
                // mirrored by the copy at 0 and the first real card (1) by the copy at size-1, so
                // flipping one also flips its twin; with 5 real cards, index 5 flips page 0 and
                // index 1 flips page 6.
                if (postion == fragments.size() - 2) {
                    ((ZuCiFragment) vpCard.getAdapter().instantiateItem(vpCard, 0)).flip();
                } else if (postion == 1) {
                    ((ZuCiFragment) vpCard.getAdapter().instantiateItem(vpCard, fragments.size() - 1)).flip();
                }

            }

        }
    };
    private ZuCiContract.IPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removing the fullscreen and no-limits flags makes the content start below the status
        // bar, whose colour and dark text are set next.
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // 状态栏亮色且黑色字体
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.a37a3ee));

        // Tablets are locked to landscape and phones to portrait; the layout below uses fixed dp
        // offsets.
        if (Constant.isPad(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//设置横屏
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置竖屏
        }
        layout = new RelativeLayout(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params);
        layout.setBackground(getResources().getDrawable(R.drawable.bg_full_top_jianbian_blue));
        // The root layout is built and attached before its children so initView can add views to a
        // live content view.
        setContentView(layout);

        // Runs before initData, so title is still null when the title bar is made; setViewValues
        // sets the real title once data arrives.
        initView(layout);

        //语音合成
        speechSynthesizerPlayer = SpeechSynthesizerPlayerUtils.getInstance(this, "40");
        speechSynthesizerPlayer.setVoiceInterface(new SpeechSynthesizerPlayerUtils.VoiceCompleteInterface() {

            @Override
            public void spokenBegrn() {

            }

            @Override
            public void progress(int beginPos, int endPos, int currentPlayPos) {

            }

            @Override
            public void paused(View view) {

            }

            // Completion only resets the icon when a cycle was still pending, leaving it on the
            // last frame (zc_lb3).
            @Override
            public void Complete(SpeechError error) {
                if (mHandler.hasMessages(WHAT_CHANGEICON)) {
                    mHandler.removeMessages(WHAT_CHANGEICON);
                    ivChooseStateIcon.setBackground(BitMapUtils.getDrawable(getContext(), R.mipmap.zc_lb3));
                }
            }
        });

        // Reads bid, nid and title from the Intent and creates the presenter, which later delivers
        // data through loadWords and initNavDialog.
        initData();

        checkVipUtils = new CheckVipUtils(this, "kid_yw");
        checkVipUtils.setCallBack(new CheckVipUtils.CallBack() {
            @Override
            public void checkComplete(boolean isVip) {
                // Acts only when VIP status actually changed: the global flag is updated, then
                // after ContentCheckUtils finishes the catalogue is requested again so free/locked
                // entries match the new status.
                if (Constant.IsVip != isVip) {
                    Constant.IsVip = isVip;
                    ContentCheckUtils.check(ZuCiActivity.this, new ContentCheckUtils.ContentCheckCallBack() {
                        @Override
                        public void finish() {
                            mPresenter.requestNavData(true);
                        }
                    });
                }
            }
        });
        checkVipUtils.checkVip();
    }

    /**
     * Order matters for drawing: RelativeLayout draws later children on top, so the cards are the
     * bottom layer and the title, strip and bottom image draw over them.
     */
    private void initView(RelativeLayout layout) {
        addCards(layout);

        addTitle(layout);

        addWordList(layout);

        addBottom(layout);
    }

    private void addTitle(RelativeLayout layout) {
        // The left button closes the screen and the right one opens the catalogue dialog.
        titleView = new NoBgTitleView(getContext(), title, true, new TitleClickInterface() {

            @Override
            public void finishActivity() {
                finish();
            }

            @Override
            public void OnClick(View v) {
                if (v.getId() == R.id.titleleft) {
                    finishActivity();
                } else if (v.getId() == R.id.titleright) {
                    ZuCiActivity.this.showNav();
                }
            }
        });
        layout.addView(titleView);
    }

    private void addWordList(RelativeLayout layout) {
        LinearLayout ll = new LinearLayout(getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Places the strip 100 dp below the top, overlapping the card pager behind it.
        params.topMargin = UIUtils.dip2px(getContext(), 100);
        ll.setLayoutParams(params);
        ll.setOrientation(LinearLayout.VERTICAL);
        layout.addView(ll);

        hsv = new ObservableHScrollView(getContext());
        ll.addView(hsv);
        // 82 dp matches the height of an enlarged item, so the selected item fits without
        // clipping.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(getContext(), 82));
        params2.gravity = Gravity.CENTER_HORIZONTAL;
        hsv.setLayoutParams(params2);
        hsv.setHorizontalScrollBarEnabled(false);
        hsv.setHScrollViewChangeListener(new ObservableHScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(Context context, int l, int t, int oldl, int oldt) {
                // Only the horizontal offset is kept; setWordItemSelect compares it with item
                // positions.
                curScrollX = l;
            }
        });
        layout_hsv = new LinearLayout(getContext());
        // Bottom gravity lines up the normal 65 dp items with the bottom of the taller selected
        // item.
        layout_hsv.setGravity(Gravity.BOTTOM);
        FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout_hsv.setLayoutParams(params3);
        hsv.addView(layout_hsv);
    }

    private void addCards(RelativeLayout layout) {
        vpCard = new ViewPager(getContext());
        // Gives the code-built pager an id so the adapter's fragment pages can be attached to it.
        vpCard.setId(R.id.viewpager);
        RelativeLayout.LayoutParams Params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        vpCard.setLayoutParams(Params);
        layout.addView(vpCard);
        vpCard.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Wrap-around: once a scroll settles (offset 0) on the tail copy the pager jumps
                // without animation to real card 1, and on the head copy to the last real card at
                // size-2; with 7 pages, settling on 6 jumps to 1 and settling on 0 jumps to 5.
                if (fragments.size() > 1) {
                    if (positionOffset == 0) {
                        if (position == fragments.size() - 1) {
                            vpCard.setCurrentItem(1, false);
                        }
                        if (position == 0) {
                            vpCard.setCurrentItem(fragments.size() - 2, false);
                        }
                    }

                }
            }

            @Override
            public void onPageSelected(int position) {
                // Updates position from the pager index before the strip highlight, which reads
                // position.
                getPositionFromItem(position);
                setWordItemSelect();
                // instantiateItem returns the fragment already held for this page, so playCi runs
                // on the visible card.
                ZuCiFragment fragment = (ZuCiFragment) vpCard.getAdapter().instantiateItem(vpCard, position);
                fragment.playCi();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void addBottom(RelativeLayout layout) {
        RelativeLayout rlPrompt = new RelativeLayout(this);
        // A 165x30 dp box 510 dp from the top, centred horizontally, holding the hint text and the
        // hand icon at its right edge.
        RelativeLayout.LayoutParams rlparams = new RelativeLayout.LayoutParams(UIUtils.dip2px(getContext(), 165), UIUtils.dip2px(getContext(), 30));
        rlparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rlparams.topMargin = UIUtils.dip2px(getContext(), 510);
        rlPrompt.setLayoutParams(rlparams);
        layout.addView(rlPrompt);

        tvPrompt = new TextView(getContext());
        RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        tvPrompt.setLayoutParams(tvParams);
        tvPrompt.setText("滑动更换卡片");
        tvPrompt.setTextColor(getResources().getColor(R.color.ffffff));
        // The size is converted with px2sp and then passed as sp.
        tvPrompt.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(getContext(), 24));
        rlPrompt.addView(tvPrompt);
        tvPrompt.setVisibility(View.INVISIBLE);


        ivPrompt = new ImageView(getContext());
        ivPrompt.setImageDrawable(BitMapUtils.getDrawable(getContext(), R.mipmap.zc_sz));
        RelativeLayout.LayoutParams ivParams = new RelativeLayout.LayoutParams(UIUtils.dip2px(getContext(), 30), UIUtils.dip2px(getContext(), 30));
        ivParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ivPrompt.setLayoutParams(ivParams);
        rlPrompt.addView(ivPrompt);
        ivPrompt.setVisibility(View.INVISIBLE);

        // Fixed 155 dp decorative image along the bottom edge, stretched to full width by FIT_XY.
        ImageView ivBottom = new ImageView(this);
        RelativeLayout.LayoutParams ivBparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(this, 155));
        ivBparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ivBottom.setLayoutParams(ivBparams);
        ivBottom.setImageDrawable(BitMapUtils.getDrawable(this, R.mipmap.zc_yc));
        ivBottom.setScaleType(ImageView.ScaleType.FIT_XY);
        layout.addView(ivBottom);
    }

    private void initData() {
        // The presenter is created with these Intent values; nid is later replaced by loadWords
        // when another unit is loaded.
        bid = getIntent().getStringExtra("bid");
        nid = getIntent().getStringExtra("nid");
        title = getIntent().getStringExtra("title");
        mPresenter = new ZuCiPresenter(this, bid, nid);
    }

    /**
     * Called from loadWords each time content arrives, rebuilding the strip and cards; addHsvItem
     * must come first because it sets the first item as the selection that setChooseItemLarge
     * enlarges.
     */
    private void setViewValues() {
        titleView.setTitle(title);

        addHsvItem();

        setChooseItemLarge();

        loadCards();

        startAnimation();
    }

    private void startAnimation() {//滑动切换卡片的提示动画
        // false lets each child animation keep its own timing; the icon slides for 2 s while
        // fading over 1 s starting 1.2 s in.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(translate(2000, 200));
        animationSet.addAnimation(alpha(1000, 1200));
        ivPrompt.startAnimation(animationSet);
        tvPrompt.startAnimation(alpha(2000, 200));
    }

    /**
     * Moves horizontally by a fraction of the parent's width; in the 165 dp hint box, -0.82 is
     * about 135 dp to the left, from the right edge towards the text.
     */
    public TranslateAnimation translate(int dur, int delay) {
        TranslateAnimation mTranslateAnimation =
                new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
                        0, Animation.RELATIVE_TO_PARENT,
                        -0.82f, Animation.RELATIVE_TO_PARENT,
                        0, Animation.RELATIVE_TO_PARENT, 0);
        mTranslateAnimation.setDuration(dur);
        mTranslateAnimation.setStartOffset(delay);
        mTranslateAnimation.setFillAfter(false);
        // -1 repeats forever and RESTART jumps back to the start each time, with fill-after off so
        // the view returns to its place between runs.
        mTranslateAnimation.setRepeatCount(-1);
        mTranslateAnimation.setRepeatMode(Animation.RESTART);
        return mTranslateAnimation;
    }

    public AlphaAnimation alpha(int dur, int delay) {
        // Fades from fully opaque to invisible, repeating forever with the same restart behaviour
        // as translate.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(dur);
        alphaAnimation.setStartOffset(delay);
        alphaAnimation.setFillAfter(false);
        alphaAnimation.setRepeatCount(-1);
        alphaAnimation.setRepeatMode(Animation.RESTART);
        return alphaAnimation;
    }

    private void addHsvItem() {//添加选中的字
        // Clears items from a previous load so switching units does not append to the old strip.
        layout_hsv.removeAllViews();
        for (int i = 0; i < words.size(); i++) {
            LinearLayout ll = new LinearLayout(getContext());
            ll.setId(R.id.ll_content);
            // The tag carries the character index that onClickListener reads back into position.
            ll.setTag(i);
            ll.setOnClickListener(onClickListener);
            layout_hsv.addView(ll);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtils.dip2px(getContext(), 51), UIUtils.dip2px(getContext(), 65));
            params.leftMargin = UIUtils.dip2px(getContext(), 11);
            ll.setLayoutParams(params);
            ll.setBackground(BitMapUtils.getDrawable(getContext(), R.mipmap.zj_tzg3));
            ll.setOrientation(LinearLayout.VERTICAL);

            TextView pinyin = new TextView(getContext());
            pinyin.setId(R.id.shengziview_pinyin);
            ll.addView(pinyin);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(getContext(), 13));
            params2.bottomMargin = UIUtils.dip2px(this, 1);
            pinyin.setLayoutParams(params2);
            pinyin.setTextColor(getResources().getColor(R.color.a365e79));
            pinyin.setTextSize(UIUtils.setText(getContext(), 3));
            pinyin.setGravity(Gravity.CENTER);
            pinyin.setText(words.get(i).getDuyin());
            pinyin.setTypeface(ResourcesCompat.getFont(getContext(), R.font.kaiti_gb2312));

            RelativeLayout rl = new RelativeLayout(getContext());
            rl.setId(R.id.shengziview_layout);
            ll.addView(rl);

            TextView hanzi = new TextView(getContext());
            hanzi.setId(R.id.shengziview_hanzi);
            rl.addView(hanzi);
            hanzi.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            hanzi.setTextColor(getResources().getColor(R.color.a365e79));
            hanzi.setTextSize(UIUtils.setText(getContext(), 12));
            hanzi.setGravity(Gravity.CENTER);
            hanzi.setText(words.get(i).getNewWord());
            hanzi.setTypeface(ResourcesCompat.getFont(getContext(), R.font.kaiti_gb2312));

            // Item 0 starts as the selection and gets a wider left margin; the last item gets a
            // wider right margin. With a single word only the first branch runs, so its right
            // margin stays unset. The margins are changed after setLayoutParams on the same params
            // object, so they take effect at layout.
            if (i == 0) {
                llChooseLayout = ll;
                tvChooseHanzi = hanzi;
                tvChoosePinyin = pinyin;
                params.leftMargin = UIUtils.dip2px(getContext(), 21);
            } else if (i == words.size() - 1) {
                params.rightMargin = UIUtils.dip2px(getContext(), 21);
            }
        }
    }

    private void loadCards() {//加载组词的 Fragment 卡片
        // Cards are rebuilt from scratch for each load.
        fragments.clear();
        // A single character with a single word yields one card with index 0 and label 1/1, and no
        // wrap copies, so swiping and flip syncing are skipped.
        if (words.size() == 1 && words.get(0).getWords().size() == 1) {//如果只有一个字，只有组成一个词
            ZuCiFragment fragment = new ZuCiFragment();
            fragment.setData(callBack, words.get(0).getWords().get(0), words.get(0).getSentences().get(0), 0,
                    "1/1", words.get(0).getNewWord(), words.get(0).getDuyin());
            fragments.add(fragment);
        } else if (words.size() > 1 || (words.size() == 1 && words.get(0).getWords().size() > 1)) {//如果有两个词语或以上
            for (int i = 0; i < words.size(); i++) {
                List<String> list = words.get(i).getWords();
                for (int j = 0; j < list.size(); j++) {
                    ZuCiFragment fragment = new ZuCiFragment();
                    fragment.setData(callBack, words.get(i).getWords().get(j), words.get(i).getSentences().get(j),
                            fragments.size() + 1, (j + 1) + "/" + list.size(), words.get(i).getNewWord(), words.get(i).getDuyin());
                    fragments.add(fragment);
                }
            }
            //实现无线滚动,添加头和尾
            ZuCiFragment fragment = ((ZuCiFragment) fragments.get(fragments.size() - 1)).copy();
            fragment.setIndex(0);
            fragments.add(0, fragment);
            fragment = ((ZuCiFragment) fragments.get(1)).copy();
            fragments.add(fragment);
            fragment.setIndex(fragments.size() - 1);
        }

        if (fragments == null) {
            fragments = new ArrayList<>();
        }

        VPFragmentAdapter adapter = new VPFragmentAdapter(getSupportFragmentManager(), fragments);
        vpCard.setAdapter(adapter);
        // Keeping all cards inside the offscreen limit keeps them alive, so instantiateItem and
        // the flip syncing reach existing fragments.
        vpCard.setOffscreenPageLimit(fragments.size());
        // Starts on the first real card; with an empty word list no branch above adds cards and
        // the pager is left empty.
        if (fragments.size() > 1) {
            vpCard.setCurrentItem(1);
        }
    }

    /**
     * Sums the card counts of all characters before position and adds one for the head copy; with
     * ciCount {3,2,4} and position 2 this gives 3+2+1 = 6, the first card of the third character.
     */
    private int getItemFromPosition() {//加1是因为左边添加一个item
        int p = 0;
        if (ciCount != null) {
            for (int i = 0; i < position; i++) {
                p += ciCount[i];
            }
            p++;//添加的最前面的为最后一个
        }
        return p;
    }

    /**
     * Subtracts each character's card count until the remainder drops to zero or below; with
     * ciCount {3,2,4}, item 4 gives 4-3=1, then 1-2=-1, so position becomes 1. If the loop ends
     * without that happening, position keeps its previous value.
     */
    private void getPositionFromItem(int item) {
        if (ciCount != null) {
            for (int i = 0; i < ciCount.length; i++) {
                item -= ciCount[i];
                if (item <= 0) {
                    position = i;
                    break;
                }
            }
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @SingleClick
        @Override
        public void onClick(View v) {
            // A tap stops any running speaker-icon cycle and shows its last frame before switching
            // cards.
            if (mHandler.hasMessages(WHAT_CHANGEICON)) {
                mHandler.removeMessages(WHAT_CHANGEICON);
                ivChooseStateIcon.setBackground(BitMapUtils.getDrawable(getContext(), R.mipmap.zc_lb3));
            }
            position = (int) v.getTag();
            // Only moves the pager; onPageSelected then recomputes position from the page and
            // updates the highlight and audio.
            vpCard.setCurrentItem(getItemFromPosition());
        }
    };

    private void setWordItemSelect() {//设置选中项的显示效果
        if (llChooseLayout != null) {
            // Returns the previously selected item to normal size before the new one is looked up.
            setChooseItemSmall();
        }
        llChooseLayout = (LinearLayout) layout_hsv.getChildAt(position).findViewById(R.id.ll_content);
        tvChooseHanzi = (TextView) layout_hsv.getChildAt(position).findViewById(R.id.shengziview_hanzi);
        tvChoosePinyin = (TextView) layout_hsv.getChildAt(position).findViewById(R.id.shengziview_pinyin);

        setChooseItemLarge();//修改最新项的显示效果
        // Estimates the item's span as position*64 dp to +68 dp; with position 5 that is 320 to
        // 388 dp, and if the visible range is 0 to 300 dp the strip smooth-scrolls so the item
        // starts at the left edge.
        int start = position * UIUtils.dip2px(this, 64);
        int end = start + UIUtils.dip2px(this, 68);
        if (start < curScrollX || end > curScrollX + hsv.getWidth()) {
            hsv.smoothScrollTo(start, 0);
        }
    }

    /**
     * Normal style: 52x64 dp, plain background, small blue text, 13 dp pinyin row.
     */
    private void setChooseItemSmall() {//选中项的显示效果设置为小尺寸
        if (llChooseLayout != null) {
            llChooseLayout.getLayoutParams().width = UIUtils.dip2px(getContext(), 52);
            llChooseLayout.getLayoutParams().height = UIUtils.dip2px(getContext(), 64);
            llChooseLayout.setBackground(BitMapUtils.getDrawable(getContext(), R.mipmap.zj_tzg3));
            tvChooseHanzi.setTextSize(UIUtils.setText(getContext(), 12));
            tvChooseHanzi.setTextColor(getResources().getColor(R.color.a365e79));
            tvChoosePinyin.setTextSize(UIUtils.setText(getContext(), 3));
            tvChoosePinyin.setTextColor(getResources().getColor(R.color.a365e79));
            tvChoosePinyin.getLayoutParams().height = UIUtils.dip2px(getContext(), 13);
        }
    }

    /**
     * Selected style: 66x82 dp, highlighted background, larger black text and a 15 dp pinyin row;
     * the layout params are changed in place on the stored views.
     */
    private void setChooseItemLarge() {//选中项的显示效果设置为大尺寸
        if (llChooseLayout != null) {
            llChooseLayout.getLayoutParams().width = UIUtils.dip2px(getContext(), 66);
            llChooseLayout.getLayoutParams().height = UIUtils.dip2px(getContext(), 82);
            llChooseLayout.setBackground(BitMapUtils.getDrawable(getContext(), R.mipmap.zc_tzg2));
            tvChooseHanzi.setTextSize(UIUtils.setText(getContext(), 17));
            tvChooseHanzi.setTextColor(getResources().getColor(R.color.a000000));
            tvChoosePinyin.setTextSize(UIUtils.setText(getContext(), 4));
            tvChoosePinyin.setTextColor(getResources().getColor(R.color.a000000));
            tvChoosePinyin.getLayoutParams().height = UIUtils.dip2px(getContext(), 15);
        }
    }

    /**
     * Three frames of the speaker animation, shown in order and repeated by the Handler.
     */
    private final int[] playstateIcon = {
            R.mipmap.zc_lb1,
            R.mipmap.zc_lb2,
            R.mipmap.zc_lb3,
    };
    private SpeechSynthesizerPlayerUtils speechSynthesizerPlayer;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // arg1 is a frame counter, not a word index; counter % 3 picks the frame, so 0, 1, 2,
            // 3 show lb1, lb2, lb3, lb1.
            int position = msg.arg1;

            ImageView iv = (ImageView) msg.obj;
            iv.setBackground(BitMapUtils.getDrawable(ZuCiActivity.this, playstateIcon[position % 3]));

            // Each message schedules the next one 200 ms later with the counter incremented, so
            // the cycle runs until removeMessages is called.
            Message changeIconMsg = Message.obtain();
            changeIconMsg.what = msg.what;
            changeIconMsg.arg1 = position + 1;
            changeIconMsg.obj = msg.obj;
            mHandler.sendMessageDelayed(changeIconMsg, 200);
        }
    };

    @Override
    public void loadWords(String nid, List<BeanRespContentmaterial.ContentSection> bean) {
        // Stores the nid of the content actually loaded, which later catalogue lookups and speech
        // calls use.
        this.nid = nid;
        words = NewWordUtils.getText(bean);
        // ciCount must be filled before setViewValues, because selecting the first page converts
        // pager indices through it.
        ciCount = new int[words.size()];
        for (int i = 0; i < words.size(); i++) {
            ciCount[i] = words.get(i).getWords().size();
        }

        setViewValues();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showNav() {//显示目录弹窗
        // The dialog is built once and reused; initNavDialog nulls it so a new catalogue list is
        // wrapped in a new dialog.
        if (textListDialog == null) {
            textListDialog = new AlertDialog.Builder(getContext(), R.style.AlertDialog).setView(textListView).create();
        }
        if (!textListDialog.isShowing()) {
            textListDialog.show();
            Window window = textListDialog.getWindow();
            // Size is set after show, once the dialog window exists, to a fixed 339x440 dp.
            window.setLayout(UIUtils.dip2px(getContext(), 339), UIUtils.dip2px(getContext(), 440));

            textListView.setSelected(bookPosition);
        }
    }

    private void showVipDialog() {
        // The payment menu is attached to the root layout; dismissPay clears the reference so the
        // back key no longer treats the menu as open.
        String amount = CustomUtils.getFu(ZuCiActivity.this, 1, null);
        UMUtils.postUMEventTime(this, 0, "tan_chu_fu_fei_chuang_kou", UMUtils.getMap(new String[]{"describe"}, new String[]{"语文组词-付费窗口"}), 0);
        payBoxMenu = PayBoxMenuManager.makeMenu(layout, "", amount, "1.0").show();
        payBoxMenu.setCallback(new PayBoxMenuManager.PayCallback() {
            @Override
            public void listItemClick(HashMap<String, PayBean.PayxmlBean> pay, ArrayList<String> payList, int position) {

            }

            @Override
            public void restore() {

            }

            @Override
            public void tipAlert() {

            }

            @Override
            public void dismissPay() {
                payBoxMenu = null;
            }
        });
    }

    @Override
    public void initNavDialog(List<BeanRespCatalogue.Catalogue> bean) {
        // Each catalogue entry becomes a list item with its name and free flag.
        List<TextListView.Text> texts = new ArrayList<>(bean.size());
        for (BeanRespCatalogue.Catalogue catalogue : bean) {
            texts.add(new TextListView.Text(catalogue.getName(), catalogue.isFree()));
        }
        textListView = new TextListView(getContext(), texts, textSelectListener);
        textListDialog = null;//将弹窗置为null,否则数据和列表不匹配
        // Recomputes the highlighted entry from the currently loaded nid.
        bookPosition = mPresenter.getPositionFromNav(nid);
    }

    @Override
    public void setPresenter(ZuCiContract.IPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 14, 15 and 16 are handled alike: reset the isweek preference, re-check VIP
        // status and close the payment menu.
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
            // Here the same steps run only when the returned extra HuifuST is 1; a null data
            // Intent throws inside the try and the result is ignored.
            try {
                int returncode = data.getIntExtra("HuifuST", -1);
                if (returncode == 1) {
                    SharePreferenceUtils.setString(this, "isweek", "0");
                    checkVipUtils.checkVip();
                    setPayBoxMenuDismiss();
                }
            } catch (Exception e) {
            }
        } else if (requestCode == 18) {
            // Request 18 closes the payment menu only for result code 41, without re-checking VIP
            // status.
            if (resultCode == 41) {
                setPayBoxMenuDismiss();
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the payment menu is open, Back closes it instead of leaving the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (payBoxMenu != null) {
                setPayBoxMenuDismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setPayBoxMenuDismiss() {
        if (payBoxMenu != null) {
            payBoxMenu.dismiss();
            payBoxMenu = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts the string "zuci" on the default EventBus so any subscriber can react to this
        // screen closing.
        EventBus.getDefault().post("zuci");// 发送消息
        // Stops the icon loop so no delayed message reaches views after destruction, then stops
        // any speech in progress.
        if (mHandler.hasMessages(WHAT_CHANGEICON)) {
            mHandler.removeMessages(WHAT_CHANGEICON);
        }
        speechSynthesizerPlayer.stopSpeaking();
    }
}
