/*
 * Shows text whose last character is replaced by an 18dp square drawable, vertically centred by
 * CenterVerticalImageSpan.
 */
package com.library.xiti_base.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;

public class AppendIconTextView extends TextView {
    public AppendIconTextView(Context context) {
        super(context);
    }

    public AppendIconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppendIconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * The text needs at least one character, because the span covers only the last one; an empty
     * text gives a start of -1 and setSpan throws.
     */
    public void setText(CharSequence text, int resID) {

        //获取图片
        SpannableString spannableString = new SpannableString(text);
        Drawable leftDrawable = getResources().getDrawable(resID);
        // ImageSpan sizes itself from the drawable bounds, so they must be set before the span is
        // used.
        leftDrawable.setBounds(0, 0, UIUtils.dip2px(getContext(), 18), UIUtils.dip2px(getContext(), 18));
        CenterVerticalImageSpan imageSpan = new CenterVerticalImageSpan(leftDrawable);
        // 图片替换当前text的最后一个字符
        spannableString.setSpan(imageSpan, text.length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableString);

    }

}
