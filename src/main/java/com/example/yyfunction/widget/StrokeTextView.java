/*
 * Draws outlined text by stacking two text views. This view paints its text as a stroke in the
 * border color, and a private inner TextView built with the same attributes paints filled text on
 * top of it. On each pass, the inner view copies this view's text, layout params, measure specs
 * and bounds, and it is drawn into the same canvas after the outline.
 */
package com.example.yyfunction.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

public class StrokeTextView extends TextView {

    private TextView contentText;

    private float borderWidth;

    private int borderColor = Color.parseColor("#994d93");

    public StrokeTextView(Context context) {
        this(context, null);
        contentText = new TextView(context);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        contentText = new TextView(context, attrs);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        contentText = new TextView(context, attrs, defStyleAttr);

        // Stroke width in pixels used by init, so it must be set before init runs.
        borderWidth = (float) 5;

        // Copies the fill color before init changes this view's own color to the border color; in
        // the reverse order the inner text would also take the border color.
        contentText.setTextColor(this.getTextColors());

        init();
    }

    public void init() {
        TextPaint textPaint = this.getPaint();
        // 设置轮廓文字
        textPaint.setStrokeWidth(borderWidth);
        // 设置画笔模式为描边
        textPaint.setStyle(Paint.Style.STROKE);
        // 否则由于边框加粗会被里层文字覆盖
        textPaint.setColor(borderColor);

        // The paint color is reset from the text color when the view draws, so the text color must
        // also be set for the stroke to keep the border color.
        this.setTextColor(borderColor);

        this.setGravity(this.getGravity());
    }

    // 设置布局属性
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // Keeps the inner view's params the same as this view's so both measure alike.
        contentText.setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence text = contentText.getText();

        // 如果字符串未改变 则不刷新 避免递归
        if (text == null || !text.equals(this.getText())) {
            contentText.setText(this.getText());
            // Requests a redraw so the inner text shows the new content.
            postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The inner view is measured with the same specs so both copies of the text wrap and size
        // the same way.
        contentText.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Gets the same bounds so the fill lines up over the outline.
        contentText.layout(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence text = contentText.getText();
        if (text == null || !text.equals(this.getText())) {
            contentText.setText(this.getText());
        }
        // Drawn after super.onDraw so the filled text covers the inner half of the stroke.
        contentText.draw(canvas);
    }
}
