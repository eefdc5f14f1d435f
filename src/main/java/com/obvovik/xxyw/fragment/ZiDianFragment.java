/*
 * Builds one dictionary page for a single character held in a WordBean: a large character card
 * with pinyin, a list of meanings, word tiles, and example sentences in which the matching word is
 * colored. On phones the card also hosts two modes switched by tab buttons. In status 0 a tap
 * plays a character video, which is found on local storage or else downloaded while a seek bar
 * shows progress. In status 1 the user draws in a LinePathView; the drawing is saved as a padded
 * PNG, sent to handwriting recognition, and answered with a correct or error badge. Worker threads
 * never touch views: they post back through downLoadHandler, which also receives download progress
 * and result codes. The host must call setData before the view is created, and the layout chosen
 * when Constant.isSPad is true builds only the text sections, so every video and drawing field
 * stays null there and is null-checked.
 */
package com.obvovik.xxyw.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.bumptech.glide.Glide;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.tools.DataManager;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.Base64Utils;
import com.pridero.library2019.utils.BitMapUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.utils.UIUtils;
import com.obvovik.xxyw.R;
import com.obvovik.xxyw.activity.ZiDianActivity;
import com.obvovik.xxyw.bean.WordBean;
import com.obvovik.xxyw.utils.Constant;
import com.obvovik.xxyw.utils.MediaPlayUtils;
import com.obvovik.xxyw.utils.PinyinUtils;
import com.obvovik.xxyw.utils.singleclick.SingleClick;
import com.obvovik.xxyw.widget.LinePathView;
import com.obvovik.xxyw.widget.TextViewDrawable;
import com.obvovik.xxyw.widget.TextureVideoView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import svnt.com.commonexercise.utils.CustomUtils;
import svnt.com.commonexercise.utils.orc.RecognizeService;

/**
 * Keeps its child views as fields because loadWordDetail, the mode setters and the download
 * handler update them after onCreateView. Which fields are non-null depends on which of the two
 * layout builders ran.
 */
public class ZiDianFragment extends Fragment {

    /**
     * Voice icon on the phone card; startImage and stopImage swap it between a static image and a
     * frame animation.
     */
    private ImageView ivVioce;
    private Onclick onclick;
    RelativeLayout relativeLayout;
    public TextureVideoView videoView;
    public ImageView playIv;
    public ImageView orcIv;
    public ImageView writeImg;
    public ImageView statusImg;
    LinePathView pathView;
    SeekBar seekBar;
    Button bsButton, xxButton;
    /**
     * In status 0, taps on the character area play the video; in status 1, pathView is shown for
     * drawing. Only bsSet and xyxSet change it.
     */
    private int status = 0;// 0表示笔顺  1表示写一写   默认为0
    //接口回调相关
    private ZiDianCallBack callBack;
    //用于装数据的类
    private WordBean wordBean;
    private TextView tvPinyin, tvWord;
    /**
     * Read from the host activity's intent in onCreateView. It is used both as folder and as
     * prefix in video file names and object keys, as in "/resources/" + bid + "_" + key + ".mp4".
     */
    private String bid = "";
    private LinearLayout llDicDetail;

    private RelativeLayout llZuCi;
    private LinearLayout llZaoJuDetail;
    private LinearLayout llZuciDetail;
    private Typeface typeface;
    /**
     * While true, the touch listener on pathView consumes every event, so nothing can be drawn.
     * startWrite clears it; bsSet and a finished recognition set it again.
     */
    private boolean isWrite = true;
    /**
     * True while the scan-line animation should keep looping. It starts true, so the first bsSet
     * also hides animIv. A recognition result is applied only if this is still true, so switching
     * back to status 0 during recognition drops the result.
     */
    boolean isAnim = true;
    ImageView videoIV;
    public ImageView animIv;
    /**
     * Legs of the scan-line loop, rebuilt by each orcAnim call and chained through their end
     * listeners.
     */
    Animation mTop2Bottom;
    Animation mBottom2Top;
    /**
     * 标记Fragment是否在页面可见
     */
    private boolean isVisibleToUser = false;
    /**
     * Set to 1 by every visible hint. onCreateView consumes it to auto-click the character area
     * when the fragment became visible before its views existed.
     */
    private int isStatus = 0;

    //调用这个函数可以手动声明fragment可见性
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // On hiding, stops a running video, restores the voice icon and shows playIv again, so the
        // next visit starts from an idle card.
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (!isVisibleToUser) {
            if (videoView != null && videoView.isPlaying()) {
                stopImage();
                videoView.stopPlayback();
                videoView.setVisibility(View.GONE);
                if (playIv != null)
                    playIv.setVisibility(View.VISIBLE);
            }
        }
        // Only the phone layout creates videoView and relativeLayout, so this block runs only
        // there and only after onCreateView. It resets to status 0 and simulates a tap, which
        // fires the host's onclick callback, animates the voice icon and starts the video.
        if (isVisibleToUser && videoView != null && relativeLayout != null) {
           bsSet();
           isStatus = 0;
           relativeLayout.performClick();

        }
        // Runs after the block above, so isStatus ends at 1 on every visible hint, whether or not
        // the views exist yet.
        if (isVisibleToUser) {
            isWrite = true;
            isStatus = 1;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getStringExtra returns null when the host intent carries no "bid" extra.
        bid = getActivity().getIntent().getStringExtra("bid");
        // Loaded before either builder runs because tvWord and the word tiles apply this typeface.
        typeface = ResourcesCompat.getFont(getContext(), R.font.kaiti_gb2312);
        LinearLayout ll = new LinearLayout(getContext());
        if (Constant.isSPad(getContext())) {
            // The right padding centers the 685dp content column: it is half the space left over
            // after the column, but never less than 18dp. At 2000px wide, with dip2px giving
            // 1370px for 685dp, (2000 - 1370) / 2 = 315px. At 1400px the result of 15px is raised
            // to 18dp (36px).
            int wp = (UIUtils.getScreenW() - UIUtils.dip2px(getContext(), 685)) / 2;
            if (wp < UIUtils.dip2px(getContext(), 18)) {
                wp = UIUtils.dip2px(getContext(), 18);
            }
            ll.setPadding(UIUtils.dip2px(getContext(), 18), UIUtils.dip2px(getContext(), 22),
                    wp, UIUtils.dip2px(getContext(), 14.5f));
            ll.setOrientation(LinearLayout.HORIZONTAL);
            ll.setGravity(Gravity.CENTER_VERTICAL);
            LinearLayout padll = new LinearLayout(getContext());
            padll.setOrientation(LinearLayout.HORIZONTAL);
            padll.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            padll.setGravity(Gravity.CENTER_VERTICAL);
            ll.addView(padll);
            addWordDetailPad(padll);
        } else {
            ll.setPadding(UIUtils.dip2px(getContext(), 18), UIUtils.dip2px(getContext(), 22),
                    UIUtils.dip2px(getContext(), 18), UIUtils.dip2px(getContext(), 14.5f));
            ll.setOrientation(LinearLayout.VERTICAL);
            addWordDetail(ll);
        }
        // Must run after a builder, so that tvPinyin, tvWord and the list containers exist. It
        // does nothing if setData was not called first.
        loadWordDetail();
        // Consumes a visible hint that arrived before the views existed. In the Constant.isSPad
        // layout relativeLayout is null, so no auto-tap happens.
        if (isStatus == 1 && isVisibleToUser && relativeLayout != null) {
            isStatus = 0;
            relativeLayout.performClick();
        }
        return ll;
    }

    /**
     * Must be called before onCreateView, because loadWordDetail reads the bean only there. A
     * later call does not refresh views already shown.
     */
    public void setData(WordBean wordBean, ZiDianCallBack callBack) {
        this.wordBean = wordBean;
        this.callBack = callBack;

    }

    public WordBean getWordBean() {
        return wordBean;
    }

