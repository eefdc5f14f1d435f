/*
 * Builds a 7 by 7 grid of tappable dot images, lets the user tap dots to trace a polygon, and
 * judges the closed result against a target polygon read from dataSource. Taps append dots to
 * list, and the view draws them as an open stroked path. Tapping the first dot again closes the
 * shape, disables every dot and runs calculation(). calculation() drops nearly collinear vertices,
 * checks the vertex count and the shape kind chosen by type, then compares the drawn area with the
 * target's area and reports the outcome through callback. clean() clears the drawing so a new
 * attempt can start.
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

public class PaintView15 extends PaintBaseView {
    /**
     * Set to 1 after the first measure pass so the grid and background are built only once, even
     * though onMeasure runs many times.
     */
    int initDone = 0;

    /**
     * mPaint strokes outlines, namely the target's closed outline and the user's path. mPaint1
     * uses the same width and fills the target shape and the closed user shape.
     */
    private Paint mPaint = new Paint();
    private Paint mPaint1 = new Paint();
    /**
     * mPath strokes the user's path, mPath1 fills the closed user shape, mPath11 fills the target
     * and mPath12 outlines it. In the shown code all four are reset only in clean().
     */
    private Path mPath = new Path();
    private Path mPath1 = new Path();
    private Path mPath11 = new Path();
    private Path mPath12 = new Path();
    /**
     * The most recently tapped dot, which shows the highlighted image until another dot is tapped
     * or clean() runs.
     */
    private PaintImageView tempImage;
    /**
     * The vertex count the closed shape must have after collinear vertices are removed. It is read
     * only in calculation().
     */
    private int count = 3;
    /**
     * Becomes true when the user closes the shape. It switches onDraw to also fill and close the
     * user's shape, and clean() sets it back to false.
     */
    private boolean isfinal = false;
    /**
     * A single letter from "a" to "j" that selects which shape test calculation() runs. Any other
     * value makes the result false.
     */
    private String type = "a";
    /**
     * The tapped dots in tap order, which make up the user's polygon. calculation() shortens it in
     * place by removing collinear vertices.
     */
    ArrayList<PaintImageView> list = new ArrayList<>();
    /**
     * The target polygon's dots, rebuilt from dataSource on every draw.
     */
    ArrayList<PaintImageView> list1 = new ArrayList<>();
    /**
     * Dot centers in screen pixels. The shape tests index into it, so calculation() rebuilds it
     * from list after collinear vertices are removed.
     */
    ArrayList<Point> pointlist = new ArrayList<>();
    private Context context;

    public PaintView15(Context context) {
        this(context, null);
    }

    public PaintView15(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mPaint.setAntiAlias(true);// 防止边缘的锯齿
        mPaint.setStrokeWidth(8);//设置线宽
        mPaint.setStrokeCap(Paint.Cap.ROUND);// 形状
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#1c9cf6"));

        mPaint1.setAntiAlias(true);// 防止边缘的锯齿
        mPaint1.setStrokeWidth(8);//设置线宽
        mPaint1.setStrokeCap(Paint.Cap.ROUND);// 形状
        mPaint1.setStrokeJoin(Paint.Join.ROUND);
        mPaint1.setStyle(Paint.Style.FILL);
        mPaint1.setColor(Color.parseColor("#81CCF7"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // initButton reads getMeasuredWidth(), so it has to run after super.onMeasure has stored
        // the measured size.
        if (initDone == 0) {
            initBg();
            initDone = 1;
            initButton();
        }
    }

    /**
     * The target shape as comma-separated "X@Y" pairs, with 1-based column X and row Y. It must be
     * set before the first draw, because onDraw parses it and uses its first point.
     */
    public String dataSource;

    public void setDataSource(String data) {
        dataSource = data;
    }

    /**
     * The new count takes effect the next time the shape is closed, since only calculation() reads
     * it.
     */
    public void setCount(int count) {
        this.count = count;
    }
    public void setType(String string) {
        this.type = string;
    }

    public void initButton() {
        // Each cell is an eighth of the view width, and the grid starts half a cell in from the
        // top-left corner. Example: width 800 gives 100 px cells and a 50 px margin, so dot 10
        // (row 1, column 3) sits at left 350 and top 150. Children are added in index order, which
        // is what initContentView's getChildAt lookup depends on.
        int width = getMeasuredWidth() / 8;
        int margin = width / 2;
        int leftmargin = 0;
        int topmargin = 0;
        for (int i = 0; i < 7 * 7; i++) {
            // For column 0 both branches give the same left margin, since width * 0 + margin
            // equals margin.
            if (i % 7 == 0) {
                leftmargin = margin;// 左边距
                topmargin = width * (i / 7) + margin;// 上边距
            } else {
                leftmargin = width * (i % 7) + margin;
                topmargin = width * (i / 7) + margin;
            }
            PaintImageView imageView = new PaintImageView(context);
            imageView.setTag(i);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(width, width);
            param.leftMargin = leftmargin;
            param.topMargin = topmargin;
            // If the dot image can't be decoded at path, the code drops path's last segment and
            // retries with "jh_dot.png" in the remaining directory. Each kept segment gets a slash
            // in front of it and a trailing slash is added. The same fallback recurs for every
            // image load in this file.
            if (BitmapFactory.decodeFile(path + "/jh_dot.png") == null) {
                String[] temp = path.split("/");
                String temp2 = "";
                for (int j = 0; j < temp.length; j++) {
                    if (j != temp.length - 1)
                        temp2 += "/" + temp[j];
                    if (j == temp.length - 1)
                        temp2 += "/";
                }
                imageView.setImageBitmap(small(BitmapFactory.decodeFile(temp2 + "jh_dot.png")));
            } else {
                imageView.setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot.png")));
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setLayoutParams(param);
            addView(imageView);
            // Each tap first puts the previous dot back to the plain image, then highlights the
            // tapped one, records its center, and either extends the path or closes it.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skipped on the first tap of an attempt, when no dot has been highlighted
                    // yet.
                    if (tempImage != null) {
                        if (BitmapFactory.decodeFile(path + "/jh_dot.png") == null) {
                            String[] temp = path.split("/");
                            String temp2 = "";
                            for (int j = 0; j < temp.length; j++) {
                                if (j != temp.length - 1)
                                    temp2 += "/" + temp[j];
                                if (j == temp.length - 1)
                                    temp2 += "/";
                            }
                            tempImage.setImageBitmap(small(BitmapFactory.decodeFile(temp2 + "jh_dot.png")));
                        } else {
                            tempImage.setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot.png")));
                        }
                    }

                    PaintImageView view1 = (PaintImageView) v;
                    if (BitmapFactory.decodeFile(path + "/jh_dot_b.png") == null) {
                        String[] temp = path.split("/");
                        String temp2 = "";
                        for (int j = 0; j < temp.length; j++) {
                            if (j != temp.length - 1)
                                temp2 += "/" + temp[j];
                            if (j == temp.length - 1)
                                temp2 += "/";
                        }
                        view1.setImageBitmap(small(BitmapFactory.decodeFile(temp2 + "jh_dot_b.png")));
                    } else {
                        view1.setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot_b.png")));
                    }
                    // Centers come from the dot's laid-out position, so they are pixel coordinates
                    // inside this view. Because dot offsets are whole multiples of the cell width,
                    // mirrored sides get identical lengths.
                    int centerX = view1.getLeft() + view1.getWidth() / 2;
                    int centerY = view1.getTop() + view1.getHeight() / 2;
                    view1.centerX = (centerX);
                    view1.centerY = centerY;
                    Point point = new Point();
                    point.x = (centerX);
                    point.y = (centerY);
                    pointlist.add(point);
                    tempImage = view1;
                    if (list.size() > 0) {
                        // The shape closes when the tapped dot's center equals the first dot's
                        // center. That closing tap is not added to list, so the first vertex isn't
                        // repeated. If only one dot is in list, tapping it again closes a
                        // one-point shape.
                        if (view1.centerX == list.get(0).centerX && view1.centerY == list.get(0).centerY) {
                            if (BitmapFactory.decodeFile(path + "/jh_dot.png") == null) {
                                String[] temp = path.split("/");
                                String temp2 = "";
                                for (int j = 0; j < temp.length; j++) {
                                    if (j != temp.length - 1)
                                        temp2 += "/" + temp[j];
                                    if (j == temp.length - 1)
                                        temp2 += "/";
                                }
                                tempImage.setImageBitmap(small(BitmapFactory.decodeFile(temp2 + "jh_dot.png")));
                            } else {
                                tempImage.setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot.png")));
                            }


                            isfinal = true;
                            // Disabling every child stops further taps until clean() re-enables
                            // them.
                            setViewEnable(false);
                            postInvalidate();
                            // calculation() runs after isfinal is set, because it only tests the
                            // shape kind when isfinal is true.
                            calculation();
                        } else {
                            list.add(view1);
                            postInvalidate();
                        }
                    } else {
                        list.add(view1);
                        postInvalidate();
                    }
                }
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The target is parsed again on each draw, so its centers follow the current layout
        // positions.
        initContentView(dataSource);

        // The target is filled first so that the outlines and the user's path are drawn on top of
        // it.
        for (int i = 0; i < list1.size(); i++) {
            PaintImageView button = list1.get(i);
            if (i == 0)
                mPath11.moveTo(button.centerX, button.centerY);
            else
                mPath11.lineTo(button.centerX, button.centerY);
        }
        canvas.drawPath(mPath11, mPaint1);
        for (int i = 0; i <list1.size(); i++) {
            PaintImageView button = list1.get(i);
            if (i == 0)
                mPath12.moveTo(button.centerX, button.centerY);
            else
                mPath12.lineTo(button.centerX, button.centerY);
        }
        // Closes the target outline back to its first dot. This needs at least one target point,
        // otherwise get(0) throws.
        mPath12.lineTo(list1.get(0).centerX, list1.get(0).centerY);
        canvas.drawPath(mPath12, mPaint);

        // While the shape is still open, this is the only user drawing: a stroked path through the
        // tapped dots in order.
        for (int i = 0; i < list.size(); i++) {
            PaintImageView button = list.get(i);
            if (i == 0)
                mPath.moveTo(button.centerX, button.centerY);
            else
                mPath.lineTo(button.centerX, button.centerY);
        }
        canvas.drawPath(mPath, mPaint);

        // Once closed, the user's shape is filled and then outlined with a segment back to the
        // first vertex. Like the target, it is drawn fill first, then outline.
        if (isfinal) {
            for (int i = 0; i < list.size(); i++) {
                PaintImageView button = list.get(i);
                if (i == 0)
                    mPath1.moveTo(button.centerX, button.centerY);
                else
                    mPath1.lineTo(button.centerX, button.centerY);
            }
            mPath1.lineTo(list.get(0).centerX, list.get(0).centerY);
            canvas.drawPath(mPath1, mPaint1);
        }

        // 画线
        if (isfinal) {
            for (int i = 0; i < list.size(); i++) {
                PaintImageView button = list.get(i);
                if (i == 0)
                    mPath.moveTo(button.centerX, button.centerY);
                else
                    mPath.lineTo(button.centerX, button.centerY);
            }
            mPath.lineTo(list.get(0).centerX, list.get(0).centerY);
            canvas.drawPath(mPath, mPaint);
        }
    }

    /**
     * Each "X@Y" pair maps to child index (Y - 1) * 7 + X - 1. Example: "2@3" gives 2 * 7 + 1 =
     * 15, which is row 2, column 1 counting from zero. A pair without "@" or with non-numeric
     * parts throws while parsing.
     */
    private void initContentView(String data) {
        list1.clear();
        String[] temp = data.split(",");
        for (int i = 0; i < temp.length; i++) {
            String[] temp1 = temp[i].split("@");
            int X = Integer.parseInt(temp1[0]);
            int Y = Integer.parseInt(temp1[1]);
            PaintImageView view1 = (PaintImageView) getChildAt((Y - 1) * 7 + X - 1);
            // The centers are written onto the shared dot views, so a dot that is in both the
            // target and the user's path carries the same center in both lists.
            int centerX = view1.getLeft() + view1.getWidth() / 2;
            int centerY = view1.getTop() + view1.getHeight() / 2;
            view1.centerX = (centerX);
            view1.centerY = centerY;
            list1.add(view1);
        }
    }

    /**
     * Puts the view back to its starting state: the highlighted dot shows the plain image again,
     * all paths and point lists are emptied, and every dot can be tapped again. list1 is not
     * cleared here because onDraw rebuilds it.
     */
    @Override
    public void clean() {
        isfinal = false;
        Bitmap bitmap=BitmapFactory.decodeFile(path+"/jh_dot.png");
        if(null!=tempImage){
            if(bitmap==null){
                String[]temp=path.split("/");
                String temp2="";
                for(int i=0;i<temp.length;i++){
                    if(i!=temp.length-1)
                        temp2+="/"+temp[i];
                    if(i==temp.length-1)
                        temp2+="/";
                }
                tempImage.setImageBitmap(small(BitmapFactory.decodeFile(temp2+"jh_dot.png")));
            }else{
                tempImage.setImageBitmap(small(BitmapFactory.decodeFile(path+"/jh_dot.png")));
            }
        }
        mPath.reset();
        mPath1.reset();
        mPath11.reset();
        mPath12.reset();
        list.clear();
        pointlist.clear();
        // Restores mPaint to the style and color the constructor gave it.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#1c9cf6"));
        setViewEnable(true);
        postInvalidate();
    }
    //设置是否可点击
    private void setViewEnable(boolean bool) {
        for (int i = 0; i < this.getChildCount(); i++) {
            PaintImageView view1 = (PaintImageView) getChildAt(i);
            view1.setEnabled(bool);
        }
    }

    /**
     * Decides the result in three stages: simplify the user polygon, test its vertex count and
     * shape kind, then compare areas. Any stage that fails gives false, and the result goes to
     * callback if one is set.
     */
    private void calculation() {
        deletePoint(list);
        // deletePoint removes points from the list it is given, so list and arrayList now refer to
        // the same shortened list.
        list=arrayList;
        pointlist.clear();
        for (int i = 0; i < list.size(); i++) {
            Point point = new Point();
            point.x = list.get(i).centerX;
            point.y = list.get(i).centerY;
            pointlist.add(point);
        }
        boolean b = false;
        if (isfinal) {
            // The count test uses the simplified list. Example: tapping three dots along a
            // straight edge of a triangle still counts as 3 vertices.
            if (list.size() == count) {
                if (type.equals("a")) b = isSanjiaoxing();
                else if (type.equals("b")) b = isZhengfangxing();
                else if (type.equals("c")) b = isChangfangxing();
                else if (type.equals("d")) b = isPingxingsibianxing();
                else if (type.equals("e")) b = isTixing();
                else if (type.equals("f")) b = isZhijiaoSanjiaoxing();
                else if (type.equals("g")) b = isRuijiaoSanjiaoxing();
                else if (type.equals("h")) b = isDunjiaoSanjiaoxing();
                else if (type.equals("i")) b = isDengyaoSanjiaoxing();
                else if (type.equals("j")) b = isDengbianSanjiaoxing();

            }
        }
        if (b) {
            double area = 0, area1 = 0;
            {
                // A triangle's area is taken as base (first two vertices) times the height of the
                // third vertex over that base, halved. A four-sided target uses the area enclosed
                // by all its vertices. Example: base 300 px, height 200 px gives 15000 for a
                // triangle.
                PaintImageView button1, button2, button3;
                // The target must have at least three points here, otherwise get(2) throws.
                button1 = list1.get(0);
                button2 = list1.get(1);
                button3 = list1.get(2);
                double length = distance(new Point(button1.centerX, button1.centerY),
                        new Point(button2.centerX, button2.centerY));
                double height = distancePointToLine(new Point(button3.centerX, button3.centerY),
                        new Point(button1.centerX, button1.centerY), new Point(button2.centerX, button2.centerY));
                // A target with neither 3 nor 4 points leaves both areas at 0, so the area
                // comparison below passes.
                if (list1.size() == 3)
                    area = length * height / 2;
                else if (list1.size() == 4)
                    area = polygonArea(list1);
            }

            {
                PaintImageView button1, button2, button3;
                // b is true only after a shape test passed, and every shape test needs at least
                // three points, so get(2) is in range.
                button1 = list.get(0);
                button2 = list.get(1);
                button3 = list.get(2);
                double length = distance(new Point(button1.centerX, button1.centerY),
                        new Point(button2.centerX, button2.centerY));
                double height = distancePointToLine(new Point(button3.centerX, button3.centerY),
                        new Point(button1.centerX, button1.centerY), new Point(button2.centerX, button2.centerY));
                // the drawn shape is measured with the target shape's formula
                if (list1.size() == 3)
                    area1 = length * height / 2;
                else if (list1.size() == 4)
                    area1 = polygonArea(list);
            }

            // The drawn area must lie strictly within 100 square pixels of the target area.
            // Example: target 15000 accepts 15050 but rejects 15100.
            if ((area - 100 < area) && (area < area + 100)) {
                if ((area - 100 < area1) && (area1 < area + 100))
                    b = true;
                else
                    b = false;
            } else {
                b = false;
            }
        } else {
            b = false;
        }
        // No result is reported when no callback has been set.
        if (callback != null)
            callback.result(b);
    }

    int matchCount = 0;

    ArrayList<Integer> arrayList1 = new ArrayList<>();
    ArrayList<Integer> arrayList2 = new ArrayList<>();

    private void Compare(ArrayList<Integer> arrayList_1, ArrayList<Integer> arrayList_2) {
        arrayList1 = arrayList_1;
        arrayList2 = arrayList_2;
        for (int i = 0; i < arrayList1.size(); i++) {
            Integer temp = arrayList1.get(i);
            for (int j = 0; j < arrayList2.size(); j++) {
                if (temp == arrayList2.get(j)) {
                    arrayList1.remove(i);
                    arrayList2.remove(j);
                    matchCount++;
                    Compare(arrayList1, arrayList2);
                }
            }
        }
    }

    /**
     * The list deletePoint works on. After calculation() runs, it is the same list object as list.
     */
    ArrayList<PaintImageView> arrayList = new ArrayList<>();

    /**
     * 消除一条线上的中间点，三点共线
     *
     * @param List 本次点的序列
     */
    private void deletePoint(ArrayList<PaintImageView> List) {
        // Removes a middle vertex whenever the angle at that vertex is close to 180 degrees (a
        // straight line) or close to 0 degrees (a path that doubles back). After each removal it
        // starts again from the front of the list.
        arrayList = List;
        double angle;
        if (List.size() <= 2) return;
        for (int i = 0; i < arrayList.size() - 2; i++) {
            angle = angle(new Point(arrayList.get(i).centerX, arrayList.get(i).centerY),
                    new Point(arrayList.get(i + 1).centerX, arrayList.get(i + 1).centerY),
                    new Point(arrayList.get(i + 2).centerX, arrayList.get(i + 2).centerY));
            // Example: (100,100), (200,100), (300,100) gives a cosine of -1 at the middle point.
            // acos gives pi, and scaling by 180 / 3.1415 gives about 180.005, which falls in the
            // band, so the middle point is removed.
            if ((177 < angle && angle < 182) || (-2 < angle && angle < 2)) {
                arrayList.remove(i + 1);
                // Once the recursive call returns, the outer loop keeps going on the already
                // shortened list, and its size is read again on each pass.
                deletePoint(arrayList);
            }
        }
        // These two checks wrap around the closed outline: first the angle at the first vertex,
        // between the last and second vertices, then the angle at the last vertex, between the one
        // before it and the first vertex. They need at least three points left.
        if (arrayList.size() <= 2) return;
        angle = angle(new Point(arrayList.get(arrayList.size() - 1).centerX, arrayList.get(arrayList.size() - 1).centerY),
                new Point(arrayList.get(0).centerX, arrayList.get(0).centerY),
                new Point(arrayList.get(1).centerX, arrayList.get(1).centerY));
        if ((177 < angle && angle < 182) || (-2 < angle && angle < 2))
            arrayList.remove(0);
        // This check sees the list as changed by the previous check, so if vertex 0 was just
        // removed, the new first vertex is used.
        angle = angle(new Point(arrayList.get(arrayList.size() - 2).centerX, arrayList.get(arrayList.size() - 2).centerY),
                new Point(arrayList.get(arrayList.size() - 1).centerX, arrayList.get(arrayList.size() - 1).centerY),
                new Point(arrayList.get(0).centerX, arrayList.get(0).centerY));
        // This wrap-around check accepts near-zero angles within 3 degrees, wider than the 2
        // degrees used in the other checks.
        if ((177 < angle && angle < 182) || (-3 < angle && angle < 3))
            arrayList.remove(arrayList.size() - 1);
    }

    /**
     * Takes d = distance(a, b) and the cosine of the angle at b, then returns sqrt(d² − (d·cos)²),
     * which is d times the sine. That is the height of a above the line through b and c. Example:
     * a (0,200), b (0,0), c (300,0) gives a cosine of 0, so the height is 200.
     */
    private double distancePointToLine(Point a, Point b, Point c) {
        double cosx = angleCosx(a, b, c);
        double distance = distance(a, b);
        return Math.sqrt(distance * distance - (distance * cosx) * (distance * cosx));
    }

    /**
     * Applies the law of cosines with squared side lengths. T0 is the squared length of a-b, T1 of
     * c-b and T2 of a-c, and the result is the cosine of the angle at b. If a or c lies on b, the
     * divisor is zero and the result is NaN or infinite.
     */
    private double angleCosx(Point a, Point b, Point c) {
        double a1 = a.x;
        double a2 = a.y;
        double b1 = b.x;
        double b2 = b.y;
        double c1 = c.x;
        double c2 = c.y;
        double T0 = (a1 - b1) * (a1 - b1) + (a2 - b2) * (a2 - b2);
        double T1 = (c1 - b1) * (c1 - b1) + (c2 - b2) * (c2 - b2);
        double T2 = (a1 - c1) * (a1 - c1) + (a2 - c2) * (a2 - c2);
        double T3 = Math.sqrt(T0);
        double T4 = Math.sqrt(T1);
        double T5 = Math.sqrt(T2);
        return (T0 + T1 - T2) / (2 * T3 * T4);
    }

    /**
     * 判断三角形
     */
    private boolean isSanjiaoxing() {
        // Only the point count is checked, so any three non-collinear dots left after
        // simplification count as a triangle.
        if (list.size() == 3) return true;
        return false;
    }

    /**
     * 判断正方形
     */
    private boolean isZhengfangxing() {
        // Needs four points in pointlist, so count must be at least 4 for this type. It checks
        // that the diagonals 0-2 and 1-3 are equal, and that side 0-1 equals both side 1-2 and
        // side 2-3. Comparisons use exact equality.
        double side0 = distance(pointlist.get(0), pointlist.get(2));
        double side1 = distance(pointlist.get(1), pointlist.get(3));
        double side2 = distance(pointlist.get(0), pointlist.get(1));
        double side3 = distance(pointlist.get(1), pointlist.get(2));
        double side4 = distance(pointlist.get(0), pointlist.get(1));
        double side5 = distance(pointlist.get(2), pointlist.get(3));
        return !(side0 != side1 || side2 != side3 || side4 != side5);
    }

    /**
     * 判断长方形
     */
    private boolean isChangfangxing() {
        // Rectangle: equal diagonals, opposite sides 0-1 and 2-3 equal, opposite sides 1-2 and 3-0
        // equal, and adjacent sides 0-1 and 1-2 unequal. This means a square is not accepted here.
        double side0 = distance(pointlist.get(0), pointlist.get(2));
        double side1 = distance(pointlist.get(1), pointlist.get(3));
        double side2 = distance(pointlist.get(0), pointlist.get(1));
        double side3 = distance(pointlist.get(1), pointlist.get(2));
        double side4 = distance(pointlist.get(0), pointlist.get(1));
        double side5 = distance(pointlist.get(2), pointlist.get(3));
        return !(side0 != side1 || side2 == side3 || side4 != side5 || side3 != distance(pointlist.get(3), pointlist.get(0)));
    }

    /**
     * 判断平行四边形
     */
    private boolean isPingxingsibianxing() {
        // Because the diagonals must differ, a rectangle or square fails this test even though
        // both are parallelograms.
        double side0 = distance(pointlist.get(0), pointlist.get(2));
        double side1 = distance(pointlist.get(1), pointlist.get(3));
        double side2 = distance(pointlist.get(0), pointlist.get(1));
        double side3 = distance(pointlist.get(1), pointlist.get(2));
        double side4 = distance(pointlist.get(0), pointlist.get(1));
        double side5 = distance(pointlist.get(2), pointlist.get(3));
        boolean a = false;
        if (side2 > side3) a = true;
        else a = side2 == side3 ? true : false;
        // Parallelogram: the diagonals must differ, sides 0-1 and 2-3 must be equal, and sides
        // 1-2 and 3-0 must be equal. The value a is not used in the result.
        return !(side0 == side1 || side4 != side5 || side3 != distance(pointlist.get(3), pointlist.get(0)));
    }

    /**
     * 判断梯形
     */
    private boolean isTixing() {
        // Each side's signed direction, seen from its end vertex, is measured against the
        // horizontal and truncated to whole degrees. A trapezoid needs exactly one pair of
        // opposite sides with equal angles.
        int angle1 = (int) Math.toDegrees(Math.atan2(pointlist.get(0).y - pointlist.get(1).y, pointlist.get(0).x - pointlist.get(1).x));
        int angle2 = (int) Math.toDegrees(Math.atan2(pointlist.get(1).y - pointlist.get(2).y, pointlist.get(1).x - pointlist.get(2).x));
        int angle3 = (int) Math.toDegrees(Math.atan2(pointlist.get(3).y - pointlist.get(2).y, pointlist.get(3).x - pointlist.get(2).x));
        int angle4 = (int) Math.toDegrees(Math.atan2(pointlist.get(0).y - pointlist.get(3).y, pointlist.get(0).x - pointlist.get(3).x));
        // Example: vertices (0,0), (300,0), (200,100), (100,100) give angle1 = 180 and angle3 =
        // 180, which are equal, while angle2 = -45 and angle4 = -135 differ, so the shape is a
        // trapezoid.
        return (angle1 == angle3) && (angle2 != angle4) ||
                (angle2 == angle4) && (angle1 != angle3);
    }

    /**
     * 判断直角三角形
     */
    private boolean isZhijiaoSanjiaoxing() {
        // angle0, angle1 and angle2 are the interior angles at vertices 1, 0 and 2. The triangle
        // is right-angled if any of them lies strictly between 85 and 95 degrees.
        boolean c = false;
        if (list.size() == 3) {
            double angle0 = angle(pointlist.get(0), pointlist.get(1), pointlist.get(2));
            double angle1 = angle(pointlist.get(1), pointlist.get(0), pointlist.get(2));
            double angle2 = angle(pointlist.get(1), pointlist.get(2), pointlist.get(0));
            if ((85 < angle0 && angle0 < 95) || (85 < angle1 && angle1 < 95) || (85 < angle2 && angle2 < 95))
                c = true;
        }
        return c;
    }

    /**
     * 判断锐角三角形
     */
    private boolean isRuijiaoSanjiaoxing() {
        // Every angle must be under 87 degrees, so a triangle whose largest angle is between 87
        // and 95 degrees counts as neither acute nor obtuse.
        boolean c = false;
        if (list.size() == 3) {
            double angle0 = angle(pointlist.get(0), pointlist.get(1), pointlist.get(2));
            double angle1 = angle(pointlist.get(1), pointlist.get(0), pointlist.get(2));
            double angle2 = angle(pointlist.get(1), pointlist.get(2), pointlist.get(0));
            if ((angle0 < 87) && (angle1 < 87) && (angle2 < 87)) c = true;
        }
        return c;
    }

    /**
     * 判断钝角三角形
     */
    private boolean isDunjiaoSanjiaoxing() {
        // Obtuse means any angle above 95 degrees. A near-right angle between 85 and 95 is left to
        // the right-triangle test.
        boolean c = false;
        if (list.size() == 3) {
            double angle0 = angle(pointlist.get(0), pointlist.get(1), pointlist.get(2));
            double angle1 = angle(pointlist.get(1), pointlist.get(0), pointlist.get(2));
            double angle2 = angle(pointlist.get(1), pointlist.get(2), pointlist.get(0));
            if ((angle0 > 95) || (angle1 > 95) || (angle2 > 95)) c = true;
        }
        return c;
    }

    /**
     * 判断等腰三角形
     */
    private boolean isDengyaoSanjiaoxing() {
        // Two angles must match with exact double equality. No tolerance is applied.
        boolean b = false;
        if (list.size() == 3) {
            double angle0 = angle(pointlist.get(0), pointlist.get(1), pointlist.get(2));
            double angle1 = angle(pointlist.get(1), pointlist.get(0), pointlist.get(2));
            double angle2 = angle(pointlist.get(1), pointlist.get(2), pointlist.get(0));
            if ((angle0 == angle1) || (angle1 == angle2) || (angle2 == angle0)) b = true;
        }
        return b;
    }

    /**
     * 判断等边三角形
     */
    private boolean isDengbianSanjiaoxing() {
        // All three angles must be exactly equal as doubles. No tolerance is applied.
        boolean b = false;
        if (list.size() == 3) {
            double angle0 = angle(pointlist.get(0), pointlist.get(1), pointlist.get(2));
            double angle1 = angle(pointlist.get(1), pointlist.get(0), pointlist.get(2));
            double angle2 = angle(pointlist.get(1), pointlist.get(2), pointlist.get(0));
            if ((angle0 == angle1) && (angle0 == angle2)) b = true;
        }
        return b;
    }

    /**
     * Returns the angle at b between a and c in degrees, from 0 up to about 180.005, because the
     * code divides by 3.1415 rather than pi. When a or c coincides with b the result is NaN, and
     * every range test on NaN is false.
     */
    private double angle(Point a, Point b, Point c) {
        double a1 = a.x;
        double a2 = a.y;
        double b1 = b.x;
        double b2 = b.y;
        double c1 = c.x;
        double c2 = c.y;
        double T0 = (a1 - b1) * (a1 - b1) + (a2 - b2) * (a2 - b2);
        double T1 = (c1 - b1) * (c1 - b1) + (c2 - b2) * (c2 - b2);
        double T2 = (a1 - c1) * (a1 - c1) + (a2 - c2) * (a2 - c2);
        double T3 = Math.sqrt(T0);
        double T4 = Math.sqrt(T1);
        double T5 = Math.sqrt(T2);
        return (Math.acos((T0 + T1 - T2) / (2 * T3 * T4)) * 180 / 3.1415);
    }
}
