/*
 * Shows a 7x7 grid of tappable dots over a shape read from dataSource, lets the user pick two
 * dots, and checks whether the picked segment matches the axis points given in symmetry.
 * initButton runs once from onMeasure and adds the 49 dot views. onDraw parses dataSource and
 * symmetry into list and symmetryList on every pass, fills and outlines the shape through the dot
 * centres, and draws a dashed red line once two dots are picked. Each tap swaps dot images and
 * appends the dot centre to linepointlist; the second tap disables every dot and runs calculation,
 * which reports through callback. clean() clears the picks and paths and re-enables the dots.
 */
package com.pridero.xxsx.mathtools.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class PaintView7 extends PaintBaseView {

    private Paint mPaint, mPaint1, mPaint2, mPaint3;
    private Path mPath, mPath1, mPath2, mPath3;//mPath:题目填充，mPath1:题目边框，mPath2：未使用；mPath3:作图连线
    public String dataSource;
    /**
     * Set to 1 after the first onMeasure so the grid is built only once, since Android may measure
     * a view many times.
     */
    int initialized = 0;
    private Context context;
    private PaintImageView tempImage;
    private String symmetry;
    /**
     * Becomes true on the second pick; from then on onDraw draws the picked line and calculation
     * evaluates, until clean() clears it.
     */
    private boolean isfinal = false;

    public PaintView7(Context context) {
        this(context, null);
    }

    public PaintView7(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(8);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#81ccf7"));

        mPaint1 = new Paint();
        mPaint1.setAntiAlias(true);
        mPaint1.setStrokeWidth(8);
        mPaint1.setStrokeCap(Paint.Cap.ROUND);
        mPaint1.setStrokeJoin(Paint.Join.ROUND);
        mPaint1.setStyle(Paint.Style.STROKE);
        mPaint1.setColor(Color.parseColor("#1c9cf6"));

        mPaint2 = new Paint();
        mPaint2.setAntiAlias(true);
        mPaint2.setStrokeWidth(8);
        mPaint2.setStrokeCap(Paint.Cap.ROUND);
        mPaint2.setStrokeJoin(Paint.Join.ROUND);
        mPaint2.setStyle(Paint.Style.STROKE);
        mPaint2.setColor(Color.parseColor("#ef0000"));

        mPaint3 = new Paint();
        mPaint3.setAntiAlias(true);
        mPaint3.setStrokeWidth(8);
        mPaint3.setStrokeCap(Paint.Cap.ROUND);
        mPaint3.setStrokeJoin(Paint.Join.ROUND);
        mPaint3.setStyle(Paint.Style.STROKE);
        mPaint3.setColor(Color.parseColor("#ef0000"));
        // A dash pattern of 10 on and 30 off keeps the picked line visibly distinct from the solid
        // blue outline drawn with mPaint1.
        mPaint3.setPathEffect(new DashPathEffect(new float[]{10, 30, 10, 30}, 0));

        mPath = new Path();
        mPath1 = new Path();
        mPath2 = new Path();
        mPath3 = new Path();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (initialized == 0) {//首次进入布局的时候执行
            initBg();
            initialized = 1;
            // initButton runs after super.onMeasure, so getMeasuredWidth() already holds the width
            // the dots are sized from.
            initButton();
        }

    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public void setSymmetry(String symmetry) {
        this.symmetry = symmetry;
    }

    //初始化对称轴
    private void initsymmetryLine(String symmetry) {
        // Cleared first because onDraw calls this on every pass; without it symmetryList would
        // grow with each redraw and calculation would still read only its first two entries.
        symmetryList.clear();
        //21@2,7@2,
        String posi[] = symmetry.split(",");
        for (int i = 0; i < posi.length; i++) {
            String line[] = posi[i].split("@");
            // Each entry is column@row, both 1-based, turned into the row-major child index that
            // initButton's loop gives the dots: "3@2" gives (2-1)*7 + 3-1 = 9, the dot in the
            // second row and third column.
            int id = (Integer.parseInt(line[1]) - 1) * 7 + Integer.parseInt(line[0]) - 1;
            PaintImageView imageView = (PaintImageView) getChildAt(id);
            // The centre comes from the laid-out position, so it is only meaningful after layout;
            // it is also stored on the view itself.
            int centerX = imageView.getLeft() + imageView.getWidth() / 2;
            int centerY = imageView.getTop() + imageView.getHeight() / 2;
            imageView.centerX = centerX;
            imageView.centerY = centerY;
            symmetryList.add(new Point(centerX, centerY));
        }
    }

    //1。初始化视图数据
    private void initContentView(String dataSource) {//初始化题目
        // Rebuilt from dataSource on every draw; the order of the entries is the order of the
        // polygon's vertices in onDraw.
        list.clear();
        String posi[] = dataSource.split(",");
        for (int i = 0; i < posi.length; i++) {
            String line[] = posi[i].split("@");

            int id = (Integer.parseInt(line[1]) - 1) * 7 + Integer.parseInt(line[0]) - 1;
            PaintImageView imageView = (PaintImageView) getChildAt(id);
            int centerX = imageView.getLeft() + imageView.getWidth() / 2;
            int centerY = imageView.getTop() + imageView.getHeight() / 2;
            imageView.centerX = centerX;
            imageView.centerY = centerY;
            list.add(imageView);
        }
    }

    //2。初始化按钮
    public void initButton() {
        // Seven dots plus half a cell of margin on each side make eight cell widths: for a
        // measured width of 800, childWidth is 100 and paddingSum 50, so dot i = 10 (row 1, column
        // 3) sits at left 350, top 150.
        int childWidth = getMeasuredWidth() / 8;//宽度
        int paddingSum = childWidth / 2;
        for (int i = 0; i < 49; i++) {
            int leftMargin = 0;
            int topMargin = 0;
            int num = i % 7;
            if (num == 0) {
                topMargin = (i / 7) * childWidth + paddingSum;
                leftMargin = paddingSum;
            } else {
                leftMargin = num * childWidth + paddingSum;
                topMargin = (i / 7) * childWidth + paddingSum;
            }

            PaintImageView imageView = new PaintImageView(context);
            imageView.setTag(i);
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(childWidth, childWidth);
            layoutParams2.leftMargin = leftMargin;
            layoutParams2.topMargin = topMargin;
            // If the image is not found under path, it is read from the parent directory instead.
            // The loop puts a slash before every segment but the last, then ends with a slash:
            // "/sdcard/a/b" splits into "", "sdcard", "a", "b" and becomes "//sdcard/a/", so the
            // file read is "//sdcard/a/jh_dot.png".
            if (BitmapFactory.decodeFile(path + "/jh_dot.png") == null) {
                String contentPath[] = path.split("/");
                String contentPathStr = "";
                for (int l = 0; l < contentPath.length; l++) {
                    if (l != contentPath.length - 1) {
                        contentPathStr += "/" + contentPath[l];
                    }
                    if (l == contentPath.length - 1) {
                        contentPathStr += "/";
                    }
                }
                imageView.setImageBitmap(small(BitmapFactory.decodeFile(contentPathStr + "jh_dot.png")));
            } else {
                imageView.setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot.png")));
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setLayoutParams(layoutParams2);
            this.addView(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The previously picked dot gets its plain image back before the new one is
                    // highlighted, so only the latest pick shows jh_dot_b; tapping the same dot
                    // again leaves it highlighted.
                    if (tempImage != null) {
                        if (BitmapFactory.decodeFile(path + "/jh_dot.png") == null) {
                            String contentPath[] = path.split("/");
                            String contentPathStr = "";
                            for (int l = 0; l < contentPath.length; l++) {
                                if (l != contentPath.length - 1) {
                                    contentPathStr += "/" + contentPath[l];
                                }
                                if (l == contentPath.length - 1) {
                                    contentPathStr += "/";
                                }
                            }
                            tempImage.setImageBitmap(small(BitmapFactory.decodeFile(contentPathStr + "jh_dot.png")));
                        } else {
                            tempImage.setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot.png")));
                        }
                    }

                    PaintImageView pv = (PaintImageView) v;
                    if (BitmapFactory.decodeFile(path + "/jh_dot_b.png") == null) {
                        String contentPath[] = path.split("/");
                        String contentPathStr = "";
                        for (int l = 0; l < contentPath.length; l++) {
                            if (l != contentPath.length - 1) {
                                contentPathStr += "/" + contentPath[l];
                            }
                            if (l == contentPath.length - 1) {
                                contentPathStr += "/";
                            }
                        }
                        pv.setImageBitmap(small(BitmapFactory.decodeFile(contentPathStr + "jh_dot_b.png")));
                    } else {
                        pv.setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot_b.png")));
                    }
                    // The centre in parent coordinates becomes the next endpoint of the picked
                    // line.
                    int centerX = pv.getLeft() + pv.getWidth() / 2;
                    int centerY = pv.getTop() + pv.getHeight() / 2;
                    pv.centerX = centerX;
                    pv.centerY = centerY;
                    Point point = new Point();
                    point.x = centerX;
                    point.y = centerY;
                    linepointlist.add(point);
                    tempImage = pv;


                    // The second pick ends the round: its highlight is cleared, all dots are
                    // disabled so no third point can be added before clean(), and a redraw is
                    // requested before the answer is checked.
                    if (linepointlist.size() == 2) {
                        if (BitmapFactory.decodeFile(path + "/jh_dot.png") == null) {
                            String contentPath[] = path.split("/");
                            String contentPathStr = "";
                            for (int l = 0; l < contentPath.length; l++) {
                                if (l != contentPath.length - 1) {
                                    contentPathStr += "/" + contentPath[l];
                                }
                                if (l == contentPath.length - 1) {
                                    contentPathStr += "/";
                                }
                            }
                            tempImage.setImageBitmap(small(BitmapFactory.decodeFile(contentPathStr + "jh_dot.png")));
                        } else {
                            tempImage.setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot.png")));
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
        // Both lists are rebuilt here, so dataSource and symmetry must be set before the first
        // draw; list.get(0) below also needs the shape to have at least one point.
        initContentView(dataSource);
        initsymmetryLine(symmetry);

        // Points are joined in dataSource order; the FILL paint closes the polygon when filling.
        for (int i = 0; i < list.size(); i++) {
            PaintImageView paintImageView = list.get(i);
            if (i == 0) {
                mPath.moveTo(paintImageView.centerX, paintImageView.centerY);
            } else {
                mPath.lineTo(paintImageView.centerX, paintImageView.centerY);
            }
        }
        canvas.drawPath(mPath, mPaint);

        //画题目边框
        for (int i = 0; i < list.size(); i++) {
            PaintImageView paintImageView = list.get(i);
            if (i == 0) {
                mPath1.moveTo(paintImageView.centerX, paintImageView.centerY);
            } else {
                mPath1.lineTo(paintImageView.centerX, paintImageView.centerY);
            }
        }

        // The stroked outline needs an explicit segment back to the first vertex to close it.
        mPath1.lineTo(list.get(0).centerX, list.get(0).centerY);
        canvas.drawPath(mPath1, mPaint1);

        if (isfinal) {
            // With two picks this draws the dashed segment from the first dot to the second and
            // back along it.
            for (int i = 0; i < linepointlist.size(); i++) {
                Point point = linepointlist.get(i);
                if (i == 0) {
                    mPath3.moveTo(point.x, point.y);
                } else {
                    mPath3.lineTo(point.x, point.y);
                }
            }
            mPath3.lineTo(linepointlist.get(0).x, linepointlist.get(0).y);
            canvas.drawPath(mPath3, mPaint3);
        }


    }

    //求点到直线的距离
    private double distancePointToLine(Point point, Point current, Point last) {
        // angleCosx gives the cosine of the angle at current, so cosx * distance is the length of
        // point's projection onto the line toward last, and Pythagoras leaves the perpendicular
        // part. For point (0,3), current (0,0), last (4,0) the cosine is 0, so the result is the
        // whole distance(point, current).
        double cosx = angleCosx(point, current, last);
        double distance = distance(point, current);
        double result = cosx * distance;
        return Math.sqrt(distance * distance - result * result);
    }

    //重置选点和路径
    @Override
    public void clean() {
        // Cleared first so the next onDraw skips the dashed line; the last picked dot then gets
        // its plain image back.
        isfinal = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path + "/jh_dot.png");
        if (tempImage != null) {
            if (bitmap == null) {
                String contentPath[] = path.split("/");
                String contentPathStr = "";
                for (int j = 0; j < contentPath.length; j++) {
                    if (j != contentPath.length - 1) {
                        contentPathStr += "/" + contentPath[j];
                    }
                    if (j == contentPath.length - 1) {
                        contentPathStr += "/";
                    }
                }
                tempImage.setImageBitmap(small(BitmapFactory.decodeFile(contentPathStr + "jh_dot.png")));
            } else {
                tempImage.setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot.png")));

            }
        }
        mPath.reset();
        mPath1.reset();
        mPath2.reset();
        mPath3.reset();
        linepointlist.clear();
        setViewEnable(true);
        postInvalidate();
    }

    /**
     * list holds the shape's dot views in dataSource order, linepointlist the centres of the
     * picked dots (at most two, since the dots are disabled after the second), and symmetryList
     * the axis points from symmetry.
     */
    ArrayList<PaintImageView> list = new ArrayList<>();
    ArrayList<Point> linepointlist = new ArrayList<>();
    ArrayList<Point> symmetryList = new ArrayList<>();

    private boolean calculation() {//计算
        boolean result = false;
        if (isfinal) {
            // Needs two picks and at least two symmetry points: start and end are the picked dots,
            // container0 and container1 the first two axis points.
            Point start = linepointlist.get(0);
            Point end = linepointlist.get(1);
            Point container0 = symmetryList.get(0);
            Point container1 = symmetryList.get(1);
            // angle() measures at its middle argument, so afa00 is the angle at start between
            // container0 and end. afa00 and afa01 both near 0 means container0 lies on the picked
            // line between start and end; were it beyond end, the angle at end would be near 180.
            double afa00 = angle(container0, start, end);//start
            double afa01 = angle(container0, end, start);//end
            double afa10 = angle(container1, start, end);//start
            double afa11 = angle(container1, end, start);//end
            // flag1 holds when both axis points lie within 3 degrees of the picked segment as seen
            // from each end. An axis point equal to a picked dot makes its angle 0/0, which is NaN
            // and fails the test, so flag2 covers both endpoints matching exactly and flag3 covers
            // one shared endpoint.
            boolean flag1 = (afa00 >= 0 && afa00 <= 3) && (afa01 >= 0 && afa01 <= 3) && (afa10 >= 0 && afa10 <= 3) && (afa11 >= 0 && afa11 <= 3);
            boolean flag2 = ((container0.equals(start) && container1.equals(end))) || (container0.equals(end) && container1.equals(start));
            boolean flag3 = judge3(container0, container1, start, end);
            if (flag1 || flag2 || flag3) {
                result = true;
            } else {
                result = false;
            }

        } else {
            result = false;
        }
        // The outcome reaches the caller only through callback; the click handler ignores the
        // returned value.
        if (callback != null) {
            callback.result(result);
        }
        return result;
    }

    /**
     * Accepts a picked segment s1–e1 that shares an endpoint with the axis segment s0–e0, is no
     * shorter than it (0.5 px tolerance) and runs straight through the other axis point. In each
     * shared-endpoint case the angle is taken at the unshared axis point between start and end,
     * and about 180 means that point lies between them. A later match overwrites afa; with no
     * shared point afa stays -1 and fails the range test.
     */
    private boolean judge3(Point s0, Point e0, Point s1, Point e1) {
        double len1 = distance(s0, e0);
        double len2 = distance(s1, e1);
        if (len2 + 0.5 >= len1) {
            double afa = -1;
            if (e0.equals(s1)) {
                afa = angle(s1, s0, e1);
            }
            if (s0.equals(s1)) {
                afa = angle(s1, e0, e1);
            }
            if (e0.equals(e1)) {
                afa = angle(s1, s0, e1);
            }
            if (s0.equals(e1)) {
                afa = angle(s1, e0, e1);
            }
            if (afa >= 175 && afa <= 185) {
                return true;
            }
        }

        return false;
    }

    /**
     * The bounding boxes must overlap; then k1 and k2 test whether s1 and e1 lie on opposite sides
     * of line s0–e0 (or on it), and k3 and k4 do the same for s0 and e0 against s1–e1. Products up
     * to 1e-8 count touching and collinear contacts as crossing.
     */
    private boolean judge(Point s0, Point e0, Point s1, Point e1) {

        if ((Math.min(s0.x, e0.x) <= Math.max(s1.x, e1.x)) && (Math.min(s1.y, e1.y) <= Math.max(s0.y, e0.y)) && (Math.min(s1.x, e1.x) <= Math.max(s0.x, e0.x)) && (Math.min(s0.y, e0.y) <= Math.max(s1.y, e1.y))) {
            double k1 = ((s1.x - s0.x) * (e0.y - s0.y) - (e0.x - s0.x) * (s1.y - s0.y));
            double k2 = ((e1.x - s0.x) * (e0.y - s0.y) - (e0.x - s0.x) * (e1.y - s0.y));
            double k3 = ((s0.x - s1.x) * (e1.y - s1.y) - (e1.x - s1.x) * (s0.y - s1.y));
            double k4 = ((e0.x - s1.x) * (e1.y - s1.y) - (e1.x - s1.x) * (e0.y - s1.y));
            if (k1 * k2 <= 0.00000001 && k3 * k4 <= 0.00000001) {
                return true;
            }
        }
        return false;
    }

    private double angleTwoLine(Point s1, Point e1, Point s2, Point e2) {
        Point cp = checkPoint(s1, e1, s2, e2);
        if (cp.x == s2.x && cp.y == s2.y) {
            double dSz0 = angle(e1, cp, e2);
            double dSz1 = angle(s1, cp, e2);
            return dSz0 >= 0 ? dSz0 : dSz1;
        }
        double dSz0 = angle(e1, cp, s2);
        double dSz1 = angle(s1, cp, s2);
        return dSz0 >= 0 ? dSz0 : dSz1;

    }

    @Override
    public Point checkPoint(Point s1, Point e1, Point s2, Point e2) {
        Point p = new Point();
        // Intersects the two infinite lines through each pair of points in int arithmetic,
        // returning null when both are vertical or their slopes are equal; a vertical line fixes x
        // and the other line supplies y.
        if (s1.x == e1.x) {
            if (s2.x == e2.x) {
                return null;
            } else {
                p.x = s1.x;
                p.y = s2.y + ((s1.x - s2.x) / (e2.x - s2.x)) * (e2.y - s2.y);
            }
        } else {
            if (s2.x == e2.x) {
                p.x = s2.x;
                p.y = s1.y + ((s2.x - s1.x) / (e1.x - s1.x)) * (e1.y - s1.y);
            } else {
                // Slope-intercept form: k = dy/dx and b = (x1*y2 - y1*x2)/(x1 - x2), then x = (b2
                // - b1)/(k1 - k2). For (0,0)-(2,2) and (0,4)-(4,0): k1 = 1, b1 = 0, k2 = -1, b2 =
                // -16/-4 = 4, so x = 4/2 = 2 and y = 2.
                int k1 = (s1.y - e1.y) / (s1.x - e1.x);
                int k2 = (s2.y - e2.y) / (s2.x - e2.x);
                if (k1 == k2) {
                    return null;
                }
                int b1 = (s1.x * e1.y - s1.y * e1.x) / (s1.x - e1.x);
                int b2 = (s2.x * e2.y - s2.y * e2.x) / (s2.x - e2.x);
                p.x = (b2 - b1) / (k1 - k2);
                p.y = k1 * p.x + b1;
            }
        }
        return p;
    }

    //求以point2为顶点的夹角（角度）
    private double angle(Point point1, Point point2, Point point3) {
        // The law of cosines on the squared side lengths gives the cosine at point2, converted to
        // degrees with 3.1415 as pi. For (1,0), (0,0), (0,1): adjacent squares 1 and 1 and
        // opposite square 2 give cosine 0, acos pi/2, about 90.003 degrees. A point2 equal to
        // either other point makes the result NaN.
        double x1 = point1.x;
        double y1 = point1.y;
        double x2 = point2.x;
        double y2 = point2.y;
        double x3 = point3.x;
        double y3 = point3.y;

        double dSxx00 = (x1 - x2) * (x1 - x2);
        double dSyy00 = (y1 - y2) * (y1 - y2);
        double dS00 = dSxx00 + dSyy00;

        double dSxx01 = (x3 - x2) * (x3 - x2);
        double dSyy01 = (y3 - y2) * (y3 - y2);
        double dS01 = dSxx01 + dSyy01;

        double dSxx02 = (x1 - x3) * (x1 - x3);
        double dSyy02 = (y1 - y3) * (y1 - y3);
        double dS02 = dSxx02 + dSyy02;

        double dS1 = Math.sqrt(dS00);
        double dS2 = Math.sqrt(dS01);
        double dS3 = Math.sqrt(dS02);

        double dSCosz = (dS00 + dS01 - dS02) / (2 * dS1 * dS2);
        double dSRad = Math.acos(dSCosz);
        double dSAngle = dSRad * 180 / 3.1415;
        return dSAngle;
    }

    //求以point2为顶点的夹角余弦
    private double angleCosx(Point point1, Point point2, Point point3) {
        // The same law-of-cosines value as angle() without acos, so the raw cosine can scale a
        // length directly in distancePointToLine.
        double x1 = point1.x;
        double y1 = point1.y;
        double x2 = point2.x;
        double y2 = point2.y;
        double x3 = point3.x;
        double y3 = point3.y;

        double dSxx00 = (x1 - x2) * (x1 - x2);
        double dSyy00 = (y1 - y2) * (y1 - y2);
        double dS00 = dSxx00 + dSyy00;

        double dSxx01 = (x3 - x2) * (x3 - x2);
        double dSyy01 = (y3 - y2) * (y3 - y2);
        double dS01 = dSxx01 + dSyy01;

        double dSxx02 = (x1 - x3) * (x1 - x3);
        double dSyy02 = (y1 - y3) * (y1 - y3);
        double dS02 = dSxx02 + dSyy02;

        double dS1 = Math.sqrt(dS00);
        double dS2 = Math.sqrt(dS01);
        double dS3 = Math.sqrt(dS02);

        double dSCosz = (dS00 + dS01 - dS02) / (2 * dS1 * dS2);
        return dSCosz;
    }

    //使所有的子视图响应点击时接收或者拒绝接收
    private void setViewEnable(boolean flag) {
        // Each child is cast to PaintImageView, so no other kind of child may be present; disabled
        // dots ignore taps, which is what caps a round at two picks.
        for (int a = 0; a < getChildCount(); a++) {
            PaintImageView v = (PaintImageView) getChildAt(a);
            v.setEnabled(flag);
        }
    }

}
