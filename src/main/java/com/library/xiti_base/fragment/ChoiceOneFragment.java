/*
 * Runs one practice page of single-choice questions inside the base practice page. addPracticeView
 * builds the SubChoiceView question view and addAnswerView builds the answer panel; both are
 * filled from data, pathFront and pageCallBack. next() loads the next item from itemDataBases into
 * the question view. checkResult() grades the question view and sets defen; on a wrong answer it
 * snapshots the question view and reveals the correct answer. The answer appears as text, or as
 * image or mixed items in a RecyclerView, and the panel slides in with an animation.
 */
package com.library.xiti_base.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pridero.library2019.utils.UIUtils;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.library.xiti_base.R;
import com.library.xiti_base.adapter.ImageAnswerAdapter;
import com.library.xiti_base.model.CheckResultBean;
import com.library.xiti_base.utils.BitmapUtil;
import com.library.xiti_base.utils.Constant;
import com.library.xiti_base.utils.DateUtils;
import com.library.xiti_base.utils.XitiConstant;
import com.library.xiti_base.widget.xiti.SubChoiceView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择题型一
 */
public class ChoiceOneFragment extends BaseXitiPageFragment {
    RelativeLayout answerLayout;
    SubChoiceView contentView;
    SubChoiceView answerView;

    /**
     * Grades through contentView.checkResult() and sets defen to 1.0 for right, 0.0 for wrong. On
     * a wrong answer it also saves a bitmap of the question view in Constant.ERROR_BITMAP, shows
     * the answer panel, and fills in the title and video URL.
     */
    @Override
    public CheckResultBean checkResult() {
        CheckResultBean checkResultBean = contentView.checkResult();
        checkResultBean.setLxType(data.getTid());//存入练习类型
        if (!checkResultBean.isResult()) {
            if (!TextUtils.isEmpty(data.getTid())) {
                DateUtils.isSameType(getActivity(), data.getTid());
            }
            Constant.ERROR_BITMAP = BitmapUtil.loadBitmapFromView(contentView);
            showAnswer(checkResultBean.getCorrecrAnswer(), checkResultBean.isImg());
            if (data != null && data.getZw() != null)
                checkResultBean.setTitle(data.getZw().getBt());
            // The video path is always pathFront plus the fixed name "1.mp4"; it is not looked up
            // per question.
            checkResultBean.setVideoUrl(pathFront + "1.mp4");
            Log.d("test", "我的答案:" + checkResultBean.getCorrecrAnswer());
        }
        defen = checkResultBean.isResult() ? 1.0 : 0.0;//存入分数
        return checkResultBean;
    }

    @Override
    public void startPlay(boolean isReplay) {

    }

