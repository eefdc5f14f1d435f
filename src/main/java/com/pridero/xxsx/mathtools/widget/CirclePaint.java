/*
 * Lets the user set a circle's radius by dragging a dot. The circle stays centred in the view and
 * passes through the dot's centre, with a dashed radius line and an "r=" label. The first measure
 * adds the dot, loaded from files under path, and fixes the pixel size of a unit from the width.
 * onDraw turns the dot's distance into the label text. On release, calculation compares that text
 * with the value from setRadius and reports the result through Callback.
 */
package com.pridero.xxsx.mathtools.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pridero.library2019.utils.UIUtils;

public class CirclePaint extends RelativeLayout {
    public interface Callback {
        void result(boolean result);
    }

    /**
     * The draggable dot; onDraw reads its current bounds to get the radius.
     */
    PaintImageView imageView;
    /**
     * Touch anchor inside the dot, set on ACTION_DOWN.
     */
    float x;
    float y;
    float deltaX;
    float deltaY;
    float width;
    float height;
    Paint mPaint = new Paint();
    Paint mPaint1 = new Paint();
    Paint mPaint3 = new Paint();
    Path linePath = new Path();
    //半径
    Paint mPaint4 = new Paint();
    /**
     * Radius label text, written by onDraw and parsed back by calculation, so a draw must happen
     * before the first release.
     */
    String diaS;
    /**
     * Pixels per half unit, set to width/20, so one unit of r spans a tenth of the width.
     */
    int dia = 0;

    Callback callback;
    int measured = 0;
    /**
     * Expected radius from setRadius, compared exactly with the label value.
     */
    float radius = 0;

    String path;
    Context context;

    public CirclePaint(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mPaint.setAntiAlias(true);
        //线的宽度
        mPaint.setStrokeWidth(8f);
        //结束的形状这里设置成圆形
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        //结合处的形状
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#1c9cf6"));

        mPaint1.setAntiAlias(true);
        //线的宽度
        mPaint1.setStrokeWidth(8f);
        //结束的形状这里设置成圆形
        mPaint1.setStrokeCap(Paint.Cap.ROUND);
        //结合处的形状
        mPaint1.setStrokeJoin(Paint.Join.ROUND);
        mPaint1.setStyle(Paint.Style.FILL);
        mPaint1.setColor(Color.parseColor("#b2ddfb"));

        mPaint3.setAntiAlias(true);
        //线的宽度
        mPaint3.setStrokeWidth(8f);
        //结束的形状这里设置成圆形
        mPaint3.setStrokeCap(Paint.Cap.ROUND);
        //结合处的形状
        mPaint3.setStrokeJoin(Paint.Join.ROUND);
        mPaint3.setStyle(Paint.Style.STROKE);
        mPaint3.setColor(Color.parseColor("#ef0000"));
        // 设置间隔的样式
        DashPathEffect effects = new DashPathEffect(new float[]{15, 30, 15, 30}, 0);
        mPaint3.setPathEffect(effects);

        mPaint4.setAntiAlias(true);
        //线的宽度
        mPaint4.setStrokeWidth(11f);
        mPaint4.setTextSize(48f);
        mPaint4.setColor(Color.parseColor("#222222"));
        // A background drawable, even a transparent one, lets this RelativeLayout run its onDraw.
        setBackgroundColor(Color.TRANSPARENT);
    }

    public CirclePaint(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the first measure adds the dot, so measuring again does not add duplicates.
        if (measured == 0) {
            initButton();
            dia = (this.getMeasuredWidth()) / 20;
            measured = 1;
        }
    }

