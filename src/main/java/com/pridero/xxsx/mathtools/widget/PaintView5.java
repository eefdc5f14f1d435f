/*
 * A 7×7 dot-grid exercise view: the user taps two dots to draw a line, and the inherited callback
 * is told whether that line crosses a reference segment exactly at a marked center dot at roughly
 * a right angle. The grid is built once, after the first measure pass, from PaintImageView
 * children whose index is row*7+column. heightSource and centerPoint name dots as "column@row"
 * strings and are resolved against those children on every draw. Taps fill linepointlist until it
 * holds count points; then the grid is locked and calculation() runs judge, checkPoint and
 * angleTwoLine on the tapped segment and the first two reference dots. clean() returns the view to
 * its tap-ready state.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class PaintView5 extends PaintBaseView {
    /**
     * Guards onMeasure so initBg and initButton run only once; onMeasure can be called many times,
     * and each initButton run adds 49 more children.
     */
    int initialized = 0;
/**
 * Comma-separated list of 1-based "column@row" entries naming the reference polygon's dots; it
 * must be set before the first draw, since onDraw splits it unconditionally.
 */
private String heightSource;
    /**
     * Single "column@row" entry for the dot the tapped line has to pass through; it is also
     * required before the first draw.
     */
    private String centerPoint;
    /**
     * Last tapped dot, shown with the highlighted image until another tap or clean() restores the
     * plain image.
     */
    private PaintImageView tempImage;
    /**
     * Shared stroke paint for both the reference polygon and the user's line.
     */
    private Paint mPaint2 = new Paint();
    /**
     * Outline of the reference polygon; it is reset only in clean().
     */
    private Path mPath2 = new Path();
    /**
     * The user's line, built only once isfinal is set.
     */
    private Path mPath3 = new Path();
    private Context context;
    /**
     * Number of distinct taps that completes an attempt; the tap that brings linepointlist to this
     * size locks the grid and triggers calculation().
     */
    private int count = 2;
    private boolean isfinal = false;
    /**
     * Pixel center of the centerPoint dot, recomputed on each draw; calculation compares the
     * computed intersection to it exactly.
     */
    private Point centerP = new Point();
    /**
     * Reference dots in heightSource order, rebuilt from scratch by initHeightLine on each draw.
     */
    ArrayList<PaintImageView> bottomline = new ArrayList<>();
    /**
     * Centers of the tapped dots in tap order; a tap that repeats the first dot is not added.
     */
    ArrayList<Point> linepointlist = new ArrayList<>();

    public PaintView5(Context context) {
        this(context, null);
    }

    public PaintView5(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        mPaint2.setAntiAlias(true);//抗锯齿
        mPaint2.setStrokeWidth(8f);//画笔宽度
        mPaint2.setStrokeCap(Paint.Cap.ROUND);//画笔风格
        mPaint2.setStrokeJoin(Paint.Join.ROUND);//线段相交风格
        mPaint2.setStyle(Paint.Style.STROKE);
        mPaint2.setColor(Color.parseColor("#1C9CF6"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (initialized == 0) {
            // 一定要放在这里初始化背景，如果放在构造方法。
            // 得到OnMeasure值就为0
            initBg();
            initialized = 1;
            // initButton sizes the dots from getMeasuredWidth, so it must follow super.onMeasure;
            // with a width of zero every dot would get size zero.
            initButton();
        }

    }

    public void setHeightSource(String heights) {
        heightSource = heights;
    }

    public void setCenterPoint(String centerPoint) {
        this.centerPoint = centerPoint;
    }
    /*
     * －－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－−
     * 设置下面高度线
     * -------------------------------------------------------------------------
     */

    private void initHeightLine(String heights){
        // Cleared first because onDraw calls this on every frame; without it the list would grow
        // by the whole polygon on each draw.
        bottomline.clear();
        String[] h=heights.split(",");
        for(int i=0;i<h.length;i++){
            String[] hh=h[i].split("@");
            // "column@row" maps to child index (row-1)*7+column-1, matching initButton's creation
            // order, so "3@2" gives 9; a non-numeric part throws NumberFormatException, and an
            // index outside 0..48 yields no child.
            PaintImageView linep = (PaintImageView) this.getChildAt((Integer.parseInt(hh[1])-1)*7+Integer.parseInt(hh[0])-1);
            int cx=linep.getLeft()+linep.getWidth()/2;
            int cy=linep.getTop()+linep.getHeight()/2;
            // Centers are cached on the view itself so onDraw and calculation can read them; they
            // are only meaningful after layout.
            linep.centerX = cx;
            linep.centerY = cy;
            bottomline.add(linep);
        }
    }


    /*
     * －－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－−
     * 设置中心圆点
     * -------------------------------------------------------------------------
     */
    private void initCenterPoint(String point) {
         centerP = new Point();
        String[] c = point.split("@");
        // Same "column@row" to child-index mapping as initHeightLine.
        PaintImageView linep = (PaintImageView) this.getChildAt((Integer.parseInt(c[1]) - 1) * 7 + Integer.parseInt(c[0]) - 1);
        // Decoded only to test whether the image exists under path; if it does not, the file is
        // read from path's parent directory.
        Bitmap myBitmap = BitmapFactory.decodeFile(path+"/jh_dot_chose.png");
        if(myBitmap==null) {
            // Rebuilds path without its last segment and with a trailing slash: "a/b/c" becomes
            // "/a/b/", so the file read is "/a/b/jh_dot_chose.png".
            String []base=path.split("/");
            String base1="";
            for (int j=0;j<base.length;j++){
                if (j!=base.length-1){
                    base1+="/"+base[j];
                }
                if (j==base.length-1){
                    base1+="/";
                }
            }
            // This runs on every draw, so the chosen image is reapplied each frame.
            linep.setImageBitmap(small(BitmapFactory.decodeFile(base1+"jh_dot_chose.png")));
        }else{
            linep.setImageBitmap(small(BitmapFactory.decodeFile(path+"/jh_dot_chose.png")));//重设
        }
        int cx1 = linep.getLeft() + linep.getWidth() / 2;
        int cy1 = linep.getTop() + linep.getHeight() / 2;
        centerP.x = cx1;
        centerP.y = cy1;

    }

    /*
     * －－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－−
     * 设置网格
     * -------------------------------------------------------------------------
     */
    public void initButton() {
        // Each cell is one eighth of the measured width, so seven cells plus a half-cell margin on
        // each side fill the width: at 800 px each dot is 100 px and the grid starts 50 px in.
        int view_side = getMeasuredWidth()/8;
        int view_offset = view_side / 2;
        // Children are added in index order, so child i sits at row i/7, column i%7;
        // initHeightLine and initCenterPoint rely on this.
        for (int i = 0; i < 49; i++) {
            int l,t;
            if(i%7==0) {
                l = view_offset ;//横坐标
                t = i/7*view_side + view_offset;//纵坐标
            }else {
                // For example, at 800 px, i=9 gives column 2 and row 1, so left 250, top 150 and,
                // after layout, center (300, 200).
                l = i%7*view_side + view_offset;//横坐标
                t = i/7*view_side + view_offset;//纵坐标
            }
            final PaintImageView button = new PaintImageView(context);
            button.setTag(i);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    view_side, view_side);
            lp.leftMargin = l;
            lp.topMargin = t;
            // Same existence check and parent-directory fallback as in initCenterPoint.
            Bitmap myBitmap = BitmapFactory.decodeFile(path+"/jh_dot.png");// 拼接文件打开地址
            if(myBitmap==null) {
                String []base=path.split("/");
                String base1="";
                for (int j=0;j<base.length;j++){
                    if (j!=base.length-1){
                        base1+="/"+base[j];
                    }
                    if (j==base.length-1){
                        base1+="/";
                    }
                }

                button.setImageBitmap(small(BitmapFactory.decodeFile(base1+"jh_dot.png")));//设置背景
            }else{
                button.setImageBitmap(small(BitmapFactory.decodeFile(path+"/jh_dot.png")));//设置背景
            }
            button.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            button.setLayoutParams(lp);
            this.addView(button);

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Restores the previously highlighted dot before highlighting the new one, so
                    // at most one dot shows jh_dot_b.
                    if (tempImage != null) {
                        Bitmap myBitmap = BitmapFactory.decodeFile(path+"/jh_dot.png");
                        if(myBitmap==null) {
                            String []base=path.split("/");
                            String base1="";
                            for (int j=0;j<base.length;j++){
                                if (j!=base.length-1){
                                    base1+="/"+base[j];
                                }
                                if (j==base.length-1){
                                    base1+="/";
                                }
                            }
                            tempImage.setImageBitmap(small(BitmapFactory.decodeFile(base1+"jh_dot.png")));
                        }else{
                            tempImage.setImageBitmap(small(BitmapFactory.decodeFile(path+"/jh_dot.png")));//重设背景
                        }
                    }
                    PaintImageView btn1 = (PaintImageView) view;
                    Bitmap myBitmap = BitmapFactory.decodeFile(path+"/jh_dot_b.png");
                    if(myBitmap==null) {
                        String []base=path.split("/");
                        String base1="";
                        for (int j=0;j<base.length;j++){
                            if (j!=base.length-1){
                                base1+="/"+base[j];
                            }
                            if (j==base.length-1){
                                base1+="/";
                            }
                        }
                        btn1.setImageBitmap(small(BitmapFactory.decodeFile(base1+"jh_dot_b.png")));//设置背景
                    }else{
                        btn1.setImageBitmap(small(BitmapFactory.decodeFile(path+"/jh_dot_b.png")));//设置背景
                    }
                    // The center is in this layout's coordinates, the same system as the reference
                    // dots, so the geometry in calculation compares like with like.
                    int cx = btn1.getLeft() + btn1.getWidth() / 2;
                    int cy = btn1.getTop() + btn1.getHeight() / 2;
                    btn1.centerX = cx;
                    btn1.centerY = cy;
                    Point acPoint = new Point();
                    acPoint.x = cx;
                    acPoint.y = cy;
                    // Only the first point is compared, so a repeat tap on the first dot is
                    // ignored; with count 2 this keeps the finishing segment from having zero
                    // length.
                    if (linepointlist.size() > 0) {
                        if (!acPoint.equals(linepointlist.get(0))) {
                            linepointlist.add(acPoint);
                        }
                    } else {
                        linepointlist.add(acPoint);
                    }
                    tempImage = btn1;
                    // On the completing tap, the last dot is returned to the plain image and all
                    // dots are disabled, so further taps are ignored until clean(); the result is
                    // then computed right away.
                    if (linepointlist.size() == count) {
                        Bitmap myBitmap1 = BitmapFactory.decodeFile(path+"/jh_dot.png");
                        if(myBitmap1==null) {
                            String []base=path.split("/");
                            String base1="";
                            for (int j=0;j<base.length;j++){
                                if (j!=base.length-1){
                                    base1+="/"+base[j];
                                }
                                if (j==base.length-1){
                                    base1+="/";
                                }
                            }
                            tempImage.setImageBitmap(small(BitmapFactory.decodeFile(base1+"jh_dot.png")));
                        }else{
                            tempImage.setImageBitmap(small(BitmapFactory.decodeFile(path+"/jh_dot.png")));//重设
                        }
                        isfinal = true;
                        setViewEnable(false);
                        postInvalidate();
                        calculation();
                    } else {
                        postInvalidate();
                    }
                }
            });

        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both strings are re-parsed here on every draw, so a null heightSource or centerPoint
        // throws here; the calls also refresh the centers from the current layout.
        initHeightLine(heightSource);
        initCenterPoint(centerPoint);

        // mPath2 is reset only in clean(), so the contour added here accumulates across draws
        // until then.
        for (int i = 0; i < bottomline.size(); i++) {
            PaintImageView btnn = bottomline.get(i);
            if (i == 0) {
                mPath2.moveTo(btnn.centerX, btnn.centerY);
            } else {
                mPath2.lineTo(btnn.centerX, btnn.centerY);
            }
        }

        // Closes the outline back to the first dot; bottomline must hold at least one entry.
        mPath2.lineTo(bottomline.get(0).centerX, bottomline.get(0).centerY);
        canvas.drawPath(mPath2, mPaint2);
        // With two points, the closing lineTo retraces the segment, so the user's line appears as
        // a single segment.
        if (isfinal) {
            for (int i = 0; i < linepointlist.size(); i++) {
                Point btnn = linepointlist.get(i);
                if (i == 0) {
                    mPath3.moveTo(btnn.x, btnn.y);
                } else {
                    mPath3.lineTo(btnn.x, btnn.y);
                }
            }
            mPath3.lineTo(linepointlist.get(0).x, linepointlist.get(0).y);
            canvas.drawPath(mPath3, mPaint2);
        }

    }


    @Override
    public void clean() {
        // Undoes what a finished attempt set (the flag, the highlight, both paths and the tapped
        // points), then re-enables the dots; tempImage keeps its reference.
        isfinal = false;
        Bitmap myBitmap1 = BitmapFactory.decodeFile(path+"/jh_dot.png");
        if (tempImage != null) {
            if(myBitmap1==null) {
                String []base=path.split("/");
                String base1="";
                for (int j=0;j<base.length;j++){
                    if (j!=base.length-1){
                        base1+="/"+base[j];
                    }
                    if (j==base.length-1){
                        base1+="/";
                    }
                }
                tempImage.setImageBitmap(small(BitmapFactory.decodeFile(base1+"jh_dot.png")));
            }else{
                tempImage.setImageBitmap(small(BitmapFactory.decodeFile(path+"/jh_dot.png")));//重设
            }
        }
        mPath2.reset();
        mPath3.reset();
        linepointlist.clear();
        setViewEnable(true);
        postInvalidate();
    }

    private void setViewEnable(boolean load) {
        // Every child is cast to PaintImageView, so the layout must hold only grid dots.
        for (int i = 0; i < this.getChildCount(); i++) {
            PaintImageView view = (PaintImageView) this.getChildAt(i);
            view.setEnabled(load);
        }
    }

    private void calculation() {
        boolean flag = false;
        if (isfinal) {
            // The last tap to the first tap forms one segment and the first two reference dots
            // form the other; bottomline.get(1) sits outside the try, so heightSource needs at
            // least two entries.
            if (judge(linepointlist.get(1), linepointlist.get(0), new Point(bottomline.get(0).centerX, bottomline.get(0).centerY), new Point(bottomline.get(1).centerX, bottomline.get(1).centerY))) {
                try {
                    // checkPoint returns null for parallel lines; the resulting
                    // NullPointerException is caught below, leaving flag false.
                    Point boddyPoint=checkPoint(linepointlist.get(1), linepointlist.get(0), new Point(bottomline.get(0).centerX, bottomline.get(0).centerY), new Point(bottomline.get(1).centerX, bottomline.get(1).centerY));
                    // Exact pixel equality, so the rounded intersection must land precisely on
                    // the dot's center.
                    if (boddyPoint.x==centerP.x&&boddyPoint.y==centerP.y){
                        double angle = angleTwoLine(linepointlist.get(1), linepointlist.get(0), new Point(bottomline.get(0).centerX, bottomline.get(0).centerY), new Point(bottomline.get(1).centerX, bottomline.get(1).centerY));
                        // Accepts angles strictly between 87 and 92 degrees; angle() returns about
                        // 90.003 for an exact right angle because it divides by 3.1415.
                        if (angle> 87&& angle< 92) {
                            flag = true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Reports false whenever any check fails or throws.
        if (callback != null) {
            callback.result(flag);
        }
    }

    /**
     * 判断给定的两条线段是否相交
     * （x1,y1）（x2,y2）确定一条线段
     * （x3,y3）（x4,y4）确定一条线段
     *
     * @return 是否相交
     */
    private boolean judge(Point ptA, Point ptB, Point ptC, Point ptD) {
        boolean bRet = false;
        int x1 = ptA.x, y1 = ptA.y, x2 = ptB.x, y2 = ptB.y, x3 = ptC.x, y3 = ptC.y, x4 = ptD.x, y4 = ptD.y;
        // Bounding-box rejection: if the two segments' x or y ranges do not overlap, they cannot
        // meet.
        if (Math.min(x1, x2) <= Math.max(x3, x4)
                && Math.min(y3, y4) <= Math.max(y1, y2)
                && Math.min(x3, x4) <= Math.max(x1, x2)
                && Math.min(y1, y2) <= Math.max(y3, y4)) {
            // u and v are cross products that give which side of line AB points C and D lie on,
            // and w and z do the same for A and B against CD; a product at or below about 0 means
            // the pair straddles or touches the line. For A(0,0) B(10,0) C(5,-5) D(5,5): u=50,
            // v=-50, w=-50, z=50, so the result is true.
            double u = (x3 - x1) * (y2 - y1) - (x2 - x1) * (y3 - y1);
            double v = (x4 - x1) * (y2 - y1) - (x2 - x1) * (y4 - y1);
            double w = (x1 - x3) * (y4 - y3) - (x4 - x3) * (y1 - y3);
            double z = (x2 - x3) * (y4 - y3) - (x4 - x3) * (y2 - y3);
            if (u * v <= 1e-8 & w * z <= 1e-8) {
                bRet = true;
            }
        }
        return bRet;
    }

    /**
     * 根据给定的两条线（（x1,y1）（x2,y2）确定一条直线 （x3,y3）（x4,y4）确定一条直线）
     * ,计算出相交时形成的夹角角度值
     *
     * @return 直线相交时所成的夹角值
     */
    private double angleTwoLine(Point ptA, Point ptB, Point ptC, Point ptD) {
        double asin = -1;
        // The caller must have ruled out parallel lines; a null here throws on the next line.
        Point pt = checkPoint(ptA, ptB, ptC, ptD);
        // When the intersection is C itself, the arm toward C has zero length, so D is used as the
        // second arm.
        if (pt.x == ptC.x && pt.y == ptC.y) {
            asin = angle(ptB, pt, ptD);
            double anothor = angle(ptA, pt, ptD);// 另一个夹角值
            // angle() yields NaN when the vertex coincides with B (a zero-length arm), for example
            // when the first tapped dot is the intersection; !(asin >= 0) catches NaN, and the arm
            // toward A is used instead.
            if (!(asin >= 0)) {
                asin = anothor;
            }
        } else {
            asin = angle(ptB, pt, ptC);
            double anothor = angle(ptA, pt, ptC);// 另一个夹角值
            if (!(asin >= 0)) {
                asin = anothor;
            }
        }
        return asin;
    }

    /**
     * 算出两条直线交叉点；处理斜率特殊情况
     *
     * @return 交叉点
     */
    @Override
    public Point checkPoint(Point ptA, Point ptB, Point ptC, Point ptD) {
        // Slopes, intercepts and ratios are computed in floating point; only the result is rounded
        // to a pixel.
        int x1 = ptA.x, y1 = ptA.y, x2 = ptB.x, y2 = ptB.y,
                x3 = ptC.x, y3 = ptC.y, x4 = ptD.x, y4 = ptD.y;
        Point point = new Point();
        // For a vertical first line, x is fixed at x1 and y is interpolated along CD; if both
        // lines are vertical they are parallel, hence null.
        if (x1 == x2) {
            if (x3 == x4) {
                return null;
            } else {
                point.x = x1;
                point.y = (int) Math.round(y3 + (double) (x1 - x3) / (x4 - x3) * (y4 - y3));
            }
        } else {
            if (x3 == x4) {
                point.x = x3;
                point.y = (int) Math.round(y1 + (double) (x3 - x1) / (x2 - x1) * (y2 - y1));
            } else {
                // Point-slope form y = k*x + b; for A(0,0) B(10,10) C(0,10) D(10,0): k1=1, k2=-1,
                // b1=0, b2=10, so x=(10-0)/(1+1)=5 and y=5.
                double k1 = (double) (y1 - y2) / (x1 - x2);//使用点斜式
                double k2 = (double) (y3 - y4) / (x3 - x4);
                // Equal slopes mean parallel or collinear lines, which have no single
                // intersection.
                if (k1 == k2) {
                    return null;
                } else {
                    // b1 is the y-intercept y1 - k1*x1 written over a common denominator.
                    double b1 = ((double) x1 * y2 - (double) y1 * x2) / (x1 - x2);
                    double b2 = ((double) x3 * y4 - (double) y3 * x4) / (x3 - x4);
                    double x = (b2 - b1) / (k1 - k2);
                    point.x = (int) Math.round(x);
                    point.y = (int) Math.round(k1 * x + b1);
                }
            }
        }
        return point;
    }

    /**
     * 算出3个点所组成夹角的值，以第二个点为顶点分别指向另外两个点所组成的夹角值
     *
     * @return 两个向量的夹角值
     */
    private double angle(Point pt1, Point centerPt, Point pt2) {
        double angle = 0;
        double x1 = pt1.x, y1 = pt1.y, x2 = centerPt.x, y2 = centerPt.y,
                x3 = pt2.x, y3 = pt2.y;

        // Squared side lengths of the triangle; the law of cosines then gives the angle at
        // centerPt.
        double d12 = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
        double d23 = (x3 - x2) * (x3 - x2) + (y3 - y2) * (y3 - y2);
        double d13 = (x1 - x3) * (x1 - x3) + (y1 - y3) * (y1 - y3);

        double d1 = Math.sqrt(d12);
        double d2 = Math.sqrt(d23);
        double d3 = Math.sqrt(d13);

        // For pt1 (10,0), centerPt (0,0) and pt2 (0,10), the sides give 100, 100 and 200, so the
        // cosine is 0; a zero-length arm makes this 0/0, so the result is NaN.
        double cosangle = (d12 + d23 - d13) / (2 * d1 * d2);
        // Converts radians to degrees using 3.1415, so results run slightly high: 90 becomes about
        // 90.003, and the range tops out near 180.005.
        angle = Math.acos(cosangle) * 180 / 3.1415;

        return angle;
    }

    /**
     * Holds the same list object that is passed to deletePoint, so removals change the caller's
     * list.
     */
    private ArrayList<PaintImageView> arrayList = new ArrayList<>();

    private void deletePoint(ArrayList<PaintImageView> arrayList) {
        this.arrayList = arrayList;
        // With two or fewer points, there is no interior corner to test.
        if (arrayList.size() <= 2)
            return;
        for (int i = 0; i < arrayList.size() - 2; i++) {
            Point pt1 = new Point(arrayList.get(i).centerX, arrayList.get(i).centerY);
            Point pt2 = new Point(arrayList.get(i + 1).centerX, arrayList.get(i + 1).centerY);
            Point pt3 = new Point(arrayList.get(i + 2).centerX, arrayList.get(i + 2).centerY);
            double angle = angle(pt1, pt2, pt3);
            // Removes the middle point of any nearly straight (about 180°) or folded-back corner,
            // then rescans by recursing on the shortened list; angle() never returns negative
            // values, so the second range covers 0 to 3.
            if ((177 < angle && angle < 182) || (-3 < angle && angle < 3)) {
                this.arrayList.remove(i + 1);
                deletePoint(this.arrayList);
            }
        }
        // Tests the corner at the first point, between the last and second points, which the loop
        // does not cover; a straight corner there removes the last element.
        double angle = angle(new Point(arrayList.get(arrayList.size() - 1).centerX, arrayList.get(arrayList.size() - 1).centerY), new Point(arrayList.get(0).centerX, arrayList.get(0).centerY), new Point(arrayList.get(1).centerX, arrayList.get(1).centerY));
        if ((177 < angle && angle < 182) || (-3 < angle && angle < 3)) {
            this.arrayList.remove(arrayList.size() - 1);
        }
        // Tests the corner at the last point, between the second-to-last point and the first.
        double angle1 = angle(new Point(arrayList.get(arrayList.size() - 2).centerX, arrayList.get(arrayList.size() - 2).centerY), new Point(arrayList.get(arrayList.size() - 1).centerX, arrayList.get(arrayList.size() - 1).centerY), new Point(arrayList.get(0).centerX, arrayList.get(0).centerY));

        if ((177 < angle1 && angle1 < 182) || (-3 < angle1 && angle1 < 3)) {
            this.arrayList.remove(arrayList.size() - 1);
        }
    }
}
