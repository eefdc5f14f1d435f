/*
 * A 7 by 7 grid of tappable dots on which the user picks two dots; the segment between them is
 * tested for being parallel to a reference segment named by dot coordinates. The first measure
 * pass builds the grid, and each draw resolves the reference dots from heightSource and strokes
 * them as a closed outline. Taps highlight one dot at a time and collect centers in linepointlist;
 * the tap that reaches count disables the grid, draws the picked segment and reports the test
 * through callback. clean() returns to the picking state, and the remaining methods are
 * plane-geometry helpers on dot centers.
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

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PaintView6 extends PaintBaseView {
    /**
     * Comma-separated col@row pairs, both 1-based, naming the reference dots; it must be set
     * before the first draw, since onDraw splits it without a null check.
     */
    private String heightSource;
    /**
     * Most recently tapped dot, shown with the selected image until the next tap, the completing
     * tap or clean() restores the plain one.
     */
    private PaintImageView tempImage;
    /**
     * Stays 0 until the first measure pass has built the grid, so later measure passes never add
     * the 49 dots again.
     */
    int initStage = 0;
    private Paint mPaint2 = new Paint();
    private Path mPath2 = new Path();
    private Path mPath3 = new Path();

    /**
     * Number of taps that completes an attempt; the tap that makes linepointlist reach this size
     * draws the segment and runs the check.
     */
    private int count = 2;
    /**
     * True from the completing tap until clean(); it gates both drawing the picked segment and
     * running the check.
     */
    private boolean isfinal = false;
    /**
     * Reference dots, rebuilt on every draw; calculation reads the first two entries as the
     * reference segment.
     */
    ArrayList<PaintImageView> bottomline = new ArrayList();
    /**
     * Centers of the tapped dots in tap order, in this view's coordinates.
     */
    ArrayList<Point> linepointlist = new ArrayList();
    public boolean isVertical = false;
    ArrayList<PaintImageView> arrayList = new ArrayList();
    private Context context;

    public PaintView6(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // One stroke is shared by the reference outline and the picked segment, so both draw
        // alike.
        mPaint2.setAntiAlias(true);
        mPaint2.setStrokeWidth(8);
        mPaint2.setStrokeCap(Paint.Cap.ROUND);
        mPaint2.setStrokeJoin(Paint.Join.ROUND);
        mPaint2.setStyle(Paint.Style.STROKE);
        mPaint2.setColor(Color.parseColor("#1C9CF6"));
    }

    public PaintView6(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The grid depends on the measured width, so it is built here rather than in the
        // constructor, and only on the first pass.
        if (initStage == 0) {
            initBg();
            initStage = 1;
            initButton();
        }
    }

    public void setHeightSource(String heightSource) {
        this.heightSource = heightSource;
    }

    /**
     * Caches each dot's center on the dot itself, since onDraw and calculation read centerX and
     * centerY rather than computing them again.
     */
    private void initHeightLine(String heightSource) {
        bottomline.clear();
        String[] sources = heightSource.split(",");
        for (int i = 0; i < sources.length; i++) {
            String[] xy = sources[i].split("@");
            // Row-major index over 7 columns: "3@2" gives (2-1)*7 + 3-1 = 9. It assumes child
            // index equals dot index and that layout has run, so getLeft and getTop are set.
            PaintImageView imageView = (PaintImageView) getChildAt((Integer.parseInt(xy[1]) - 1) * 7 + Integer.parseInt(xy[0]) - 1);
            int x = imageView.getLeft() + imageView.getWidth() / 2;
            int y = imageView.getTop() + imageView.getHeight() / 2;
            imageView.centerX = x;
            imageView.centerY = y;
            bottomline.add(imageView);
        }
    }

    public void initButton() {

        // Eight cells across the width: seven dot columns plus half a cell (d) of margin on each
        // side. With a width of 800, w = 100 and d = 50, so dot 10 (column 3, row 1) sits at left
        // 350, top 150.
        int w = getMeasuredWidth() / 8;
        int d = w / 2;
        int x = 0, y = 0;
        for (int i = 0; i < 49; i++) {
            // Column 0 gets x = d, the same value the general formula gives, so both branches
            // place dots alike.
            if (i % 7 == 0) {
                x = d;
                y = (i / 7) * w + d;
            } else {
                x = (i % 7) * w + d;
                y = (i / 7) * w + d;
            }
            PaintImageView imageView = new PaintImageView(context);
            imageView.setTag(i);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, w);
            params.leftMargin = x;
            params.topMargin = y;
            // If the dot image can't be decoded under path, the loop rebuilds path without its
            // last segment and with a trailing slash, then loads from there: "x/y/z" becomes
            // "/x/y/". Every image load below repeats this fallback.
            if (BitmapFactory.decodeFile(path + "/jh_dot.png") == null) {
                String[] strings = path.split("/");

                String url = "";
                for (int j = 0; j < strings.length; j++) {
                    if (j != strings.length - 1) {
                        url = url + "/" + strings[j];
                    }
                    if (j == strings.length - 1) {
                        url = url + "/";
                    }
                }
                imageView.setImageBitmap(small(BitmapFactory.decodeFile(url + "jh_dot.png")));
            } else {
                imageView.setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot.png")));
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setLayoutParams(params);
            addView(imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Restoring the previous dot first keeps at most one dot showing the selected
                    // image.
                    if (tempImage != null) {
                        if (BitmapFactory.decodeFile(path + "/jh_dot.png") == null) {
                            String[] strings = path.split("/");
                            String url = "";
                            for (int j = 0; j < strings.length; j++) {
                                if (j != strings.length - 1) {
                                    url = url + "/" + strings[j];
                                }
                                if (j == strings.length - 1) {
                                    url = url + "/";
                                }
                            }
                            tempImage.setImageBitmap(small(BitmapFactory.decodeFile(url + "jh_dot.png")));

                        } else {
                            tempImage.setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot.png")));
                        }
                    }
                    PaintImageView i = (PaintImageView) v;
                    if (BitmapFactory.decodeFile(path + "/jh_dot_b.png") == null) {
                        String[] strings = path.split("/");
                        String url = "";
                        for (int j = 0; j < strings.length; j++) {
                            if (j != strings.length - 1) {
                                url = url + "/" + strings[j];
                            }
                            if (j == strings.length - 1) {
                                url = url + "/";
                            }
                        }
                        i.setImageBitmap(small(BitmapFactory.decodeFile(url + "jh_dot_b.png")));
                    } else {
                        i.setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot_b.png")));
                    }
                    // Center from the child's laid-out bounds, stored on the dot as well as in the
                    // tap list.
                    int x = i.getLeft() + i.getWidth() / 2;
                    int y = i.getTop() + i.getHeight() / 2;
                    i.centerX = x;
                    i.centerY = y;
                    Point mpoint = new Point();
                    mpoint.x = x;
                    mpoint.y = y;
                    linepointlist.add(mpoint);
                    tempImage = i;
                    // Completing tap: the last dot goes back to the plain image, every dot is
                    // disabled so no more points can be added until clean(), and the result is
                    // computed.
                    if (linepointlist.size() == count) {
                        if (BitmapFactory.decodeFile(path + "/jh_dot.png") == null) {
                            String[] strings = path.split("/");
                            String url = "";
                            for (int j = 0; j < strings.length; j++) {
                                if (j != strings.length - 1) {
                                    url = url + "/" + strings[j];
                                }
                                if (j == strings.length - 1) {
                                    url = url + "/";
                                }
                            }
                            tempImage.setImageBitmap(small(BitmapFactory.decodeFile(url + "jh_dot.png")));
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
        // Reference dots are resolved again on each draw, so their centers follow the current
        // layout.
        initHeightLine(heightSource);
        for (int j = 0; j < bottomline.size(); j++) {
            PaintImageView imageView = bottomline.get(j);
            if (j == 0) {
                mPath2.moveTo(imageView.centerX, imageView.centerY);
            } else {
                mPath2.lineTo(imageView.centerX, imageView.centerY);
            }
        }
        // Closing back to the first dot makes a closed outline; with two reference dots it is one
        // segment traced both ways.
        mPath2.lineTo(bottomline.get(0).centerX, bottomline.get(0).centerY);
        canvas.drawPath(mPath2, mPaint2);
        // The picked points are drawn only after the completing tap, closed back to the first
        // point like the reference.
        if (isfinal) {
            for (int j = 0; j < linepointlist.size(); j++) {
                Point pointX = linepointlist.get(j);
                if (j == 0) {
                    mPath3.moveTo(pointX.x, pointX.y);
                } else {
                    mPath3.lineTo(pointX.x, pointX.y);
                }
            }
            mPath3.lineTo(linepointlist.get(0).x, linepointlist.get(0).y);
            canvas.drawPath(mPath3, mPaint2);
        }


    }

    /**
     * Returns to the picking state: clears the completion flag, restores the last highlighted dot,
     * empties both paths and the tap list, re-enables the dots and redraws.
     */
    @Override
    public void clean() {
        isfinal = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path + "/jh_dot.png");
        if (tempImage != null) {
            if (bitmap == null) {
                String[] strings = path.split("/");
                String url = "";
                for (int j = 0; j < strings.length; j++) {
                    if (j != strings.length - 1) {
                        url = url + "/" + strings[j];
                    }
                    if (j == strings.length - 1) {
                        url = url + "/";
                    }
                }
                tempImage.setImageBitmap(small(BitmapFactory.decodeFile(url + "jh_dot.png")));

            } else {
                tempImage.setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot.png")));
            }
        }
        mPath2.reset();
        mPath3.reset();
        linepointlist.clear();
        setViewEnable(true);
        postInvalidate();
    }

    /**
     * Compares the picked segment (first tap to second) with the segment from the first to the
     * second reference dot, so at least two reference dots are needed. While isfinal is false,
     * false is reported.
     */
    private void calculation() {
        boolean isRightTriangle = false;
        if (isfinal) {
            Point m = linepointlist.get(1);
            Point n = linepointlist.get(0);
            Point c = new Point();
            c.x = bottomline.get(0).centerX;
            c.y = bottomline.get(0).centerY;

            Point l = new Point();

            l.x = bottomline.get(1).centerX;
            l.y = bottomline.get(1).centerY;

            isRightTriangle = judgePingxing(m, n, c, l);
        }
        if (callback != null) {
            callback.result(isRightTriangle);
        }
    }

    /**
     * 判断平行
     */
    private boolean judgePingxing(Point m, Point n, Point c, Point e) {
        // Both segments are taken without direction; the sign of dx * dy separates rising from
        // falling slopes of the same angle.
        int mn = Math.abs(m.y - n.y);
        // Each ratio is the vertical extent over what distance returns for the pair, in double
        // arithmetic; tapping the same dot twice gives 0 / 0.0, which is NaN rather than an
        // exception.
        double h1 = distance(m, n);
        int ef = Math.abs(e.y - c.y);
        double h2 = distance(c, e);

        // Ratios are compared only after rounding to two decimals, so 0.796 and 0.804 both format
        // as 0.80 and count as equal.
        DecimalFormat df = new DecimalFormat("######0.00");
        String j1 = df.format(mn / h1);
        String j2 = df.format(ef / h2);
        // The signum is 0 for both horizontal and vertical segments, so those two are told apart
        // only by the ratio.
        if (j1.equals(j2) && Integer.signum((m.x - n.x) * (m.y - n.y)) == Integer.signum((e.x - c.x) * (e.y - c.y))) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Segment crossing test for p1p2 and p3p4: boxes that don't overlap are rejected, then neither
     * segment may have both ends strictly on one side of the other's line. Touching ends and
     * collinear overlap give products of 0 and count as crossing.
     */
    private boolean judge(Point p1, Point p2, Point p3, Point p4) {
        if (Math.min(p1.x, p2.x) > Math.max(p3.x, p4.x)) {
            return false;
        }
        if (Math.min(p3.y, p4.y) > Math.max(p1.y, p2.y)) {
            return false;
        }
        if (Math.min(p3.x, p4.x) > Math.max(p1.x, p2.x)) {
            return false;
        }
        if (Math.min(p1.y, p2.y) > Math.max(p3.y, p4.y)) {
            return false;
        }

        // For p1=(0,0), p2=(2,2), p3=(0,2), p4=(2,0): c1 = 0*2 - 2*2 = -4 and c2 = 2*2 - 2*0 = 4,
        // so c1 * c2 = -16 and the test goes on.
        double c1 = (p3.x - p1.x) * (p2.y - p1.y) - (p2.x - p1.x) * (p3.y - p1.y);
        double c2 = (p4.x - p1.x) * (p2.y - p1.y) - (p2.x - p1.x) * (p4.y - p1.y);
        double c3 = (p1.x - p3.x) * (p4.y - p3.y) - (p4.x - p3.x) * (p1.y - p3.y);
        double c4 = (p2.x - p3.x) * (p4.y - p3.y) - (p4.x - p3.x) * (p2.y - p3.y);

        if (c1 * c2 > 0.00000001) {
            return false;
        }

        if (c3 * c4 > 0.00000001) {
            return false;
        }
        return true;

    }

    /**
     * Angle in degrees at the crossing of line mn with line ce, measured from n to whichever of c
     * or e is not the crossing point.
     */
    private double angleTwoLine(Point m, Point n, Point c, Point e) {
        Point cLine = checkPoint(m, n, c, e);
        if (cLine.x == c.x && cLine.y == c.y) {
            return angle(n, cLine, e);
        }
        return angle(n, cLine, c);
    }

    /***
     * 判断交点
     **/
    @Override
    public Point checkPoint(Point p1, Point p2, Point p3, Point p4) {

        Point point;
        // Crossing of the infinite lines p1p2 and p3p4 in int arithmetic. A vertical line has no
        // slope and is handled on its own, and two vertical lines yield null.
        if (p1.x == p2.x) {
            if (p3.x == p4.x) {
                return null;
            }
            point = new Point();
            point.x = p1.x;
            point.y = (p1.x - p3.x) / (p4.x - p3.x) * (p4.y - p3.y) + p3.y;
        } else if (p3.x == p4.x) {
            point = new Point();
            point.x = p3.x;
            point.y = (p3.x - p1.x) / (p2.x - p1.x) * (p2.y - p1.y) + p1.y;
        } else {
            // Slopes are int quotients that truncate toward zero: p1=(0,0), p2=(2,1) gives k1 =
            // 1/2 = 0. Lines whose truncated slopes match return null, as parallel lines do.
            int k1 = (p1.y - p2.y) / (p1.x - p2.x);
            int k2 = (p3.y - p4.y) / (p3.x - p4.x);
            if (k1 == k2) {
                return null;
            }
            // The intercept comes from y = kx + b through both points: b = (x1*y2 - y1*x2) / (x1 -
            // x2), also truncated.
            int b1 = (p1.x * p2.y - p1.y * p2.x) / (p1.x - p2.x);
            int b2 = (p3.x * p4.y - p3.y * p4.x) / (p3.x - p4.x);

            point = new Point();
            // Setting k1*x + b1 equal to k2*x + b2 gives x = (b2 - b1) / (k1 - k2); here k1
            // differs from k2, so there is no division by zero.
            point.x = (b2 - b1) / (k1 - k2);
            point.y = point.x * k1 + b1;
        }

        return point;
    }


    /**
     * Angle ABC at vertex b, from the law of cosines on the squared side lengths, in degrees.
     * Dividing by 3.1415 in place of pi gives slightly larger results: a=(1,0), b=(0,0), c=(0,1)
     * gives cos 0 and about 90.003. If a or c equals b, the result is NaN.
     */
    private double angle(Point a, Point b, Point c) {
        double Aa = a.x;
        double Ab = a.y;
        double Ba = b.x;
        double Bb = b.y;
        double Ca = c.x;
        double Cb = c.y;
        double a21_2 = (Aa - Ba) * (Aa - Ba) + (Ab - Bb) * (Ab - Bb);
        double c21_2 = (Ca - Ba) * (Ca - Ba) + (Cb - Bb) * (Cb - Bb);
        double b21_2 = (Aa - Ca) * (Aa - Ca) + (Ab - Cb) * (Ab - Cb);
        double lenA = Math.sqrt(a21_2);
        double lenC = Math.sqrt(c21_2);
        double lenB = Math.sqrt(b21_2);
        double cos = (a21_2 + c21_2 - b21_2) / (2 * lenA * lenC);
        return (Math.acos(cos) * 180 / 3.1415);
    }

    /**
     * Removes, in place, vertices whose angle is near straight or near folding back; the list is
     * also kept in the arrayList field. Lists of two or fewer stay as they are. Each interior
     * removal recurses on the shorter list, then the corners at the last and first vertex are
     * checked.
     */
    private void deletePoint(ArrayList<PaintImageView> arrayList) {
        this.arrayList = arrayList;
        if (arrayList.size() <= 2) {
            return;
        }
        for (int i = 0; i < arrayList.size() - 2; i++) {
            double angle = angle(new Point(arrayList.get(i).centerX, arrayList.get(i).centerY), new Point(arrayList.get(i + 1).centerX, arrayList.get(i + 1).centerY), new Point(arrayList.get(i + 2).centerX, arrayList.get(i + 2).centerY));
            // angle returns 0 up to just above 180, so the upper window catches near-straight
            // corners and the lower one near-reversals.
            if ((177 < angle && angle < 182) || (-3 < angle && angle < 3)) {
                this.arrayList.remove(i + 1);
                deletePoint(this.arrayList);
            }
        }
        double angle1 = angle(new Point(arrayList.get(arrayList.size() - 1).centerX, arrayList.get(arrayList.size() - 1).centerY), new Point(this.arrayList.get(0).centerX, this.arrayList.get(0).centerY), new Point(this.arrayList.get(1).centerX, this.arrayList.get(1).centerY));
        if ((177 < angle1 && angle1 < 182) || (-3 < angle1 && angle1 < 3)) {
            this.arrayList.remove(arrayList.size() - 1);
        }
        double angle2 = angle(new Point(arrayList.get(arrayList.size() - 2).centerX, arrayList.get(arrayList.size() - 2).centerY), new Point(arrayList.get(arrayList.size() - 1).centerX, arrayList.get(arrayList.size() - 1).centerY), new Point(arrayList.get(0).centerX, arrayList.get(0).centerY));
        if ((177 < angle2 && angle2 < 182) || (-3 < angle2 && angle2 < 3)) {
            this.arrayList.remove(arrayList.size() - 1);
        }
    }

    /**
     * 设置所有点是否可用
     */
    private void setViewEnable(boolean isEnable) {
        // Every child is cast to PaintImageView, so a child of any other type would throw
        // ClassCastException. Disabled dots ignore taps, so linepointlist stays at count until
        // clean().
        for (int i = 0; i < this.getChildCount(); i++) {
            PaintImageView imageView = (PaintImageView) this.getChildAt(i);
            imageView.setEnabled(isEnable);
        }
    }
}
