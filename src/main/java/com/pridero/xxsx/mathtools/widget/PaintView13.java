/*
 * Runs a grid puzzle in which a polygon sits on a 7 by 7 field of dot views. The user shifts the
 * polygon one cell at a time or turns it by 90 degrees about its first vertex, and the view
 * reports whether it now lies on a target outline. The setDataSource and setfinalData strings
 * become pixel centres of the dots on the first layout, after onMeasure has built the dots. Each
 * move or turn rebuilds dataList, recomputes titleList, requests a redraw, runs calculation to
 * send a match result to callback, and then runs changeButtonState to send per-button flags to
 * btnStateCallback. onDraw paints the starting outline from xuxian_list beneath the current
 * polygon, with letter labels at both places.
 */
package com.pridero.xxsx.mathtools.widget;

import android.content.Context;
import android.graphics.Bitmap;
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

public class PaintView13 extends PaintBaseView {

    private Paint mPaint, mPaint2, mPaint3, mPaint4,mPaint5;
    private Path mPath, mPath2, mPath3, mPath4;
    private Context context;
    private String dataSource, finalData;
    /**
     * Stays 0 until onMeasure has built the grid, so the dots are added once even though measuring
     * repeats.
     */
    int initStage = 0;
    /**
     * Current vertices in pixels; index 0 is the pivot for turns and labels, and the order must
     * match finaldataList because calculation compares by index.
     */
    ArrayList<Point> dataList = new ArrayList<>();
    ArrayList<Point> finaldataList = new ArrayList<>();
    /**
     * Label positions for the current shape, cleared and rebuilt after every move or turn.
     */
    ArrayList<Point> titleList = new ArrayList<>();
    /**
     * Label positions for the starting shape, filled once from onLayout and never cleared.
     */
    ArrayList<Point> orititleList = new ArrayList<>();
    /**
     * Built from the same string as dataList but as separate Point objects, so it stays put while
     * dataList moves; being non-empty also marks that onLayout has already done its set-up.
     */
    final ArrayList<Point> xuxian_list = new ArrayList<>();//虚线集合
    private Point second_point;
    /**
     * Set to measured width / 8, which gives seven columns plus a half-cell margin on each side;
     * the dot centre of 0-based column c lies at about (c+1)*cellSize.
     */
    int cellSize;
    int viewWidth;
    /**
     * Letters are indexed by vertex; onDraw uses at most the first three.
     */
    String title[] = {"A", "B", "C", "D", "E", "F", "G"};

    private boolean canDrawXuxian = true;

    public PaintView13(Context context) {
        this(context, null);
    }

