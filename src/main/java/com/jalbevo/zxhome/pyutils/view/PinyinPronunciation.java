/*
 * Builds a tile in code that shows a pinyin syllable, its pronunciation text and a 16 dp
 * play-state icon pinned to the top-right corner. The constructor runs init once to create the
 * three children and give each an id, which the RelativeLayout rules in setContent refer to.
 * setContent must then be called to fill both texts and pick a starting pinyin size. It shrinks
 * that size to fit a 50 dp width through adjustTvTextSize and places the two texts in one of two
 * layouts.
 */
package com.jalbevo.zxhome.pyutils.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.BitMapUtils;
import com.pridero.library2019.utils.UIUtils;
import com.jalbevo.zxhome.R;

/**
 * 视图：拼音发音
 */

public class PinyinPronunciation extends RelativeLayout {

    /**
     * Both are created in init; setContent changes their text, color, size and layout rules on
     * every call.
     */
    private TextView tvPinyin;
    private TextView tvPronunciation;

    public PinyinPronunciation(Context context) {
        super(context);
        init();
    }

    private void init(){
        setBackgroundResource(R.drawable.selector_pygvitem_bg_yellow_white);
        setPadding(0,0,0, UIUtils.dip2px(getContext(),10));

        tvPinyin = new TextView(getContext());
        // The id lets the pronunciation view be placed BELOW and ALIGN_LEFT of this view in the
        // eng/ong layout.
        tvPinyin.setId(R.id.pinyintool_pinyin);
        RelativeLayout.LayoutParams layoutParamsPinyin  = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParamsPinyin.leftMargin = UIUtils.dip2px(getContext(),15);
        tvPinyin.setLayoutParams(layoutParamsPinyin);
        Typeface fontFace = Typeface.createFromAsset( getContext().getAssets(), "fonts/arial-boldmt.otf" );
        tvPinyin.setTypeface( fontFace);
        tvPinyin.setGravity(Gravity.CENTER_VERTICAL);
        addView(tvPinyin);

        tvPronunciation = new TextView(getContext());
        tvPronunciation.setId(R.id.pinyintool_pronunciation);
        RelativeLayout.LayoutParams layoutParamsPro  = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvPronunciation.setLayoutParams(layoutParamsPro);
        tvPronunciation.setGravity(Gravity.CENTER_VERTICAL);
        tvPronunciation.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(getContext(),32));
        tvPronunciation.getPaint().setFakeBoldText( true);
        addView(tvPronunciation);

        ImageView ivSate = new ImageView(getContext());
        // Its id is the anchor in the default layout, where the pronunciation view sits below this
        // icon.
        ivSate.setId(R.id.pinyintool_playstateicon);
        RelativeLayout.LayoutParams layoutParmaState  = new LayoutParams(UIUtils.dip2px(getContext(),16), UIUtils.dip2px(getContext(),16));
        layoutParmaState.rightMargin = UIUtils.dip2px(getContext(),11);
        layoutParmaState.topMargin = UIUtils.dip2px(getContext(),11);
        layoutParmaState.addRule( ALIGN_PARENT_TOP);
        layoutParmaState.addRule(ALIGN_PARENT_RIGHT);
        ivSate.setLayoutParams(layoutParmaState);
        ivSate.setBackground(BitMapUtils.getDrawable(getContext(),R.mipmap.sz_play3));
        addView(ivSate);

    }

    /**
     * Sets both texts to one color, then sizes the pinyin and places both views. A null pinyin
     * throws at the length check. Each call clears the rules and margins set by the other branch,
     * so one view can be reused for "eng"/"ong" and other syllables.
     */
    public void  setContent(String pinyin,String  pronunciation,int color){

        tvPinyin.setText(pinyin);
        tvPinyin.setTextColor(color);
        tvPronunciation.setText(pronunciation);
        tvPronunciation.setTextColor(color);


        RelativeLayout.LayoutParams layoutParamsPinyin = (LayoutParams)tvPinyin.getLayoutParams() ;
        RelativeLayout.LayoutParams layoutParamsPro = (LayoutParams)tvPronunciation.getLayoutParams() ;

        int maxWidth = UIUtils.dip2px(getContext(),50);
        // Longer syllables start from the smaller base size; both branches then shrink the size in
        // pixels until the text fits maxWidth.
        if(pinyin.length()>3){
            tvPinyin.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(getContext(),48));
            adjustTvTextSize(tvPinyin,maxWidth,pinyin);
        }else {
            tvPinyin.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(getContext(),80));
            adjustTvTextSize(tvPinyin,maxWidth,pinyin);
        }

        if("eng".equals(pinyin)||"ong".equals(pinyin)){
            // For eng and ong this replaces whatever size adjustTvTextSize chose, so the fit to
            // maxWidth does not apply to them.
            tvPinyin.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(getContext(),48));

            layoutParamsPinyin.topMargin = UIUtils.dip2px(getContext(),6);
            layoutParamsPinyin.leftMargin = UIUtils.dip2px(getContext(),12);
            // A rule value of 0 removes that rule, undoing what the other branch may have added on
            // an earlier call.
            layoutParamsPinyin.addRule(CENTER_VERTICAL, 0);

            layoutParamsPro.addRule(ALIGN_PARENT_RIGHT, 0);
            layoutParamsPro.topMargin = 0;
            layoutParamsPro.rightMargin = 0;
            // In this layout the pronunciation stacks under the pinyin and shares its left edge.
            layoutParamsPro.addRule(BELOW,R.id.pinyintool_pinyin);
            layoutParamsPro.addRule(ALIGN_LEFT,R.id.pinyintool_pinyin);
        }else {

            layoutParamsPinyin.topMargin = 0;
            layoutParamsPinyin.leftMargin = UIUtils.dip2px(getContext(),15);
            layoutParamsPinyin.addRule(CENTER_VERTICAL);
            layoutParamsPro.addRule(ALIGN_LEFT, 0);
            layoutParamsPro.addRule(ALIGN_PARENT_RIGHT);
            // In the default layout the pronunciation sits at the right edge, 6 dp below the play
            // icon, while the pinyin is centred vertically on the left.
            layoutParamsPro.addRule(BELOW,R.id.pinyintool_playstateicon);
            layoutParamsPro.topMargin = UIUtils.dip2px(getContext(),6);
            layoutParamsPro.rightMargin = UIUtils.dip2px(getContext(),12);
        }

    }


    /**
     * Shrinks the text size one pixel at a time until indexStr fits. The limit is width minus the
     * horizontal padding minus 10 px. For example, at density 2, 50 dp is 100 px, so with no
     * padding the text must measure at most 90 px, and a size that measures 120 px is stepped down
     * until it does.
     */
    private void adjustTvTextSize(TextView textView, int width, String indexStr) {
        int max = width - textView.getPaddingLeft() - textView.getPaddingRight() - 10;
        if (max <= 0) {
            return;
        }

        // Measuring on a copy leaves the view's own paint unchanged until the final size is
        // applied.
        TextPaint textPaintClone = new TextPaint(textView.getPaint());
        float size = textPaintClone.getTextSize();
        while (textPaintClone.measureText(indexStr) > max) {
            size--;
            textPaintClone.setTextSize(size);
        }
        // The loop works in pixels, so the result is set with COMPLEX_UNIT_PX rather than sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
