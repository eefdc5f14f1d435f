/*
 * Draws a 7 by 7 grid of dot images and, over it, a filled and outlined polygon whose vertices
 * come from dataSource, plus a base line from heightSource. Both strings are comma-separated "x@y"
 * grid positions with a 1-based column and row. Each tap highlights the tapped dot, restores the
 * previously tapped one and records the dot's center. After count taps the dots are disabled, the
 * tapped segment is drawn dashed, and calculation() reports through callback whether that segment
 * matches the perpendicular from the polygon's top vertex to the base line, both in length and at
 * a right angle. clean() resets paths, taps and enabled state for another try.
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

/**
 * Relies on the inherited members path, callback, small, distance and initBg.
 */
public class PaintView1 extends PaintBaseView {
    /**
     * Vertices in drawing order, as "x@y" entries. onDraw splits this string, so it must be set
     * before the first draw, and a new value takes effect on the next draw.
     */
    public String dataSource;
    /**
     * Base line as "x@y" entries. calculation and getTopPoint read its first two entries, so it
     * needs at least two.
     */
    private String heightSource;
    /**
     * Most recently tapped dot. It keeps the highlighted image until the next tap, the final tap
     * or clean() swaps it back; it is null until the first tap.
     */
    private PaintImageView tempImage;
    /**
     * Set to 1 once the grid exists, so later measure passes don't add another 49 dots.
     */
    int initialized = 0;
    private Context context;

    /**
     * Fills the polygon area traced by mPath.
     */
    private Paint mPaint = new Paint();
    /**
     * Strokes the closed polygon outline traced by mPath1.
     */
    private Paint mPaint1 = new Paint();
    /**
     * Strokes the base line in mPath2; mPaint3 uses the same color but adds the dash pattern, for
     * the tapped segment in mPath3.
     */
    private Paint mPaint2 = new Paint();
    private Paint mPaint3 = new Paint();

    /**
     * Each path is appended to on every draw and only emptied by clean().
     */
    private Path mPath = new Path();
    private Path mPath1 = new Path();
    private Path mPath2 = new Path();
    private Path mPath3 = new Path();
    /**
     * Taps needed to finish an answer. calculation reads the first two recorded points, so this
     * must stay at least 2.
     */
    private int count = 2;
    /**
     * True once count taps are recorded. It gates the dashed segment in onDraw and the check in
     * calculation, and only clean() clears it.
     */
    private boolean isfinal = false;
    /**
     * Vertex dots, rebuilt from dataSource on each draw. After calculation this is the same object
     * as arrayList, pruned of near-straight vertices.
     */
    ArrayList<PaintImageView> list = new ArrayList<>();
    /**
     * Base-line dots, rebuilt from heightSource on each draw.
     */
    ArrayList<PaintImageView> bottomline = new ArrayList<>();
    /**
     * Centers of the tapped dots in tap order, in this view's coordinates.
     */
    ArrayList<Point> linepointlist = new ArrayList<>();
    /**
     * Holds whatever list was last passed to deletePoint, so it aliases the pruned list.
     */
    ArrayList<PaintImageView> arrayList = new ArrayList<>();

    public PaintView1(Context context) {
        this(context, null);
    }

    public PaintView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // All four paints share an 8 px width with round caps and joins; only mPaint fills, the
        // other three stroke.
        mPaint.setAntiAlias(true); // 抗锯齿
        mPaint.setStrokeWidth(8);
        mPaint.setStrokeCap(Paint.Cap.ROUND); // 转弯弧形（锯齿->平滑）
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#81ccf7"));

        mPaint1.setAntiAlias(true); // 抗锯齿
        mPaint1.setStrokeWidth(8);
        mPaint1.setStrokeCap(Paint.Cap.ROUND); // 转弯弧形（锯齿->平滑）
        mPaint1.setStrokeJoin(Paint.Join.ROUND); // 定义拐角出交叉点的样式.ROUND
        mPaint1.setStyle(Paint.Style.STROKE); // 空心
        mPaint1.setColor(Color.parseColor("#1c9cf6"));