    public PaintView13(Context context, AttributeSet attrs) {
        super(context, attrs);
        // mPaint fills the current polygon and mPaint2 strokes its outline. mPaint3 draws the
        // letters, slanted by the negative skew. mPaint4 strokes the starting outline and mPaint5
        // fills it.
        mPath = new Path();
        mPaint = new Paint();
        mPath2 = new Path();
        mPaint2 = new Paint();
        mPath3 = new Path();
        this.context = context;
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(8);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#81ccf7"));
        mPaint2.setAntiAlias(true);
        mPaint2.setStrokeWidth(8);
        mPaint2.setStrokeCap(Paint.Cap.ROUND);
        mPaint2.setStrokeJoin(Paint.Join.ROUND);
        mPaint2.setStyle(Paint.Style.STROKE);
        mPaint2.setColor(Color.parseColor("#1c9cf6"));

        mPaint3 = new Paint();
        mPaint3.setAntiAlias(true);
        mPaint3.setStrokeWidth(11);
        mPaint3.setTextSize(21);
        mPaint3.setTextSkewX(-0.5f);
        mPaint3.setColor(Color.parseColor("#222222"));
        mPaint4 = new Paint();
        mPaint4.setAntiAlias(true);
        mPaint4.setStrokeWidth(8);
        mPaint4.setStrokeCap(Paint.Cap.ROUND);
        mPaint4.setStrokeJoin(Paint.Join.ROUND);
        mPaint4.setStyle(Paint.Style.STROKE);
        mPaint4.setColor(Color.parseColor("#bae1fc"));
        mPath4 = new Path();
        mPaint5 = new Paint();
        mPaint5.setAntiAlias(true);
        mPaint5.setStrokeWidth(8);
        mPaint5.setStrokeCap(Paint.Cap.ROUND);
        mPaint5.setStrokeJoin(Paint.Join.ROUND);
        mPaint5.setStyle(Paint.Style.FILL);
        mPaint5.setColor(Color.parseColor("#ddf3ff"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (initStage == 0) {
            // initButton reads getMeasuredWidth, so it must run after super.onMeasure has set it.
            initBg();
            initStage = 1;
            initButton();
        }
    }

    public void setDataSource(String data) {//初始数据源
        // Comma-separated column@row pairs, each 1 to 7; for example "2@1,4@1,4@3" yields three
        // vertices.
        this.dataSource = data;
    }

    public void setfinalData(String data) {//最后要摆正的目标数据源
        this.finalData = data;
    }

    /**
     * Turns every vertex after the first clockwise on screen about dataList.get(0). Example: with
     * pivot (100,100) and vertex (200,100), angle gives 0, and because the vertex is not above the
     * pivot this becomes 360. Then 360-90=270, and getRotatePoint returns (100,200), one cell
     * lower when cellSize is 100. Vertex 0 keeps its Point object.
     */
    public void shun_90() {//顺时针旋转90度按钮
        titleList.clear();
        ArrayList<Point> list = new ArrayList<>();
        list.add(dataList.get(0));
        for (int i = 1; i < dataList.size(); i++) {
            double tx1, ty1;
            Point point1 = dataList.get(i);
            Point point2 = dataList.get(0);
            tx1 = point1.x;
            ty1 = point1.y;
            double tx2, ty2;
            tx2 = point2.x;
            ty2 = point2.y;
            // The third point is the pivot shifted right by |dx|+1 pixels, so the reference ray is
            // horizontal and never has zero length.
            double iangle = angle(new Point((int) tx1, (int) ty1), new Point((int) (tx2), (int) (ty2)), new Point((int) (tx2 + Math.abs(tx1 - tx2) + 1), (int) ty2));
            double rslt = distance(point1, point2);
            // Both branches together cover every vertex with y at or below the pivot, since screen
            // y grows downward. acos only reaches 180, so these vertices take 360 minus it, which
            // gives a counterclockwise polar angle from 0 to 360.
            if (point1.x <= point2.x && point1.y >= point2.y) {
                iangle = 360 - iangle;
            } else if (point1.x >= point2.x && point1.y >= point2.y) {
                iangle = 360 - iangle;
            }
            Point point = getRotatePoint(iangle - 90, rslt, new Point(point2.x, point2.y));
            list.add(point);
        }
        // dataList is replaced before the labels, the match test and the button flags run, because
        // all three read the new list.
        dataList = list;
        initTitleList();
        postInvalidate();
        calculation();
        changeButtonState();
    }

    /**
     * Mirrors shun_90 with +90 instead of -90. The vertex (200,100) about (100,100) goes
     * 360+90=450 degrees to (100,0), one cell up; sin and cos repeat, so angles past 360 need no
     * wrapping.
     */
    public void ni_90() {//逆时针旋转90度按钮
        titleList.clear();
        ArrayList<Point> list = new ArrayList<>();
        list.add(dataList.get(0));
        for (int i = 1; i < dataList.size(); i++) {
            double tx1, ty1;
            Point point1 = dataList.get(i);
            Point point2 = dataList.get(0);
            tx1 = point1.x;
            ty1 = point1.y;
            double tx2, ty2;
            tx2 = point2.x;
            ty2 = point2.y;
            double iangle = angle(new Point((int) tx1, (int) ty1), new Point((int) (tx2), (int) (ty2)), new Point((int) (tx2 + Math.abs(tx1 - tx2) + 1), (int) ty2));
            double rslt = distance(point1, point2);
            if (point1.x <= point2.x && point1.y >= point2.y) {
                iangle = 360 - iangle;
            } else if (point1.x >= point2.x && point1.y >= point2.y) {
                iangle = 360 - iangle;
            }
            Point point = getRotatePoint(iangle + 90, rslt, new Point(point2.x, point2.y));
            list.add(point);
        }
        dataList = list;
        initTitleList();
        postInvalidate();
        calculation();
        changeButtonState();
    }

    /**
     * viewWidth / 8 equals cellSize as set in initButton. The Points are changed in place, so
     * second_point moves too while it is still the same object as a vertex, and xuxian_list does
     * not move.
     */
    public void topClick() {//向上移动按钮
        titleList.clear();
        ArrayList<Point> list = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            Point point = dataList.get(i);
            point.y -= viewWidth / 8;
            list.add(point);
        }
        dataList = list;
        initTitleList();
        postInvalidate();
        calculation();
        changeButtonState();
    }

    public void bottomClick() {//向下移动按钮
        titleList.clear();
        ArrayList<Point> list = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            Point point = dataList.get(i);
            point.y += cellSize;
            list.add(point);
        }
        dataList = list;
        initTitleList();
        postInvalidate();
        calculation();
        changeButtonState();
    }

