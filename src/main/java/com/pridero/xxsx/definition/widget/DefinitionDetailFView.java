/*
 * Builds a scrollable detail page for one definition: a bold title, then each content piece as
 * definition text, formula text or an asset image. The multiplication-table type shows one fixed
 * picture instead. Touch and scroll callbacks from ObservableScrollView drive a bottom prompt. It
 * fades in when the content end is reached, hides when scrolling away from the end, and a further
 * upward scroll at the end calls NextListener.next. A tap that barely moves finishes the activity.
 */
package com.pridero.xxsx.definition.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pridero.library2019.utils.BitMapUtils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.definition.bean.BeanDefinitionList;
import com.pridero.xxsx.definition.bean.DefinitionTypeEnum;
import com.pridero.xxsx.tools.Constant;

import java.util.List;

public class DefinitionDetailFView extends RelativeLayout {
    private ObservableScrollView scrollView;
    private LinearLayout llContent;
    private TextView tvTitle;
    private TextView tvPrompt;

    /**
     * The listener and color are stored before any child view is built, because addTextview and
     * the scroll callbacks read them.
     */
    public DefinitionDetailFView(Context context, BeanDefinitionList definitionList, boolean isLast, NextListener nextListener, int gongshiColor) {
        super(context);
        this.nextListener = nextListener;
        this.gongshiColor = gongshiColor;
        setBackgroundColor(getResources().getColor(R.color.ffffff));
        scrollView = new ObservableScrollView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // On tablets, wide side padding narrows the text column and the scroll bar is hidden.
        if (Constant.isPad(getContext())){
            scrollView.setPadding(UIUtils.dip2px(getContext(),85),0,UIUtils.dip2px(getContext(),85),0);
            scrollView.setVerticalScrollBarEnabled(false);
        }
        // Content shorter than the screen sits vertically centered, because the scroll view wraps
        // its height.
        params.addRule(CENTER_VERTICAL);
        scrollView.setLayoutParams(params);
        scrollView.setOnTouchListener(onTouchListener);
        scrollView.setOnScrollChangeListener(onScrollChangeListener);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(scrollView);

        // The prompt starts invisible. It is shown by the layout check in addTextview, by the
        // scroll-to-end callback, or at once for the multiplication table.
        tvPrompt = new TextView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_HORIZONTAL);
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);
        layoutParams.bottomMargin = UIUtils.dip2px(getContext(), 28);
        tvPrompt.setLayoutParams(layoutParams);
        tvPrompt.setTextColor(getResources().getColor(R.color.a303030));
        tvPrompt.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(getContext(), 26));
        tvPrompt.setVisibility(INVISIBLE);
        if (isLast) {
            tvPrompt.setText("已是最后一个概念");
        } else {
            tvPrompt.setText("上滑跳转下一个概念");
        }
        addView(tvPrompt);


        llContent = new LinearLayout(getContext());
        llContent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        llContent.setOrientation(LinearLayout.VERTICAL);
        // The 65dp bottom padding leaves room below the content for the prompt, which is anchored
        // 28dp above the bottom.
        llContent.setPadding(UIUtils.dip2px(getContext(), 24), UIUtils.dip2px(getContext(), 25), UIUtils.dip2px(getContext(), 24), UIUtils.dip2px(getContext(), 65));
        scrollView.addView(llContent);

        tvTitle = new TextView(getContext());
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.gravity = Gravity.CENTER_HORIZONTAL;
        titleParams.bottomMargin = UIUtils.dip2px(getContext(), 16);
        tvTitle.setLayoutParams(titleParams);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(getContext(), 40)); //标题字体大小
        tvTitle.setTextColor(getContext().getResources().getColor(R.color.a303030));
        tvTitle.getPaint().setFakeBoldText(true);
        tvTitle.setMaxWidth(UIUtils.dip2px(getContext(), 327));
        tvTitle.setLineSpacing(UIUtils.dip2px(getContext(), 32), 0);


        // With a null list the page keeps an empty content column, without even the title.
        if (definitionList == null) {
            return;
        }
        tvTitle.setText(definitionList.getTitle());
        setViewValue(definitionList);
    }

    /**
     * Rebuilds the content column from scratch: the title is always re-added first, then either
     * the table picture or each content piece in list order.
     */
    private void setViewValue(BeanDefinitionList definitionList) {
        llContent.removeAllViews();
        llContent.addView(tvTitle);
        if (definitionList.getType() == DefinitionTypeEnum.the_multiplication_table) {
            // The multiplication table is a fixed drawable, not loaded from the content list. No
            // layout check runs here, so the prompt is made visible directly.
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtils.dip2px(getContext(), 259), UIUtils.dip2px(getContext(), 532));
            params.topMargin = UIUtils.dip2px(getContext(), 11);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            imageView.setLayoutParams(params);
            imageView.setImageDrawable(BitMapUtils.getDrawable(getContext(), R.mipmap.gn_99_v));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // On tablets the portrait picture is turned 270 degrees. The layout size stays 259 by
            // 532dp.
            if (Constant.isPad(getContext())){
                imageView.setRotation(270);
            }
            llContent.addView(imageView);
            tvPrompt.setVisibility(VISIBLE);
        } else {
            List<BeanDefinitionList.DefinitionContent> contents = definitionList.getContents();
            // Computed once for the whole list, so every formula piece gets the same styling
            // whenever any image piece exists.
            boolean hasImage = definitionList.hasImage();
            for (BeanDefinitionList.DefinitionContent content : contents) {
                if (content.getContentType() == BeanDefinitionList.ContentTypeEnum.image) {
                    addImageview(content.getContent());
                } else {
                    addTextview(content,hasImage);
                }
            }
        }
    }

    /**
     * Each image gets a fixed 310 by 118dp box. Glide loads the named file from the app's assets
     * formula/image folder into it.
     */
    private void addImageview(String imageUrl) {
        ImageView imageView = new ImageView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtils.dip2px(getContext(),310), UIUtils.dip2px(getContext(),118));
        params.topMargin = UIUtils.dip2px(getContext(), 7);
        params.bottomMargin = UIUtils.dip2px(getContext(), 11);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        imageView.setLayoutParams(params);
        llContent.addView(imageView);
        Glide.with(getContext())
                .load("file:///android_asset/formula/image/"+imageUrl)
                .into(imageView);
    }

    /**
     * Definition text fills the width with a 17dp gap below, and its size goes from 30 to 34 when
     * on a tablet. Formula text is centered, bold, and in a typeface loaded from assets for each
     * view.
     */
    private void addTextview(BeanDefinitionList.DefinitionContent content, boolean hasImage) {
        TextView textView = new TextView(getContext());
        textView.setText(content.getContent());
        if (content.getContentType() == BeanDefinitionList.ContentTypeEnum.dingyi) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = UIUtils.dip2px(getContext(), 17);
            textView.setLayoutParams(params);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(getContext(), 30));
            if (Constant.isPad(getContext())){
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(getContext(), 34));
            }
            textView.setTextColor(getContext().getResources().getColor(R.color.a303030));
            textView.setLineSpacing(UIUtils.dip2px(getContext(), 25), 0);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // When the entry has images, formulas use the passed color resource and a 28dp gap.
            // Otherwise they use the default dark text and a 14dp gap.
            if (hasImage) {
                params.bottomMargin = UIUtils.dip2px(getContext(), 28);
                textView.setTextColor(getContext().getResources().getColor(gongshiColor));
            } else {
                params.bottomMargin = UIUtils.dip2px(getContext(), 14);
                textView.setTextColor(getContext().getResources().getColor(R.color.a303030));
            }
            params.gravity = Gravity.CENTER_HORIZONTAL;
            textView.setLayoutParams(params);
            textView.setGravity(Gravity.LEFT);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(getContext(), 40));
            textView.setLineSpacing(UIUtils.dip2px(getContext(), 38), 0);
            textView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "kaiti_GB2312.ttf"));
            textView.getPaint().setFakeBoldText(true); //设置字体加粗
        }
        llContent.addView(textView);

        // After layout, the listener compares heights to decide whether the end is already
        // visible. If the content is taller than the scroll view, the prompt stays hidden until
        // the user scrolls to the end. Otherwise the end counts as reached and the prompt shows at
        // once.
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                tvPrompt.clearAnimation();
                scrollView.setScrollToStart(true);
                if (scrollView.getHeight() < llContent.getHeight()) {
                    scrollView.setScrollToEnd(false);
                    tvPrompt.setVisibility(INVISIBLE);
                } else {
                    scrollView.setScrollToEnd(true);
                    tvPrompt.setVisibility(VISIBLE);
                }
            }
        });
    }

    /**
     * Touch-down coordinates in pixels, kept so that ACTION_UP can measure how far the finger
     * moved.
     */
    private float downX, downY;

    /**
     * A release less than 5 pixels from the touch-down counts as a tap and finishes the activity.
     * For example, a down at (100,200) and an up at (103,204) give a distance of exactly 5, so
     * nothing happens. The listener returns false, so the scroll view still scrolls normally.
     */
    private OnTouchListener onTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    float distance = (float) Math.sqrt(Math.pow(event.getX() - downX,
                            2) + Math.pow(event.getY() - downY, 2));
                    if (distance < 5) {
                        ((Activity) getContext()).finish();
                    }
                    break;
            }
            return false;
        }
    };

    /**
     * The start callbacks do nothing. Only the end of the content affects the prompt and the move
     * to the next definition.
     */
    private ObservableScrollView.OnScrollChangeListener onScrollChangeListener = new ObservableScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollToStart() {

        }

        @Override
        public void onScrollToEnd() {
            // A 300ms fade from transparent to opaque, with no delay and no repeat.
            AlphaAnimation alphaAnimation = alpha(0, 1,300,0, 0);
            tvPrompt.setVisibility(VISIBLE);
            tvPrompt.startAnimation(alphaAnimation);
        }

        @Override
        public void onScrollFromStart() {

        }

        @Override
        public void onScrollFromEnd() {
            tvPrompt.clearAnimation();
            tvPrompt.setVisibility(INVISIBLE);
        }

        @Override
        public void onScrollUpFromEnd() {
            // Called when the user pulls up again while already at the end. The host decides what
            // the next page is.
            nextListener.next();
        }
    };

    /**
     * fillAfter keeps the final alpha after the run, so the faded-in prompt stays visible. A
     * repeat count of 0 runs the animation once.
     */
    private AlphaAnimation alpha(int from, int to,int duration,int delay, int repeatCount) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(from, to);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setStartOffset(delay);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setRepeatCount(repeatCount);
        alphaAnimation.setRepeatMode(Animation.RESTART);
        return alphaAnimation;
    }

    private NextListener nextListener;
    public interface NextListener {
        void next();
    }

    /**
     * A color resource id, resolved through getResources().getColor, not a packed color value.
     */
    private int gongshiColor;
}
