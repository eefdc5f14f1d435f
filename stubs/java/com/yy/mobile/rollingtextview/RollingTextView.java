// Stand-in for the RollingText library's RollingTextView: draws a line of text and, when the text changes, rolls each changed character to the new one.
package com.yy.mobile.rollingtextview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.yy.mobile.rollingtextview.strategy.CharOrderStrategy;
import com.yy.mobile.rollingtextview.strategy.Direction;
import com.yy.mobile.rollingtextview.strategy.Strategy;

import java.util.ArrayList;
import java.util.List;

public class RollingTextView extends View {
    private static final char NONE = '\0';

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> charOrders = new ArrayList<>();
    private CharOrderStrategy charStrategy = Strategy.SameDirectionAnimation(Direction.SCROLL_UP);
    private long animationDuration = 750;
    private Interpolator interpolator = new LinearInterpolator();
    private int gravity = Gravity.END | Gravity.CENTER_VERTICAL;

    private CharSequence text = "";
    /** One character path per column, right-aligned: column 0 is the last character. */
    private List<List<Character>> columns = new ArrayList<>();
    private float progress = 1f;
    private ValueAnimator animator;

    public RollingTextView(Context context) {
        this(context, null);
    }

    public RollingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        int textColor = Color.BLACK;
        int textStyle = Typeface.NORMAL;
        CharSequence initial = "";
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RollingTextView, defStyleAttr, 0);
        try {
            int appearance = a.getResourceId(R.styleable.RollingTextView_android_textAppearance, 0);
            if (appearance != 0) {
                TypedArray ta = context.obtainStyledAttributes(appearance,
                        new int[]{android.R.attr.textSize, android.R.attr.textColor});
                textSize = ta.getDimension(0, textSize);
                textColor = colorOf(ta.getColorStateList(1), textColor);
                ta.recycle();
            }
            textSize = a.getDimension(R.styleable.RollingTextView_android_textSize, textSize);
            textColor = colorOf(a.getColorStateList(R.styleable.RollingTextView_android_textColor), textColor);
            textStyle = a.getInt(R.styleable.RollingTextView_android_textStyle, textStyle);
            gravity = a.getInt(R.styleable.RollingTextView_android_gravity, gravity);
            CharSequence t = a.getText(R.styleable.RollingTextView_android_text);
            if (t != null) {
                initial = t;
            }
            int shadowColor = a.getColor(R.styleable.RollingTextView_android_shadowColor, 0);
            float shadowRadius = a.getFloat(R.styleable.RollingTextView_android_shadowRadius, 0f);
            if (shadowColor != 0 && shadowRadius > 0) {
                paint.setShadowLayer(shadowRadius,
                        a.getFloat(R.styleable.RollingTextView_android_shadowDx, 0f),
                        a.getFloat(R.styleable.RollingTextView_android_shadowDy, 0f), shadowColor);
            }
            animationDuration = a.getInt(R.styleable.RollingTextView_duration, (int) animationDuration);
        } finally {
            a.recycle();
        }
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, textStyle));
        setText(initial, false);
    }

    private static int colorOf(ColorStateList list, int fallback) {
        return list == null ? fallback : list.getDefaultColor();
    }

    public void addCharOrder(String order) {
        charOrders.add(order);
    }

    public void setAnimationDuration(long duration) {
        animationDuration = duration;
    }

    public void setAnimationInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setCharStrategy(CharOrderStrategy strategy) {
        charStrategy = strategy;
    }

    public CharSequence getText() {
        return text;
    }

    /**
     * This always animates when the text differs; the real library's setText(text, false) is
     * public and changes the text without rolling.
     */
    public void setText(CharSequence newText) {
        setText(newText, true);
    }

    private void setText(CharSequence newText, boolean animate) {
        CharSequence target = newText == null ? "" : newText;
        CharSequence old = text;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        text = target;
        columns = new ArrayList<>();
        int n = Math.max(old.length(), target.length());
        for (int i = 0; i < n; i++) {
            char from = i < old.length() ? old.charAt(old.length() - 1 - i) : NONE;
            char to = i < target.length() ? target.charAt(target.length() - 1 - i) : NONE;
            columns.add(charStrategy.findCharPath(from, to, charOrders));
        }
        if (animate && animationDuration > 0 && !old.toString().equals(target.toString())) {
            progress = 0f;
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(animationDuration);
            animator.setInterpolator(interpolator);
            animator.addUpdateListener(va -> {
                progress = (float) va.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            progress = 1f;
        }
        requestLayout();
        invalidate();
    }

    private float charWidth(char c) {
        return c == NONE ? 0f : paint.measureText(String.valueOf(c));
    }

    /** Width of a column at the current progress: from its first to its last character's width. */
    private float columnWidth(List<Character> path) {
        float first = charWidth(path.get(0));
        float last = charWidth(path.get(path.size() - 1));
        return first + (last - first) * progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (List<Character> path : columns) {
            width += Math.max(charWidth(path.get(0)), charWidth(path.get(path.size() - 1)));
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        int w = (int) Math.ceil(width) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(fm.bottom - fm.top) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.bottom - fm.top;
        float total = 0;
        for (List<Character> path : columns) {
            total += columnWidth(path);
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        float x;
        if (horizontal == Gravity.LEFT) {
            x = left;
        } else if (horizontal == Gravity.CENTER_HORIZONTAL) {
            x = left + (right - left - total) / 2f;
        } else {
            x = right - total;
        }
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        float rowTop;
        if (vertical == Gravity.TOP) {
            rowTop = top;
        } else if (vertical == Gravity.BOTTOM) {
            rowTop = bottom - lineHeight;
        } else {
            rowTop = top + (bottom - top - lineHeight) / 2f;
        }
        float baseline = rowTop - fm.top;
        canvas.save();
        canvas.clipRect(left, rowTop, right, rowTop + lineHeight);
        for (int i = columns.size() - 1; i >= 0; i--) {
            List<Character> path = columns.get(i);
            float offset = progress * (path.size() - 1);
            int index = Math.min((int) offset, path.size() - 1);
            float fraction = offset - index;
            float w = columnWidth(path);
            drawChar(canvas, path.get(index), x, w, baseline - fraction * lineHeight);
            if (index + 1 < path.size()) {
                drawChar(canvas, path.get(index + 1), x, w, baseline + (1 - fraction) * lineHeight);
            }
            x += w;
        }
        canvas.restore();
    }

    private void drawChar(Canvas canvas, char c, float x, float columnWidth, float baseline) {
        if (c == NONE) {
            return;
        }
        String s = String.valueOf(c);
        canvas.drawText(s, x + (columnWidth - paint.measureText(s)) / 2f, baseline, paint);
    }
}
