/*
 * Abstract base for one exercise page. setData stores the item, path prefix and callbacks;
 * initData reads the item's start time, and setViewsValue fills the two containers with the
 * subclass's addPracticeView and addAnswerView results. The page also hosts a classroom video
 * player whose play and pause buttons drive clsRoomPlayVideo and the play/pause toggle, with the
 * URL supplied by the PageCallback. Subclasses page through itemDataBases using position, read
 * scrollHeight to reposition content, and put their score in defen from checkResult.
 */
package com.library.xiti_base.fragment;

import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pridero.library2019.utils.UIUtils;
import com.library.xiti_base.R;
import com.library.xiti_base.R2;
import com.library.xiti_base.activity.XitiBaseActivity;
import com.library.xiti_base.base.BaseFragment;
import com.library.xiti_base.interfaces.PageCallback;
import com.library.xiti_base.keyboard.KBPopupWindow;
import com.library.xiti_base.model.CheckResultBean;
import com.library.xiti_base.model.ItemDataBase;
import com.library.xiti_base.utils.DateUtils;
import com.library.xiti_base.utils.XitiConstant;
import com.library.xiti_base.view.ObserveScrollView;
import com.library.xiti_base.widget.TextureVideoViewOutlineProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 子题库页面基类
 */
public abstract class BaseXitiPageFragment extends BaseFragment {

    @BindView(R2.id.xitiBaseScrollView)
    protected ObserveScrollView xitiBaseScrollView;
    @BindView(R2.id.tv_page_choice_title)
    protected TextView tvTitle;
    @BindView(R2.id.anserViewLayout)
    protected RelativeLayout anserViewLayout;
    @BindView(R2.id.xitiViewLayout)
    protected RelativeLayout xitiViewLayout;
    @BindView(R2.id.xiti_Layout_answer)
    protected LinearLayout xiti_Layout_answer;
    @BindView(R2.id.BlankkeyShowView)
    protected View BlankkeyShowView;
    @BindView(R2.id.layoutPrintTips)
    protected RelativeLayout layoutPrintTips;
    @BindView(R2.id.cl_page_choice)
    public ConstraintLayout clPageChoice;
    @BindView(R2.id.errorClassroom)
    protected ImageView errorClassroom;
    @BindView(R2.id.errorTypeVideo)
    protected ImageView errorTypeVideo;
    @BindView(R2.id.clsRoomPlay)
    protected ImageView clsRoomPlay;
    @BindView(R2.id.clsRoomPaus)
    protected ImageView clsRoomPaus;
    @BindView(R2.id.tvsxxiti_print)
    protected TextView tvsxxiti_print;
    @BindView(R2.id.tvsxxiti_tips)
    protected TextView tvsxxiti_tips;
    @BindView(R2.id.clsRoomVideoView)
    protected VideoView clsRoomVideoView;

    /**
     * Asked for the classroom URL in onClickRoomPlay, so it must be set through setData before
     * that button is tapped.
     */
    protected PageCallback pageCallBack;
    protected XitiBaseActivity.GetCurFrameCallBack getCurFrameCallBack;
    /**
     * Starts empty, so hasNext returns false until setItemDataBases supplies a list.
     */
    protected List<ItemDataBase> itemDataBases = new ArrayList<>();
    protected ItemDataBase data;
    Typeface typeface;// 设置字体
    /**
     * 记录当前页数
     */
    protected int position = 0;
    /**
     * Last vertical scroll offset in pixels, kept current by the listener installed in
     * setViewsValue.
     */
    protected int scrollHeight = 0;
    // 试听开始时间
    protected int startTime;
    // 试听结束时间
    protected int endTime;
    /**
     * Score of this page; stays 0 until a subclass's checkResult sets it.
     */
    protected double defen = 0;

    /**
     * Path prefix given to the sub views; BlanksFragment appends a file name to it to build the
     * answer video URL.
     */
    protected String pathFront;


    public void pause() {

    }

    @Override
    protected void initData() {
        // Without data, startTime keeps its previous value, 0 on a fresh fragment.
        if (data != null) {
            startTime = DateUtils.string8ToMS(data.getStartTime());
        }
    }


    /**
     * Only stores references and rebuilds nothing, so views already built keep their old data.
     */
    public void setData(String pathFront, ItemDataBase data, PageCallback pageCallBack, XitiBaseActivity.GetCurFrameCallBack getCurFrameCallBack) {
        this.pathFront = pathFront;
        this.data = data;
        this.pageCallBack = pageCallBack;
        this.getCurFrameCallBack = getCurFrameCallBack;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xitibase;
    }

    /***
     * 初始化view
     */
    @Override
    protected void setViewsValue() {
        typeface = XitiConstant.setTextTypeface(getContext());
        tvTitle.setVisibility(View.GONE);
        // Outline clipping needs API 21, so older devices show the video with square corners
        // instead of 10dp rounded ones.
        if(Build.VERSION.SDK_INT>=21){
           clsRoomVideoView.setOutlineProvider(new TextureVideoViewOutlineProvider(UIUtils.dip2px(mContext,10)));
           clsRoomVideoView.setClipToOutline(true);
        }
        if (xitiViewLayout != null) {
            // Clearing first keeps a second run from stacking views. A null from the subclass
            // leaves the container empty.
            xitiViewLayout.removeAllViews();
            if (addPracticeView() != null) {
                xitiViewLayout.addView(addPracticeView());
            }
        }
        if (anserViewLayout != null) {
            anserViewLayout.removeAllViews();
            if (addAnswerView() != null) {
                anserViewLayout.addView(addAnswerView());
            }
        }


        tvTitle.setTypeface(typeface);
        /**
         * 打印笔记的布局
         */
        tvsxxiti_print.setTypeface(typeface);
        tvsxxiti_tips.setTypeface(typeface);
        // Only the y offset is kept; the other scroll values are ignored.
        xitiBaseScrollView.setScrollListener((scrollx, scrolly, oldScrollX, oldScrollY) -> {
            scrollHeight = scrolly;
        });

    }

