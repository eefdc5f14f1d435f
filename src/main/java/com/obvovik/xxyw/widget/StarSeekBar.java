/*
 * A view that draws a text label with a white outline, a line along its bottom edge, and a row of
 * star bitmaps, one for each full 20 points of score. initPaint prepares the paints and the scaled
 * bitmap once; setData supplies the label and score and triggers a redraw.
 */
package com.obvovik.xxyw.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.pridero.library2019.utils.UIUtils;
import com.obvovik.xxyw.R;
import svnt.com.commonexercise.utils.CustomViewUtils;

public class StarSeekBar extends View {
    private Context context;
    private TextPaint strokePaint;
    private TextPaint textPaint;
    private Paint linePaint;
    private Paint bitmapPaint;
    /**
     * Stroke width of the bottom line, in raw pixels.
     */
    private int lineWidth = 4;
    private Bitmap bitmap;
    /**
     * The star is scaled to 40x40 raw pixels whatever the density, so bitmapWidth and bitmapHeight
     * end up 40.
     */
    private int imgSize = 40;
    private String typeText = "";
    private int score;
    private int bitmapWidth;
    private int bitmapHeight;
    private Rect rectSrc;
    private Rect rectDes;

    public StarSeekBar(Context context) {
        super(context);
        initPaint(context);
    }

    public StarSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public StarSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    private void initPaint(Context context) {
        this.context = context;
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(Color.parseColor("#2e9a8b"));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(UIUtils.dip2px(context,18));

        strokePaint = new TextPaint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setColor(Color.parseColor("#FFFFFF"));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(5);
        strokePaint.setTextSize(UIUtils.dip2px(context,18));


        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);
        linePaint.setColor(Color.parseColor("#2e9a8b"));
        linePaint.setStrokeWidth(lineWidth);

        // Decode and then rescale; the width and height fields are read after scaling, so they
        // hold the scaled size.
        bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.start);
        bitmap = Bitmap.createScaledBitmap(bitmap, imgSize, imgSize, true);
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setDither(true);
        rectSrc = new Rect();
        rectDes = new Rect();
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke pass goes first, then the fill is drawn over it, leaving a white outline.
        // typeText is empty until setData supplies the label.
        canvas.drawText(typeText,10,(float)(getHeight()/1.5),strokePaint);
        canvas.drawText(typeText,10,(float)(getHeight()/1.5),textPaint);
        // The line is centred on the last pixel row, so half of its 4px stroke falls outside the
        // view.
        canvas.drawLine(0,getHeight(),getWidth(),getHeight(),linePaint);

        // Centres the 40px star vertically.
        int top = (getHeight()-imgSize)/2;
        rectSrc.set(0,0,bitmapWidth,bitmapHeight);
        // Integer division: a score of 59 gives 2 stars, 100 gives 5, and anything below 20 gives
        // none.
        for(int i=1;i<=score/20;i++){
            // Star i starts at textWidth + 40*i + 40*(i-1). With a 60px label, star 1 spans 100 to
            // 140 and star 2 spans 180 to 220, so stars sit 40px apart; the label is drawn from
            // x=10.
            rectDes.set(CustomViewUtils.getTextWidth(typeText,textPaint)+40*i+bitmapWidth*(i-1),top,CustomViewUtils.getTextWidth(typeText,textPaint)+40*i+bitmapWidth*(i-1)+bitmapWidth,bitmapHeight+top);
            canvas.drawBitmap(bitmap,rectSrc,rectDes,bitmapPaint);
        }
    }

    /**
     * The score is not range-checked; it only sets how many stars are drawn.
     */
    public void setData(String text,int score){
        typeText = text;
        this.score = score;
        invalidate();
    }
}
