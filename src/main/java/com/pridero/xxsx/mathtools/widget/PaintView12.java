/*
 * Draws a polygon through dot centers on a 7x7 grid and lets the user turn it in 90-degree steps
 * about its first point. It labels the first vertices and, after each turn, checks whether the
 * direction from the first to the second point lies within 15 degrees of a target angle.
 * setDataSource must be set before layout, and setfinalCorner before any turn. onMeasure builds
 * the dots once, and onLayout turns the data string into center points that serve as both the
 * current and the reference shape. shun_90 and ni_90 replace the current list with rotated points,
 * and onDraw paints the reference shape, the current shape and the labels; angles run
 * counterclockwise on screen from the positive x direction.
 */
package com.pridero.xxsx.mathtools.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * Shape that is rotated by 90 degrees clockwise or counterclockwise around its first point
 */
public class PaintView12 extends PaintBaseView {
    private String dataSource;
    private String finalCorner;
    private Context context;
    /**
     * 0 until the first onMeasure adds the 49 dots, then 1, so the grid is built only once.
     */
    int initialized = 0;
    private boolean canDrawXuxian = true;
    private Paint mPaint;// Fill of the current shape
    private Paint mPaint2;// Outline of the current shape
    private Paint mPaint3;// Label text
    private Paint mPaint4;// auxiliary
    private Paint mPaint5;// auxiliary
    private Path mPath;
    private Path mPath2;
    private Path mPath3;
    private Path mPath4;
    /**
     * Current shape as center points; each turn replaces it with a new list.
     */
    ArrayList<Point> dataList = new ArrayList<Point>();
    /**
     * Label positions for the current shape, one per point; entry 0 sits beside the rotation
     * center.
     */
    ArrayList<Point> titleList = new ArrayList<Point>();
    /**
     * Label positions of the starting shape, copied in onLayout so they stay where they are after
     * turns.
     */
    ArrayList<Point> orititleList = new ArrayList<Point>();
    /**
     * Starting shape; it is the same list object as dataList until the first turn, and onLayout
     * relies on that to tell whether a turn has happened.
     */
    ArrayList<Point> xuxian_list = new ArrayList<Point>();
    /**
     * Label text by point order; onDraw uses at most the first three.
     */
    String[] title = {"A", "B", "C", "D", "E", "F", "G"};
    /**
     * Second point of the starting shape, which initTitleList uses to place label A.
     */
    private Point second_point;

    public PaintView12(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);// Open the anti-aliased
        mPaint.setStrokeWidth(8f);// Brush thickness
        mPaint.setStrokeCap(Paint.Cap.ROUND);// A smooth line cap effect
        mPaint.setStrokeJoin(Paint.Join.ROUND);// Smooth folds handling
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#81ccf7"));// By default the brush color

        mPaint2 = new Paint();// Initializes the Brush
        mPaint2.setAntiAlias(true);// Open the anti-aliased
        mPaint2.setStrokeWidth(8f);// Brush thickness
        mPaint2.setStrokeCap(Paint.Cap.ROUND);// A smooth line cap effect
        mPaint2.setStrokeJoin(Paint.Join.ROUND);// Smooth folds handling
        mPaint2.setStyle(Paint.Style.STROKE);
        mPaint2.setColor(Color.parseColor("#1c9cf6"));// By default the brush color

        mPaint3 = new Paint();// Initializes the Brush
        mPaint3.setAntiAlias(true);// Open the anti-aliased
        mPaint3.setStrokeWidth(15f);// Brush thickness
        mPaint3.setTextSize(40f);
        mPaint3.setTextSkewX(-0.5f);
        mPaint3.setColor(Color.parseColor("#222222"));

        mPaint4 = new Paint();// Initializes the Brush
        mPaint4.setAntiAlias(true);// Open the anti-aliased
        mPaint4.setStrokeWidth(8f);// Brush thickness
        mPaint4.setStrokeCap(Paint.Cap.ROUND);// A smooth line cap effect
        mPaint4.setStrokeJoin(Paint.Join.ROUND);// Smooth folds handling
        mPaint4.setStyle(Paint.Style.STROKE);
        mPaint4.setColor(Color.parseColor("#bae1fc"));// By default the brush color

        mPaint5 = new Paint();// Initializes the Brush
        mPaint5.setAntiAlias(true);// Open the anti-aliased
        mPaint5.setStrokeWidth(8f);// Brush thickness
        mPaint5.setStrokeCap(Paint.Cap.ROUND);// A smooth line cap effect
        mPaint5.setStrokeJoin(Paint.Join.ROUND);// Smooth folds handling
        mPaint5.setStyle(Paint.Style.FILL);
        mPaint5.setColor(Color.parseColor("#ddf3ff"));// By default the brush color