    /**
     * Depends on answerLayout, which addAnswerView creates, and replaces whatever that layout held
     * before. The fromY of 100 starts the panel 100 px below its resting place; it then slides up
     * over 300 ms.
     */
    private void showAnswer(String content, boolean isImg) {
        xiti_Layout_answer.setVisibility(View.VISIBLE);
        contentView.setVisibleToUser(isVisibleToUser);
        if (isImg) {//展示图片答案
            addViewImgAnswer(content, 0);
        } else {//展示文字答案
            addViewTextAnswer(content);
        }
        //执行动画
        TranslateAnimation animation = new TranslateAnimation(0, 0, 100, 0);
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                int[] mylocation = new int[2];
                layoutPrintTips.getLocationOnScreen(mylocation); //获取在整个屏幕内的绝对坐标
                // Scrolls only when the tips layout ends up more than 450 px down the screen. The
                // target scroll y is that absolute screen y, not a view-relative offset.
                if (mylocation[1] > 450) {
                    xitiBaseScrollView.smoothScrollTo(0, mylocation[1]);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        xiti_Layout_answer.startAnimation(animation);
        Glide.with(mContext).load(data.getVideoImg()).into(errorClassroom);
        Glide.with(mContext).load(data.getVideoImg()).into(errorTypeVideo);
    }

    /**
     * A "<s20>" marker in the answer switches to the mixed list (type 1). Plain text becomes one
     * 18dp TextView that replaces the panel's contents.
     */
    private void addViewTextAnswer(String content) {
        //1.判断是否包含图片
        if (content.contains("<s20>")) {//包含图片
            addViewImgAnswer(content, 1);
        } else {//不含图片就单纯显示文字
            TextView tv = new TextView(mContext);
            tv.setTextSize(XitiConstant.getTextCompany(), UIUtils.dp2px(18));
            tv.setTypeface(XitiConstant.setNumberTypeface(mContext));
            tv.setTextColor(mContext.getResources().getColor(R.color.c303030));
            tv.setText(content);
            answerLayout.removeAllViews();
            answerLayout.addView(tv);
        }
    }

    /**
     * The answer is split on "、", with a separator item put back between parts, so "a、b、c" becomes
     * [a, 、, b, 、, c] for the adapter. Type 0 uses the image item layout, centred in a
     * non-scrolling 2-column grid. Type 1 uses the text item layout in a flexbox.
     */
    private void addViewImgAnswer(String content, int type) {
        String[] itemImgs = content.split("、");
        List<String> imgs = new ArrayList<>();
        for (int i = 0; i < itemImgs.length; i++) {
            imgs.add(itemImgs[i]);
            if (i < itemImgs.length - 1) {
                imgs.add("、");
            }
        }
        RecyclerView recyclerView = new RecyclerView(mContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int item_layout = R.layout.item_choice_two_image_option;
        if (type == 1) {
            item_layout = R.layout.item_choice_answer_text_option;
        } else {
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        recyclerView.setLayoutParams(params);
        ImageAnswerAdapter adapter = new ImageAnswerAdapter(mContext, item_layout, imgs, pathFront, type);
        if (type == 0) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
        } else {
            FlexboxLayoutManager staggeredGridLayoutManager = new FlexboxLayoutManager(getContext());
            // The flexbox constants are row direction (0), wrap (1) and space-around justification
            // (4), so mixed items flow across lines like a sentence.
            staggeredGridLayoutManager.setFlexDirection(0);
            staggeredGridLayoutManager.setFlexWrap(1);
            staggeredGridLayoutManager.setJustifyContent(4);
            recyclerView.setLayoutManager(staggeredGridLayoutManager);
        }
        recyclerView.setAdapter(adapter);
        answerLayout.removeAllViews();
        answerLayout.addView(recyclerView);
    }

    /**
     * position is the index of the next unused item, so each call consumes one item and advances.
     * Past the end only the scroll reset runs. Any playing classroom video is paused and the
     * answer panel hidden before the new data loads.
     */
    @Override
    public void next() {
        if (position < itemDataBases.size()) {
            if (clsRoomVideoView != null && clsRoomVideoView.isPlaying()) {
                clsRoomVideoView.pause();
            }
            xiti_Layout_answer.setVisibility(View.GONE);
            data = itemDataBases.get(position);
            position++;
            contentView.setData(data, pathFront, pageCallBack);
        }
        xitiBaseScrollView.scrollTo(0, 0);
    }

    @Override
    protected View addPracticeView() {
        contentView = new SubChoiceView(mContext);
        RelativeLayout.LayoutParams contentLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView.setLayoutParams(contentLayoutParams);
        contentView.setVisibleToUser(isVisibleToUser);
        contentView.setData(data, pathFront, pageCallBack);//设置基本数据
        return contentView;
    }


    @Override
    public void retry() {
        contentView.retry();
    }

    @Override
    protected View addAnswerView() {
        answerLayout = new RelativeLayout(mContext);
        int padding = UIUtils.dp2px(20);
        answerLayout.setPadding(padding, padding, padding, padding);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        answerLayout.setLayoutParams(layoutParams);
        return answerLayout;
    }

}
