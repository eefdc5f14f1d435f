/*
 * TextView that replaces the last character of its text with an 18 dp square drawable, centred
 * vertically by CenterVerticalImageSpan.
 */
package com.pridero.videolearn.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

import com.library.xiti_base.utils.UIUtils;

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
     * The span covers text.length()-1 to text.length(), so the final character is hidden behind
     * the icon and the text must be non-empty. For example, "Next >" shows "Next " followed by the
     * icon.
     */
    public void setText(CharSequence text, int reHieId) {
        SpannableString spanText = new SpannableString(text);
        Drawable drawable = getResources().getDrawable(reHieId);
        // Bounds must be set first, because the span sizes and draws the drawable from them.
        drawable.setBounds(0, 0, UIUtils.dip2px(getContext(),18), UIUtils.dip2px(getContext(),18));
        spanText.setSpan(new CenterVerticalImageSpan(drawable), text.length() - 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spanText);
    }
}
