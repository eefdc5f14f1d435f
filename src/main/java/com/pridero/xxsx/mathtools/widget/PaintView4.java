/*
 * Shows a 7x7 grid of dot images, strokes a closed reference outline through the grid cells listed
 * in heightSource, and lets the user tap two dots to draw a segment that is then checked against
 * that outline. The grid is built once on the first measure. Each tap swaps dot bitmaps, records
 * the tapped center in linepointlist and remembers the view in tempImage. When count points are
 * collected, taps are disabled and isfinal turns on, so onDraw also strokes the user's segment.
 * calculation then reports through the inherited callback whether the segment crosses the
 * outline's first edge and, when isVertical is set, whether it meets that edge close to a right
 * angle; clean undoes the selection so another attempt can start.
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

public class PaintView4 extends PaintBaseView {
    /**
     * Zero until the first onMeasure builds the grid; it is then set to 1 so later measure passes
     * do not add a second set of dots.
     */
    int initState = 0;
    /**
     * Shared by the outline and the user's segment, so both are drawn as 8px round-capped strokes
     * in the same colour.
     */
    private Paint mPaint2 = new Paint();//画线的画笔
    /**
     * Outline path built from bottomline centers in onDraw and reset only in clean.
     */
    private Path mPath2 = new Path();
    //自己画的线
    private Path mPath3 = new Path();
    /**
     * Number of taps that completes an attempt; calculation reads indexes 0 and 1 of
     * linepointlist, so it relies on this being at least 2.
     */
    private int count = 2; //点2个
    /**
     * Set once count points are chosen; it gates drawing of mPath3 and the check in calculation,
     * and clean clears it.
     */
    private boolean isfinal = false;
    /**
     * Grid cells named by heightSource, in listed order, with centerX and centerY filled in;
     * refilled on every draw.
     */
    ArrayList<PaintImageView> bottomline = new ArrayList<>();
    /**
     * Centers of the tapped dots in tap order, in this view's own coordinates.
     */
    ArrayList<Point> linepointlist = new ArrayList<>();
    /**
     * When true, calculation also requires the angle between the two lines to lie strictly between
     * 87 and 92 degrees.
     */
    public boolean isVertical = false;//是否垂直
    /**
     * Working list for deletePoint, which stores its argument here and edits it in place.
     */
    ArrayList<PaintImageView> arrayList = new ArrayList<>();

    private Context context;
    /**
     * Comma-separated entries of the form column@row, both 1-based, for example "1@1,7@7"; must be
     * set before the first draw because onDraw parses it.
     */
    private String heightSource;
    //记录上一次点击的图片
    private PaintImageView tempImage;

    public PaintView4(Context context) {
        this(context, null);
    }

    /**
     * Only the stroke pen is configured here; the grid needs the measured width and is created in
     * onMeasure.
     */
    public PaintView4(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mPaint2.setAntiAlias(true);
        mPaint2.setStrokeWidth(8);
        mPaint2.setStrokeCap(Paint.Cap.ROUND);
        mPaint2.setStrokeJoin(Paint.Join.ROUND);
        mPaint2.setStyle(Paint.Style.STROKE);
        mPaint2.setColor(Color.parseColor("#1C9CF6"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Build the grid once, after super.onMeasure has set the measured width that initButton
        // divides into cells.
        if (initState == 0) {
            initBg();
            initState = 1;
            initButton();

        }


    }

    public void setHeightSource(String heightSource) {
        this.heightSource = heightSource;

    }

    /**
     * Maps each entry to a child by index (row - 1) * 7 + column - 1, matching the order
     * initButton adds the dots; for "3@2" that is (2-1)*7+3-1 = 9. Centers are read from the
     * child's current layout bounds, so this only gives real positions after layout, as when
     * called from onDraw. A null source throws from split, and a part without '@' or with a
     * non-number throws from the index or the parse.
     */
    private void initHeightLine(String heightSource) {

        bottomline.clear();
        String[] p = heightSource.split(",");
        for (int i = 0; i < p.length; i++) {

            String[] linep = p[i].split("@");

            // The number after '@' is the row and the one before it the column.
            int j = Integer.parseInt(linep[1]);
            int z = Integer.parseInt(linep[0]);

            //计算格式
            PaintImageView commonbtn = (PaintImageView) getChildAt((j - 1) * 7 + z - 1);


            int ligthtop = commonbtn.getTop() + commonbtn.getHeight() / 2;
            int lightleft = commonbtn.getLeft() + commonbtn.getWidth() / 2;


            commonbtn.centerX = lightleft;
            commonbtn.centerY = ligthtop;

            bottomline.add(commonbtn);

        }

    }

    //初始化7x7的点阵
    public void initButton() {

        //计算
        int btnwidth = getMeasuredWidth() / 8;
        // Each cell is a square one eighth of the measured width, and every dot is shifted by half
        // a cell, so seven columns fill the width with half a cell spare on each side. With a
        // width of 800 a cell is 100 and the dot at index 9 (row 1, column 2) gets margins left
        // 250 and top 150.
        int btnheight = btnwidth;
        int shiwidth = btnwidth / 2, shiheight = btnwidth / 2;


        for (int i = 0; i < 7 * 7; i++) {

            int ligtleft = 0, ligttop = 0;
            // Column 0 has its own branch, but both branches give the same margins because
            // btnwidth * 0 is 0.
            if (i % 7 == 0) {

                ligtleft = shiwidth;
                ligttop = btnheight * (i / 7) + shiheight;

            } else {
                ligtleft = btnwidth * (i % 7) + shiwidth;
                ligttop = btnheight * (i / 7) + shiheight;
            }


            final PaintImageView commonbtn = new PaintImageView(context);
            // The tag is the row-major index, the same index initHeightLine passes to getChildAt.
            commonbtn.setTag(i);

            RelativeLayout.LayoutParams ligtparam = new RelativeLayout.LayoutParams(btnwidth, btnheight);
            ligtparam.leftMargin = ligtleft;
            ligtparam.topMargin = ligttop;

            // path is inherited; the normal dot image is looked for directly inside it first.
            Bitmap bm = BitmapFactory.decodeFile(path + "/jh_dot.png");


            // If that file does not decode, the image is looked for in path's parent folder: path
            // is split on '/', every segment but the last is rejoined with a leading '/', and a
            // trailing '/' is added, so "a/b" becomes "/a/" and the file read is "/a/jh_dot.png".
            if (bm == null) {

                //1、切割
                String arry[] = path.split("/");


                //2、组合
                String dd = "";
                for (int k = 0; k < arry.length; k++) {

                    if (k != arry.length - 1) {

                        dd = dd + "/" + arry[k];
                    }
                    //补充一个/
                    if (k == arry.length - 1) {

                        dd = dd + "/";
                    }
                }
                //3、获取
                Bitmap originalbitmap = BitmapFactory.decodeFile(dd + "jh_dot.png");

                commonbtn.setImageBitmap(small(originalbitmap));

            } else {
                commonbtn.setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot.png")));
            }


            commonbtn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            commonbtn.setLayoutParams(ligtparam);
            addView(commonbtn);
            // Each tap restores the previously tapped dot, highlights this one and records its
            // center; tapping the same dot twice records the same point twice.
            commonbtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {


                    //判断之前的图片是否null
                    if (tempImage != null) {

                        Bitmap bm = BitmapFactory.decodeFile(path + "/jh_dot.png");


                        if (bm == null) {

                            //1、切割
                            String arry[] = path.split("/");


                            //2、组合
                            String dd = "";
                            for (int k = 0; k < arry.length; k++) {

                                if (k != arry.length - 1) {

                                    dd = dd + "/" + arry[k];
                                }
                                //补充一个/
                                if (k == arry.length - 1) {

                                    dd = dd + "/";
                                }
                            }
                            //3、获取
                            Bitmap originalbitmap = BitmapFactory.decodeFile(dd + "jh_dot.png");
                            tempImage.setImageBitmap(small(originalbitmap));

                        } else {
                            //设置之前的图片为白灯
                            tempImage.setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot.png")));

                        }


                    }

                    //将该图片设置为蓝色
                    ImageView testimage = (ImageView) v;
                    // Same lookup as above for the highlighted dot image, with the same
                    // parent-folder fallback.
                    Bitmap bm2 = BitmapFactory.decodeFile(path + "/jh_dot_b.png");
                    if (bm2 == null) {
                        //1、切割
                        String arry[] = path.split("/");
                        //2、组合
                        String dd = "";
                        for (int k = 0; k < arry.length; k++) {
                            if (k != arry.length - 1) {
                                dd = dd + "/" + arry[k];
                            }
                            //补充一个/
                            if (k == arry.length - 1) {
                                dd = dd + "/";
                            }
                        }
                        //3、获取
                        Bitmap originalbitmap = BitmapFactory.decodeFile(dd + "jh_dot_b.png");
                        testimage.setImageBitmap(small(originalbitmap));

                    } else {
                        testimage.setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot_b.png")));
                    }

                    // The center comes from the laid-out bounds rather than the margins, giving
                    // the point that onDraw and calculation use.
                    int ligttop = ((PaintImageView) v).getTop() + ((PaintImageView) v).getHeight() / 2;
                    int lightleft = ((PaintImageView) v).getLeft() + ((PaintImageView) v).getWidth() / 2;
                    ((PaintImageView) v).centerX = lightleft;
                    ((PaintImageView) v).centerY = ligttop;

                    Point point = new Point();
                    point.x = ((PaintImageView) v).centerX;
                    point.y = ((PaintImageView) v).centerY;

                    linepointlist.add(point);
                    // Must be set before the count check, because the branch below restores this
                    // just-tapped dot rather than the previous one.
                    tempImage = (PaintImageView) v;

                    // Only exact equality ends an attempt; the dots are disabled right after, so
                    // the list does not grow past count until clean clears it.
                    if (linepointlist.size() == count) {

                        //两个点都已选中,将最后一个点恢复为普通状态
                        Bitmap bm3 = BitmapFactory.decodeFile(path + "/jh_dot.png");
                        if (bm3 == null) {
                            //1、切割
                            String arry[] = path.split("/");
                            //2、组合
                            String dd = "";
                            for (int k = 0; k < arry.length; k++) {

                                if (k != arry.length - 1) {

                                    dd = dd + "/" + arry[k];
                                }
                                //补充一个/
                                if (k == arry.length - 1) {

                                    dd = dd + "/";
                                }
                            }
                            //3、获取
                            Bitmap originalbitmap = BitmapFactory.decodeFile(dd + "jh_dot.png");

                            tempImage.setImageBitmap(small(originalbitmap));

                        } else {
                            //设置之前的图片为白灯
                            tempImage.setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot.png")));
                        }


                        // isfinal is set before calculation runs, since calculation returns false
                        // while it is off.
                        isfinal = true;
                        //将所有点击事件取消
                        setViewEnable(false);
                        postInvalidate();
                        //计算并回调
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
        // Every draw re-reads heightSource and recomputes bottomline from the current child bounds
        // before stroking.
        super.onDraw(canvas);

        //1、将线条显示出来
        initHeightLine(heightSource);

        //绘制曲线
        for (int i = 0; i < bottomline.size(); i++) {
            PaintImageView commonbtn = bottomline.get(i);
            // The first center starts a subpath and the rest extend it; the closing line back to
            // the first entry makes a closed outline, so two entries give one edge traced out and
            // back. An empty bottomline would throw at get(0).
            if (i == 0) {
                mPath2.moveTo(commonbtn.centerX, commonbtn.centerY);
            } else {
                mPath2.lineTo(commonbtn.centerX, commonbtn.centerY);
            }
        }
        //首尾链接 必须
        mPath2.lineTo(bottomline.get(0).centerX, bottomline.get(0).centerY);
        canvas.drawPath(mPath2, mPaint2);
        // The user's segment is drawn only once an attempt is complete; with two points it is
        // likewise traced out and back to the first point.
        if (isfinal) {

            for (int i = 0; i < linepointlist.size(); i++) {
                Point commonbtn = linepointlist.get(i);
                if (i == 0) {
                    mPath3.moveTo(commonbtn.x, commonbtn.y);

                } else {
                    mPath3.lineTo(commonbtn.x, commonbtn.y);
                }
            }

            mPath3.lineTo(linepointlist.get(0).x, linepointlist.get(0).y);
            canvas.drawPath(mPath3, mPaint2);
        }


    }

    @Override
    public void clean() {
        // Clears both paths, but the outline reappears on the next draw because onDraw rebuilds it
        // from heightSource; only the user's segment and taps are really removed.
        isfinal = false;

        //将上一个点恢复为普通状态
        Bitmap bm4 = BitmapFactory.decodeFile(path + "/jh_dot.png");
        // The normal image is decoded before this null check, with the same parent-folder fallback
        // as initButton.
        if (tempImage != null) {
            if (bm4 == null) {
                //1、切割
                String arry5[] = path.split("/");
                //2、组合
                String dd5 = "";
                for (int k = 0; k < arry5.length; k++) {

                    if (k != arry5.length - 1) {

                        dd5 = dd5 + "/" + arry5[k];
                    }
                    //补充一个/
                    if (k == arry5.length - 1) {

                        dd5 = dd5 + "/";
                    }
                }
                //3、获取
                Bitmap originalbitmap5 = BitmapFactory.decodeFile(dd5 + "jh_dot.png");

                tempImage.setImageBitmap(small(originalbitmap5));

            } else {
                //设置之前的图片为白灯
                tempImage.setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot.png")));
            }


        }


        //将线绘制消失
        mPath2.reset();//底部的线先清除
        mPath3.reset();//自画线 清除

        linepointlist.clear();
        //将所有点击事件打开
        setViewEnable(true);
        postInvalidate();


    }


    /**
     * Reports false unless an attempt is complete. Otherwise the user's segment runs from the
     * second tap to the first and is tested only against the edge between the first two outline
     * cells; further outline cells are ignored.
     */
    private void calculation() {
        boolean result = false;


        if (isfinal) {

            //1是否在直线上
            result = judge(linepointlist.get(1), linepointlist.get(0), new Point(bottomline.get(0).centerX, bottomline.get(0).centerY), new Point(bottomline.get(1).centerX, bottomline.get(1).centerY));


            //2、直线是否垂直
            if (isVertical) {
                // The angle test runs only when the segments cross; a segment that does not cross
                // stays false in vertical mode.
                if (result) {

                    double datt = angleTwoLine(linepointlist.get(1), linepointlist.get(0), new Point(bottomline.get(0).centerX, bottomline.get(0).centerY), new Point(bottomline.get(1).centerX, bottomline.get(1).centerY));
                    // The window is exclusive at both ends: a right angle, which angle reports as
                    // about 90.003, passes, while 87 or 92 exactly fail, and the 0 returned for
                    // parallel lines fails too.
                    if (datt > 87 && datt < 92) {
                        result = true;
                    } else {

                        result = false;
                    }

                } else {

                    result = false;
                }

            }

        }

        // Without a callback the result is computed and dropped.
        if (callback != null) {
            callback.result(result);
        }

    }


    //判断是否在直线上(线段相交)
    private boolean judge(Point sp1, Point ep1, Point sp2, Point ep2) {
        // Segment intersection in two stages: a bounding-box overlap check, then a straddle check
        // where each segment's endpoints must lie on opposite sides of, or on, the other segment's
        // line.
        boolean flag = false;

        if ((Math.min(sp1.x, ep1.x) <= Math.max(sp2.x, ep2.x))
                && (Math.min(sp2.y, ep2.y) <= Math.max(sp1.y, ep1.y))
                && (Math.min(sp2.x, ep2.x) <= Math.max(sp1.x, ep1.x))
                && (Math.min(sp1.y, ep1.y) <= Math.max(sp2.y, ep2.y))) {

            // Each factor is a 2D cross product giving a point's side of a line, and a product at
            // or below 1e-8 means opposite sides or touching. For sp1 (0,0), ep1 (10,10), sp2
            // (0,10), ep2 (10,0) both pairs give -100 and 100, so both products are -10000 and the
            // segments cross; shared endpoints and collinear overlap give 0 and also count.
            if ((double) ((sp2.x - sp1.x) * (ep1.y - sp1.y) - (ep1.x - sp1.x)
                    * (sp2.y - sp1.y))
                    * ((ep2.x - sp1.x) * (ep1.y - sp1.y) - (ep1.x - sp1.x)
                    * (ep2.y - sp1.y)) <= 0.00000001
                    && (double) ((sp1.x - sp2.x) * (ep2.y - sp2.y) - (ep2.x - sp2.x)
                    * (sp1.y - sp2.y))
                    * ((ep1.x - sp2.x) * (ep2.y - sp2.y) - (ep2.x - sp2.x)
                    * (ep1.y - sp2.y)) <= 0.00000001) {
                flag = true;
            }
        }

        return flag;
    }

    //获取两条直线的夹角
    private double angleTwoLine(Point p1, Point p2, Point p3, Point p4) {

        // The lines are extended to their crossing point, which becomes the angle's vertex;
        // parallel lines give null and an angle of 0.
        Point point_cross = checkPoint(p1, p2, p3, p4);
        if (point_cross == null) {

            return 0;
        } else {

            // If the crossing falls exactly on p3, the far end p4 is used as that arm so it has
            // nonzero length; the other arm always runs to p2.
            if (point_cross.x == p3.x && point_cross.y == p3.y) {

                double y1 = angle(p2, point_cross, p4);
                return y1;

            } else {

                // When the crossing equals p2, that arm has zero length, so angle returns NaN and
                // the range test in calculation rejects it.
                double y2 = angle(p2, point_cross, p3);

                return y2;


            }

        }


    }

    //获取两条直线的交点
    @Override
    public Point checkPoint(Point p1, Point p2, Point p3, Point p4) {
        // Crossing of the two infinite lines through p1-p2 and p3-p4, rounded to whole pixels, so
        // it may lie outside both segments. Null means parallel: both vertical, or exactly equal
        // slopes. Identical p1 and p2 count as a vertical line.
        Point crossp = new Point();
        //第一条是竖直的
        if (p1.x == p2.x) {
            if (p3.x == p4.x) {
                return null;
            } else {
                crossp.x = p1.x;
                // The ratio is computed in floating point; only the result is rounded to a pixel.
                crossp.y = (int) Math.round(p3.y + (double) (p1.x - p3.x) / (p4.x - p3.x) * (p4.y - p3.y));
            }
        } else {
            //一条是竖直的
            if (p3.x == p4.x) {
                crossp.x = p3.x;
                crossp.y = (int) Math.round(p1.y + (double) (p3.x - p1.x) / (p2.x - p1.x) * (p2.y - p1.y));
            } else {
                // Slope-intercept form, with b = (x1*y2 - y1*x2) / (x1 - x2) as the y at x = 0.
                // For p1 (0,0), p2 (10,10), p3 (0,10), p4 (10,0): k1 = 1, b1 = 0, k2 = -1, b2 =
                // 10, so x = 10 / 2 = 5 and y = 5.
                double k1 = (double) (p1.y - p2.y) / (p1.x - p2.x);
                double k2 = (double) (p3.y - p4.y) / (p3.x - p4.x);
                // Exact double comparison, so nearly parallel lines give a distant crossing rather
                // than null.
                if (k1 == k2) {
                    return null;
                } else {
                    double b1 = ((double) p1.x * p2.y - (double) p1.y * p2.x) / (p1.x - p2.x);
                    double b2 = ((double) p3.x * p4.y - (double) p3.y * p4.x) / (p3.x - p4.x);
                    double x = (b2 - b1) / (k1 - k2);
                    crossp.x = (int) Math.round(x);
                    crossp.y = (int) Math.round(k1 * x + b1);
                }
            }
        }
        return crossp;
    }

    /**
     * Uses the law of cosines, cos = (a² + b² - c²) / (2ab), with a and b the arms to sp1 and sp3
     * and c the side between them; the result is in degrees, from about 0 to 180.
     */
    private double angle(Point sp1, Point sp2, Point sp3) {//sp2为顶点

        double sd1 = sp1.x;
        double j2 = sp1.y;
        double sd2 = sp2.x;
        double j3 = sp2.y;
        double sd3 = sp3.x;
        double j4 = sp3.y;
        // For sp1 (10,0), sp2 (0,0), sp3 (0,10): a² = b² = 100 and c² = 200, so the fraction is 0.
        double y = (Math.pow((sd1 - sd2), 2) + Math.pow((j2 - j3), 2) + Math.pow((sd2 - sd3), 2) + Math.pow((j3 - j4), 2) - (Math.pow((sd1 - sd3), 2) + Math.pow((j2 - j4), 2))) / (2 * (Math.sqrt(Math.pow((sd1 - sd2), 2) + Math.pow((j2 - j3), 2)) * Math.sqrt(Math.pow((sd2 - sd3), 2) + Math.pow((j3 - j4), 2))));

        // Radians to degrees using the constant 3.1415; for the example above acos(0) ≈ 1.5708
        // gives about 90.003.
        y = Math.acos(y) * 180 / 3.1415;

        return y;
    }

    /**
     * Thins a loop of cells by removing the middle one of any three consecutive points that are
     * almost in line, meaning an angle within 3 degrees of 180 or of 0. It edits the list it is
     * given and keeps it in arrayList; lists of two or fewer are left as they are.
     */
    private void deletePoint(ArrayList<PaintImageView> arrayList) {

        this.arrayList = arrayList;

        if (arrayList.size() <= 2) {
            return;
        }


        for (int i = 0; i < arrayList.size() - 2; i++) {


            double d00 = angle(new Point(arrayList.get(i).centerX, arrayList.get(i).centerY), new Point(arrayList.get(i + 1).centerX, arrayList.get(i + 1).centerY), new Point(arrayList.get(i + 2).centerX, arrayList.get(i + 2).centerY));

            if ((177 < d00) && (d00 < 182) || (-3 < d00) && (d00 < 3)) {
                // After a removal the recursive call rescans the whole list from the start, and
                // this loop then carries on over the shortened list.
                this.arrayList.remove(i + 1);
                deletePoint(this.arrayList);
            }

        }

        //形成环后继续闭合
        double d11 = angle(new Point(this.arrayList.get(this.arrayList.size() - 1).centerX, this.arrayList.get(this.arrayList.size() - 1).centerY), new Point(this.arrayList.get(0).centerX, this.arrayList.get(0).centerY), new Point(this.arrayList.get(1).centerX, this.arrayList.get(1).centerY));
        // The loop does not look across the join, so the angle at the first point between the last
        // and second points is checked, and if it is nearly straight the last point is removed.
        if ((177 < d11) && (d11 < 182) || (-3 < d11) && (d11 < 3)) {
            this.arrayList.remove(this.arrayList.size() - 1);
        }

        //形成环后继续闭合
        double d22 = angle(new Point(this.arrayList.get(this.arrayList.size() - 2).centerX, this.arrayList.get(this.arrayList.size() - 2).centerY), new Point(this.arrayList.get(this.arrayList.size() - 1).centerX, this.arrayList.get(this.arrayList.size() - 1).centerY), new Point(this.arrayList.get(0).centerX, this.arrayList.get(0).centerY));
        // Then the angle at the last point between the one before it and the first point is
        // checked, and if it is nearly straight the last point is removed as well.
        if ((177 < d22) && (d22 < 182) || (-3 < d22) && (d22 < 3)) {
            this.arrayList.remove(this.arrayList.size() - 1);

        }

    }


    /**
     * Every child must be a PaintImageView or the cast throws; disabled dots ignore taps until
     * clean enables them again.
     */
    private void setViewEnable(boolean b) {

        for (int i = 0; i < getChildCount(); i++) {
            ((PaintImageView) getChildAt(i)).setEnabled(b);
        }

    }


}
