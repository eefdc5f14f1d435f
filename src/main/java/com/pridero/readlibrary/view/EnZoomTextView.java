/*
 * Shrinks the TextView's font so that its text fits the available width and a height budget, and
 * runs on every draw. onDraw hands the current text and width to refitText, which copies the
 * view's paint into mPaint and measures with it through getTextLength. It estimates how many lines
 * the text needs from the average character width, then lowers the line spacing and the font size
 * in steps until the estimated block height fits. It applies the result with setTextSize in
 * pixels. Each pass starts from the size set by the last one, so the size only goes down across
 * draws.
 */
package com.pridero.readlibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;

/**
 * describ: 可以自动缩放大小以满足宽度或者高度
 */

public class EnZoomTextView extends TextView {

    /**
     * Holds a copy of the view's paint, so measuring at trial sizes leaves the drawn text
     * unchanged until setTextSize is called at the end.
     */
    private Paint mPaint; // DrawText时的画笔
    /**
     * Working size in pixels, read from getTextSize() at the start of each pass and lowered one
     * pixel per shrink step.
     */
    private float mTextSize;// 原始的字号

    /**
     * Height budget for the fit. It is set through setVisHeight, and 0 makes refitText use 260dp
     * instead.
     */
    private int visHeight;//view的高度

    /**
     * When true and the text has a newline, the first line alone is also shrunk until it fits the
     * width.
     */
    private boolean isShowWidth = false;//是否满足宽度显示


    public EnZoomTextView(Context context) {
        super(context);
    }

    public EnZoomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EnZoomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 调自动缩适配
     */
    private void refitText(String text, int viewWidth) {
        // 字符串不为空
        if (viewWidth > 0 && text.length() > 0) {
            // On later draws this is the size the previous pass applied, so the fit continues from
            // there.
            mTextSize = getTextSize();
            mPaint = new Paint();
            mPaint.set(this.getPaint());

            Drawable[] compoundDrawables = this.getCompoundDrawables();

            // drawableLeft，drawableRight ==> getCompoundDrawables()[0]，getCompoundDrawables()[2]
            int drawableWidth = 0;
            // Adds the bounds width of all four compound drawables, top and bottom included. For
            // example, width 600 with padding 20 on each side, drawable padding 10 and one 40px
            // drawable gives availableWidth 510.
            for (int i=0; i< compoundDrawables.length; i++) {
                if (compoundDrawables[i] != null) {
                    drawableWidth += compoundDrawables[i].getBounds().width();
                }
            }

            // 减掉两边填充的值
            int availableWidth = viewWidth - this.getPaddingLeft()
                    - this.getPaddingRight()-this.getCompoundDrawablePadding()-drawableWidth;

            // Lowers the size by 1px until the text before the first newline fits on one line. The
            // main fit below then starts from that smaller size.
            if (isShowWidth){
                if (text.contains("\n")){
                    String sub = text.substring(0,text.indexOf("\n"));
                    float textLength = getTextLength(mTextSize, sub);
                    // 计算字号
                    while (textLength > availableWidth) {
                        mPaint.setTextSize(--mTextSize);
                        textLength = getTextLength(mTextSize, sub);
                    }
                }
            }

            // 计算字号
            float textLength = getTextLength(mTextSize, text);
            // 按平均字符宽度估算
            float singleWidth = textLength / text.length();
            // 每行显示的个数按宽度估算
            int numerPerlineByWidth = Math.max(1, (int) (availableWidth / singleWidth));
            // 最后算出足够的行数可以显示所有字
            int maxLines = text.length() / numerPerlineByWidth;

            // Below Jelly Bean the extra spacing can't be read back, so 8 is used.
            float lineSpace = 8;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                lineSpace = getLineSpacingExtra();
            }
            if (visHeight == 0){
                visHeight = UIUtils.dp2px(getContext(),260);
            }
            // Needed height is (font metrics spacing + lineSpace) × (maxLines + 1). For example,
            // 30 characters measuring 900px give 30px each, 510/30 = 17 per line and maxLines
            // 30/17 = 1, so the block needs two lines. The loop stops at 1px.
            while (mTextSize > 1 && (mPaint.getFontMetricsInt(null) + lineSpace) * (maxLines +1) > visHeight) {
                // The font shrinks only while lineSpace is under 50. Above that, each pass only
                // lowers the spacing.
                if (lineSpace < 50){
                    mPaint.setTextSize(--mTextSize);
                    float w = getTextLength(mTextSize, text) / text.length();
                    // 每行显示的个数可以按宽度
                    int n = Math.max(1, (int) (availableWidth / w));
                    maxLines = text.length() / n;
                }
                // On Jelly Bean and later the spacing drops by 1 per pass, floored at 8. Each pass
                // applies it at once with multiplier 1.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    lineSpace -= 1;
                }
                if (lineSpace < 8){
                    lineSpace = 8;
                }
                // 设置行间距
                setLineSpacing(lineSpace, 1);
            }

            // The size is applied in pixels because mTextSize came from getTextSize(), which is in
            // pixels.
            setTextSize(TypedValue.COMPLEX_UNIT_PX,mTextSize);
        }

    }

    /**
     * 利用传入的画笔大小测量生出长度
     *
     * @param mTextSize 字号
     * @param text      待渲染的字符串
     */
    private float getTextLength(float mTextSize, String text) {
        // Measuring also leaves mPaint at this size, which the height check in refitText reads
        // through getFontMetricsInt.
        mPaint.setTextSize(mTextSize);
        return mPaint.measureText(text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The fit runs after the superclass has drawn, using the view's current width. A width of
        // 0 or empty text leaves everything unchanged.
        refitText(getText().toString(),getWidth());
    }

    public void setShowWidth(boolean showWidth) {
        isShowWidth = showWidth;
    }

    public void setVisHeight(int visHeight) {
        this.visHeight = visHeight;
    }
}