        mPaint2.setAntiAlias(true); // 抗锯齿
        mPaint2.setStrokeWidth(8); // 定义线宽
        mPaint2.setStrokeCap(Paint.Cap.ROUND); // 转弯弧形（锯齿->平滑）
        mPaint2.setStrokeJoin(Paint.Join.ROUND); // 定义拐角出交叉点的样式.ROUND
        mPaint2.setStyle(Paint.Style.STROKE); // 空心
        mPaint2.setColor(Color.parseColor("#ef0000"));

        mPaint3.setAntiAlias(true); // 抗锯齿
        mPaint3.setStrokeWidth(8); // 定义线宽
        mPaint3.setStrokeCap(Paint.Cap.ROUND); // 转弯弧形（锯齿->平滑）
        mPaint3.setStrokeJoin(Paint.Join.ROUND); // 定义拐角出交叉点的样式.ROUND
        mPaint3.setStyle(Paint.Style.STROKE); // 空心
        mPaint3.setColor(Color.parseColor("#ef0000"));
        // The interval array gives 15 px dashes separated by 15 px gaps, starting at phase 0.
        mPaint3.setPathEffect(new DashPathEffect(new float[]{15, 15, 15, 15}, 0)); // 虚线

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The grid is sized from getMeasuredWidth, so it can only be built after super.onMeasure
        // has stored the measured size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (initialized == 0) {
            initBg();
            initialized = 1;
            initButton();
        }

    }

    /**
     * Nothing is resolved here; onDraw re-reads the string each time.
     */
    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public void setHeightSource(String heightSource) {
        this.heightSource = heightSource;
    }

    /**
     * Resolves each "x@y" to its grid dot and caches the dot's center from its current layout
     * bounds. For example, "3@2" gives index (2 - 1) * 7 + 3 - 1 = 9. An entry without two integer
     * parts makes parseInt or the array access throw.
     */
    private void initContentView(String dataSource) {
        list.clear();
        String[] split = dataSource.split(",");
        for (int i = 0; i < split.length; i++) {
            String[] split1 = split[i].split("@");
            int mx = Integer.parseInt(split1[0]);
            int my = Integer.parseInt(split1[1]);
            // This index matches the order in which initButton adds the dots, row by row.
            PaintImageView imageView = (PaintImageView) getChildAt((my - 1) * 7 + mx - 1);
            int left = imageView.getLeft();
            int w = imageView.getWidth();
            int top = imageView.getTop();
            int h = imageView.getHeight();
            // For a dot at left 250 with width 100, centerX is 250 + 50 = 300.
            int centerX = left + w / 2;
            int centerY = top + h / 2;
            imageView.centerX = centerX;
            imageView.centerY = centerY;
            list.add(imageView);
        }
    }

    /**
     * Same resolution as initContentView, applied to the base-line entries.
     */
    private void initHeightLine(String heightSource) {
        bottomline.clear();
        String[] split = heightSource.split(",");
        for (int i = 0; i < split.length; i++) {
            String[] split1 = split[i].split("@");
            int mx = Integer.parseInt(split1[0]);
            int my = Integer.parseInt(split1[1]);
            PaintImageView imageView = (PaintImageView) getChildAt((my - 1) * 7 + mx - 1);
            int left = imageView.getLeft();
            int w = imageView.getWidth();
            int top = imageView.getTop();
            int h = imageView.getHeight();
            int centerX = left + w / 2;
            int centerY = top + h / 2;
            imageView.centerX = centerX;
            imageView.centerY = centerY;
            bottomline.add(imageView);
        }
    }

    /**
     * Returns the first vertex whose text equals neither of the first two base entries, with its
     * center refreshed. It returns null when every vertex is a base entry.
     */
    private PaintImageView getTopPoint() {
        PaintImageView imageView = null;
        String[] split = dataSource.split(",");
        String[] split1 = heightSource.split(",");
        for (int i = 0; i < split.length; i++) {
            // Matching compares the raw text, so "3@2" and "03@2" count as different points.
            if (!split[i].equals(split1[0]) && !split[i].equals(split1[1])) {
                String[] split2 = split[i].split("@");
                int mx = Integer.parseInt(split2[0]);
                int my = Integer.parseInt(split2[1]);
                imageView = (PaintImageView) getChildAt((my - 1) * 7 + mx - 1);
                int left = imageView.getLeft();
                int w = imageView.getWidth();
                int top = imageView.getTop();
                int h = imageView.getHeight();
                int centerX = left + w / 2;
                int centerY = top + h / 2;
                imageView.centerX = centerX;
                imageView.centerY = centerY;
                break;
            }
        }
        return imageView;
    }

    /**
     * Lays out 49 square dots in 7 rows of 7, each one eighth of the measured width, offset by
     * half a cell. With width 800 each cell is 100, so dot 9 (row 1, column 2, counting from zero)
     * sits at left 250, top 150, and 50 px stay free on the right.
     */
    public void initButton() {
        int mWidth = getMeasuredWidth();
        int newWidth = mWidth / 8;
        int margin = newWidth / 2;
        for (int i = 0; i < 49; i++) {
            int left;
            int top;
            if (i % 7 == 0) {
                left = margin;
                top = i / 7 * newWidth + margin;
            } else {
                left = (i % 7) * newWidth + margin;
                top = i / 7 * newWidth + margin;
            }
            PaintImageView imageView = new PaintImageView(context);
            // The tag holds the grid index, the same index used by the "x@y" lookups.
            imageView.setTag(i);
            final RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(newWidth, newWidth);
            relativeParams.leftMargin = left;
            relativeParams.topMargin = top;
            // Decoding here only tests whether the image exists in path; if it does not, the image
            // is loaded from path's parent folder instead.
            if (BitmapFactory.decodeFile(path + "/jh_dot.png") == null) {

                // Drops the last segment of path and ends with "/". For example, "/a/b/c" becomes
                // "//a/b/", because the leading empty element adds its own slash.
                String[] split = path.split("/");
                String p = "";
                for (int j = 0; j < split.length; j++) {
                    if (j != (split.length - 1)) {
                        p = p + "/" + split[j];
                    }
                    if (j == (split.length - 1)) {
                        p = p + "/";
                    }
                }

                imageView.setImageBitmap(small(BitmapFactory.decodeFile(p + "jh_dot.png")));
            } else {
                imageView.setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot.png")));
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setLayoutParams(relativeParams);
            addView(imageView);
            // On each tap: restore the previous dot, highlight this one, record its center, and
            // finish the round once count centers are stored.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tempImage != null) {
                        if (BitmapFactory.decodeFile(path + "/jh_dot.png") == null) {
                            String[] split = path.split("/");
                            String p = "";
                            for (int i = 0; i < split.length; i++) {
                                if (i != (split.length - 1)) {
                                    p = p + "/" + split[i];
                                }
                                if (i == (split.length - 1)) {
                                    p = p + "/";
                                }
                            }

                            tempImage.setImageBitmap(small(BitmapFactory.decodeFile(p + "jh_dot.png")));
                        } else {
                            tempImage.setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot.png")));
                        }

                    }
                    PaintImageView imageView = (PaintImageView) v;
                    if (BitmapFactory.decodeFile(path + "/jh_dot_b.png") == null) {
                        String[] split = path.split("/");
                        String p = "";
                        for (int i = 0; i < split.length; i++) {
                            if (i != (split.length - 1)) {
                                p = p + "/" + split[i];
                            }
                            if (i == (split.length - 1)) {
                                p = p + "/";
                            }
                        }

                        imageView.setImageBitmap(small(BitmapFactory.decodeFile(p + "jh_dot_b.png")));
                    } else {
                        imageView.setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot_b.png")));
                    }
                    // The center comes from the current layout, the same way vertices are
                    // resolved, so taps and vertices share coordinates.
                    int left = imageView.getLeft();
                    int w = imageView.getWidth();
                    int top = imageView.getTop();
                    int h = imageView.getHeight();
                    int centerX = left + w / 2;
                    int centerY = top + h / 2;
                    imageView.centerX = centerX;
                    imageView.centerY = centerY;
                    Point point = new Point();
                    point.x = centerX;
                    point.y = centerY;
                    linepointlist.add(point);
                    tempImage = imageView;
                    // On the final tap the dot is restored at once so none stays highlighted.
                    // Disabling every child stops further taps until clean() re-enables them.
                    if (linepointlist.size() == count) {
                        if (BitmapFactory.decodeFile(path + "/jh_dot.png") == null) {
                            String[] split = path.split("/");
                            String p = "";
                            for (int i = 0; i < split.length; i++) {
                                if (i != (split.length - 1)) {
                                    p = p + "/" + split[i];
                                }
                                if (i == (split.length - 1)) {
                                    p = p + "/";
                                }
                            }

                            tempImage.setImageBitmap(small(BitmapFactory.decodeFile(p + "jh_dot.png")));
                        } else {
                            tempImage.setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot.png")));
                        }
                        isfinal = true;
                        setViewEnable(false);
                        // postInvalidate only schedules a redraw, so calculation runs on the
                        // current lists before onDraw rebuilds them.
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
        // Rebuilding on every draw keeps centers in step with layout. Each string needs at least
        // one valid entry, because list.get(0) and bottomline.get(0) are read below.
        initContentView(dataSource);
        initHeightLine(heightSource);
        for (int i = 0; i < list.size(); i++) {
            PaintImageView imageView = list.get(i);
            if (i == 0) {
                mPath.moveTo(imageView.centerX, imageView.centerY);
            } else {
                mPath.lineTo(imageView.centerX, imageView.centerY);
            }
        }
        // mPath is left open; filling closes it implicitly.
        canvas.drawPath(mPath, mPaint);
        for (int i = 0; i < list.size(); i++) {
            PaintImageView imageView = list.get(i);
            if (i == 0) {
                mPath1.moveTo(imageView.centerX, imageView.centerY);
            } else {
                mPath1.lineTo(imageView.centerX, imageView.centerY);
            }
        }
        // Returning to the first vertex closes the outline so that the last edge is stroked.
        mPath1.lineTo(list.get(0).centerX, list.get(0).centerY);
        canvas.drawPath(mPath1, mPaint1);

        for (int i = 0; i < bottomline.size(); i++) {
            PaintImageView imageView = bottomline.get(i);
            if (i == 0) {
                mPath2.moveTo(imageView.centerX, imageView.centerY);
            } else {
                mPath2.lineTo(imageView.centerX, imageView.centerY);
            }
        }
        // With exactly two base points, this line retraces the same segment back to its start.
        mPath2.lineTo(bottomline.get(0).centerX, bottomline.get(0).centerY);
        canvas.drawPath(mPath2, mPaint2);
        // With count at 2, the closing lineTo retraces the tapped segment onto itself.
        if (isfinal) {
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

    //计算点到直线的距离
    private double distancePointToLine(Point point, Point linePoint1, Point lineDot2) {

        // a is the cosine of the angle at linePoint1 between point and lineDot2, b is point's
        // length to linePoint1, and c = a * b is its run along the line, so sqrt(b² - c²) is the
        // perpendicular. For point (0,4) and line (0,0)-(3,0): a = 0, b = 4, c = 0, giving 4.
        double a = angleCosx(point, linePoint1, lineDot2);
        double b = distance(point, linePoint1);
        double c = a * b;
        return Math.sqrt(b * b - c * c);
    }


    /**
     * True when a vertex center equals the point exactly; centers are only as current as the last
     * draw or lookup.
     */
    private boolean isContainPoint1(Point point) {

        for (int i = 0; i < list.size(); i++) {
            PaintImageView imageView = list.get(i);
            if (point.y == imageView.centerY && point.x == imageView.centerX) {
                return true;
            }
        }
        return false;
    }

    /**
     * 画板重置
     */
    @Override
    public void clean() {
        // Clearing this first keeps the next draw from adding the dashed segment.
        isfinal = false;
        // This bitmap only decides which folder the image is read from; the dot gets a fresh
        // decode.
        Bitmap bitmap = BitmapFactory.decodeFile(path + "/jh_dot.png");
        if (tempImage != null) {
            if (bitmap == null) {
                String[] split = path.split("/");
                String p = "";
                for (int i = 0; i < split.length; i++) {
                    if (i != (split.length - 1)) {
                        p = p + "/" + split[i];
                    }
                    if (i == (split.length - 1)) {
                        p = p + "/";
                    }
                }

                tempImage.setImageBitmap(small(BitmapFactory.decodeFile(p + "jh_dot.png")));
            } else {
                tempImage.setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot.png")));
            }

        }
        // Reset is required because onDraw only appends to the paths.
        mPath.reset();
        mPath1.reset();
        mPath2.reset();
        mPath3.reset();
        linepointlist.clear();
        // Re-enabling the dots lets a new round of taps be recorded.
        setViewEnable(true);
        postInvalidate();
    }

    /**
     * Prunes near-straight vertices, then accepts when the tapped segment is within 5 px of the
     * perpendicular distance from getTopPoint's vertex to the base line, and when at either tapped
     * end the angle toward a base point lies strictly between 87 and 93 degrees. The outcome goes
     * to callback once and is also returned.
     */
    private boolean calculation() {
        deletePoint(list);
        // deletePoint prunes its argument in place and stores it in arrayList, so list keeps the
        // same object.
        list = arrayList;
        if (isfinal && list.size() != 0) {
            // Indexes 0 and 1 exist because this only runs after count taps.
            Point point0 = linepointlist.get(0);
            Point point1 = linepointlist.get(1);
            double distance = distance(point0, point1);//连接的两点的长度
            // Requires a vertex that is not a base point; otherwise topPoint is null and reading
            // its centerX throws.
            PaintImageView topPoint = getTopPoint();
            double dis = distancePointToLine(new Point(topPoint.centerX, topPoint.centerY), new
                            Point(bottomline.get(0).centerX, bottomline.get(0).centerY),
                    new Point(bottomline.get(1).centerX, bottomline.get(1).centerY));//点到直线的距离
            // Both values are truncated to int first. For example, 103.7 against 100.2 compares
            // 103 with the range 95 to 105 and passes, while 106.0 fails.
            if (((int) distance >= (int) dis - 5) && ((int) distance <= (int) dis + 5)) { //如果距离在误差范围内
                Point point = new Point(bottomline.get(0).centerX, bottomline.get(0).centerY);
                Point point2 = new Point(bottomline.get(1).centerX, bottomline.get(1).centerY);
                double v = angle(point0, point1, point);
                double v1 = angle(point0, point1, point2);
                double v2 = angle(point1, point0, point);
                double v3 = angle(point1, point0, point2);
                // angle(point0, point1, p) measures at point1 and angle(point1, point0, p) at
                // point0. So a tapped end lying on the base line gives about 90 toward either base
                // end. A NaN angle, from a tapped end on a base point, fails every comparison.
                if ((87 < v && v < 93) || (87 < v1 && v1 < 93) || (87 < v2 && v2 < 93) || (87 < v3 && v3 < 93)) {
                    if (callback != null) {
                        callback.result(true);
                    }
                    return true;
                }

            }
        }
        if (callback != null) {
            callback.result(false);
        }

        return false;

    }

    /**
     * Uses the law of cosines for the angle at point2, in degrees from 0 to about 180.006, since
     * 3.1415 stands in for π. For (0,0), (3,0), (3,4): A = 9, B = 16, C = 25, cosine 0, result
     * about 90.003. If point2 coincides with another point, the result is NaN.
     */
    private double angle(Point point1, Point point2, Point point3) {
        double x1 = point1.x;
        double y1 = point1.y;
        double x2 = point2.x;
        double y2 = point2.y;
        double x3 = point3.x;
        double y3 = point3.y;
        double Alen = (x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1);
        double Blen = (x2 - x3) * (x2 - x3) + (y2 - y3) * (y2 - y3);
        double Clen = (x1 - x3) * (x1 - x3) + (y1 - y3) * (y1 - y3);
        double Aroot = Math.sqrt(Alen);
        double Broot = Math.sqrt(Blen);
        double Croot = Math.sqrt(Clen);
        double result = Alen + Blen - Clen;
        result = result / (2 * Aroot * Broot);
        result = Math.acos(result);
        result = result * 180 / 3.1415;
        return result;
    }

    /**
     * Same cosine as angle, at point2, without converting it to degrees.
     */
    private double angleCosx(Point point1, Point point2, Point point3) {

        double x1 = point1.x;
        double y1 = point1.y;
        double x2 = point2.x;
        double y2 = point2.y;
        double x3 = point3.x;
        double y3 = point3.y;
        double Alen = (x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1);
        double Blen = (x2 - x3) * (x2 - x3) + (y2 - y3) * (y2 - y3);
        double Clen = (x1 - x3) * (x1 - x3) + (y1 - y3) * (y1 - y3);
        double Aroot = Math.sqrt(Alen);
        double Broot = Math.sqrt(Blen);
        double Croot = Math.sqrt(Clen);
        return (Alen + Blen - Clen) / (2 * Aroot * Broot);
    }


    /**
     * Scans consecutive triples and removes any middle vertex whose angle falls in the straight or
     * near-zero band, restarting on the shrunk list. It then checks the corners at the first and
     * last vertex. Works in place and needs at least two vertices.
     */
    private void deletePoint(ArrayList<PaintImageView> arrayList) {
        this.arrayList = arrayList;
        for (int i = 0; i < arrayList.size() - 2; i++) {
            PaintImageView point1 = arrayList.get(i);
            PaintImageView point3 = arrayList.get(i + 2);
            PaintImageView point2 = arrayList.get(i + 1);
            double angle = angle(new Point(point1.centerX, point1.centerY), new Point(point2.centerX,
                    point2.centerY), new Point(point3.centerX, point3.centerY));
            // acos never returns below 0, so the lower band means under 2 degrees. (0,0), (1,0),
            // (2,0) gives about 180.006 and removes (1,0).
            if ((177 < angle && angle < 182) || (-2 < angle && angle < 2)) {
                this.arrayList.remove(i + 1);
                // The recursive call rescans from the start; afterwards the outer loop goes on,
                // re-reading the shrunk size.
                deletePoint(this.arrayList);
            }
        }
        // Angle at the first vertex, between the last and second vertices; when it is in the
        // bands, the last element is removed.
        double angle = angle(new Point(arrayList.get(arrayList.size() - 1).centerX, arrayList.get
                (arrayList.size() - 1).centerY), new Point(arrayList.get(0).centerX, arrayList
                .get(0).centerY), new Point(arrayList.get(1).centerX, arrayList.get(1).centerY));
        if ((177 < angle && angle < 182) || (-2 < angle && angle < 2)) {
            this.arrayList.remove(this.arrayList.size() - 1);
        }
        double angle1 = angle(new Point(arrayList.get(arrayList.size() - 2).centerX, arrayList.get
                (arrayList.size() - 2).centerY), new Point(arrayList.get(arrayList.size() - 1)
                .centerX, arrayList.get(arrayList.size() - 1).centerY), new Point(arrayList.get
                (0).centerX, arrayList.get(0).centerY));
        // This band allows up to 3 degrees near zero, wider than the checks above.
        if ((177 < angle1 && angle1 < 182) || (-3 < angle1 && angle1 < 3)) {
            this.arrayList.remove(this.arrayList.size() - 1);
        }
    }

    /**
     * Every child is cast to PaintImageView, so any other kind of child would throw here.
     */
    private void setViewEnable(boolean enable) {

        for (int i = 0; i < getChildCount(); i++) {
            PaintImageView childAt = (PaintImageView) getChildAt(i);
            childAt.setEnabled(enable);
        }
    }
}
