/*
 * Lays out a 7 by 7 grid of dot image views and lets the user tap dots to draw a polygon over a
 * target shape read from dataSource. Each tap highlights the dot, records its centre in list and
 * pointlist, and redraws; tapping the first dot again closes the shape, disables the grid and runs
 * calculation. onDraw parses the target on every pass, fills and outlines it, then draws the
 * user's polyline and, once closed, the user's filled and outlined polygon. calculation drops
 * near-collinear vertices, checks the vertex count and the shape test chosen by type, compares
 * area and angles with the target, and reports the outcome through callback. clean resets the
 * drawing state so another attempt can start.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class PaintView3 extends PaintBaseView {


    /**
     * mPaint strokes outlines and mPaint1 fills areas; both are set up in the constructor, and
     * clean restores mPaint's style and color.
     */
    private Paint mPaint, mPaint1;
    /**
     * mPath is the user's polyline, closed again once isfinal is set; mPath1 is the user's filled
     * polygon, mPath11 the target fill and mPath12 the target outline. Only clean resets them, so
     * each onDraw appends further contours to the same paths.
     */
    private Path mPath, mPath1, mPath11, mPath12;
    /**
     * Number of vertices the user's shape must have after near-collinear points are removed;
     * calculation fails any other count.
     */
    private int count = 3;
    private Context context;
    /**
     * Set when the user closes the shape by tapping the first dot again; it switches onDraw to the
     * filled, closed rendering and gates the shape test in calculation. clean clears it.
     */
    private boolean isfinal = false;
    /**
     * A letter from a to j chooses the shape test in calculation; any other value fails.
     */
    private String type = "a"; //形状类型
    /**
     * list holds the tapped dots in tap order; list1 holds the target dots and is rebuilt from
     * dataSource on every draw.
     */
    ArrayList<PaintImageView> list = new ArrayList<>();
    ArrayList<PaintImageView> list1 = new ArrayList<>();
    /**
     * Centres of the tapped dots; calculation rebuilds it from list after collinear removal, so
     * the shape tests see the reduced vertices.
     */
    ArrayList<Point> pointlist = new ArrayList<>();
    /**
     * Most recently tapped dot, shown with the highlighted image until the next tap or clean swaps
     * it back.
     */
    private PaintImageView tempImage;
    /**
     * Target shape as comma-separated "x@y" pairs with 1-based column and row; it must be set
     * before the first draw.
     */
    public String dataSource;
    /**
     * Assigned by Compare to the lists it is comparing; calculation passes its own local lists.
     */
    ArrayList<Integer> arrayList1 = new ArrayList<>();
    ArrayList<Integer> arrayList2 = new ArrayList<>();
    /**
     * Incremented by Compare; calculation reads it and resets it to 0 after each comparison so
     * counts do not carry over.
     */
    int matchCount = 0;

    public PaintView3(Context context) {
        this(context, null);
    }

    /**
     * Creates the four paths and the two paints; the 49 dots are added later, in onMeasure, once a
     * width is known.
     */
    public PaintView3(Context context, AttributeSet attrs) {
        super(context, attrs);

        mPaint = new Paint();
        mPaint1 = new Paint();
        mPath = new Path();
        this.context = context;
        mPath1 = new Path();
        mPath11 = new Path();
        mPath12 = new Path();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(8);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#1c9cf6"));
        mPaint1.setAntiAlias(true);
        mPaint1.setStrokeWidth(8);
        mPaint1.setStrokeCap(Paint.Cap.ROUND);
        mPaint1.setStrokeJoin(Paint.Join.ROUND);
        mPaint1.setStyle(Paint.Style.FILL);
        mPaint1.setColor(Color.parseColor("#81CCF7"));
    }

    /**
     * Guards onMeasure so the grid is built only on the first measure pass; it is set before
     * initButton runs.
     */
    int initialized = 0;

    /**
     * super.onMeasure runs first so getMeasuredWidth holds a value when initButton sizes the
     * cells. onMeasure can run many times, and without the flag each pass would add another 49
     * dots.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (initialized == 0) {
            initBg();
            initialized = 1;
            initButton();
        }
    }


    /**
     * Stores the target; nothing is parsed until the next draw.
     */
    public void setDataSource(String source) {
        this.dataSource = source;

    }

    /**
     * Sets the vertex count calculation requires; types b to e read four points, so they need a
     * count of at least 4.
     */
    public void setCount(int i) {
        this.count = i;
    }

    public void setType(String t) {
        this.type = t;
    }


    /**
     * Adds 49 square dot views of side width/8, row by row, each tagged with its index 0 to 48.
     * The half-cell padding centres the 7-cell grid in the 8-cell width: with a measured width of
     * 800, wh is 100 and padding 50, so index 10 (column 3, row 1) gets left 350 and top 150.
     */
    public void initButton() {
        int wh = getMeasuredWidth() / 8;
        int padding = wh / 2;
        for (int i = 0; i < 49; i++) {
            int left;
            int top;
            if (i % 7 == 0) {
                left = padding;
                top = i / 7 * wh + padding;
            } else {
                left = i % 7 * wh + padding;
                top = i / 7 * wh + padding;
            }
            PaintImageView paintImageView = new PaintImageView(context);
            paintImageView.setTag(i);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(wh, wh);
            params.leftMargin = left;
            params.topMargin = top;
            // If jh_dot.png can't be decoded under path, the loop rebuilds path without its last
            // segment and looks there instead. For "/a/b/c" the split gives "", "a", "b", "c" and
            // p becomes "//a/b/". The same fallback is repeated for every image load below.
            if (BitmapFactory.decodeFile(path + "/jh_dot.png") == null) {
                String[] strings = this.path.split("/");
                String p = "";
                for (int j = 0; j < strings.length; j++) {
                    if (j != strings.length - 1) {
                        p = p + "/" + strings[j];
                    }
                    if (j == strings.length - 1) {
                        p = p + "/";
                    }

                }

                paintImageView.setImageBitmap(small(BitmapFactory
                        .decodeFile(p + "jh_dot.png")));
            } else {
                paintImageView
                        .setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot.png")));

            }

            paintImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            paintImageView.setLayoutParams(params);
            addView(paintImageView);
            // Each tap moves the highlight to the tapped dot and then either closes the shape or
            // appends a vertex.
            paintImageView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {


                    // Restores the plain image on the previously highlighted dot before
                    // highlighting the new one.
                    if (tempImage != null) {
                        if (BitmapFactory.decodeFile(path + "/jh_dot.png") == null) {
                            String[] strings = path.split("/");
                            String p = "";
                            for (int j = 0; j < strings.length; j++) {
                                if (j != strings.length - 1) {
                                    p = p + "/" + strings[j];
                                }
                                if (j == strings.length - 1) {
                                    p = p + "/";
                                }

                            }

                            tempImage.setImageBitmap(small(BitmapFactory
                                    .decodeFile(p + "jh_dot.png")));
                        } else {
                            tempImage.setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot.png")));
                        }
                    }
                    PaintImageView btn = (PaintImageView) view;

                    if (BitmapFactory.decodeFile(path + "/jh_dot_b.png") == null) {
                        String[] strings = path.split("/");
                        String p = "";
                        for (int j = 0; j < strings.length; j++) {
                            if (j != strings.length - 1) {
                                p = p + "/" + strings[j];
                            }
                            if (j == strings.length - 1) {
                                p = p + "/";
                            }

                        }

                        btn.setImageBitmap(small(BitmapFactory
                                .decodeFile(p + "jh_dot_b.png")));
                    } else {
                        btn.setImageBitmap(small(BitmapFactory
                                .decodeFile(path + "/jh_dot_b.png")));
                    }


                    // Centres come from the dot's current layout position and are stored on the
                    // dot so onDraw and calculation can read them.
                    int centerX = btn.getLeft() + btn.getWidth() / 2;
                    int centerY = btn.getTop() + btn.getHeight() / 2;
                    btn.centerX = centerX;
                    btn.centerY = centerY;
                    Point point = new Point();
                    point.x = centerX;
                    point.y = centerY;
                    // The point is added even for the closing tap; calculation clears and rebuilds
                    // pointlist from list, which drops it again.
                    pointlist.add(point);

                    tempImage = btn;

                    // Comparison is by centre, so only the first dot closes the shape; any other
                    // repeated dot is appended again. With one dot in list, tapping it again
                    // closes a one-vertex shape.
                    if (list.size() > 0) {
                        // Tapping the first point again closes the shape
                        if (btn.centerX == list.get(0).centerX && btn.centerY == list.get(0).centerY) {
                            // The closing dot is the first vertex, so its highlight is removed
                            // rather than kept.
                            if (BitmapFactory.decodeFile(path + "/jh_dot.png") == null) {
                                String[] strings = path.split("/");
                                String p = "";
                                for (int j = 0; j < strings.length; j++) {
                                    if (j != strings.length - 1) {
                                        p = p + "/" + strings[j];
                                    }
                                    if (j == strings.length - 1) {
                                        p = p + "/";
                                    }
                                }

                                tempImage.setImageBitmap(small(BitmapFactory
                                        .decodeFile(p + "jh_dot.png")));
                            } else {
                                tempImage.setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot.png")));
                            }
                            // Disabling the grid stops further taps until clean re-enables it;
                            // returning here keeps the first dot from being added to list a second
                            // time.
                            isfinal = true;
                            setViewEnable(false);
                            postInvalidate();
                            calculation();
                            return;
                        }
                    }

                    // Only non-closing taps reach here; the redraw extends the polyline to the new
                    // dot.
                    list.add(btn);
                    postInvalidate();
                }
            });


        }
    }

    /**
     * The target is parsed first because list1 is cleared and refilled from dataSource on each
     * pass; a null dataSource, or one naming no dot, fails here. Each filled polygon is drawn
     * before its outline so the stroke stays visible on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initContentView(dataSource);
        for (int i = 0; i < list1.size(); i++) {
            PaintImageView button = list1.get(i);
            if (i == 0) {

                mPath11.moveTo(button.centerX, button.centerY);
            } else {

                mPath11.lineTo(button.centerX, button.centerY);
            }

        }
        // The target fill uses mPaint1; its outline follows, closed back to the first target dot.
        canvas.drawPath(mPath11, mPaint1);
        for (int i = 0; i < list1.size(); i++) {
            PaintImageView button = list1.get(i);
            if (i == 0) {

                mPath12.moveTo(button.centerX, button.centerY);
            } else {

                mPath12.lineTo(button.centerX, button.centerY);
            }


        }
        // list1 must be non-empty here, since index 0 is read to close the outline.
        mPath12.lineTo(list1.get(0).centerX, list1.get(0).centerY);
        canvas.drawPath(mPath12, mPaint);


        // The user's open polyline is drawn in every state, including before any tap, when the
        // empty path draws nothing.
        for (int i = 0; i < list.size(); i++) {
            PaintImageView button = list.get(i);
            if (i == 0) {

                mPath.moveTo(button.centerX, button.centerY);
            } else {

                mPath.lineTo(button.centerX, button.centerY);
            }

        }


        canvas.drawPath(mPath, mPaint);

        // Once closed, the user's polygon is filled and then stroked again with the closing edge
        // back to its first vertex. list holds at least one dot here, because closing needs a
        // non-empty list and deletePoint never drops it below one.
        if (isfinal) {
            for (int i = 0; i < list.size(); i++) {
                PaintImageView button = list.get(i);
                if (i == 0) {
                    mPath1.moveTo(button.centerX, button.centerY);
                } else {
                    mPath1.lineTo(button.centerX, button.centerY);
                }

            }
            mPath1.lineTo(list.get(0).centerX, list.get(0).centerY);
            canvas.drawPath(mPath1, mPaint1);
        }


        if (isfinal) {
            for (int i = 0; i < list.size(); i++) {

                PaintImageView button = list.get(i);
                if (i == 0) {

                    mPath.moveTo(button.centerX, button.centerY);
                } else {

                    mPath.lineTo(button.centerX, button.centerY);
                }

            }
            mPath.lineTo(list.get(0).centerX, list.get(0).centerY);
            canvas.drawPath(mPath, mPaint);

        }

    }


    /**
     * Maps each "x@y" pair to child (y-1)*7 + x-1: "3@2" gives index 9, column 3 of row 2. This
     * relies on the 49 dots being the first children in creation order. A non-numeric part throws
     * NumberFormatException, a pair without "@" fails on points1[1], and an x above 7 lands in the
     * next row ("8@1" gives index 7).
     */
    private void initContentView(String dataSource) {

        list1.clear();
        String[] strings = dataSource.split(",");
        for (int i = 0; i < strings.length; i++) {
            String points = strings[i];


            String[] points1 = points.split("@");
            int x = Integer.parseInt(points1[0]);
            int y = Integer.parseInt(points1[1]);

            PaintImageView paintImageView = (PaintImageView) getChildAt((y - 1) * 7 + x - 1);

            // Centres are recomputed from layout on each draw, so they follow any layout change.
            int centerX = paintImageView.getLeft() + paintImageView.getWidth() / 2;
            int centerY = paintImageView.getTop() + paintImageView.getHeight() / 2;
            paintImageView.centerX = centerX;
            paintImageView.centerY = centerY;

            list1.add(paintImageView);
        }

    }


    /**
     * Returns the view to its starting state: highlight removed, paths reset, the user's dots and
     * points cleared, grid re-enabled. list1 is left alone because onDraw rebuilds it anyway.
     */
    @Override
    public void clean() {
        isfinal = false;
        if (BitmapFactory.decodeFile(path + "/jh_dot.png") == null) {
            if (tempImage != null) {
                String[] strings = path.split("/");
                String p = "";
                for (int j = 0; j < strings.length; j++) {
                    if (j != strings.length - 1) {
                        p = p + "/" + strings[j];
                    }
                    if (j == strings.length - 1) {
                        p = p + "/";
                    }

                }

                tempImage.setImageBitmap(small(BitmapFactory.decodeFile(p + "jh_dot.png")));
            }
        } else {
            if (tempImage != null) {
                tempImage
                        .setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot.png")));

            }
        }

        // Resetting the paths discards the contours onDraw appended on earlier passes.
        mPath.reset();
        mPath1.reset();
        mPath11.reset();
        mPath12.reset();
        list.clear();
        pointlist.clear();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#1c9cf6"));
        setViewEnable(true);
        postInvalidate();
    }


    /**
     * Every child is cast to PaintImageView, so a child of any other type would throw
     * ClassCastException.
     */
    private void setViewEnable(boolean b) {
        for (int i = 0; i < getChildCount(); i++) {
            PaintImageView paintImageView = (PaintImageView) getChildAt(i);
            paintImageView.setEnabled(b);

        }
    }

    /**
     * Shares its list with list after deletePoint, which assigns the passed list here and edits it
     * in place.
     */
    ArrayList<PaintImageView> arrayList = new ArrayList<>();

    /**
     * Runs once per closed shape. It reduces list, rebuilds pointlist and applies the count and
     * type test. Only if that passes does it compare the user's shape with the target by area and
     * by angles. It then reports the final flag to callback when one is set.
     */
    private void calculation() {

        // deletePoint works on the same object, so list is already reduced; the assignment leaves
        // list referring to that object.
        deletePoint(list);
        list = arrayList;

        pointlist.clear();
        for (int i = 0; i < list.size(); i++) {
            Point point = new Point();
            point.x = list.get(i).centerX;
            point.y = list.get(i).centerY;
            pointlist.add(point);
        }
        // b stays false when isfinal is unset; the click handler, the only caller, sets isfinal
        // before calling.
        boolean b = false;

            if (isfinal) {
                // The count is checked before dispatch, so each shape test can rely on list having
                // exactly count entries.
                if (list.size() == count) {
                    if (type.equals("a")) {
                        b = isSanjiaoxing();
                    } else if (type.equals("b")) {
                        b = isZhengfangxing();
                    } else if (type.equals("c")) {
                        b = isChangfangxing();
                    } else if (type.equals("d")) {
                        b = isPingxingsibianxing();
                    } else if (type.equals("e")) {
                        b = isTixing();
                    } else if (type.equals("f")) {

                        b = isZhijiaoSanjiaoxing();
                    } else if (type.equals("g")) {
                        b = isRuijiaoSanjiaoxing();
                    } else if (type.equals("h")) {
                        b = isDunjiaoSanjiaoxing();
                    } else if (type.equals("i")) {
                        b = isDengyaoSanjiaoxing();
                    } else if (type.equals("j")) {
                        b = isDengbianSanjiaoxing();
                    } else {
                        b = false;

                    }
                } else {
                    b = false;
                }
            }

            if (b) {

                PaintImageView pointA, pointB, pointC;
                PaintImageView pointA1, pointB1, pointC1;
                double chanfang;
                double chanfang1;

                // This block reads three points from both lists, so the target and the reduced
                // user shape each need at least three vertices.
                pointA = list1.get(0);
                pointB = list1.get(1);
                pointC = list1.get(2);

                // Base AB and the height of C over line AB feed the triangle area; they are
                // computed for four-point shapes too but not used there.
                double AB = distance(new Point(pointA.centerX, pointA.centerY), new Point(pointB.centerX, pointB.centerY));
                double z = distancePointToLine(new Point(pointC.centerX, pointC.centerY), new Point(pointA.centerX, pointA.centerY), new Point(pointB.centerX, pointB.centerY));

                pointA1 = list.get(0);
                pointB1 = list.get(1);
                pointC1 = list.get(2);


                double AB1 = distance(new Point(pointA1.centerX, pointA1.centerY), new Point(pointB1.centerX, pointB1.centerY));
                double z1 = distancePointToLine(new Point(pointC1.centerX, pointC1.centerY), new Point(pointA1.centerX, pointA1.centerY), new Point(pointB1.centerX, pointB1.centerY));

                // Three points give base times height over 2. Four points use the area enclosed
                // by all the vertices.
                if (list1.size() == 3) {

                    chanfang = AB * z / 2;
                    chanfang1 = AB1 * z1 / 2;
                } else if (list1.size() == 4) {

                    // polygonArea is used for four-vertex targets; any other target size leaves
                    // both areas 0, which passes the area check below.
                    chanfang = polygonArea(list1);
                    chanfang1 = polygonArea(list);
                } else {
                    chanfang1 = 0.0;
                    chanfang = 0.0;
                }


        // Areas must agree within 100; the shape then passes only if fewer than two angles match the target
        if (chanfang - 100 < chanfang && chanfang < chanfang + 100 && chanfang - 100 < chanfang1 && chanfang1 < chanfang + 100) {

                // r stays 1 (pass) unless the angle step below finds two or more matches. Reaching
                // here needs the user area strictly within 100 of the target's: a target of 5000
                // accepts 4900 < area < 5100.
                int r = 1;

                if (list1.size() == 3) {

                    // Interior angles at B, C and A of the target, then at the same vertices of
                    // the user's shape, each truncated to whole degrees before comparison.
                    double x = angle(new Point(pointA.centerX, pointA.centerY), new Point(pointB.centerX, pointB.centerY), new Point(pointC.centerX, pointC.centerY));


                    double y = angle(new Point(pointB.centerX, pointB.centerY), new Point(pointC.centerX, pointC.centerY), new Point(pointA.centerX, pointA.centerY));


                    double m = angle(new Point(pointC.centerX, pointC.centerY), new Point(pointA.centerX, pointA.centerY), new Point(pointB.centerX, pointB.centerY));


                    double x1 = angle(new Point(pointA1.centerX, pointA1.centerY), new Point(pointB1.centerX, pointB1.centerY), new Point(pointC1.centerX, pointC1.centerY));
                    double y1 = angle(new Point(pointB1.centerX, pointB1.centerY), new Point(pointC1.centerX, pointC1.centerY), new Point(pointA1.centerX, pointA1.centerY));
                    double m1 = angle(new Point(pointC1.centerX, pointC1.centerY), new Point(pointA1.centerX, pointA1.centerY), new Point(pointB1.centerX, pointB1.centerY));

                    // These local lists shadow the fields of the same name; Compare removes
                    // matched values from them.
                    ArrayList<Integer> arrayList1 = new ArrayList<>();
                    arrayList1.add((int) x);
                    arrayList1.add((int) y);
                    arrayList1.add((int) m);
                    ArrayList<Integer> arrayList2 = new ArrayList<>();
                    arrayList2.add((int) x1);
                    arrayList2.add((int) y1);
                    arrayList2.add((int) m1);

                    Compare(arrayList1, arrayList2);

                    // Truncated target angles 90, 45, 45 against user angles 45, 90, 45 give three
                    // matches and fail; against 90, 63, 26 they give one match and pass.
                    if (matchCount >= 2) {
                        r = 0;
                    }
                    matchCount = 0;



                } else {

                    // Taken for every target size other than three, so both lists need a fourth
                    // vertex; the angles are at B, C, D and A in turn.
                    PaintImageView pointD, pointD1;
                    pointD = list1.get(3);
                    pointD1 = list.get(3);
                    double x = angle(new Point(pointA.centerX, pointA.centerY), new Point(pointB.centerX, pointB.centerY), new Point(pointC.centerX, pointC.centerY));

                    double y = angle(new Point(pointB.centerX, pointB.centerY), new Point(pointC.centerX, pointC.centerY), new Point(pointD.centerX, pointD.centerY));

                    double m = angle(new Point(pointC.centerX, pointC.centerY), new Point(pointD.centerX, pointD.centerY), new Point(pointA.centerX, pointA.centerY));

                    double n = angle(new Point(pointD.centerX, pointD.centerY), new Point(pointA.centerX, pointA.centerY), new Point(pointB.centerX, pointB.centerY));

                    double x1 = angle(new Point(pointA1.centerX, pointA1.centerY), new Point(pointB1.centerX, pointB1.centerY), new Point(pointC1.centerX, pointC1.centerY));

                    double y1 = angle(new Point(pointB1.centerX, pointB1.centerY), new Point(pointC1.centerX, pointC1.centerY), new Point(pointD1.centerX, pointD1.centerY));

                    double m1 = angle(new Point(pointC1.centerX, pointC1.centerY), new Point(pointD1.centerX, pointD1.centerY), new Point(pointA1.centerX, pointA1.centerY));

                    double n1 = angle(new Point(pointD1.centerX, pointD1.centerY), new Point(pointA1.centerX, pointA1.centerY), new Point(pointB1.centerX, pointB1.centerY));

                    ArrayList<Integer> arrayList1 = new ArrayList<>();
                    arrayList1.add((int) x);
                    arrayList1.add((int) y);
                    arrayList1.add((int) m);
                    arrayList1.add((int) n);

                    ArrayList<Integer> arrayList2 = new ArrayList<>();
                    arrayList2.add((int) x1);
                    arrayList2.add((int) y1);
                    arrayList2.add((int) m1);
                    arrayList2.add((int) n1);

                    Compare(arrayList1, arrayList2);
                    if (matchCount >= 2) {
                        r = 0;
                    }
                    matchCount = 0;


                }
            
            
                b = r == 1;
            } else {
                b = false;
            }
        }

        // The result is reported on every call, pass or fail, when a callback is set.
        if (callback != null) {
            callback.result(b);
        }
    }

    // Counts matching values of the two lists into matchCount, removing each matched pair
    private void Compare(ArrayList<Integer> arrayList1, ArrayList<Integer> arrayList2) {
        // Each match removes one value from both lists, counts it, and restarts the scan through
        // recursion, so the result is the shared values counted with repeats: 90, 45, 45 against
        // 45, 90, 60 gives 2. Both lists are changed in place, and matchCount is not reset here.
        this.arrayList1 = arrayList1;
        this.arrayList2 = arrayList2;
        for (int i = 0; i < this.arrayList1.size(); i++) {
            Integer integer = this.arrayList1.get(i);
            for (int j = 0; j < this.arrayList2.size(); j++) {
                if (integer.equals(this.arrayList2.get(j))) {
                    this.arrayList1.remove(i);
                    this.arrayList2.remove(j);
                    matchCount++;
                    Compare(this.arrayList1, this.arrayList2);
                    return;
                }
            }
        }
    }


    // Removes points that lie on a straight line between their neighbours
    private void deletePoint(ArrayList<PaintImageView> list) {
        // list is aliased into the field and edited in place, so the caller's list shrinks too.
        // Lists of two or fewer points are returned unchanged.
        arrayList = list;

        if (arrayList.size() <= 2) {
            return;
        }


        // An angle near 180 at the middle point means it sits on the segment between its
        // neighbours; near 0 means the path doubles back. For A(0,0), B(100,0), C(200,0) the angle
        // at B is about 180.005, so B is removed. After a removal the recursive call rescans the
        // shorter list, and this loop then resumes with the size read again.
        for (int i = 0; i < arrayList.size() - 2; i++) {
            PaintImageView pointA = arrayList.get(i);
            PaintImageView pointB = arrayList.get(i + 1);
            PaintImageView pointC = arrayList.get(i + 2);

            double angle = angle(new Point(pointA.centerX, pointA.centerY), new Point(pointB.centerX, pointB.centerY), new Point(pointC.centerX, pointC.centerY));

            // A point repeated next to itself gives a zero-length side, so the angle is NaN, every
            // comparison is false and the point stays.
            if ((177 < angle && angle < 182) || (-2 < angle && angle < 2)) {

                arrayList.remove(i + 1);
                deletePoint(arrayList);
            }

        }
        if (arrayList.size() <= 2) {
            return;
        }

        PaintImageView pointA, pointB, pointC;

        // This checks whether the first vertex lies on the line between the last vertex and the
        // second one. When it does, the first element is the one removed.
        pointA = arrayList.get(arrayList.size() - 1);
        pointB = arrayList.get(0);
        pointC = arrayList.get(1);

        double angle = angle(new Point(pointA.centerX, pointA.centerY), new Point(pointB.centerX, pointB.centerY), new Point(pointC.centerX, pointC.centerY));
        if ((177 < angle && angle < 182) || (-2 < angle && angle < 2)) {
            arrayList.remove(0);
        }

        PaintImageView pointM, pointN, pointO;

        // If removing the first point left only two, M and O are the same dot, the angle at N is 0
        // and the last point is removed too, leaving one. This check accepts angles within 3 of 0,
        // one degree wider than the others.
        pointM = arrayList.get(arrayList.size() - 2);
        pointN = arrayList.get(arrayList.size() - 1);
        pointO = arrayList.get(0);

        double angles = angle(new Point(pointM.centerX, pointM.centerY), new Point(pointN.centerX, pointN.centerY), new Point(pointO.centerX, pointO.centerY));
        if ((177 < angles && angles < 182) || (-3 < angles && angles < 3)) {
            arrayList.remove(arrayList.size() - 1);
        }


    }


    /**
     * The cosine of the angle at lineHead projects the point-to-head distance onto the line, and
     * Pythagoras gives the perpendicular part. If lineHead and lineTail coincide, the cosine is
     * 0/0 and the result is NaN.
     */
    private double distancePointToLine(Point point, Point lineHead, Point lineTail) {
        double cosx = angleCosx(point, lineHead, lineTail);
        double distancePointToHead = distance(point, lineHead);
        double projection = cosx * distancePointToHead;

        return Math.sqrt(distancePointToHead * distancePointToHead - projection * projection);
    }

    /**
     * Law of cosines at b, with squared side lengths a2 = |ab|², b2 = |cb|² and c2 = |ac|²: cos =
     * (a2 + b2 - c2) / (2·|ab|·|cb|). For a(0,3), b(0,0), c(4,0) this gives (9 + 16 - 25) / 24 =
     * 0, a right angle.
     */
    private double angleCosx(Point a, Point b, Point c) {
        double ax = a.x, ay = a.y,
                bx = b.x, by = b.y,
                cx = c.x, cy = c.y;

        double a2 = (ax - bx) * (ax - bx) + (ay - by) * (ay - by);
        double b2 = (cx - bx) * (cx - bx) + (cy - by) * (cy - by);
        double c2 = (ax - cx) * (ax - cx) + (ay - cy) * (ay - cy);

        double a1 = Math.sqrt(a2);
        double b1 = Math.sqrt(b2);
        double co = Math.sqrt(c2);
        double cosb = (a2 + b2 - c2) / ((2 * a1) * b1);
        return cosb;
    }


    /**
     * Holds whenever count is 3, since calculation calls it only after list.size() == count.
     */
    private boolean isSanjiaoxing() {
        return list.size() == 3;
    }

    /**
     * Square test on pointlist in drawing order: equal diagonals (0-2, 1-3) and equal sides 0-1,
     * 1-2 and 2-3, compared exactly with no tolerance. It reads four points.
     */
    private boolean isZhengfangxing() {
        double dis1 = distance(pointlist.get(0), pointlist.get(2));
        double dis2 = distance(pointlist.get(1), pointlist.get(3));

        double dis3 = distance(pointlist.get(0), pointlist.get(1));
        double dis4 = distance(pointlist.get(1), pointlist.get(2));

        double dis5 = distance(pointlist.get(0), pointlist.get(1));
        double dis6 = distance(pointlist.get(2), pointlist.get(3));
        return dis1 == dis2 && dis3 == dis4 && dis5 == dis6;
    }

    /**
     * Rectangle test: equal diagonals, unequal adjacent sides 0-1 and 1-2, and both pairs of
     * opposite sides equal, all compared exactly; a square therefore fails here.
     */
    private boolean isChangfangxing() {

        double dis1 = distance(pointlist.get(0), pointlist.get(2));
        double dis2 = distance(pointlist.get(1), pointlist.get(3));

        double dis3 = distance(pointlist.get(0), pointlist.get(1));
        double dis4 = distance(pointlist.get(1), pointlist.get(2));

        double dis5 = distance(pointlist.get(0), pointlist.get(1));
        double dis6 = distance(pointlist.get(2), pointlist.get(3));
        return dis1 == dis2 && dis3 != dis4 && dis5 == dis6 && dis4 == distance(pointlist.get(3), pointlist.get(0));
    }

    /**
     * Parallelogram test: both pairs of opposite sides equal but diagonals unequal, so rectangles
     * and squares fail it.
     */
    private boolean isPingxingsibianxing() {

        double dis1 = distance(pointlist.get(0), pointlist.get(2));
        double dis2 = distance(pointlist.get(1), pointlist.get(3));

        double dis3 = distance(pointlist.get(0), pointlist.get(1));
        double dis4 = distance(pointlist.get(1), pointlist.get(2));

        double dis5 = distance(pointlist.get(0), pointlist.get(1));
        double dis6 = distance(pointlist.get(2), pointlist.get(3));

        return dis1 != dis2 && dis5 == dis6 && dis4 == distance(pointlist.get(3), pointlist.get(0));
    }


    /**
     * 是否是梯形
     */
    private boolean isTixing() {



        // Each angle is a side's direction measured against a horizontal ray, negated when the side
        // points upward. Sides with equal truncated angles count as parallel, and exactly one
        // parallel pair is required.
        int angleAB = (int) angle(pointlist.get(0), pointlist.get(1), new Point(pointlist.get(1).x + 10, pointlist.get(1).y)) * (pointlist.get(0).y < pointlist.get(1).y ? -1 : 1);
        // The cast applies before the sign, so each angle is truncated first. For the square
        // A(50,50), B(150,50), C(150,150), D(50,150), AB and CD both give 180 and BC and AD both
        // give -90, so both pairs count as parallel and the test fails.
        int angleBC = (int) angle(pointlist.get(1), pointlist.get(2), new Point(pointlist.get(2).x + 10, pointlist.get(2).y)) * (pointlist.get(1).y < pointlist.get(2).y ? -1 : 1);
        int angleCD = (int) angle(pointlist.get(3), pointlist.get(2), new Point(pointlist.get(2).x + 10, pointlist.get(2).y)) * (pointlist.get(3).y < pointlist.get(2).y ? -1 : 1);
        int angleAD = (int) angle(pointlist.get(0), pointlist.get(3), new Point(pointlist.get(3).x + 10, pointlist.get(3).y)) * (pointlist.get(0).y < pointlist.get(3).y ? -1 : 1);

        // && binds tighter than ||, so this reads: one pair parallel and the other not, in either
        // order.
        return angleAB == angleCD && angleBC != angleAD || angleBC == angleAD && angleAB != angleCD;
    }

    /**
     * 是否是直角三角形
     */
    private boolean isZhijiaoSanjiaoxing() {

        // angleA is the angle at point 1, angleB at point 0 and angleC at point 2; any of them
        // strictly between 85 and 95 counts as right.
        if (list.size() == 3) {
            double angleA = angle(pointlist.get(0), pointlist.get(1), pointlist.get(2));
            double angleB = angle(pointlist.get(1), pointlist.get(0), pointlist.get(2));
            double angleC = angle(pointlist.get(1), pointlist.get(2), pointlist.get(0));
            if ((85 < angleA && angleA < 95) || (85 < angleB && angleB < 95) || (85 < angleC && angleC < 95))
                return true;
        }

        return false;
    }

    /**
     * 是否是锐角三角形
     */
    private boolean isRuijiaoSanjiaoxing() {

        // All three angles must be under 87; an angle strictly between 85 and 87 satisfies both
        // this test and the right-triangle test.
        if (list.size() == 3) {
            double angleA = angle(pointlist.get(0), pointlist.get(1), pointlist.get(2));
            double angleB = angle(pointlist.get(1), pointlist.get(0), pointlist.get(2));
            double angleC = angle(pointlist.get(1), pointlist.get(2), pointlist.get(0));
            if (angleA < 87 && angleB < 87 && angleC < 87)
                return true;
        }
        return false;
    }

    /**
     * 是否是钝角三角形
     */
    private boolean isDunjiaoSanjiaoxing() {
        // Any angle above 95 counts; a triangle whose largest angle is from 87 to 95 is neither
        // acute nor obtuse by these tests.
        if (list.size() == 3) {
            double angleA = angle(pointlist.get(0), pointlist.get(1), pointlist.get(2));
            double angleB = angle(pointlist.get(1), pointlist.get(0), pointlist.get(2));
            double angleC = angle(pointlist.get(1), pointlist.get(2), pointlist.get(0));
            if (angleA > 95 || angleB > 95 || angleC > 95)
                return true;
        }
        return false;
    }

    /**
     * 是否是等腰三角形
     */
    private boolean isDengyaoSanjiaoxing() {
        // Two angles must be exactly equal as doubles; nearly equal values do not count.
        if (list.size() == 3) {
            double a = angle(pointlist.get(0), pointlist.get(1), pointlist.get(2));
            double b = angle(pointlist.get(1), pointlist.get(0), pointlist.get(2));
            double c = angle(pointlist.get(1), pointlist.get(2), pointlist.get(0));
            return a == b || b == c || c == a;
        }
        return false;
    }

    /**
     * 是否是等边三角形
     */
    private boolean isDengbianSanjiaoxing() {
        // All three angles must be exactly equal as doubles.
        if (list.size() == 3) {
            double a = angle(pointlist.get(0), pointlist.get(1), pointlist.get(2));
            double b = angle(pointlist.get(1), pointlist.get(0), pointlist.get(2));
            double c = angle(pointlist.get(1), pointlist.get(2), pointlist.get(0));
            return a == b && a == c;
        }
        return false;
    }

    // Angle at b between a and c, in degrees
    private double angle(Point a, Point b, Point c) {
        // The law of cosines is converted to degrees by dividing by 3.1415, which scales results
        // by about 1.00003: a straight angle gives about 180.005 and a right angle about 90.003,
        // which truncate to 180 and 90. A zero-length side gives 0/0 and so NaN.
        double ax = a.x, ay = a.y,
                bx = b.x, by = b.y,
                cx = c.x, cy = c.y;

        double a2 = (ax - bx) * (ax - bx) + (ay - by) * (ay - by);
        double b2 = (cx - bx) * (cx - bx) + (cy - by) * (cy - by);
        double c2 = (ax - cx) * (ax - cx) + (ay - cy) * (ay - cy);

        double a1 = Math.sqrt(a2);
        double b1 = Math.sqrt(b2);
        double co = Math.sqrt(c2);
        double cosb = (a2 + b2 - c2) / ((2 * a1) * b1);
        return Math.acos(cosb) * 180 / 3.1415;
    }
}
