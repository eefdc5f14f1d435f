/*
 * Fill-in-the-blank exercise page. It builds one SubBlankView for the learner's input and a second
 * one that stays empty until a wrong answer reveals the solution. While the page is visible, a
 * BlankHandler is registered with the keyboard popup, and the popup's message codes trigger
 * submit, show or hide the spacer view, move to the next blank, and scroll the active edit field
 * into view. checkResult grades through the practice view; on a wrong answer it snapshots that
 * view, shows the answer panel and sets a video URL, then records defen as 1 or 0. next steps
 * through itemDataBases and loads each item into the same practice view.
 */
package com.library.xiti_base.fragment;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.pridero.library2019.utils.UIUtils;
import com.library.xiti_base.keyboard.KBPopupWindow;
import com.library.xiti_base.model.CheckResultBean;
import com.library.xiti_base.utils.BitmapUtil;
import com.library.xiti_base.utils.Constant;
import com.library.xiti_base.utils.DateUtils;
import com.library.xiti_base.widget.xiti.SubBlankView;

public class BlanksFragment extends BaseXitiPageFragment {

    SubBlankView contentView;
    SubBlankView answerView;
    Handler handler = new Handler();
    /**
     * Non-null only while the page is visible; recreated on each show and released on hide.
     */
    private BlankHandler mHandler;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Once loaded, becoming visible marks the practice view visible and brings up its
        // keyboard.
        if (isLoad) {
            if (contentView != null) {
                if (isVisibleToUser) {
                    contentView.setVisibleToUser(isVisibleToUser);
                    contentView.showKeyBoard();
                }
            }
        }
        // Each visible page registers its own handler with the shared popup. On hide, pending
        // messages are dropped and the reference is released.
        if (isVisibleToUser) {
            mHandler = new BlankHandler();
            KBPopupWindow.setHandler(mHandler);
        } else {
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
                mHandler = null;
            }
        }
    }

    @Override
    protected View addPracticeView() {
        contentView = new SubBlankView(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        contentView.setLayoutParams(layoutParams);

        contentView.setVisibleToUser(isVisibleToUser);
        contentView.setData(data, pathFront, pageCallBack);
        return contentView;
    }

    @Override
    protected View addAnswerView() {
        answerView = new SubBlankView(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        answerView.setLayoutParams(layoutParams);
        // Left without data here; showAnswer fills it only after a wrong answer.
        return answerView;
    }

    @Override
    public void startPlay(boolean isClick) {

    }

    @Override
    public void clsRoomPuseVideo() {

    }

    @Override
    public void retry() {

    }

    @Override
    public CheckResultBean checkResult() {
        CheckResultBean checkResultBean = contentView.checkResult();
        // The result is tagged with the item's tid as its exercise type.
        checkResultBean.setLxType(data.getTid());
        if (!checkResultBean.isResult()) {// 答错了
            if (!TextUtils.isEmpty(data.getTid())) {
                DateUtils.isSameType(getActivity(), data.getTid());
            }
            // Captures the practice view into a static field before the answer panel appears, so
            // the image holds the learner's wrong input.
            Constant.ERROR_BITMAP = BitmapUtil.loadBitmapFromView(contentView);
            if (data != null && data.getZw() != null) {
                checkResultBean.setTitle(data.getZw().getBt());
            }
            showAnswer();
            // For example, pathFront "a/b/" yields "a/b/1.mp4".
            checkResultBean.setVideoUrl(pathFront + "1.mp4");
        }
        // Scoring is all or nothing: 1 for a correct page, otherwise 0.
        this.defen = checkResultBean.isResult() ? 1 : 0;
        return checkResultBean;
    }

    /**
     * 显示答案
     */
    private void showAnswer() {
        xiti_Layout_answer.setVisibility(View.VISIBLE);
        contentView.setVisibleToUser(isVisibleToUser);
        answerView.setData(data, pathFront, pageCallBack, true);
        // Slides the answer panel up from 100 px below its place over 300 ms.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 100, 0);
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override

            public void onAnimationStart(Animation animation) {

            }

            @Override

            public void onAnimationEnd(Animation animation) {
                int[] ints = new int[2];
                layoutPrintTips.getLocationOnScreen(ints);
                // Uses the tips layout's screen y as the scroll target; y 900 scrolls to 900,
                // while y 300 leaves the scroll unchanged.
                if (ints[1] > 450) {
                    xitiBaseScrollView.smoothScrollTo(0, ints[1]);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        xiti_Layout_answer.startAnimation(animation);
        /** 打印因推荐导读的课文地址*/
        Glide.with(mContext).load(data.getVideoImg()).into(errorClassroom);
        Glide.with(mContext).load(data.getVideoImg()).into(errorTypeVideo);
    }

    /**
     * 点击下一题
     */
    @Override
    public void next() {
        // The item at position is loaded, then position advances; with 2 items, calls from
        // positions 0 and 1 load items 0 and 1, and later calls only scroll back to the top.
        if (position < itemDataBases.size()) {
            if ((clsRoomVideoView != null) && (clsRoomVideoView.isPlaying())) {
                clsRoomVideoView.pause();
            }
            xiti_Layout_answer.setVisibility(View.GONE);
            data = itemDataBases.get(position);
            position++;
            contentView.setData(data, pathFront, pageCallBack);
        }
        xitiBaseScrollView.scrollTo(0, 0);
    }

    /**
     * 设置编辑框位置
     */
    private void setEditLoaction() {
        int ediHeight = contentView.getEditWindowHeight();
        // Visible height is the screen height minus 30dp minus the keyboard popup's measured
        // height; mContext must be an Activity for the cast on the next line.
        int viewHeight = KBPopupWindow.getKeyboardWindow().getContentView().getMeasuredHeight();
        int windowHeight = ((Activity) mContext).getWindowManager().getDefaultDisplay().getHeight();
        int windowHeight2 = windowHeight - UIUtils.dip2px(mContext, 30) - viewHeight;
        if (ediHeight > windowHeight2) {
            // With screen 1920, keyboard 600 and 30dp as 90 px, the limit is 1230; an edit field
            // at 1500 with scroll 200 gives a target of 1500 + 200 - 1230 + 90 = 560.
            int scorviewHeight = ediHeight + scrollHeight - windowHeight2 + UIUtils.dip2px(mContext, 30);
            xitiBaseScrollView.smoothScrollTo(0, scorviewHeight);
        } else if (ediHeight < scrollHeight) {
            // A field above the current scroll offset is scrolled back into view from the top.
            xitiBaseScrollView.smoothScrollTo(0, ediHeight);
        }
    }

    private void getRightBitmap() {
    }

    /**
     * Created on the thread that calls setUserVisibleHint, so messages are handled on that
     * thread's looper. Code 0 submits through the callback, 1 shows the spacer and repositions, 2
     * hides the spacer, and 3 moves to the next blank and repositions.
     */
    private class BlankHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    pageCallBack.performClickSubmit();
                    break;
                case 2:
                    BlankkeyShowView.setVisibility(View.GONE);

                    break;
                case 1:
                    BlankkeyShowView.setVisibility(View.VISIBLE);
                    setEditLoaction();

                    break;
                case 3:
                    contentView.setNext();
                    setEditLoaction();
                    break;
            }
        }
    }
}