        mPath = new Path();// Initialize the path
        mPath2 = new Path();// Initialize the path
        mPath3 = new Path();// Initialize the path
        mPath4 = new Path();// Initialize the path
    }

    public PaintView12(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (initialized == 0) {
            initBg();
            initialized = 1;
            initButton();
        }
    }

    public void setDataSource(String dataSource) {
        // A single shape given as comma-separated column@row grid positions, both 1-based.
        this.dataSource = dataSource;
    }

    public void setfinalCorner(String finalCo) {
        // Target angle in degrees as an integer string, parsed by calculation after every turn.
        this.finalCorner = finalCo;
    }

    public void shun_90() {
        // initTitleList only appends, so the old labels are cleared first.
        titleList.clear();
        ArrayList<Point> shun_90_list = new ArrayList<Point>();
        // The first point is the pivot and is kept unchanged.
        shun_90_list.add(dataList.get(0));
        for (int i = 1; i < dataList.size(); i++) {
            Point p = dataList.get(i);

            Point ceter = dataList.get(0);
            double dis = distance(p, ceter);
            // Puts each point in polar form about the pivot. The reference point lies to the right
            // of the center, at least 1 pixel away so it never coincides with it, and the angle at
            // the center lies between 0 and 180. Points level with or below the center are mapped
            // to 360 minus that angle. Example: center (100,100) and p (100,200) give 90, which
            // becomes 270.
            double ang = angle(p, ceter, new Point((ceter.x + Math.abs(p.x - ceter.x) + 1), ceter.y));

            if (p.x <= ceter.x && p.y >= ceter.y) {
                ang = 360 - ang;
            } else if (p.x >= ceter.x && p.y >= ceter.y) {
                ang = 360 - ang;
            }

            // Subtracting 90 turns the point clockwise on screen at the same distance; in the
            // example, 180 places the new point at (0,100).
            Point cur = getRotatePoint(ang - 90, dis, ceter);
            shun_90_list.add(cur);
        }
        // Replacing the list instead of editing it leaves xuxian_list holding the starting shape,
        // and it makes onLayout skip its rebuild from now on.
        dataList = shun_90_list;
        initTitleList();
        postInvalidate();
        // The result is reported at once; postInvalidate only schedules the redraw.
        calculation();
    }

    private void initTitleList() {

        Point Contrast_point;
        Contrast_point = second_point;
        Point ceter = dataList.get(0);
        Point point = dataList.get(1);
        // ang1 is the angle at the center between the starting second point and the current one,
        // for example 90 after a single quarter turn.
        double ang1 = angle(Contrast_point, ceter, point);
        double ang2;
        // Label A goes 40 pixels from the center. It points straight right when the starting
        // second point lies left of the center. Otherwise it sits at half of what ang1 leaves of
        // the circle, shifted by ang1 when the current second point is not below the center; ang1
        // 0 gives 180, straight left, either way.
        if (second_point.x < ceter.x) {
            ang2 = 0;
        } else if (point.y > ceter.y) {
            ang2 = (360 - ang1) / 2;
        } else {
            ang2 = (360 - ang1) / 2 + ang1;
        }
        Point ti = getRotatePoint(ang2, 40, ceter);
        titleList.add(ti);

        for (int i = 1; i < dataList.size(); i++) {
            Point p = dataList.get(i);

            Point ceter2 = dataList.get(0);
            double dis = distance(p, ceter2);
            double ang = angle(p, ceter2, new Point((ceter2.x + Math.abs(p.x - ceter2.x) + 1), ceter2.y));

            // The other labels sit on the same ray as their point: 40 pixels beyond it when the
            // point is level with or below the center, and 10 beyond it when above.
            if (p.x <= ceter2.x && p.y >= ceter2.y) {
                ang = 360 - ang;
                Point cur = getRotatePoint(ang, dis + 40, ceter2);
                titleList.add(cur);
            } else if (p.x >= ceter2.x && p.y >= ceter2.y) {
                ang = 360 - ang;
                Point cur = getRotatePoint(ang, dis + 40, ceter2);
                titleList.add(cur);
            } else {
                Point cur = getRotatePoint(ang, dis + 10, ceter2);
                titleList.add(cur);
            }

        }
    }

    public void ni_90() {
        titleList.clear();
        ArrayList<Point> shun_90_list = new ArrayList<Point>();
        shun_90_list.add(dataList.get(0));
        for (int i = 1; i < dataList.size(); i++) {
            Point p = dataList.get(i);

            Point ceter = dataList.get(0);
            double dis = distance(p, ceter);
            double ang = angle(p, ceter, new Point((ceter.x + Math.abs(p.x - ceter.x) + 1), ceter.y));

            if (p.x <= ceter.x && p.y >= ceter.y) {
                ang = 360 - ang;
            } else if (p.x >= ceter.x && p.y >= ceter.y) {
                ang = 360 - ang;
            }
            // Same polar conversion as shun_90, but adding 90 turns counterclockwise on screen; p
            // (100,200) goes from 270 to 360 and lands at (200,100).
            Point cur = getRotatePoint(ang + 90, dis, ceter);
            shun_90_list.add(cur);
        }
        dataList = shun_90_list;
        initTitleList();
        postInvalidate();
        calculation();
    }

    /**
     * Point at the given angle and distance from the rotating center
     *
     * @param rotate The rotation angle in degrees
     * @param dis    disance
     * @param ceter  Rotating center
     */
    private Point getRotatePoint(double rotate, double dis, Point ceter) {
        // The angle in radians
        double t = (2 * Math.PI) / (360 / rotate);
        // t is rotate in radians, since 2π / (360 / rotate) gives π/2 for 90; rotate 0 makes
        // 360/0.0 infinite and t exactly 0.
        double sin = Math.sin(t);
        double cos = Math.cos(t);
        Point point = new Point();
        // Screen y grows downward, so sin is subtracted, and a positive angle then turns
        // counterclockwise as seen. Example: center (100,100), rotate 90, dis 50 gives (100,50),
        // straight up.
        double yy = ceter.y - sin * dis;

        // The int cast truncates toward zero, so adding 0.5 rounds to the nearest pixel for
        // non-negative values.
        point.y = (int) (yy + 0.5);// Round to nearest
        double xx = ceter.x + cos * dis;

        point.x = (int) (xx + 0.5);
        return point;
    }

    private double angle(Point Ceter_point, Point point_1,
                         Point point_2) {
        double x1 = Ceter_point.x;
        double y1 = Ceter_point.y;
        double x2 = point_1.x;
        double y2 = point_1.y;
        double x3 = point_2.x;
        double y3 = point_2.y;

        // Angle at point_1 by the law of cosines: Pa and Pb are the sides from point_1 to the
        // other two points, and Pc is the side between them. Example: Ceter_point (1,0), point_1
        // (0,0), point_2 (0,1) give cos 0 and 90 degrees. If either other point equals point_1,
        // the result is NaN.
        double Pa = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
        double Pb = (x3 - x2) * (x3 - x2) + (y3 - y2) * (y3 - y2);
        double Pc = (x1 - x3) * (x1 - x3) + (y1 - y3) * (y1 - y3);

        Pa = Math.sqrt(Pa);
        Pb = Math.sqrt(Pb);
        Pc = Math.sqrt(Pc);

        double cosx = (Pa * Pa + Pb * Pb - Pc * Pc) / (2 * Pa * Pb);
        // acos yields 0 to 180 degrees and carries no sense of direction, so callers pick the side
        // from the y coordinates.
        return Math.acos(cosx) * 180 / Math.PI;
    }

    private void initDataSource(String source) {
        dataList.clear();
        String[] parts = source.split(",");
        for (int i = 0; i < parts.length; i++) {// Traverse each location coordinates

            String[] coord = parts[i].split("@");

            // Row-major mapping to the dot tagged with the same index by initButton: "3@2" is
            // child 9. Rows and columns must stay within 1..7.
            PaintImageView img = (PaintImageView) getChildAt((Integer.parseInt(coord[1]) - 1) * 7 + Integer
                    .parseInt(coord[0]) - 1);

            int left = img.getLeft();
            int top = img.getTop();
            int centerX = left + img.getWidth() / 2;
            int centerY = top + img.getHeight() / 2;
            img.centerX = centerX;
            img.centerY = centerY;
            dataList.add(new Point(centerX, centerY));
        }
    }

    /**
     * Lays out a 7x7 grid of dot buttons
     */
    public void initButton() {
        int cx = this.getMeasuredWidth();

        // The width is split into eight cells, seven for dots and half a cell of margin on each
        // side; a width of 800 gives cells of 100 and a margin of 50.
        int widthSpace = cx / (7 + 1);// The space between each button
        int leftmargin = widthSpace / 2;
        int topMargin = leftmargin;
        for (int i = 0; i < 7 * 7; i++) {
            int left, top;

            int c = i % 7;// Gets what column of iPaintImageView is
            if (c == 0) {
                left = leftmargin;
                top = (i / 7) * widthSpace + topMargin;
            } else {
                left = c * widthSpace + leftmargin;
                top = (i / 7) * widthSpace + topMargin;
            }
            PaintImageView img = new PaintImageView(context);
            // The tag is the dot's row-major index 0..48.
            img.setTag(i);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    widthSpace, widthSpace);
            params.leftMargin = left;
            params.topMargin = top;
            // If the image is missing under path, it is read from the parent folder instead,
            // rebuilt with a leading slash per segment; "dir/sub" becomes "/dir/".
            if (BitmapFactory.decodeFile(path + "/jh_dot.png") == null) {
                String[] s = path.split("/");
                String filePath = "";
                for (int j = 0; j < s.length; j++) {
                    if (j != s.length - 1) {
                        filePath = filePath + "/" + s[j];
                    }
                    if (j == s.length - 1) {
                        filePath = filePath + "/";
                    }
                }
                img.setImageBitmap(small(BitmapFactory.decodeFile(filePath + "jh_dot.png")));
            } else {
                img.setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot.png")));
            }
            img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            img.setLayoutParams(params);
            this.addView(img);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // After a turn dataList is a different, non-empty list, so this returns early and keeps
        // the rotated shape and its labels. Before that both names share one list, and each layout
        // parses the data source into it again.
        if (dataList != xuxian_list && !xuxian_list.isEmpty()) {
            return;
        }
        // dataSource must be set by now, since split is called on it.
        initDataSource(dataSource);
        xuxian_list = dataList;
        // The shape needs at least two points, or get(1) throws.
        second_point = xuxian_list.get(1);
        titleList.clear();
        initTitleList();
        // Each layout pass rebuilds the start labels.
        orititleList.clear();
        for (int i = 0; i < titleList.size(); i++) {
            orititleList.add(titleList.get(i));
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The paths are reused fields, so each frame resets them; otherwise lines from earlier
        // frames would build up.
        mPath.reset();
        mPath2.reset();
        mPath3.reset();
        mPath4.reset();

        // The reference shape is painted first so the current shape covers it; the fill closes its
        // open path implicitly, while the outline below adds the closing line itself.
        if (canDrawXuxian) {
            for (int i = 0; i < xuxian_list.size(); i++) {
                Point point = xuxian_list.get(i);
                if (i == 0) {
                    mPath4.moveTo(point.x, point.y);
                } else {
                    mPath4.lineTo(point.x, point.y);
                }
            }
            canvas.drawPath(mPath4, mPaint5);

            for (int i = 0; i < xuxian_list.size(); i++) {
                Point point = xuxian_list.get(i);

                if (i == 0) {

                    mPath3.moveTo(point.x, point.y);

                } else {

                    mPath3.lineTo(point.x, point.y);
                }
            }
            mPath3.lineTo(xuxian_list.get(0).x, xuxian_list.get(0).y);
            canvas.drawPath(mPath3, mPaint4);
        }


        for (int i = 0; i < dataList.size(); i++) {
            Point point = dataList.get(i);
            if (i == 0) {
                mPath.moveTo(point.x, point.y);
            } else {

                mPath.lineTo(point.x, point.y);
            }
        }
        canvas.drawPath(mPath, mPaint);


        for (int i = 0; i < dataList.size(); i++) {
            Point point = dataList.get(i);
            if (i == 0) {
                mPath2.moveTo(point.x, point.y);
            } else {

                mPath2.lineTo(point.x, point.y);
            }
        }
        mPath2.lineTo(dataList.get(0).x, dataList.get(0).y);
        canvas.drawPath(mPath2, mPaint2);

        // Two points get labels A and B, three get A, B and C, and any other count gets only A.
        int maxCount = 1;

        if (dataList.size() == 2) {
            maxCount = 2;
        } else if (dataList.size() == 3) {
            maxCount = 3;
        } else {
            maxCount = 1;
        }

        // Each label is drawn twice, once on the current shape and once on the starting shape;
        // before any turn both sets sit at the same spots.
        for (int i = 0; i < maxCount; i++) {
            Point point = titleList.get(i);
            canvas.drawText(title[i], point.x, point.y, mPaint3);
        }
        for (int i = 0; i < maxCount; i++) {
            Point point = orititleList.get(i);
            canvas.drawText(title[i], point.x, point.y, mPaint3);
        }
    }

    private void calculation() {

        boolean result = false;

        Point point = dataList.get(0);
        Point point1 = dataList.get(1);
        // A point 5 pixels right of the first point gives the angle of the first edge from the
        // positive x direction, from 0 to 180. If the second point is below the first, the angle
        // becomes 360 minus that. Example: a second point straight up gives 90, and straight down
        // gives 270.
        Point point2 = new Point(point.x + 5, point.y);
        double angle = angle(point2, point, point1);
        if (point1.y > point.y) {
            angle = 360 - angle;
        }

        // The check passes within 15 degrees on either side, inclusive, so a target of 90 accepts
        // 75 through 105. finalCorner must be an integer string or parseInt throws.
        if (angle >= Integer.parseInt(finalCorner) - 15 && angle <= Integer.parseInt(finalCorner) + 15) {
            result = true;
        }
        if (callback != null) {
            callback.result(result);
        }
    }

}