    public void leftClick() {//向左移动按钮
        titleList.clear();
        ArrayList<Point> list = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            Point point = dataList.get(i);
            point.x -= cellSize;
            list.add(point);
        }
        dataList = list;
        initTitleList();
        postInvalidate();
        calculation();
        changeButtonState();
    }

    public void rightClick() {//向右移动按钮
        titleList.clear();
        ArrayList<Point> list = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            Point point = dataList.get(i);
            point.x += cellSize;
            list.add(point);
        }
        dataList = list;
        initTitleList();
        postInvalidate();
        calculation();
        changeButtonState();
    }

    /**
     * Sends six flags. A move flag stays true only if no vertex lies on the matching edge row or
     * column. A turn flag stays true only if no vertex would leave the dot area after that turn.
     */
    private void changeButtonState() {
        if (btnStateCallback != null) {
            Point point2 = dataList.get(0);
            boolean isTopBtnDisable = true;
            boolean isLeftBtnDisable = true;
            boolean isRightBtnDisable = true;
            boolean isBottomBtnDisable = true;
            boolean isTRBtnDisable = true;
            boolean isTLBtnDisable = true;
            for (int i = 0; i < dataList.size(); i++) {
                Point point1 = dataList.get(i);
                // Row 0 centres lie near y = cellSize and row 6 centres near 7*cellSize, with a
                // cellSize/4 tolerance. For cellSize 100, any y from 75 to 125 counts as the top
                // row.
                if (point1.y <= cellSize + cellSize / 4 && point1.y >= cellSize - cellSize / 4) {
                    isTopBtnDisable = false;
                }
                if (point1.y <= cellSize * 7 + cellSize / 4 && point1.y >= cellSize * 7 - cellSize / 4) {
                    isBottomBtnDisable = false;
                }
                if (point1.x <= cellSize + cellSize / 4 && point1.x >= cellSize - cellSize / 4) {
                    isLeftBtnDisable = false;
                }
                if (point1.x <= cellSize * 7 + cellSize / 4 && point1.x >= cellSize * 7 - cellSize / 4) {
                    isRightBtnDisable = false;
                }
                // point2 is vertex 0. On the last index, get(i+1) throws
                // IndexOutOfBoundsException, which the catch prints, so each vertex after the
                // first is tested once.
                try {
                    Point point0 = dataList.get(i + 1);
                    double iangle = angle(new Point(point0.x, point0.y), new Point(point2.x, point2.y), new Point(point2.x + Math.abs(point0.x - point2.x) + 1, point2.y));
                    double rslt = distance(point0, point2);
                    if (point0.x <= point2.x && point0.y >= point2.y) {
                        iangle = 360 - iangle;
                    } else if (point0.x >= point2.x && point0.y >= point2.y) {
                        iangle = 360 - iangle;
                    }
                    // The vertex is turned on trial exactly as shun_90 would turn it, without
                    // changing dataList.
                    Point pp = getRotatePoint(iangle - 90, rslt, new Point(point2.x, point2.y));
                    // cellSize/2 and 7*cellSize + cellSize/2 are the outer edges of the dot area,
                    // so a trial point on or beyond them would leave the grid.
                    if (pp.x <= cellSize / 2 || pp.x >= cellSize * 7 + cellSize / 2 || pp.y <= cellSize / 2 || pp.y >= cellSize * 7 + cellSize / 2) {
                        isTRBtnDisable = false;
                    }
                    Point pp2 = getRotatePoint(iangle + 90, rslt, new Point(point2.x, point2.y));
                    if (pp2.x <= cellSize / 2 || pp2.x >= cellSize * 7 + cellSize / 2 || pp2.y <= cellSize / 2 || pp2.y >= cellSize * 7 + cellSize / 2) {
                        isTLBtnDisable = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Each button id from the base class is paired with its flag; what a flag means is
            // left to the callback.
            btnStateCallback.btnState(top, isTopBtnDisable);
            btnStateCallback.btnState(left, isLeftBtnDisable);
            btnStateCallback.btnState(right, isRightBtnDisable);
            btnStateCallback.btnState(bottom, isBottomBtnDisable);
            btnStateCallback.btnState(shun_rotate, isTRBtnDisable);
            btnStateCallback.btnState(ni_rotate, isTLBtnDisable);
        }
    }

    /**
     * Takes angle in degrees, counterclockwise on screen, because y is subtracted. 2π/(360/angle)
     * equals angle·π/180, and angle 0 works because 360/0 is Infinity and 2π/Infinity is 0. Adding
     * 0.5 before the int cast rounds half up for non-negative results.
     */
    private Point getRotatePoint(double angle, double r, Point p) {
        angle = 2 * Math.PI / (360.0 / angle);
        Point rotatePoint = new Point();
        rotatePoint.y = (int) (p.y - r * Math.sin(angle) + 0.5);
        rotatePoint.x = (int) (p.x + r * Math.cos(angle) + 0.5);
        return rotatePoint;
    }

    // Angle in degrees at psrc between the rays to center and to pdst
    private double angle(Point center, Point psrc, Point pdst) {
        // Works through the cosine rule on squared side lengths, so the result is only 0 to 180,
        // and callers must set the side themselves.
        double theta = 0;
        double dsrc = 0;
        double ddst = 0;
        double x = 0;
        double y = 0;
        double psrcx = 0;
        double psrcy = 0;
        double pdstx = 0;
        double pdsty = 0;
        x = center.x;
        y = center.y;
        psrcx = psrc.x;
        psrcy = psrc.y;
        pdstx = pdst.x;
        pdsty = pdst.y;
        double disx, disy;
        disx = x - psrcx;
        disy = y - psrcy;
        dsrc = disx * disx + disy * disy;
        disx = pdstx - psrcx;
        disy = pdsty - psrcy;
        ddst = disx * disx + disy * disy;
        disx = x - pdstx;
        disy = y - pdsty;

        theta = disx * disx + disy * disy;
        double a, b, c;
        a = Math.sqrt(dsrc);
        b = Math.sqrt(ddst);
        c = Math.sqrt(theta);
        // Example: center (200,100), psrc (100,100), pdst (201,100) give 10000 + 10201 - 1 over
        // 2*100*101. That equals 1, so the result is 0 degrees.
        theta = Math.acos((dsrc + ddst - theta) / (2 * a * b)) * 180.0 / Math.PI;
        return theta;
    }

    /**
     * Child index is (row-1)*7 + (column-1), matching the row-major order of initButton, so "3@2"
     * picks child 9. Centres come from child bounds, so this only gives sensible points after the
     * children are laid out.
     */
    private void initDataSource(String string) {
        dataList.clear();
        String colstring[] = string.split(",");
        for (int i = 0; i < colstring.length; i++) {
            String wxx[] = colstring[i].split("@");
            PaintImageView iv = (PaintImageView) getChildAt((Integer.parseInt(wxx[1]) - 1) * 7 + Integer.parseInt(wxx[0]) - 1);
            int centerX = iv.getLeft() + iv.getWidth() / 2;
            int centerY = iv.getTop() + iv.getHeight() / 2;
            iv.centerX = centerX;
            iv.centerY = centerY;
            dataList.add(new Point(centerX, centerY));
        }
    }

    /**
     * Same parsing as initDataSource, but without storing the centre on the view.
     */
    private void initFinalData(String string) {
        finaldataList.clear();
        String colstring[] = string.split(",");
        for (int i = 0; i < colstring.length; i++) {
            String wxx[] = colstring[i].split("@");
            PaintImageView iv = (PaintImageView) getChildAt((Integer.parseInt(wxx[1]) - 1) * 7 + Integer.parseInt(wxx[0]) - 1);
            int centerX = iv.getLeft() + iv.getWidth() / 2;
            int centerY = iv.getTop() + iv.getHeight() / 2;
            finaldataList.add(new Point(centerX, centerY));
        }
    }

    private void initXuxianSource(String string) {
        xuxian_list.clear();
        String colstring[] = string.split(",");
        for (int i = 0; i < colstring.length; i++) {
            String wxx[] = colstring[i].split("@");
            PaintImageView iv = (PaintImageView) getChildAt((Integer.parseInt(wxx[1]) - 1) * 7 + Integer.parseInt(wxx[0]) - 1);
            int centerX = iv.getLeft() + iv.getWidth() / 2;
            int centerY = iv.getTop() + iv.getHeight() / 2;
            iv.centerX = centerX;
            iv.centerY = centerY;
            xuxian_list.add(new Point(centerX, centerY));
        }
    }

    /**
     * Places the label of vertex 0 40 px from it. Each other label goes on the ray from vertex 0
     * through its vertex, a little past the vertex.
     */
    private void initTitleList() {
        double tx1, ty1;
        if (this.second_point.x < dataList.get(0).x) {
            Point point1 = this.second_point;
            Point point2 = dataList.get(0);
            Point point3 = dataList.get(1);
            tx1 = point1.x;
            ty1 = point1.y;
            double tx2, ty2;
            tx2 = point2.x;
            ty2 = point2.y;
            double iangle = angle(new Point((int) tx1, (int) ty1), new Point((int) (tx2), (int) (ty2)), point3);
            // When second_point is left of vertex 0, the computed angle is dropped and the label
            // goes 40 px straight to the right.
            iangle = 0;
            Point pp = getRotatePoint(iangle, 40, new Point(point2.x, point2.y));
            titleList.add(pp);
        } else {
            Point point1 = this.second_point;
            Point point2 = dataList.get(0);
            Point point3 = dataList.get(1);
            tx1 = point1.x;
            ty1 = point1.y;
            double tx2, ty2;
            tx2 = point2.x;
            ty2 = point2.y;
            double iangle = angle(new Point((int) tx1, (int) ty1), new Point((int) (tx2), (int) (ty2)), point3);
            // The label goes half of the rest of the circle round. For example, a 90 degree angle
            // with vertex 1 below gives 135 degrees, about 28 px left of and above vertex 0.
            if (point3.y > point2.y) {
                iangle = (360 - iangle) / 2;
            } else {
                iangle = (360 - iangle) / 2 + iangle;
            }
            Point pp = getRotatePoint(iangle, 40, new Point(point2.x, point2.y));
            titleList.add(pp);
        }
        for (int i = 1; i < dataList.size(); i++) {
            Point point1 = dataList.get(i);
            Point point2 = dataList.get(0);
            tx1 = point1.x;
            ty1 = point1.y;
            double tx2, ty2;
            tx2 = point2.x;
            ty2 = point2.y;
            double iangle = angle(new Point((int) tx1, (int) ty1), new Point((int) (tx2), (int) (ty2)), new Point((int) (tx2 + Math.abs(tx1 - tx2) + 1), (int) ty2));
            double rslt = distance(point1, point2);
            // Vertices at or below vertex 0 take 360 minus the acos angle and sit 40 px past the
            // vertex. Vertices above keep the raw angle and sit only 10 px past it.
            if (point1.x <= point2.x && point1.y >= point2.y) {
                Point pp = getRotatePoint(360 - iangle, rslt + 40, new Point(point2.x, point2.y));
                titleList.add(pp);
            } else if (point1.x >= point2.x && point1.y >= point2.y) {
                Point pp = getRotatePoint(360 - iangle, rslt + 40, new Point(point2.x, point2.y));
                titleList.add(pp);
            } else {
                Point pp = getRotatePoint(iangle, rslt + 10, new Point(point2.x, point2.y));
                titleList.add(pp);
            }
        }
    }

    /**
     * Same placement as initTitleList, but written into orititleList. It is called once from
     * onLayout, so these labels stay at the starting shape.
     */
    private void initTitleList2() {
        double tx1, ty1;
        this.second_point.x += 1;
        if (this.second_point.x < dataList.get(0).x) {
            Point point1 = this.second_point;
            Point point2 = dataList.get(0);
            Point point3 = dataList.get(1);
            tx1 = point1.x;
            ty1 = point1.y;
            double tx2, ty2;
            tx2 = point2.x;
            ty2 = point2.y;
            double iangle = angle(new Point((int) tx1, (int) ty1), new Point((int) (tx2), (int) (ty2)), point3);
            iangle = 0;
            Point pp = getRotatePoint(iangle, 40, new Point(point2.x, point2.y));
            orititleList.add(pp);
        } else {
            Point point1 = this.second_point;
            Point point2 = dataList.get(0);
            Point point3 = dataList.get(1);
            tx1 = point1.x;
            ty1 = point1.y;
            double tx2, ty2;
            tx2 = point2.x;
            ty2 = point2.y;
            double iangle = angle(new Point((int) tx1, (int) ty1), new Point((int) (tx2), (int) (ty2)), point3);
            if (point3.y > point2.y) {
                iangle = (360 - iangle) / 2;
            } else {
                iangle = (360 - iangle) / 2 + iangle;
            }
            Point pp = getRotatePoint(iangle, 40, new Point(point2.x, point2.y));
            orititleList.add(pp);
        }
        for (int i = 1; i < dataList.size(); i++) {
            Point point1 = dataList.get(i);
            Point point2 = dataList.get(0);
            tx1 = point1.x;
            ty1 = point1.y;
            double tx2, ty2;
            tx2 = point2.x;
            ty2 = point2.y;
            double iangle = angle(new Point((int) tx1, (int) ty1), new Point((int) (tx2), (int) (ty2)), new Point((int) (tx2 + Math.abs(tx1 - tx2) + 1), (int) ty2));
            double rslt = distance(point1, point2);
            if (point1.x <= point2.x && point1.y >= point2.y) {
                Point pp = getRotatePoint(360 - iangle, rslt + 40, new Point(point2.x, point2.y));
                orititleList.add(pp);
            } else if (point1.x >= point2.x && point1.y >= point2.y) {
                Point pp = getRotatePoint(360 - iangle, rslt + 40, new Point(point2.x, point2.y));
                orititleList.add(pp);
            } else {
                Point pp = getRotatePoint(iangle, rslt + 10, new Point(point2.x, point2.y));
                orititleList.add(pp);
            }
        }
    }


    /**
     * Adds 49 dot views in row-major order, each tagged with its index. Index 9, for example, is
     * row 1, column 2, with left margin 2*cellSize + cellSize/2 and top margin cellSize +
     * cellSize/2.
     */
    public void initButton() {
        viewWidth = getMeasuredWidth();
        cellSize = viewWidth / 8;
        int marginTop = cellSize / 2;
        int marginLeft = cellSize / 2;
        for (int i = 0; i < 49; i++) {
            PaintImageView iv = new PaintImageView(context);
            iv.setTag(i);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(cellSize, cellSize);
            int left, top;
            left = (i % 7) * cellSize + marginLeft;
            top = (i / 7) * cellSize + marginTop;
            if (i % 7 == 0) {
                left = marginLeft;
            }
            params.leftMargin = left;
            params.topMargin = top;
            Bitmap bm = BitmapFactory.decodeFile(path + "/jh_dot.png");
            // When path/jh_dot.png can't be decoded, the last segment of path is dropped and the
            // parent directory is tried. For "/a/b/c" the loop builds "//a/b/", then appends
            // "jh_dot.png".
            if (bm == null) {
                String spath[] = path.split("/");
                String parentDir = "";
                for (int j = 0; j < spath.length; j++) {
                    if (j != spath.length - 1) {
                        parentDir += "/" + spath[j];
                    }
                    if (j == spath.length - 1) {
                        parentDir += "/";
                    }
                }
                iv.setImageBitmap(small(BitmapFactory.decodeFile(parentDir + "jh_dot.png")));
            } else {
                iv.setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot.png")));
            }
            iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            iv.setLayoutParams(params);
            addView(iv);
        }
    }

    /**
     * The first layout pass builds all lists from the original strings; later passes keep them, so
     * the polygon stays where the user moved or turned it. dataSource and finalData must be set
     * before the first layout.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!xuxian_list.isEmpty()) {
            return;
        }
        // Must follow super.onLayout, because the centres are read from the children's final
        // bounds.
        initDataSource(dataSource);
        initFinalData(finalData);
        // second_point holds the very Point at dataList index 1. Moves, which change Points in
        // place, shift it as well, while turns build new Points and leave it where it was.
        second_point = dataList.get(1);
        initXuxianSource(dataSource);
        initTitleList();
        initTitleList2();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPath.reset();
        mPath2.reset();
        mPath3.reset();
        mPath4.reset();
        // The starting outline is painted first, so the current polygon is drawn over it.
        if(canDrawXuxian) {
        for (int i = 0; i < xuxian_list.size(); i++) {
            Point point = xuxian_list.get(i);
            if (i == 0) {
                mPath4.moveTo(point.x, point.y);
            } else {
                mPath4.lineTo(point.x, point.y);
            }
        }
        // The fill path is left open; drawing with a FILL paint closes it implicitly, while the
        // stroked copy below needs the explicit lineTo back to the first point.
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
        // Draws one label by default, or two or three for polygons with that many vertices, so
        // shapes with four or more vertices show only A. Both label lists hold one entry per
        // vertex.
        int x = 1;
        if (dataList.size() == 2) {
            x = 2;
        } else if (dataList.size() == 3) {
            x = 3;
        }
        for (int i = 0; i < x; i++) {
            Point point = titleList.get(i);
            canvas.drawText(title[i], point.x, point.y, mPaint3);
        }
        for (int i = 0; i < x; i++) {
            Point pointt = orititleList.get(i);
            canvas.drawText(title[i], pointt.x, pointt.y, mPaint3);
        }
    }

    /**
     * Reports true only when every vertex lies within cellSize/4 on both axes of the target with
     * the same index. With cellSize 100, (210,100) matches (200,100). A vertex order that differs
     * fails, an empty dataList gives false, and the loop stops at the first miss.
     */
    private void calculation() {
        boolean result = false;
        for (int i = 0; i < dataList.size(); i++) {
            Point point1 = dataList.get(i);
            Point point2 = finaldataList.get(i);
            if (point1.x < (point2.x - cellSize / 4) || point1.x > (point2.x + cellSize / 4) || point1.y < (point2.y - cellSize / 4) || point1.y > (point2.y + cellSize / 4)) {
                result = false;
                break;
            } else {
                result = true;
            }
        }
        if (callback != null) {
            callback.result(result);
        }
    }
}
