package com.example.yyfunction.selfview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Map;

/**
 * A sentence with some of its words in other colours: the scored sentences show the words read
 * badly in the colour the score gave them.
 */
public class PartColorTextView extends AppCompatTextView {

    public PartColorTextView(Context context) {
        super(context);
    }

    public PartColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PartColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The text in the colour resource defaultColorRes, every occurrence of a key of colorMap (a
     * word, with the spaces around it where it stands inside the sentence) in the key's colour:
     * a colour int, or a colour string such as "#ff9b5f".
     */
    public void setPartText(String text, Map<String, ?> colorMap, int defaultColorRes) {
        // Null shows as empty text.
        if (text == null) {
            text = "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // The part colours are set over this base span afterwards.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(defaultColorRes)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (colorMap != null) {
            for (Map.Entry<String, ?> entry : colorMap.entrySet()) {
                // Where two keys overlap in the text, which colour shows depends on the map's
                // iteration order.
                Integer color = toColor(entry.getValue());
                String part = entry.getKey();
                // An empty key would match at every index, so it is skipped, as is an entry with
                // no readable colour.
                if (color == null || TextUtils.isEmpty(part)) {
                    continue;
                }
                // The search resumes after each match, so matches never overlap: "aa" in "aaa" is
                // coloured once, at 0.
                for (int at = text.indexOf(part); at >= 0; at = text.indexOf(part, at + part.length())) {
                    builder.setSpan(new ForegroundColorSpan(color), at, at + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        setText(builder);
    }

    /**
     * The text in otherColor, the occurrences of part in partColor (colour ints).
     */
    public void setPartText(String text, String part, int partColor, int otherColor) {
        if (text == null) {
            text = "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new ForegroundColorSpan(otherColor), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!TextUtils.isEmpty(part)) {
            // Same non-overlapping search as above.
            for (int at = text.indexOf(part); at >= 0; at = text.indexOf(part, at + part.length())) {
                builder.setSpan(new ForegroundColorSpan(partColor), at, at + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(builder);
    }

    /**
     * Any other value, or a string Color.parseColor rejects, gives null, and the entry is skipped.
     */
    private static Integer toColor(Object value) {
        if (value instanceof Integer) {
            return (Integer) value;
        }
        if (value instanceof String) {
            try {
                return android.graphics.Color.parseColor((String) value);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }
}
