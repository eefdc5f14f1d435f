/*
 * Draws a fixed, non-interactive angle: a ray from the view's center to its right edge, and a
 * second ray from the center at the angle passed to setAngle, over the axis image from the setPath
 * directory. Background and geometry are set once, on the first measure pass, so setAngle and
 * setPath must be called before layout. setisShowArc toggles the sector, arc and rounded degree
 * label drawn at the vertex.
 */
package com.pridero.xxsx.mathtools.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AngleView1 extends RelativeLayout {

    /**
     * mPaint draws the rays, mPaint1 the arc outline and vertex dot, mPaint2 the filled sector,
     * and mPaint3 the label text.
     */
    private Paint mPaint = new Paint();
    private Paint mPaint1 = new Paint();
    private Paint mPaint2 = new Paint();
    private Paint mPaint3 = new Paint();
    private Context mContext;
    private Point rotateLineEnd;//点击小点位置//活动点B
    private Point bottomLineEnd;//底部线右点
    private Point bottomLineStart;//底部线左点//A点
    private Point rotateLineStart;//第二条线的左下起始点//B点
    private double angle = 0;
    private boolean isShowArc = false;
    private double arcAngle = 0;
    private Point centerPoint;//原点
    /**
     * Makes the background and ray setup in onMeasure happen once; later passes only refresh size
     * and center.
     */
    int initialized = 0;
    String path;
    //point.x 宽坐标  point.y 高坐标
    private int viewW;
    private int viewH;

    public AngleView1(Context context) {
        this(context, null);
        mContext = context;
    }

    public AngleView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(8);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#1c9cf6"));
        mPaint1.setAntiAlias(true);
        mPaint1.setStrokeWidth(11);
        mPaint1.setStyle(Paint.Style.STROKE);
        mPaint1.setColor(Color.parseColor("#d20000"));
        mPaint2.setAntiAlias(true);
        mPaint2.setStrokeWidth(11);
        mPaint2.setStrokeCap(Paint.Cap.ROUND);
        mPaint2.setStrokeJoin(Paint.Join.ROUND);
        mPaint2.setStyle(Paint.Style.FILL);
        mPaint2.setColor(Color.parseColor("#e7d1fd"));
        mPaint3.setAntiAlias(true);
        mPaint3.setStrokeWidth(11);
        mPaint3.setTextSize(48);
        mPaint3.setColor(Color.parseColor("#222222"));
    }

    /**
     * With true, tries only path + "/angle_axis.png" as the background; with false, paints white.
     */
    public void initBg(boolean status) {
        if (status) {
            Bitmap originBitmap = BitmapFactory.decodeFile(path + "/angle_axis.png");
            setBackground(new BitmapDrawable(originBitmap));
        } else {
            setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * Returns a half-size copy of the bitmap, or null if createBitmap throws.
     */
    private static Bitmap small(Bitmap map) {
        Matrix matrix = new Matrix();
        matrix.postScale(0.5f, 0.5f); //长和宽放大缩小的比例
        Bitmap resizeBmp = null;
        try {
            resizeBmp = Bitmap.createBitmap(map, 0, 0, map.getWidth(), map.getHeight(), matrix, true);
        } catch (Exception e) {
        }
        return resizeBmp;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewW = getMeasuredWidth();
        viewH = getMeasuredHeight();
        centerPoint = new Point(viewW / 2, viewH / 2);
        if (initialized == 0) {
            // The axis background is applied at first layout and stays, since nothing here calls
            // initBg(false).
            initBg(true);
            initialized = 1;
            bottomLineStart = new Point(centerPoint.x, centerPoint.y);
            bottomLineEnd = new Point(viewW, viewH / 2);
            rotateLineStart = new Point(centerPoint.x, centerPoint.y);
            initRotatePoint();
        }
    }

    private void initRotatePoint() {
        //根据角度求另一条线结尾的位置
        double l = distance(bottomLineStart, bottomLineEnd);
        // Degrees to radians; e.g. 90 gives m 4 and radian π/2, so the end lands straight above
        // the vertex at (start.x, start.y - l).
        double m = (360 / angle);
        double radian = 2 * Math.PI / m;
        double sin = Math.sin(radian);
        double cos = Math.cos(radian);
        arcAngle = angle;
        rotateLineEnd = new Point();
        rotateLineEnd.y = (int) (((double) rotateLineStart.y) - (sin * l));
        rotateLineEnd.x = (int) (((double) rotateLineStart.x) + (cos * l));
    }

    /**
     * Point at the given length from the vertex in direction angle (degrees); y is subtracted
     * because screen y grows downward.
     */
    private Point getTextPoint(double angle, double length) {
        double sin = Math.sin(2 * Math.PI / (360 / angle));
        double cos = Math.cos(2 * Math.PI / (360 / angle));
        Point dotPoint = new Point();
        dotPoint.y = (int) (((double) rotateLineStart.y) - (sin * length));
        dotPoint.x = (int) (((double) rotateLineStart.x) + (cos * length));
        return dotPoint;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isShowArc) {
            RectF oval = new RectF(rotateLineStart.x - 40, rotateLineStart.y - 40, rotateLineStart.x + 40, rotateLineStart.y + 40);
            double fangxiang_ang = angle(rotateLineEnd, rotateLineStart, bottomLineEnd);
            double temp_ang = fangxiang_ang;
            // The label sits on the bisector, 70px out.
            Point p = getTextPoint(fangxiang_ang / 2, 70);
            // An end at or below the vertex means the angle is reflex, e.g. 60 becomes 300, and
            // the label moves out to 125px.
            if (rotateLineEnd.y >= rotateLineStart.y) {
                temp_ang = (180 - temp_ang + 180);
                p = getTextPoint(temp_ang / 2, 125);
            }
            //绘制弧
            canvas.drawArc(oval, 0, (float) (-temp_ang), false, mPaint1);
            //绘制扇形
            canvas.drawArc(oval, 0, (float) (-temp_ang), true, mPaint2);
            //绘制角度
            canvas.drawText((int) (temp_ang + 0.5) + "°", p.x, p.y, mPaint3);
        }
        canvas.drawLine(bottomLineStart.x, bottomLineStart.y, bottomLineEnd.x, bottomLineEnd.y, mPaint);
        canvas.drawLine(rotateLineStart.x, rotateLineStart.y, rotateLineEnd.x, rotateLineEnd.y, mPaint);
        canvas.drawCircle(bottomLineStart.x, bottomLineStart.y, 6, mPaint1);
    }


    /**
     * Law of cosines at vertex p1, giving 0 to 180 degrees; if p or p2 equals p1, the divisor is 0
     * and the result is NaN.
     */
    private double angle(Point p, Point p1, Point p2) {
        //1/2*(a1^2+a2^2-b^2)/(a1*a2)
        double abX = (double) p.x - p1.x;
        double abY = (double) p.y - p1.y;
        double cbX = (double) p2.x - p1.x;
        double cbY = (double) p2.y - p1.y;
        double acX = (double) p.x - p2.x;
        double acY = (double) p.y - p2.y;
        double a1Sq = abX * abX + abY * abY;
        double a2Sq = cbX * cbX + cbY * cbY;
        double b2Sq = acX * acX + acY * acY;
        double a1 = Math.sqrt(a1Sq);
        double a2 = Math.sqrt(a2Sq);
        double d1 = (a1Sq + a2Sq - b2Sq) / (a1 * 2 * a2);
        return Math.acos(d1) * 180 / Math.PI;
    }

    /**
     * Euclidean distance from integer coordinate differences.
     */
    private double distance(Point p1, Point p2) {
        int x = Math.abs(p1.x - p2.x);
        int y = Math.abs(p1.y - p2.y);
        return Math.sqrt(x * x + y * y);
    }

    public void setisShowArc(boolean isShowArc) {
        this.isShowArc = isShowArc;
        postInvalidate();
    }

    /**
     * Does not redraw; it matters only before the first measure pass, when initRotatePoint reads
     * it.
     */
    public void setAngle(double angle) {
        this.angle = angle;

    }

    public void setPath(String path) {
        this.path = path;
    }
}