    private void initButton() {
        imageView = new PaintImageView(context);
        LayoutParams lp = new LayoutParams(UIUtils.dip2px(context, 22), UIUtils.dip2px(context, 22));
        // The dot starts with its centre 20dp right of and below the view centre.
        lp.leftMargin = this.getMeasuredWidth() / 2 - UIUtils.dip2px(context, 11) + UIUtils.dip2px(context, 20);
        lp.topMargin = this.getMeasuredHeight() / 2 - UIUtils.dip2px(context, 11) + UIUtils.dip2px(context, 20);
        // Falls back to the directory one level above path if the file is missing there.
        if (BitmapFactory.decodeFile(path + "/jh_dot_b.png") == null) {
            String[] arr = path.split("/");
            String fPath = "";
            for (int i = 0; i < arr.length; ++i) {
                if (i != arr.length - 1) {
                    fPath += "/" + arr[i];
                }
                if (i == arr.length - 1) {
                    fPath += "/";
                }

            }
            imageView.setImageBitmap(BitmapFactory.decodeFile(fPath + "jh_dot_b.png"));
        } else {
            imageView.setImageBitmap(BitmapFactory.decodeFile(path + "/jh_dot_b.png"));
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setLayoutParams(lp);
        addView(imageView);
        imageView.setOnTouchListener(new MyTouch());
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path object is reused, so it is reset before each frame's radius line.
        linePath.reset();
        double distance = distance(new Point(this.getMeasuredWidth() / 2, this.getMeasuredHeight() / 2), new Point(imageView.getLeft() + imageView.getWidth() / 2, imageView.getTop() + imageView.getHeight() / 2));

        // mPaint1 is recoloured for the centre dot, so its fill colour is restored at the start of
        // each draw.
        mPaint1.setColor(Color.parseColor("#b2ddfb"));
        canvas.drawCircle(this.getMeasuredWidth() / 2, this.getMeasuredHeight() / 2, (float) distance, mPaint1);
        mPaint1.setColor(Color.parseColor("#ef0000"));
        canvas.drawCircle(this.getMeasuredWidth() / 2, this.getMeasuredHeight() / 2, UIUtils.dip2px(context, 5), mPaint1);

        linePath.moveTo(this.getMeasuredWidth() / 2, this.getMeasuredHeight() / 2);
        linePath.lineTo(imageView.getLeft() + imageView.getWidth() / 2, imageView.getTop() + imageView.getHeight() / 2);
        canvas.drawPath(linePath, mPaint3);
        canvas.drawCircle(this.getMeasuredWidth() / 2, this.getMeasuredHeight() / 2, (float) distance, mPaint);

        // The radius is distance/dia/2, truncated to one decimal. Example: width 1000 gives dia
        // 50, and a 275px radius becomes 2.75, then 27, then "2.7".
        diaS = "" + ((int) ((distance(new Point(this.getMeasuredWidth() / 2, this.getMeasuredHeight() / 2), new Point(imageView.getLeft() + imageView.getWidth() / 2, imageView.getTop() + imageView.getHeight() / 2)) / dia / 2) * 10)) / (float) 10;
        canvas.drawText("r=" + diaS, this.getMeasuredWidth() / 2 - 20, this.getMeasuredHeight() / 2 - 20, mPaint4);
    }

    class MyTouch implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    x = event.getX();
                    y = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    deltaX = event.getX() - x;
                    deltaY = event.getY() - y;
                    // Proposed new top-left corner of the dot, from its offset since the anchor.
                    int l = (int) (imageView.getLeft() + deltaX);
                    int t = (int) (imageView.getTop() + deltaY);

                    // The move is accepted only while that top-left corner lies within half the
                    // width minus 22dp of the centre. Otherwise the dot stays where it is, but the
                    // view still redraws.
                    if (distance(new Point(CirclePaint.this.getMeasuredWidth() / 2, CirclePaint.this.getMeasuredHeight() / 2), new Point(l, t)) < CirclePaint.this.getMeasuredWidth() / 2 - UIUtils.dip2px(context, 22)) {
                        LayoutParams lp = (LayoutParams) imageView.getLayoutParams();
                        lp.leftMargin = l;
                        lp.topMargin = t;
                        imageView.setLayoutParams(lp);
                    }

                    postInvalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    calculation();
            }
            // Consuming ACTION_DOWN keeps the MOVE and UP events coming to this listener.
            return true;
        }
    }


    private void calculation() {
        if (callback != null) {
            // Exact float comparison of the parsed label, e.g. setRadius(2.5f) matches only when
            // the label reads 2.5.
            if (Float.parseFloat(diaS) == radius) {
                callback.result(true);
            } else {
                callback.result(false);
            }
        }
    }

    //两点的距离
    private double distance(Point p1, Point p2) {
        int disX = Math.abs(p1.x - p2.x);
        int disY = Math.abs(p1.y - p2.y);
        double distance = Math.sqrt((disX * disX + disY * disY));
        return distance;
    }


    public void setRadius(float r) {
        // Give the radius in the same units as the label.
        this.radius = r;
    }


    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