    /**
     * 填充数据
     */
    private void loadWordDetail() {
        // Rebuilds every section from scratch. Each container is emptied first, so calling this
        // again does not duplicate rows.
        if (wordBean == null) return;
        tvPinyin.setText(wordBean.getDuyin());
        tvWord.setText(wordBean.getNewWord());
        llDicDetail.removeAllViews();
        List<String> paraphrases = wordBean.getParaphrases();//获取释义
        // The first meaning gets no top margin and each later one 8dp, so three meanings get
        // margins 0, 8dp and 8dp. Empty meaning strings are skipped inside addParaphrases.
        for (int i = 0; i < paraphrases.size(); i++) {
            addParaphrases(paraphrases.get(i), i == 0 ? 0 :
                    UIUtils.dip2px(getContext(), 8));
        }
        llZuciDetail.removeAllViews();
        llZaoJuDetail.removeAllViews();
        List<String> words = wordBean.getWords();//字典的组词
        List<String> sentences = wordBean.getSentences();//所有例句
        // At most the first two words become tiles; a third word still gets an example sentence
        // below.
        if (words.size() > 1) {
            addCi(words.get(0), words.get(1));
        } else if (words.size() > 0) {
            addCi(words.get(0));
        }
        // With no words, the word section is hidden and every sentence is shown with the character
        // itself colored. Otherwise sentence i is paired with word i, so sentences must hold at
        // least as many entries as words.
        if (words.size() == 0) {
            llZuCi.setVisibility(View.GONE);
            for (int i = 0; i < sentences.size(); i++) {
                addJu(sentences.get(i), wordBean.getNewWord(), i == 0);
            }
        } else {
            llZuCi.setVisibility(View.VISIBLE);
            for (int i = 0; i < words.size(); i++) {
                addJu(sentences.get(i), words.get(i), i == 0);
            }
        }
    }