    /**
     * 添加答案布局
     *
     * @return
     */
    protected abstract View addAnswerView();

    /**
     * 添加练习布局
     *
     * @return
     */
    protected abstract View addPracticeView();

    /**
     * 插入题目，
     *
     * @param isClick
     */
    public abstract void startPlay(boolean isClick);


    public void resume() {

    }

    public void retry() {

    }

    public abstract void next();

    /**
     * 根据类别检查结果
     */
    public abstract CheckResultBean checkResult();

    /**
     * 修改进度
     *
     * @param progress
     */
    public void setProgress(int progress) {
    }
    /***
     * 导读课堂视频播放
     */
    @Override
    public void clsRoomPlayVideo(String url) {
        clsRoomVideoView.setVisibility(View.VISIBLE);
        errorClassroom.setVisibility(View.GONE);
        // The play button shows the loading image until the video is prepared. The prepared
        // listener then hides it and shows the pause button.
        Glide.with(getContext()).load(R.mipmap.sxxt_loaing_icon).into(clsRoomPlay);
        clsRoomVideoView.setVideoURI(Uri.parse(url));
        clsRoomVideoView.setOnPreparedListener(mediaPlayer -> {
            clsRoomPlay.setVisibility(View.GONE);
            // Resets the play button's image so that after completion it no longer shows the
            // loading image.
            clsRoomPlay.setImageResource(R.mipmap.sxxt_err_play);
            clsRoomPaus.setVisibility(View.VISIBLE);
        });
        // After playback ends the thumbnail and play button return and the video view is hidden
        // again.
        clsRoomVideoView.setOnCompletionListener(mediaPlayer -> {
            clsRoomVideoView.setVisibility(View.GONE);
            errorClassroom.setVisibility(View.VISIBLE);
            clsRoomPlay.setVisibility(View.VISIBLE);
            clsRoomPaus.setVisibility(View.GONE);
        });
        // VideoView defers the start until preparation finishes, so calling it right after
        // setVideoURI is enough.
        clsRoomVideoView.start();
    }
    /***
     * 导读课堂视频暂停
     */
    @Override
    public void clsRoomPuseVideo() {
        // Acts only while playing. stopPlayback releases the player, so the next play goes back
        // through clsRoomPlayVideo with a fresh URI.
        if (clsRoomVideoView != null) {
            if (clsRoomVideoView.isPlaying()) {
                clsRoomVideoView.pause();
                clsRoomVideoView.stopPlayback();
                clsRoomPlay.setVisibility(View.VISIBLE);
                clsRoomPaus.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R2.id.clsRoomPlay)
    void onClickRoomPlay(View view) {
        String url = pageCallBack.clsRoomUrl();
        // A null or empty URL from the callback leaves the player untouched.
        if(!TextUtils.isEmpty(url)){
            clsRoomPlayVideo(url);
        }

    }
    @OnClick(R2.id.clsRoomPaus)
    void onClickPlayPaus(View view) {
        if(clsRoomVideoView!=null){
            // Toggles playback and swaps the pause button's image to match the new state.
            if(clsRoomVideoView.isPlaying()){
                clsRoomPaus.setImageResource(R.mipmap.sxxt_half_bofang);
                clsRoomVideoView.pause();
            }else{
                clsRoomPaus.setImageResource(R.mipmap.sxxt_half_zt);
                clsRoomVideoView.start();
            }
        }
    }
    public void setItemDataBases(List<ItemDataBase> itemDataBases) {
        this.itemDataBases = itemDataBases;
    }

    public int getPosition() {
        return position;
    }

    public List<ItemDataBase> getItemDataBases() {
        return itemDataBases;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    /**
     * 显示第二部分
     *
     * @return
     */
    public boolean hasNext() {
        // True while position is below the list size; for example, with 3 items, positions 0 to 2
        // give true and 3 gives false.
        return itemDataBases.size() > 0 && position < itemDataBases.size();
    }

    public ItemDataBase getBeanData() {
        return data;
    }
    public double getDefen() {
        return defen;
    }

    /**
     * 此题是否做完
     *
     * @param endTime
     * @return
     */
    protected boolean isThisPartFinish(int endTime) {
        // True when the given time is at endTime or less than 200 past it; with endTime 5000, 5000
        // to 5199 pass, while 4999 and 5200 fail.
        return endTime >= this.endTime && endTime - this.endTime < 200;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The keyboard popup is dismissed through a static call, so leaving a page also closes any
        // keyboard it opened.
        KBPopupWindow.dismissKeyboardWindow();
        if (clsRoomVideoView != null) {
            clsRoomVideoView.stopPlayback();
        }
    }

}
