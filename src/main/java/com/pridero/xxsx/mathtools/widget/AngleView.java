/*
 * Lets the user set an angle by dragging a dot: a fixed ray runs from the view's center to its
 * right edge, and a second ray runs from the center to the dot. On the first measure pass the
 * geometry is built from the value given to setAngle, and the dot image is loaded from the
 * directory given to setPath, so both setters must run before layout. Touch moves are projected
 * back onto a circle around the center. Release snaps the angle to a nearby axis and reports it
 * through Callback, and onDraw renders both rays plus an optional labelled arc.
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
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pridero.library2019.utils.UIUtils;

public class AngleView extends RelativeLayout {

    /**
     * mPaint draws the two rays, mPaint1 the red arc outline and vertex dot, mPaint2 the filled
     * sector, and mPaint3 the degree label.
     */
    private Paint mPaint = new Paint();
    private Paint mPaint1 = new Paint();
    private Paint mPaint2 = new Paint();
    private Paint mPaint3 = new Paint();
    private Context mContext;
    String path;

    private int viewW;
    private int viewH;

    /**
     * Moved by dragging and by snapping; the dot ImageView is kept centered on this point.
     */
    private Point rotateLineEnd;//点击小点位置//活动点B
    private Point bottomLineEnd;//底部线右点
    private Point bottomLineStart;//底部线左点//A点
    private Point rotateLineStart;//第二条线的左下起始点//B点

    private double angle = 0;
    private boolean isShowArc = false;
    private double arcAngle = 0;
    private Point centerPoint;//原点
    /**
     * Guards the one-time setup in onMeasure, which the framework may call many times; later
     * passes only refresh viewW, viewH and centerPoint, so the rays do not follow a size change.
     */
    int initialized = 0;
    private Callback callback;

    public AngleView(Context context) {
        this(context, null);
        mContext = context;
    }

    public AngleView(Context context, AttributeSet attrs) {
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
        this.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    private ImageView imageView;

    /**
     * With true, shows angle_axis.png from path as the background (used while dragging); with
     * false, restores plain white.
     */
    public void initBg(boolean status) {
        if (status) {
            Bitmap originBitmap = BitmapFactory.decodeFile(path + "/angle_axis.png");
            if (originBitmap == null) {
                // If the file is missing, retries in the parent directory by dropping the last
                // path segment, e.g. "/sd/img" is split into "", "sd", "img" and rebuilt as
                // "//sd/".
                String[] paths = path.split("/");
                String temp = "";
                for (int i = 0; i < paths.length; i++) {
                    if (i != paths.length - 1) {
                        temp += "/" + paths[i];
                    }
                    if (i == paths.length - 1) {
                        temp += "/";
                    }
                }
                originBitmap = BitmapFactory.decodeFile(temp + "angle_axis.png");
            }
            setBackground(new BitmapDrawable(originBitmap));
        } else {
            setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * Returns a copy scaled to half width and height, or null if createBitmap throws.
     */
    private static Bitmap small(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postScale(0.5f, 0.5f); //长和宽放大缩小的比例
        Bitmap resizeBmp = null;
        try {
            resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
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
            initialized = 1;
            bottomLineStart = new Point(centerPoint.x, centerPoint.y);
            bottomLineEnd = new Point(viewW, viewH / 2);
            rotateLineStart = new Point(centerPoint.x, centerPoint.y);
            // Must run before initView, because initView places the dot from rotateLineEnd.
            initRotatePoint();
            initView();
        }
    }

    private void initRotatePoint() {
        //根据角度求另一条线结尾的位置
        double bottomLineLength = distance(bottomLineStart, bottomLineEnd);
        // 360/angle then 2π/m converts degrees to radians; with angle 0, m is infinite and radian
        // is 0, so the end lies on the bottom ray.
        double m = (360 / angle);
        double radian = 2 * Math.PI / m;
        double sin = Math.sin(radian);
        double cos = Math.cos(radian);
        arcAngle = angle;
        // Seeds temp_ang so a release without any move still snaps from the initial angle.
        temp_ang = angle;
        rotateLineEnd = new Point();
        // Screen y grows downward, so the sine term is subtracted to put positive angles above the
        // bottom ray.
        rotateLineEnd.y = (int) (((double) rotateLineStart.y) - (sin * bottomLineLength));
        rotateLineEnd.x = (int) (((double) rotateLineStart.x) + (cos * bottomLineLength));
    }

    /**
     * Returns the point at fixedLength from rotateLineStart in direction angle (degrees,
     * counterclockwise from the bottom ray), e.g. 90 and 100 give (start.x, start.y - 100).
     */
    private Point getTextPoint(double angle, double fixedLength) {
        double sin = Math.sin(2 * Math.PI / (360 / angle));
        double cos = Math.cos(2 * Math.PI / (360 / angle));
        Point dotPoint = new Point();
        dotPoint.y = (int) (((double) rotateLineStart.y) - (sin * fixedLength));
        dotPoint.x = (int) (((double) rotateLineStart.x) + (cos * fixedLength));
        return dotPoint;
    }

    public void initView() {
        imageView = new ImageView(mContext);
        // The dot is 22dp square, so margins of rotateLineEnd minus 11dp center it on that point.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 22), UIUtils.dip2px(mContext, 22));
        Bitmap originBitmap = BitmapFactory.decodeFile(path + "/jh_dot_b.png");
        if (originBitmap == null) {
            String[] paths = path.split("/");
            String temp = "";
            for (int i = 0; i < paths.length; i++) {
                if (i != paths.length - 1) {
                    temp += "/" + paths[i];
                }
                if (i == paths.length - 1) {
                    temp += "/";
                }
            }
            imageView.setImageBitmap(BitmapFactory.decodeFile(temp + "jh_dot_b.png"));
        } else {
            imageView.setImageBitmap(originBitmap);
        }
        layoutParams.leftMargin = rotateLineEnd.x - UIUtils.dip2px(mContext, 11);
        layoutParams.topMargin = rotateLineEnd.y - UIUtils.dip2px(mContext, 11);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(layoutParams);
        addView(imageView);
        imageView.setOnTouchListener(new MyTouch());
    }

    float x;
    float y;
    float width;
    float height;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This local shadows the temp_ang field, so drawing never changes the value that drag and
        // snapping use.
        double temp_ang;
        if (isShowArc) {
            RectF oval = new RectF(rotateLineStart.x - 40, rotateLineStart.y - 40, rotateLineStart.x + 40, rotateLineStart.y + 40);
            double fangxiang_ang = angle(rotateLineEnd, rotateLineStart, bottomLineEnd);
            temp_ang = fangxiang_ang;
            // The label sits on the angle's bisector, 70px from the vertex.
            Point p = getTextPoint(fangxiang_ang / 2, 70);
            // angle() only returns 0 to 180, so an end at or below the vertex means a reflex
            // angle, e.g. 60 becomes 300, and its label moves out to 125px.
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
     * Last dragged angle in 0 to 360 degrees; it is written on move and snapped on release.
     */
    double temp_ang = 0;

    private void initXifu() {
        // Snaps within 5 degrees of 0, 90, 180, 270 or 360, e.g. 88 becomes 90 and 3 becomes 0.01;
        // other values are kept.
        if (temp_ang >= 0 && temp_ang < 5) {
            temp_ang = 0.01;
        } else if (temp_ang > 85 && temp_ang < 95) {
            temp_ang = 90;
        } else if (temp_ang > 175 && temp_ang < 185) {
            temp_ang = 180;
        } else if (temp_ang > 265 && temp_ang < 275) {
            temp_ang = 270;
        } else if (temp_ang <= 360 && temp_ang > 355) {
            temp_ang = 360;
        }
        // The radius is 11dp shorter than the bottom ray, so at 0 degrees the 22dp dot's right
        // edge meets the view's right edge.
        double bottomLineLength = distance(bottomLineStart, bottomLineEnd) - UIUtils.dip2px(mContext, 11);
        Point point = getTextPoint(temp_ang, bottomLineLength);
        rotateLineEnd = point;
        LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
        layoutParams.leftMargin = point.x - UIUtils.dip2px(mContext, 11);
        layoutParams.topMargin = point.y - UIUtils.dip2px(mContext, 11);
        imageView.setLayoutParams(layoutParams);
        postInvalidate();
    }

    private void calculation() {
        if (callback != null) {
            double alpha = angle(rotateLineEnd, rotateLineStart, bottomLineEnd);
            // Maps the unsigned 0 to 180 result to 0 to 360, with the same below-vertex test that
            // onDraw uses.
            if (rotateLineEnd.y >= rotateLineStart.y) { // 区域 三四象限
                arcAngle = 180 - alpha + 180;
            } else { //区域 一二象限
                arcAngle = alpha;
            }
            // The reported value is 0.5 higher than the measured angle, e.g. 44.7 is sent as 45.2.
            arcAngle += 0.5;
            callback.result(arcAngle);
        }

    }

    class MyTouch implements OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                // Also shows the axis background for the duration of the drag.
                case MotionEvent.ACTION_DOWN://获得图片宽度和高度
                    initBg(true);
                    x = event.getX();    //获得x轴坐标
                    y = event.getY();    //获得y轴坐标
                    width = imageView.getWidth();    //获得图像宽度
                    height = imageView.getHeight();    //获得图像高度
                    break;
                case MotionEvent.ACTION_MOVE://拖动小点，使其沿圆周移动
                    // The offset is measured against the down position in the dot view's own
                    // coordinates, then added to the dot's current center.
                    deltaX = event.getX() - x;
                    deltaY = event.getY() - y;
                    rotateLineEnd.x += (int) deltaX;
                    rotateLineEnd.y += (int) deltaY;
                    Point currentPoint =
                            new Point(rotateLineEnd.x, rotateLineEnd.y);
                    // bottomLineStart is the vertex here; it equals rotateLineStart because both
                    // are the center set in onMeasure, so the below-vertex test below matches.
                    temp_ang = angle(
                            currentPoint,
                            bottomLineStart,
                            bottomLineEnd);
                    if (rotateLineEnd.y >= rotateLineStart.y) { // 区域 三四象限
                        temp_ang = 180 - temp_ang + 180;
                    }
                    double bottomLineLength = distance(bottomLineStart, bottomLineEnd) - UIUtils.dip2px(mContext, 11);
                    // Re-projects the raw finger position onto the fixed circle, so the dot can
                    // only travel around the vertex.
                    Point point = getTextPoint(temp_ang, bottomLineLength);
                    rotateLineEnd = point;
                    LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
                    layoutParams.leftMargin = point.x - UIUtils.dip2px(mContext, 11);
                    layoutParams.topMargin = point.y - UIUtils.dip2px(mContext, 11);
                    imageView.setLayoutParams(layoutParams);
                    postInvalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    initBg(false);
                    // Snapping runs before calculation, so the callback receives the snapped
                    // angle.
                    initXifu();
                    calculation();
                    break;
            }
            // Consumes every event so that the move and up events for this gesture reach the dot.
            return true;
        }

    }

    float deltaX;
    float deltaY;


    /**
     *
     * @param a 活动点
     * @param b 顶点
     * @param c 固定点
     * @return 顶点角度
     */
    private double angle(Point a, Point b, Point c) {
        //1/2*(a1^2+a2^2-b^2)/(a1*a2)
        double abX = (double) a.x - b.x;
        // Law of cosines at vertex b: cos = (|ab|²+|cb|²-|ac|²)/(2|ab||cb|), returned in degrees
        // from 0 to 180, e.g. a=(0,-10), b=(0,0), c=(10,0) gives 100+100-200 = 0, so 90.
        double abY = (double) a.y - b.y;
        double cbX = (double) c.x - b.x;
        double cbY = (double) c.y - b.y;
        double acX = (double) a.x - c.x;
        double acY = (double) a.y - c.y;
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

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        public void result(double angle);
    }

    /**
     * Redraws immediately, so the arc and label appear or vanish at once.
     */
    public void setisShowArc(boolean isShowArc) {
        this.isShowArc = isShowArc;
        postInvalidate();
    }

    /**
     * Has no visible effect after the first measure pass, because initRotatePoint runs only then.
     */
    public void setAngle(double angle) {
        this.angle = angle;
    }

    /**
     * Directory holding angle_axis.png and jh_dot_b.png; it is read during the first layout and on
     * each touch down.
     */
    public void setPath(String path) {
        this.path = path;
    }
}