    /**
     * Phone layout, appended to ll in this order: a 345x425dp character card, the two mode tabs,
     * and one card holding the dictionary, word and sentence sections.
     */
    private void addWordDetail(LinearLayout ll) {
        ll.setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout word = new RelativeLayout(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                UIUtils.dip2px(getContext(), 345),
                UIUtils.dip2px(getContext(), 425));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.bottomMargin = UIUtils.dip2px(getContext(), 12);
        word.setLayoutParams(layoutParams);
        word.setBackground(BitMapUtils.getDrawable(getContext(), R.mipmap.zd_tzg_sz));
        ll.addView(word);
        tvPinyin = new TextView(getContext());
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(getContext(), 68));
        layoutParams1.topMargin = UIUtils.dip2px(getContext(), 16);
        tvPinyin.setLayoutParams(layoutParams1);
        // This id lets the voice icon align to the pinyin row's bottom and the character area sit
        // below it.
        tvPinyin.setId(R.id.shengziview_pinyin);
        tvPinyin.setTextSize(UIUtils.setText(getContext(), 17));
        tvPinyin.setTextColor(getContext().getResources().getColor(R.color.a1c1f1e));
        tvPinyin.setGravity(Gravity.CENTER);
        word.addView(tvPinyin);
        ivVioce = new ImageView(getContext());
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                UIUtils.dip2px(getContext(), 40), UIUtils.dip2px(getContext(), 40));
        layoutParams2.rightMargin = UIUtils.dip2px(getContext(), 25);
        layoutParams2.bottomMargin = UIUtils.dip2px(getContext(), 10);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams2.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.shengziview_pinyin);
        ivVioce.setLayoutParams(layoutParams2);
        ivVioce.setImageResource(R.mipmap.sz_play_3);
        // Ignored while MediaPlayUtils reports playback or no onclick listener is set. Otherwise
        // the host is notified and the icon starts its frame animation.
        ivVioce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击之后控件闪烁
                if (!MediaPlayUtils.getInstance().getIsPlaying() && onclick != null) {
                    onclick.onclick();
                    startImage();
                }
            }
        });
        word.addView(ivVioce);
        // Character area below the pinyin row. Later children draw above earlier ones, so the
        // addView order sets the stacking: tvWord, videoView, videoIV, pathView, then the buttons
        // and badge, with animIv on top.
        relativeLayout = new RelativeLayout(getContext());
        relativeLayout.setPadding(UIUtils.dip2px(getContext(), 10), UIUtils.dip2px(getContext(), 10),
                UIUtils.dip2px(getContext(), 10), UIUtils.dip2px(getContext(), 10));
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams5.addRule(RelativeLayout.BELOW, R.id.shengziview_pinyin);
        relativeLayout.setLayoutParams(layoutParams5);
        word.addView(relativeLayout);
        tvWord = new TextView(getContext());
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tvWord.setLayoutParams(layoutParams3);
        tvWord.setGravity(Gravity.CENTER);
        tvWord.setTextSize(UIUtils.px2sp(getContext(), 400));
        tvWord.setTextColor(getContext().getResources().getColor(R.color.c424242));
        tvWord.setTypeface(typeface);
        // A tap notifies the host and animates the voice icon whenever a listener is set. It
        // starts the video only in status 0 and only when nothing is playing, so taps during
        // playback do not restart it.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onclick != null) {
                    onclick.onclick();
                    startImage();
                }
                if (status == 0 && videoView != null && !videoView.isPlaying()) {
                    playVideo();
                }
            }
        });
        relativeLayout.addView(tvWord);

        // In status 0 this button plays the video. In status 1, while pathView is visible, the
        // same button clears the drawing, and xyxSet swaps its icon to match.
        playIv = new ImageView(getActivity());
        playIv.setPadding(UIUtils.dip2px(getContext(), 5), UIUtils.dip2px(getContext(), 10),
               UIUtils.dip2px(getContext(), 10), UIUtils.dip2px(getContext(), 10));
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(
                UIUtils.dip2px(getContext(), 50), UIUtils.dip2px(getContext(), 50));
        layoutParams4.rightMargin = UIUtils.dip2px(getContext(), 5);
        layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        playIv.setLayoutParams(layoutParams4);
        playIv.setImageResource(R.mipmap.sz_bx_play);
        playIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pathView != null && pathView.getVisibility() == View.VISIBLE) {
                    pathView.clear();
                } else {
                    playVideo();
                }
            }
        });
        playIv.setVisibility(View.VISIBLE);
        // Starts hidden; its click runs orcWrit.
        orcIv = new ImageView(getActivity());
        orcIv.setPadding(UIUtils.dip2px(getContext(), 10), UIUtils.dip2px(getContext(), 10),
                UIUtils.dip2px(getContext(), 5), UIUtils.dip2px(getContext(), 10));
        RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(
                UIUtils.dip2px(getContext(), 50), UIUtils.dip2px(getContext(), 50));
        layoutParams6.rightMargin = UIUtils.dip2px(getContext(), 55);
        layoutParams6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        orcIv.setLayoutParams(layoutParams6);
        orcIv.setImageResource(R.mipmap.sz_orc);
        orcIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orcWrit();
            }
        });
        orcIv.setVisibility(View.GONE);

        // Prompt centered over the drawing area; tapping it enables drawing through startWrite. An
        // alpha of 200 out of 255 makes it slightly translucent.
        writeImg = new ImageView(getActivity());
        RelativeLayout.LayoutParams layoutParams15 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams15.addRule(RelativeLayout.CENTER_IN_PARENT);
        writeImg.setLayoutParams(layoutParams15);
        writeImg.setImageResource(R.mipmap.sz_write);
        writeImg.setAlpha(200);
        writeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startWrite();
            }
        });
        writeImg.setVisibility(View.GONE);

        // Result badge in the bottom-right corner; orcWrit sets its image to the correct or error
        // icon.
        statusImg = new ImageView(getActivity());
        RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams7.setMargins(0, 0, UIUtils.dip2px(getContext(), 5),
                UIUtils.dip2px(getContext(), 5));
        layoutParams7.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams7.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        statusImg.setLayoutParams(layoutParams7);
        statusImg.setImageResource(R.mipmap.sz_orc_correct);
        statusImg.setVisibility(View.GONE);

        // Built with the application context rather than the activity. It stays invisible until
        // showVideo starts playback.
        videoView = new TextureVideoView(getActivity().getApplicationContext());
        videoView.setPadding(0, 0, 0, 0);
        RelativeLayout.LayoutParams layoutParams23 = new RelativeLayout.LayoutParams(
                UIUtils.dip2px(getContext(), 305), UIUtils.dip2px(getContext(), 305));
        layoutParams23.setMargins(0, 0, 0, 0);
        layoutParams23.addRule(RelativeLayout.CENTER_IN_PARENT);
        videoView.setLayoutParams(layoutParams23);
        relativeLayout.addView(videoView);
        videoView.setVisibility(android.view.View.INVISIBLE);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback speed is raised to 1.5 only on API 23 and later, where PlaybackParams
                // exists. Any exception there is swallowed and playback goes on at the player's
                // current speed.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    try {
                        PlaybackParams params = mp.getPlaybackParams();
                        params.setSpeed(1.5f);
                        mp.setPlaybackParams(params);
                    } catch (Exception e) {
                    }
                }

                // Hides the still frame in videoIV only once the first video frame renders, so no
                // blank gap appears between the still and the video. Other info codes return
                // false, marking them unhandled.
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mediaPlayer, int what, int i1) {
                        if (what == android.media.MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            videoIV.setVisibility(View.GONE);
                        } else {
                            return false;
                        }
                        return true;
                    }
                });
            }
        });

        // After playback ends, the play button comes back so the video can be replayed.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                playIv.setVisibility(View.VISIBLE);
            }
        });

        // Shares layoutParams23 with videoView, so both occupy the same centered 305dp square. A
        // change to that params object affects both views.
        videoIV = new ImageView(getActivity());
        videoIV.setLayoutParams(layoutParams23);
        relativeLayout.addView(videoIV);
        videoIV.setVisibility(View.GONE);

        // Download progress bar, shown only while showVideo fetches a file. downLoadHandler maps
        // codes 1000 to 1100 onto its 0 to 100 range; the thumb is removed.
        seekBar = new SeekBar(getContext());
        seekBar.setPadding(UIUtils.dip2px(getContext(), 15), 0,
                UIUtils.dip2px(getContext(), 15), 0);
        RelativeLayout.LayoutParams layoutParamsSeekbar = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(getContext(), 10));
        layoutParamsSeekbar.bottomMargin = UIUtils.dip2px(getContext(), 15);
        layoutParamsSeekbar.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParamsSeekbar.addRule(RelativeLayout.CENTER_IN_PARENT);
        seekBar.setProgress(0);
        seekBar.setMax(100);

        seekBar.setLayoutParams(layoutParamsSeekbar);
        Drawable draw = getResources().getDrawable(R.drawable.sz_seekbar_bg);
        seekBar.setProgressDrawable(draw);
        seekBar.setThumb(null);
        word.addView(seekBar);
        seekBar.setVisibility(View.GONE);
        // Drawing area, a 310dp square that stays hidden until xyxSet shows it.
        pathView = new LinePathView(getActivity());
        RelativeLayout.LayoutParams layoutParams17 = new RelativeLayout.LayoutParams(
                UIUtils.dip2px(getContext(), 310), UIUtils.dip2px(getContext(), 310));
        layoutParams17.addRule(RelativeLayout.CENTER_IN_PARENT);
        // rightMargin is still 0 here, so these copies leave every margin at 0.
        layoutParams17.leftMargin = layoutParams17.rightMargin;
        layoutParams17.bottomMargin = layoutParams17.rightMargin;
        layoutParams17.topMargin = layoutParams17.rightMargin;
        pathView.setLayoutParams(layoutParams17);
        pathView.setVisibility(View.GONE);
        pathView.setBackgroundResource(R.mipmap.zd_tzg_xyx);
        pathView.setPaintWidth(UIUtils.dip2px(getContext(), 8));
        relativeLayout.addView(pathView);
        pathView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While isWrite is true every event is consumed, so LinePathView never receives it
                // and nothing is drawn.
                if (isWrite)
                    return true;
                switch (event.getAction()) {
                    // Each stroke start tells the host activity through setTouch(true). The cast
                    // requires the host to be ZiDianActivity.
                    case MotionEvent.ACTION_DOWN:
                        ((ZiDianActivity) getActivity()).setTouch(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Records the time of the latest move in curr.
                        curr = System.currentTimeMillis();
                        break;
                }
                // Returning false lets LinePathView handle the event and draw the stroke.
                return false;
            }
        });
        relativeLayout.addView(playIv);
        relativeLayout.addView(orcIv);
        relativeLayout.addView(statusImg);
        relativeLayout.addView(writeImg);
        // Scan line shown during recognition; orcAnim moves it up and down across the area.
        animIv = new ImageView(getContext());
        RelativeLayout.LayoutParams layoutParamsAnim = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(getContext(), 20));
        animIv.setBackgroundResource(R.drawable.tx_line_anim);
        animIv.setLayoutParams(layoutParamsAnim);
        relativeLayout.addView(animIv);
        animIv.setVisibility(View.GONE);
        // Pill holding the two mode tabs. Both tabs share one handler, and changBsXX decides by
        // which view was tapped.
        LinearLayout lltab = new LinearLayout(getActivity());
        lltab.setBackgroundResource(R.drawable.border_c30_solid_ffffff);
        lltab.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams lltabp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lltabp.bottomMargin = UIUtils.dip2px(getContext(), 20);
        lltab.setLayoutParams(lltabp);
        ll.addView(lltab);
        bsButton = new Button(getActivity());
        // This params object is shared by both tabs, giving each a width of 123dp.
        LinearLayout.LayoutParams layoutParamsSeekbarbs = new LinearLayout.LayoutParams(
                UIUtils.dip2px(getContext(), 123), ViewGroup.LayoutParams.WRAP_CONTENT);
        bsButton.setLayoutParams(layoutParamsSeekbarbs);
        bsButton.setText("笔顺");
        bsButton.setTextSize(UIUtils.px2sp(getContext(), 40));
        bsButton.setGravity(Gravity.CENTER);
        bsButton.setTextColor(getResources().getColor(R.color.ffffff));
        bsButton.setBackgroundResource(R.drawable.border_c30_solid_fa9500);
        bsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changBsXX(view);
            }
        });
        xxButton = new Button(getActivity());
        xxButton.setLayoutParams(layoutParamsSeekbarbs);
        xxButton.setText("写一写");
        xxButton.setTextSize(UIUtils.px2sp(getContext(), 40));
        xxButton.setGravity(Gravity.CENTER);
        xxButton.setTextColor(getResources().getColor(R.color.c424242));
        xxButton.setBackgroundColor(getResources().getColor(R.color.a00000000));
        xxButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changBsXX(view);
            }
        });
        lltab.addView(bsButton);
        lltab.addView(xxButton);
        // Despite its name this is a LinearLayout: the white card that stacks the dictionary, word
        // and sentence sections.
        LinearLayout layoutParams26 = new LinearLayout(getActivity());
        LinearLayout.LayoutParams layoutParams27 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams27.bottomMargin = UIUtils.dip2px(getContext(), 10);
        layoutParams26.setLayoutParams(layoutParams27);
        layoutParams26.setBackgroundResource(R.drawable.border_c10_solid_ffffff);
        layoutParams26.setOrientation(LinearLayout.VERTICAL);
        ll.addView(layoutParams26);
        LinearLayout llBottom = new LinearLayout(getContext());
        LinearLayout.LayoutParams llBottomParams1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llBottomParams1.gravity = Gravity.CENTER_HORIZONTAL;
        llBottomParams1.bottomMargin = UIUtils.dip2px(getContext(), 7);
        llBottom.setLayoutParams(llBottomParams1);
        llBottom.setOrientation(LinearLayout.VERTICAL);
        layoutParams26.addView(llBottom);
        TextView tvDicTitle = new TextView(getContext());
        LinearLayout.LayoutParams title = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        title.leftMargin = UIUtils.dip2px(getContext(), 24);
        title.topMargin = UIUtils.dip2px(getContext(), 11);
        tvDicTitle.setLayoutParams(title);
        tvDicTitle.setText("字典");
        tvDicTitle.setTextColor(getResources().getColor(R.color.a575757));
        tvDicTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(getContext(), 30));
        tvDicTitle.getPaint().setFakeBoldText(true);
        llBottom.addView(tvDicTitle);

        // Container that loadWordDetail empties and refills with one row per meaning.
        llDicDetail = new LinearLayout(getContext());
        llDicDetail.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams llDicParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        llDicParams.gravity = Gravity.CENTER_HORIZONTAL;
        llDicParams.leftMargin = UIUtils.dip2px(getContext(), 10.5f);
        llDicParams.rightMargin = UIUtils.dip2px(getContext(), 10.5f);
        llDicParams.topMargin = UIUtils.dip2px(getContext(), 10);
        llDicParams.bottomMargin = UIUtils.dip2px(getContext(), 8);
        llDicDetail.setLayoutParams(llDicParams);
        llDicDetail.setBackground(getResources().getDrawable(R.drawable.border_dash_stroke_e9e9e9));
        llDicDetail.setPadding(UIUtils.dip2px(getContext(), 11),
                UIUtils.dip2px(getContext(), 8),
                UIUtils.dip2px(getContext(), 11),
                UIUtils.dip2px(getContext(), 22));
        llBottom.addView(llDicDetail);
        LinearLayout llBottom2 = new LinearLayout(getContext());
        LinearLayout.LayoutParams llBottom2Params1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llBottom2Params1.gravity = Gravity.CENTER_HORIZONTAL;
        llBottom2.setLayoutParams(llBottom2Params1);
        llBottom2.setOrientation(LinearLayout.VERTICAL);
        layoutParams26.addView(llBottom2);
        // The whole word section, which loadWordDetail hides when the bean has no words.
        llZuCi = new RelativeLayout(getContext());
        llZuCi.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        llBottom2.addView(llZuCi);
        TextView tvZuciTitle = new TextView(getContext());
        RelativeLayout.LayoutParams titleZuCi = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleZuCi.leftMargin = UIUtils.dip2px(getContext(), 24);
        titleZuCi.topMargin = UIUtils.dip2px(getContext(), 11);
        tvZuciTitle.setLayoutParams(titleZuCi);
        tvZuciTitle.setText("组词");
        tvZuciTitle.setId(R.id.titletext_zc);
        tvZuciTitle.setTextColor(getResources().getColor(R.color.a1c1f1e));
        tvZuciTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(getContext(), 30));
        llZuCi.addView(tvZuciTitle);

        // Holds the tiles from addCi, which also sets its orientation. A tap calls
        // callBack.gotoZuci when a callback was given.
        llZuciDetail = new LinearLayout(getContext());
        RelativeLayout.LayoutParams linearLayoutParamsZuci = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParamsZuci.addRule(RelativeLayout.CENTER_HORIZONTAL);
        linearLayoutParamsZuci.leftMargin = UIUtils.dip2px(getContext(), 10.5f);
        linearLayoutParamsZuci.rightMargin = UIUtils.dip2px(getContext(), 10.5f);
        linearLayoutParamsZuci.topMargin = UIUtils.dip2px(getContext(), 11);
        linearLayoutParamsZuci.addRule(RelativeLayout.BELOW, R.id.titletext_zc);
        llZuciDetail.setLayoutParams(linearLayoutParamsZuci);
        llZuciDetail.setBackground(getResources().getDrawable(R.drawable.border_dash_stroke_e9e9e9));
        llZuciDetail.setGravity(Gravity.CENTER);
        llZuciDetail.setPadding(0, UIUtils.dip2px(getContext(), 16), 0, UIUtils.dip2px(getContext(), 16));
        llZuCi.addView(llZuciDetail);
        llZuciDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.gotoZuci();
                }
            }
        });
        RelativeLayout llZaoJu = new RelativeLayout(getContext());
        llZaoJu.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        llBottom2.addView(llZaoJu);
        TextView zaoJuTitle = new TextView(getContext());
        RelativeLayout.LayoutParams titleZaoJu = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleZaoJu.leftMargin = UIUtils.dip2px(getContext(), 24f);
        titleZaoJu.topMargin = UIUtils.dip2px(getContext(), 19);
        zaoJuTitle.setLayoutParams(titleZaoJu);
        zaoJuTitle.setId(R.id.titletext_zj);
        zaoJuTitle.setText("造句");
        zaoJuTitle.setTextColor(getResources().getColor(R.color.a1c1f1e));
        zaoJuTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(getContext(), 30));
        llZaoJu.addView(zaoJuTitle);

        // Vertical list of sentences from addJu. A tap calls callBack.gotoZaoju when a callback
        // was given.
        llZaoJuDetail = new LinearLayout(getContext());
        llZaoJuDetail.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams layoutParamsZaoJu = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsZaoJu.addRule(RelativeLayout.BELOW, R.id.titletext_zj);
        layoutParamsZaoJu.bottomMargin = UIUtils.dip2px(getContext(), 29);
        llZaoJuDetail.setLayoutParams(layoutParamsZaoJu);
        llZaoJu.addView(llZaoJuDetail);
        llZaoJuDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.gotoZaoju();
                }
            }
        });
    }

    /**
     * Layout used when Constant.isSPad is true: a small character card and two 685dp-wide cards,
     * one for the dictionary and one for words plus sentences. No video, drawing area, tabs, seek
     * bar or voice icon are created, so those fields stay null.
     */
    private void addWordDetailPad(LinearLayout ll) {
        RelativeLayout word = new RelativeLayout(getContext());
        // onCreateView calls this method only when Constant.isSPad is true, so the character card
        // ends up hidden. tvPinyin and tvWord are still created and filled.
        if (Constant.isSPad(getContext()))
            word.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                UIUtils.dip2px(getContext(), 165),
                UIUtils.dip2px(getContext(), 206));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.bottomMargin = UIUtils.dip2px(getContext(), 12);
        word.setLayoutParams(layoutParams);
        word.setBackground(BitMapUtils.getDrawable(getContext(), R.mipmap.zd_tzg_szzc));
        ll.addView(word);
        tvPinyin = new TextView(getContext());
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(getContext(), 40));
        tvPinyin.setLayoutParams(layoutParams1);
        tvPinyin.setId(R.id.shengziview_pinyin);
        tvPinyin.setTextSize(UIUtils.setText(getContext(), 10));
        tvPinyin.setTextColor(getContext().getResources().getColor(R.color.a1c1f1e));
        tvPinyin.setGravity(Gravity.CENTER);
        word.addView(tvPinyin);
        tvWord = new TextView(getContext());
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                UIUtils.dip2px(getContext(), 163));
        layoutParams3.addRule(RelativeLayout.BELOW, R.id.shengziview_pinyin);
        tvWord.setLayoutParams(layoutParams3);
        tvWord.setGravity(Gravity.CENTER);
        tvWord.setTextSize(UIUtils.setText(getContext(), 42));
        tvWord.setTextColor(getContext().getResources().getColor(R.color.a1c1f1e));
        word.addView(tvWord);
        // Each card sits in a wrap-content row, so the 685dp width set on the card itself decides
        // its size.
        LinearLayout bScard = new LinearLayout(getContext());
        bScard.setGravity(Gravity.CENTER_VERTICAL);
        bScard.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ll.addView(bScard);
        LinearLayout llDic = new LinearLayout(getContext());
        LinearLayout.LayoutParams linearLayoutParamsZuci = new LinearLayout.LayoutParams(
                UIUtils.dip2px(getContext(), 685),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParamsZuci.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayoutParamsZuci.bottomMargin = UIUtils.dip2px(getContext(), 7);
        llDic.setLayoutParams(linearLayoutParamsZuci);
        llDic.setOrientation(LinearLayout.VERTICAL);
        llDic.setBackground(getResources().getDrawable(R.drawable.border_c10_top_fff_btm_b4dff6));
        bScard.addView(llDic);
        TextView tvDicTitle = new TextView(getContext());
        LinearLayout.LayoutParams title = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        title.leftMargin = UIUtils.dip2px(getContext(), 24);
        title.topMargin = UIUtils.dip2px(getContext(), 11);
        tvDicTitle.setLayoutParams(title);
        tvDicTitle.setText("字典");
        tvDicTitle.setTextColor(getResources().getColor(R.color.a575757));
        tvDicTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(getContext(), 30));
        tvDicTitle.getPaint().setFakeBoldText(true);
        llDic.addView(tvDicTitle);

        llDicDetail = new LinearLayout(getContext());
        llDicDetail.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams llDicParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        llDicParams.gravity = Gravity.CENTER_HORIZONTAL;
        llDicParams.leftMargin = UIUtils.dip2px(getContext(), 10.5f);
        llDicParams.rightMargin = UIUtils.dip2px(getContext(), 10.5f);
        llDicParams.topMargin = UIUtils.dip2px(getContext(), 10);
        llDicParams.bottomMargin = UIUtils.dip2px(getContext(), 8);
        llDicDetail.setLayoutParams(llDicParams);
        llDicDetail.setBackground(getResources().getDrawable(R.drawable.border_dash_stroke_e9e9e9));
        llDicDetail.setPadding(UIUtils.dip2px(getContext(), 11),
                UIUtils.dip2px(getContext(), 8),
                UIUtils.dip2px(getContext(), 11),
                UIUtils.dip2px(getContext(), 22));
        llDic.addView(llDicDetail);
        // Thin centered bar, 218dp by 4dp, below the dictionary card.
        View v = new View(getContext());
        LinearLayout.LayoutParams paramsV = new LinearLayout.LayoutParams(
                UIUtils.dip2px(getContext(), 218), UIUtils.dip2px(getContext(), 4));
        paramsV.gravity = Gravity.CENTER_HORIZONTAL;
        paramsV.bottomMargin = UIUtils.dip2px(getContext(), 9);
        v.setLayoutParams(paramsV);
        v.setBackground(getResources().getDrawable(R.drawable.border_c2_solid_d7edfc));
        llDic.addView(v);

        LinearLayout bScard2 = new LinearLayout(getContext());
        bScard2.setGravity(Gravity.CENTER_VERTICAL);
        bScard2.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ll.addView(bScard2);
        LinearLayout llBottom2 = new LinearLayout(getContext());
        LinearLayout.LayoutParams llBottom2Params1 = new LinearLayout.LayoutParams(
                UIUtils.dip2px(getContext(), 685), ViewGroup.LayoutParams.WRAP_CONTENT);
        llBottom2Params1.leftMargin = UIUtils.dip2px(getContext(), 26);
        llBottom2Params1.gravity = Gravity.CENTER_HORIZONTAL;
        llBottom2.setLayoutParams(llBottom2Params1);
        llBottom2.setOrientation(LinearLayout.VERTICAL);
        llBottom2.setBackground(getResources().getDrawable(R.drawable.border_c10_top_fff_btm_b4dff6));
        bScard2.addView(llBottom2);
        llZuCi = new RelativeLayout(getContext());
        llZuCi.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        llBottom2.addView(llZuCi);
        TextView tvZuciTitle = new TextView(getContext());
        RelativeLayout.LayoutParams titleZuCi = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleZuCi.leftMargin = UIUtils.dip2px(getContext(), 24);
        titleZuCi.topMargin = UIUtils.dip2px(getContext(), 11);
        tvZuciTitle.setLayoutParams(titleZuCi);
        tvZuciTitle.setText("组词");
        tvZuciTitle.setId(R.id.titletext_zc);
        tvZuciTitle.setTextColor(getResources().getColor(R.color.a1c1f1e));
        tvZuciTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(getContext(), 30));
        llZuCi.addView(tvZuciTitle);

        llZuciDetail = new LinearLayout(getContext());
        RelativeLayout.LayoutParams linearLayoutParamsZuci2 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParamsZuci2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        linearLayoutParamsZuci2.leftMargin = UIUtils.dip2px(getContext(), 10.5f);
        linearLayoutParamsZuci2.rightMargin = UIUtils.dip2px(getContext(), 10.5f);
        linearLayoutParamsZuci2.topMargin = UIUtils.dip2px(getContext(), 11);
        linearLayoutParamsZuci2.addRule(RelativeLayout.BELOW, R.id.titletext_zc);
        llZuciDetail.setLayoutParams(linearLayoutParamsZuci2);
        llZuciDetail.setBackground(getResources().getDrawable(R.drawable.border_dash_stroke_e9e9e9));
        llZuciDetail.setGravity(Gravity.CENTER);
        llZuciDetail.setPadding(0, UIUtils.dip2px(getContext(), 16), 0, UIUtils.dip2px(getContext(), 16));
        llZuCi.addView(llZuciDetail);
        llZuciDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.gotoZuci();
                }
            }
        });
        RelativeLayout llZaoJu = new RelativeLayout(getContext());
        LinearLayout.LayoutParams linearLayoutParamsZaoJu = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llZaoJu.setLayoutParams(linearLayoutParamsZaoJu);
        // Set after setLayoutParams but on the same params object, so the margin still applies at
        // the next layout pass.
        linearLayoutParamsZaoJu.rightMargin = UIUtils.dip2px(getContext(), 26);
        llBottom2.addView(llZaoJu);
        TextView zaoJuTitle = new TextView(getContext());
        RelativeLayout.LayoutParams titleZaoJu = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleZaoJu.leftMargin = UIUtils.dip2px(getContext(), 24f);
        titleZaoJu.topMargin = UIUtils.dip2px(getContext(), 19);
        zaoJuTitle.setLayoutParams(titleZaoJu);
        zaoJuTitle.setId(R.id.titletext_zj);
        zaoJuTitle.setText("造句");
        zaoJuTitle.setTextColor(getResources().getColor(R.color.a1c1f1e));
        zaoJuTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(getContext(), 30));
        llZaoJu.addView(zaoJuTitle);

        llZaoJuDetail = new LinearLayout(getContext());
        llZaoJuDetail.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams layoutParamsZaoJu = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsZaoJu.addRule(RelativeLayout.BELOW, R.id.titletext_zj);
        layoutParamsZaoJu.bottomMargin = UIUtils.dip2px(getContext(), 29);
        llZaoJuDetail.setLayoutParams(layoutParamsZaoJu);
        llZaoJu.addView(llZaoJuDetail);
        llZaoJuDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.gotoZaoju();
                }
            }
        });
        View v2 = new View(getContext());
        LinearLayout.LayoutParams paramsV2 = new LinearLayout.LayoutParams(
                UIUtils.dip2px(getContext(), 218), UIUtils.dip2px(getContext(), 4));
        paramsV2.gravity = Gravity.CENTER_HORIZONTAL;
        paramsV2.bottomMargin = UIUtils.dip2px(getContext(), 9);
        v2.setLayoutParams(paramsV2);
        v2.setBackground(getResources().getDrawable(R.drawable.border_c2_solid_d7edfc));
        llBottom2.addView(v2);
    }

    /**
     * 释义
     */
    private void addParaphrases(String content, int topMargin2) {
        // TextUtils.isEmpty also covers null, so a missing meaning adds no row.
        if (!TextUtils.isEmpty(content)) {
            TextViewDrawable tvParaphrases = new TextViewDrawable(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = topMargin2;
            tvParaphrases.setGravity(Gravity.TOP);
            tvParaphrases.setLayoutParams(layoutParams);
            tvParaphrases.setTextColor(getResources().getColor(R.color.a767676));
            tvParaphrases.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(getContext(), 28));
            tvParaphrases.setText(content);
            tvParaphrases.setCompoundDrawables(getResources().getDrawable(R.drawable.rect_point_a1796ea), null, null, null);
            tvParaphrases.setCompoundDrawablePadding(UIUtils.dip2px(getContext(), 9));
            tvParaphrases.setAliganCenter(false);
            tvParaphrases.setDrawableLeftHeight(UIUtils.dip2px(getContext(), 6));
            tvParaphrases.setDrawableLeftWidth(UIUtils.dip2px(getContext(), 6));
            // With a multiplier of 0, TextView's rule (line height = font height × multiplier +
            // extra) makes every line exactly 23dp tall, whatever the text size.
            tvParaphrases.setLineSpacing(UIUtils.dip2px(getContext(), 23), 0.0f);
            llDicDetail.addView(tvParaphrases);
        }
    }

    /**
     * 组词
     */
    private void addCi(String ci) {
        // Single word: the container is horizontal and its centered gravity centers the one tile
        // row.
        llZuciDetail.setOrientation(LinearLayout.HORIZONTAL);
        llZuciDetail.addView(getCiLayout(ci));
    }

    /**
     * 组词
     */
    private void addCi(String ci, String ci2) {
        // A combined length above 5 characters stacks the two words vertically with an 8dp gap;
        // otherwise they sit side by side between weighted spacers. Words of 2 and 4 characters
        // (6) stack; words of 2 and 3 characters (5) share a row.
        if (ci.length() + ci2.length() > 5) {
            llZuciDetail.setOrientation(LinearLayout.VERTICAL);
            llZuciDetail.addView(getCiLayout(ci));
            View view = getLLSpaceView();
            view.getLayoutParams().height = UIUtils.dip2px(getContext(), 8);
            llZuciDetail.addView(view);
            llZuciDetail.addView(getCiLayout(ci2));
        } else {
            llZuciDetail.setOrientation(LinearLayout.HORIZONTAL);
            // The spacers have no content, so their widths come only from the leftover row width,
            // split by weight. The split is 11:10:11 when the two words total at most 4 characters
            // and 11:11:11 when they total exactly 5.
            View view1 = getLLSpaceView();
            ((LinearLayout.LayoutParams) view1.getLayoutParams()).weight = 11.0f;
            llZuciDetail.addView(view1);
            llZuciDetail.addView(getCiLayout(ci));
            View view2 = getLLSpaceView();
            ((LinearLayout.LayoutParams) view2.getLayoutParams()).weight = 10.0f;
            if (ci.length() + ci2.length() == 5)
                ((LinearLayout.LayoutParams) view2.getLayoutParams()).weight = 11.0f;
            llZuciDetail.addView(view2);
            llZuciDetail.addView(getCiLayout(ci2));
            View view3 = getLLSpaceView();
            ((LinearLayout.LayoutParams) view3.getLayoutParams()).weight = 11.0f;
            llZuciDetail.addView(view3);
        }

    }

    /**
     * Spacer that fills the container's height; callers then set its height or weight.
     */
    private View getLLSpaceView() {
        View view1 = new View(getContext());
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view1.setLayoutParams(layoutParams1);
        return view1;
    }

    /**
     * 生成组词View
     */
    private LinearLayout getCiLayout(String ci) {
        // Builds one 52x64dp tile per char of ci, each with pinyin above the character. Characters
        // are taken one UTF-16 unit at a time.
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        for (int i = 0; i < ci.length(); i++) {
            {
                LinearLayout llCiZi = new LinearLayout(getContext());
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                        UIUtils.dip2px(getContext(), 52),
                        UIUtils.dip2px(getContext(), 64));
                llCiZi.setLayoutParams(layoutParams2);
                llCiZi.setOrientation(LinearLayout.VERTICAL);
                llCiZi.setBackground(BitMapUtils.getDrawable(getContext(), R.mipmap.zd_tzg_szzc));
                //拼音
                TextView tvPinyin = new TextView(getContext());
                LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        UIUtils.dip2px(getContext(), 13));
                tvPinyin.setLayoutParams(layoutParams3);
                tvPinyin.setGravity(Gravity.CENTER);
                // For the page's own character the bean's reading is used instead of PinyinUtils,
                // so the tile matches the reading shown on the card.
                if (wordBean != null && wordBean.getNewWord().equals(String.valueOf(ci.charAt(i)))) {
                    tvPinyin.setText(wordBean.getDuyin());
                } else {
                    tvPinyin.setText(PinyinUtils.getPinYin(ci.charAt(i)));
                }
                tvPinyin.setTextColor(getResources().getColor(R.color.a1c1f1e));
                tvPinyin.setTextSize(UIUtils.setText(getContext(), 4));
                tvPinyin.setTypeface(typeface);
                llCiZi.addView(tvPinyin);
                TextView word = new TextView(getContext());
                LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        UIUtils.dip2px(getContext(), 50));
                word.setLayoutParams(layoutParams4);
                word.setGravity(Gravity.CENTER);
                word.setText(String.valueOf(ci.charAt(i)));
                word.setTextColor(getResources().getColor(R.color.a1c1f1e));
                word.setTextSize(UIUtils.setText(getContext(), 13));
                word.setTypeface(typeface);
                llCiZi.addView(word);
                linearLayout.addView(llCiZi);
            }
        }
        return linearLayout;
    }

    /**
     * 句子
     *
     * @param content 例句
     * @param word    高亮显示的词
     */
    private void addJu(String content, String word, boolean isFirst) {
        // Only the first occurrence of word is colored; indexOf returns -1 when the word is
        // absent.
        int start = content.indexOf(word);
        TextViewDrawable tvParaphrases = new TextViewDrawable(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = UIUtils.dip2px(getContext(), 22);
        layoutParams.rightMargin = UIUtils.dip2px(getContext(), 22);
        layoutParams.topMargin = isFirst ? UIUtils.dip2px(getContext(), 9) : UIUtils.dip2px(getContext(), 10);
        tvParaphrases.setLayoutParams(layoutParams);
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        ForegroundColorSpan red = new ForegroundColorSpan(getResources().getColor(R.color.fa9500));
        ForegroundColorSpan black = new ForegroundColorSpan(getResources().getColor(R.color.a767676));
        ForegroundColorSpan back = new ForegroundColorSpan(getResources().getColor(R.color.a767676));
        // When the word is absent, the whole sentence gets the body color R.color.a767676.
        if (start == -1) {
            builder.setSpan(black, 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else {
            // For a 6-char sentence with a 2-char word at index 4, the spans are body color 0..4,
            // R.color.fa9500 4..6, and an empty body-color span 6..6. With the word at index 0 the
            // leading span is skipped.
            if (start > 0) builder.setSpan(black, 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.setSpan(red, start, word.length() + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(back, start + word.length(), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvParaphrases.setText(builder);
        tvParaphrases.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(getContext(), 28));
        tvParaphrases.setCompoundDrawables(getResources().getDrawable(R.drawable.rect_point_a1796ea), null, null, null);
        tvParaphrases.setCompoundDrawablePadding(UIUtils.dip2px(getContext(), 9));
        tvParaphrases.setAliganCenter(false);
        tvParaphrases.setDrawableLeftHeight(UIUtils.dip2px(getContext(), 6));
        tvParaphrases.setDrawableLeftWidth(UIUtils.dip2px(getContext(), 6));
        tvParaphrases.setLineSpacing(UIUtils.dip2px(getContext(), 23), 0.0f);
        llZaoJuDetail.addView(tvParaphrases);
    }

    /**
     * The video key comes from the character text as displayed, not from the bean. "/" is removed
     * from the encoded text so the key cannot add a directory level to the file path or the object
     * key.
     */
    private void playVideo() {
        String mWordTextBase64 = Base64Utils.getBase64(tvWord.getText().toString());
        mWordTextBase64 = mWordTextBase64.replace("/", "");
        Log.d("test", "文件地址:/resources/   名字:" + mWordTextBase64);
        final String wordKey = mWordTextBase64;
        // Storage lookups and the remote existence check run off the main thread; their results
        // return through downLoadHandler.post.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Local candidate for the plain name; checkFilePath is given every card in the SD
                // card list.
                String path = FileUtils.checkFilePath("/resources/" + bid + "_" + wordKey + ".mp4", SdCardInfo.getInstance().getSdCardsList());

                String url = "chinese/video_words/" + bid + "/" + bid + "_" + wordKey;
                try {
                    MyApplication.regieterOss();
                    // If a "_1" variant exists remotely, both the URL and the local lookup switch
                    // to it. If the check throws, the stack trace is printed, the URL gets no
                    // extension and the path keeps the plain-name lookup.
                    if (MyApplication.oss.doesObjectExist("xiaoxuefile", "chinese/video_words/" + bid + "/" + bid + "_" + wordKey + "_1.mp4")) {
                        url += "_1.mp4";
                        path = FileUtils.checkFilePath("/resources/" + bid + "_" + wordKey + "_1.mp4", SdCardInfo.getInstance().getSdCardsList());
                    } else {
                        url += ".mp4";
                    }
                } catch (ClientException e) {
                    e.printStackTrace();
                } catch (ServiceException e) {
                    e.printStackTrace();
                }
                final String finalPath = path;
                final String finalUrl = url;
                downLoadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Assigned on the handler's thread right before showVideo, which branches
                        // on it.
                        voicePath = finalPath;
                        showVideo(finalUrl);
                    }
                });
            }
        }).start();
    }

    private void showVideo(String url) {
        // No local file: the bar is shown and a download starts. Result code 4 later makes the
        // handler call playVideo again, which repeats the lookup.
        if (TextUtils.isEmpty(voicePath)) {
            if (seekBar != null)
                seekBar.setVisibility(View.VISIBLE);
            Log.d("test", "下载地址:" + url);
            // The first argument and the bucket name go to DataManager as given; progress and
            // result codes arrive at downLoadHandler.
            DataManager.getInstance().downLoadFile(1, "xiaoxuefile", url, downLoadHandler);
        } else {
            // Local file found: Glide draws a still of it into videoIV, which covers videoView
            // until the first rendered frame hides it.
            Uri uri = Uri.fromFile(new File(voicePath));
            Glide.with(MyApplication.mContext).load(uri).into(videoIV);
            videoIV.setVisibility(View.VISIBLE);
            if (playIv != null)
                playIv.setVisibility(View.GONE);
            if (videoView != null) {
                videoView.setVideoPath(voicePath);
                videoView.start();
                videoView.setVisibility(android.view.View.VISIBLE);
            }
        }
    }

    /**
     * Local video file found by the last playVideo lookup, empty or null when none was found.
     * showVideo plays it if present and otherwise starts a download.
     */
    String voicePath;

    /**
     * Created without an explicit Looper, so it binds to the looper of the thread that constructs
     * the fragment. Posted runnables and download messages run there and touch views, so that
     * thread must be the main thread.
     */
    private Handler downLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (Thread.currentThread().isInterrupted()) {//当前线程是否中断
                return;
            }
            // Codes from 1000 upward are progress, so 1045 sets the bar to 45 of 100. Lower codes
            // report results.
            if (msg.what >= 1000) {
                if (seekBar != null && seekBar.getVisibility() == View.VISIBLE)
                    seekBar.setProgress(msg.what - 1000);
            } else {
                switch (msg.what) {
                    // On failure the bar is hidden and the play button restored, so the user can
                    // try again.
                    case 5://下载失败
                        ToastUtils.show(getContext(), "下载失败", Toast.LENGTH_LONG);
                        if (seekBar != null)
                            seekBar.setVisibility(View.GONE);
                        if (playIv != null)
                            playIv.setVisibility(View.VISIBLE);
                        break;
                    // Success repeats the whole lookup rather than using a path taken from the
                    // message.
                    case 4://下载成功
                        if (seekBar != null) seekBar.setVisibility(View.GONE);
                        playVideo();
                        break;
                }
            }
        }
    };

    /**
     * Does nothing unless both tabs exist, which is only the case in the phone layout.
     */
    private void changBsXX(View v) {
        if (v == bsButton && xxButton != null) {
            bsSet();
        }
        if (v == xxButton && bsButton != null)
            xyxSet();
    }

    /**
     * Puts the card in status 0. It locks drawing, restyles the tabs, shows the play icon, and
     * hides the drawing area, badge and prompt. It also stops the scan loop if one is running,
     * which makes a pending recognition result be dropped.
     */
    private void bsSet() {
        isWrite = true;
        status = 0;
        xxButton.setBackgroundColor(getResources().getColor(R.color.a00000000));
        xxButton.setTextColor(getResources().getColor(R.color.c424242));
        bsButton.setTextColor(getResources().getColor(R.color.ffffff));
        bsButton.setBackgroundResource(R.drawable.border_c30_solid_fa9500);
        if (playIv != null) {
            playIv.setImageResource(R.mipmap.sz_bx_play);
            playIv.setVisibility(View.VISIBLE);
        }
        if (orcIv != null)
            orcIv.setVisibility(View.GONE);
        if (writeImg != null) {
            writeImg.setVisibility(View.GONE);
        }
        if (null != statusImg) {
            statusImg.setVisibility(View.GONE);
        }
        if (pathView != null) {
            pathView.setVisibility(View.GONE);
        }
        // Clearing isAnim first keeps the chained legs in orcAnim from restarting each other.
        if (isAnim) {
            isAnim = false;
            if (animIv != null) {
                animIv.clearAnimation();
                animIv.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Puts the card in status 1 but leaves isWrite unchanged, so drawing stays locked until
     * writeImg is tapped. The play button switches to the clear icon and stays hidden until then,
     * and a visible video is hidden and paused.
     */
    private void xyxSet() {
        status = 1;
        bsButton.setBackgroundColor(getResources().getColor(R.color.a00000000));
        bsButton.setTextColor(getResources().getColor(R.color.c424242));
        xxButton.setTextColor(getResources().getColor(R.color.ffffff));
        xxButton.setBackgroundResource(R.drawable.border_c30_solid_fa9500);
        if (playIv != null) {
            playIv.setImageResource(R.mipmap.sz_clear);
            playIv.setVisibility(View.GONE);
        }
        if (orcIv != null)
            orcIv.setVisibility(View.GONE);
        if (writeImg != null) {
            writeImg.setVisibility(View.VISIBLE);
        }
        if (null != statusImg) {
            statusImg.setVisibility(View.GONE);
        }
        if (pathView != null) {
            pathView.setVisibility(View.VISIBLE);
            pathView.clear();
        }
        if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
            videoView.setVisibility(View.GONE);
            if (videoView.isPlaying()) {
                videoView.pause();
            }
        }
    }

    /**
     * Time in milliseconds of the latest drawing move, set by the pathView touch listener.
     */
    long curr = 0;

    /**
     * Unlocks drawing on an emptied pathView. It also shows the play button, which acts as the
     * clear button while pathView is visible.
     */
    private void startWrite() {
        if (writeImg != null)
            writeImg.setVisibility(View.GONE);
        if (playIv != null)
            playIv.setVisibility(View.VISIBLE);
        if (orcIv != null)
            orcIv.setVisibility(View.GONE);
        if (statusImg != null) {
            statusImg.setVisibility(View.GONE);
        }
        if (pathView != null)
            pathView.clear();

        isWrite = false;
    }

    /**
     * 生成图片并识别手写
     */
    private void orcWrit() {
        // Steps run in order: start the scan line, save the drawing as a PNG in the
        // "image_phonetx" folder, repaint it onto a padded white canvas, check that the file
        // exists, then recognize it on a worker thread.
        if (pathView == null) return;
        orcAnim();
        List sdCardsList = SdCardInfo.getInstance().sdCardsList;
        if (TextUtils.isEmpty(FileUtils.checkFilePath("image_phonetx", sdCardsList))) {
            FileUtils.createFile("image_phonetx");
        }
        // Millisecond file names keep separate attempts from overwriting each other until the
        // folder is cleared after the result.
        String fileName = System.currentTimeMillis() + ".png";
        FileUtils.createFile(FileUtils.checkFilePath("image_phonetx", sdCardsList) + "/" + fileName);
        String fileS = FileUtils.checkFilePath("image_phonetx", sdCardsList) + "/" + fileName;
        Log.d("test", "地址:" + fileS);
        try {
            pathView.save(fileS, false, 30);
            Bitmap bitmap;
            bitmap = BitmapFactory.decodeFile(fileS);
            // Adds 5dp of white on every side. At density 2, a 620x620 drawing becomes 640x640 and
            // is drawn at (10, 10).
            Bitmap image_bg = Bitmap.createBitmap(
                    bitmap.getWidth() + UIUtils.dip2px(getContext(), 10),
                    bitmap.getHeight() + UIUtils.dip2px(getContext(), 10), Bitmap.Config.ARGB_8888);
            Canvas cv = new Canvas(image_bg);
            cv.drawColor(getResources().getColor(R.color.white));
            cv.drawBitmap(bitmap, UIUtils.dip2px(getContext(), 5), UIUtils.dip2px(getContext(), 5), null);//给空白图画上原图片,从哪开始
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            image_bg.compress(Bitmap.CompressFormat.PNG, 100, baos);
            FileOutputStream fos;
            try {
                // The padded PNG replaces the saved drawing at the same path.
                fos = new FileOutputStream(new File(fileS));
                fos.write(baos.toByteArray());
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Covers the case where saving failed and no file was written: a toast is shown and
        // recognition is skipped.
        boolean exists = new File(fileS).exists();
        if (!exists) {
            ToastUtils.show(getContext(), "请重新确定是否完成", Toast.LENGTH_LONG);
            return;
        }
        final List<String> strings3 = new ArrayList<>();
        // Six entries of the same file path are passed to CustomUtils.moreToBitmap, and
        // recognition reads the path it returns.
        for (int i = 0; i < 6; i++)
            strings3.add(fileS);
        final String path = CustomUtils.moreToBitmap(strings3, getContext());
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // recHandwriting is called on this worker thread. The listener posts back through
                // downLoadHandler before touching any view.
                RecognizeService.recHandwriting(path, false, new RecognizeService.ServiceListener() {
                    @Override
                    public void onResult(final String result4) {
                        downLoadHandler.post(new Runnable() {
                            @Override
                            public void run() {

                                if (isAnim) {
                                    isAnim = false;
                                    if (animIv != null) {
                                        animIv.clearAnimation();
                                        animIv.setVisibility(View.GONE);
                                    }
                                    String ziTitle = tvWord.getText().toString();
                                    // Counted as correct when the recognized text contains the
                                    // displayed character, so extra recognized characters do not
                                    // make it wrong.
                                    if (result4.contains(ziTitle)) {
                                        statusImg.setImageResource(R.mipmap.sz_orc_correct);
                                    } else {
                                        statusImg.setImageResource(R.mipmap.sz_orc_error);
                                    }
                                    statusImg.setVisibility(View.VISIBLE);
                                    writeImg.setVisibility(View.VISIBLE);
                                    orcIv.setVisibility(View.GONE);
                                    playIv.setVisibility(View.GONE);
                                    // Drawing is locked again; tapping writeImg starts a fresh
                                    // attempt.
                                    isWrite = true;
                                }
                                // Runs even when the result was dropped, deleting the saved
                                // drawings from the folder.
                                FileUtils.deleteFolderFile(FileUtils.checkFilePath("image_phonetx", SdCardInfo.getInstance().sdCardsList), true);
                            }
                        });
                    }
                });
            }
        });
        thread.start();
    }

    /**
     * Moves animIv between the top of the area and 70% of the parent's height. Each leg lasts
     * 1500ms, and its end starts the other leg while isAnim is true, so one down-and-up cycle
     * takes 3000ms.
     */
    private void orcAnim() {
        if (animIv == null) return;
        isAnim = true;
        animIv.setVisibility(View.VISIBLE);
        mTop2Bottom = new TranslateAnimation(
                Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.7f);
        mBottom2Top = new TranslateAnimation(
                Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, 0f,
                Animation.RELATIVE_TO_PARENT, 0.7f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        mBottom2Top.setRepeatMode(Animation.RESTART);
        mBottom2Top.setInterpolator(new LinearInterpolator());
        mBottom2Top.setDuration(1500);
        mBottom2Top.setFillEnabled(true);
        // fillAfter holds the line at the end of each leg until the next leg starts, so it does
        // not jump back in between.
        mBottom2Top.setFillAfter(true);
        mBottom2Top.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (isAnim) {
                    animIv.startAnimation(mTop2Bottom);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mTop2Bottom.setRepeatMode(Animation.RESTART);
        mTop2Bottom.setInterpolator(new LinearInterpolator());
        mTop2Bottom.setDuration(1500);
        mTop2Bottom.setFillEnabled(true);
        mTop2Bottom.setFillAfter(true);
        mTop2Bottom.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (isAnim) {
                    animIv.startAnimation(mBottom2Top);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The loop starts with the downward leg.
        animIv.startAnimation(mTop2Bottom);

    }

    /**
     * Host navigation for taps on the word section and the sentence section.
     */
    public interface ZiDianCallBack {
        void gotoZuci();

        void gotoZaoju();
    }


    /**
     * 接口
     */
    public interface Onclick {
        /**
         * Called on taps of the voice icon and of the character area, just before the icon
         * animation starts.
         */
        void onclick();
    }

    public void setClickListenner(Onclick onclick) {
        this.onclick = onclick;
    }


    @Override
    public void onDestroyView() {
        // Playback is stopped and the listeners detached only when a video is playing at this
        // point.
        if (videoView != null && videoView.isPlaying()) {
            videoView.stopPlayback();
            videoView.setOnCompletionListener(null);
            videoView.setOnPreparedListener(null);
            videoView.setVisibility(android.view.View.INVISIBLE);
        }
        // Drops queued progress messages and posted results, so none of them runs against views
        // that are being destroyed.
        downLoadHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Public so the host can also start it. The drawable is started only if the resource really is
     * an AnimationDrawable.
     */
    public void startImage() {
        //切换其图片
        if (ivVioce != null) {
            ivVioce.setImageResource(R.drawable.sz_play_anim);
            Drawable background = ivVioce.getDrawable();
            //开始动画
            if (background instanceof AnimationDrawable) {
                ((AnimationDrawable) background).start();
            }
        }
    }

    /**
     * Stops the frame animation and restores the static icon; setUserVisibleHint calls it when the
     * fragment is hidden during playback.
     */
    public void stopImage() {
        if (ivVioce != null) {
            Drawable background = ivVioce.getDrawable();
            //停止动画
            if (background instanceof AnimationDrawable) {
                ((AnimationDrawable) background).stop();
            }
            ivVioce.setImageResource(R.mipmap.sz_play_3);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
