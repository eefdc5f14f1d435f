/*
 * Draws text with an outline by pairing this view with a second, unattached TextView whose paint
 * strokes the glyphs instead of filling them. The companion copies this view's text, layout
 * params, measure specs and layout bounds, then paints onto the same canvas just before this view
 * draws its own filled text. borderText is the only state the overrides share.
 */
package com.library.xiti_base.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.xiti_base.R;

public class StrokeTextView extends TextView {
    /**
     * Never added to a parent in this code, so its text, measure, layout and draw are all driven
     * by hand from this view's overrides.
     */
    private TextView borderText = null; // 用于描边的 TextView

    public StrokeTextView(Context context) {
        super(context);
        borderText = new TextView(context);
        init();
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderText = new TextView(context, attrs);
        init();
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        borderText = new TextView(context, attrs, defStyle);
        init();
    }

    /**
     * Every constructor calls this after creating borderText, which it needs. Gravity is copied
     * only once here, so a later setGravity on this view does not reach the outline.
     */
    public void init() {
        TextPaint tp = borderText.getPaint();
        // Paint stroke width is in pixels, so the outline is 4 px wide whatever the screen
        // density.
        tp.setStrokeWidth(4); // 设置描边宽度
        tp.setStyle(Paint.Style.STROKE); // 对文字只描边
        borderText.setTextColor(getResources().getColor(R.color.cffffff)); // 设置描边颜色
        borderText.setGravity(getGravity());
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        borderText.setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence tt = borderText.getText();
        // Syncing the text before measuring lets the outline size itself for the same string that
        // this view shows.
        if (tt == null || !tt.equals(getText())) {
            borderText.setText(getText());
            postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both views get the same specs, so the outline text takes the same size as the filled
        // text.
        borderText.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        borderText.layout(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence tt = borderText.getText();
        // Catches text changes made after the last measure pass.
        if (tt == null || !tt.equals(getText())) {
            borderText.setText(getText());
        }
        // The filled text drawn next covers the inner half of the stroke, so only the outer edge
        // stays visible as a border.
        borderText.draw(canvas); // 先画 描边的 TextView
        super.onDraw(canvas); // 再画自身
    }
}
