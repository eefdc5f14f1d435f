/*
 * Draws a symmetry exercise on a 7×7 grid of dot images: the given part of a shape, its mirror
 * axis and, once revealed, the finished shape. After the first measure pass it adds 49
 * PaintImageView children, row by row. Every onDraw parses three comma-separated point strings
 * (dataSource, symmtryLine, symtryData) into grid children or points and strokes or fills paths
 * through their centers. The three setters must be called with non-null, non-empty strings before
 * the first draw. drawOtherHalf() turns isfinal on so the finished shape is drawn as well, and
 * clean() turns it off, resets the paths and re-enables the dots.
 */
package com.pridero.xxsx.mathtools.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class PaintView9 extends PaintBaseView {
    private Context context;


    /**
     * Makes onMeasure create the background and the 49 dots only once; measure runs many times,
     * and each extra run would add another full grid of children.
     */
    int initialized=0;
    /**
     * Blue stroke used for both outlines; clean() restores its style and color.
     */
    private Paint mPaint = new Paint();
    /**
     * Light blue fill, shared by the given part and the finished shape.
     */
    private Paint mPaint1 = new Paint();
    private Paint mPaint2 = new Paint();
    /**
     * mPath11 fills and mPath12 outlines the given part, mPath13 is the axis, and mPath1 fills and
     * mPath outlines the finished shape. onDraw appends segments to these paths, and only clean()
     * resets them, leaving mPath13 as it is.
     */
    private Path mPath = new Path();
    private Path mPath1 = new Path();
    private Path mPath11 = new Path();
    private Path mPath12 = new Path();

    private Path mPath13 = new Path();

    /**
     * When true, onDraw also draws the shape held in list.
     */
    private boolean isfinal = false;
    /**
     * Dots of the finished shape, rebuilt from symtryData on each draw.
     */
    ArrayList<PaintImageView> list = new ArrayList<>();
    /**
     * Dots of the given part, rebuilt from dataSource on each draw.
     */
    ArrayList<PaintImageView> list1 = new ArrayList<>();

    /**
     * Pixel centers of the axis points, rebuilt from symmtryLine on each draw.
     */
    ArrayList<Point> symmtrylinelist = new ArrayList<>();

    ArrayList<PaintImageView> arrayList = new ArrayList<>();
    /**
     * Every number in these strings must lie from 1 to 7 so that it lands on a grid child.
     */
    public String dataSource;
    public String symtryData;
    public String symmtryLine;

    public PaintView9(Context context) {
        this(context, null);
    }

    public PaintView9(Context context, AttributeSet attrs) {

        super(context, attrs);

        this.context = context;
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(8f);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#1c9cf6"));

        mPaint1.setAntiAlias(true);
        mPaint1.setStrokeWidth(8f);
        mPaint1.setStrokeCap(Paint.Cap.ROUND);
        mPaint1.setStrokeJoin(Paint.Join.ROUND);
        mPaint1.setStyle(Paint.Style.FILL);
        mPaint1.setColor(Color.parseColor("#81CCF7"));


        mPaint2.setAntiAlias(true);
        mPaint2.setStrokeWidth(8f);
        mPaint2.setStrokeCap(Paint.Cap.ROUND);
        mPaint2.setStrokeJoin(Paint.Join.ROUND);
        mPaint2.setStyle(Paint.Style.STROKE);
        mPaint2.setColor(Color.parseColor("#ef0000"));
        // The dash pattern is 10px on and 30px off, repeated.
        PathEffect effects = new DashPathEffect(new float[]{10, 30, 10, 30}, 0);
        mPaint2.setPathEffect(effects);
    }




    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // initButton reads getMeasuredWidth(), which only holds a value after super.onMeasure.
        // initialized is never cleared, so later passes skip this block.
        if(initialized==0){
            initBg();
            initialized=1;
            initButton();
        }
    }

    public void setDataSource(String dataSource){
        this.dataSource = dataSource;
    }
    public void setSymtryData(String data){
        this.symtryData = data;
    }
    public void setSymtryLine(String data){
        this.symmtryLine = data;
    }

    /**
     * Turns each token into the pixel center of its grid child, with cor[0] as the column and
     * cor[1] as the row, the same mapping initContentView uses. A token that is not of the form
     * a@b, or that lies outside 1–7, makes the parse, the array index or the child lookup fail.
     */
    private void initSymmtryLine(String data){
        symmtrylinelist.clear();
        String[] xy = data.split(",");

        for (int i = 0; i < xy.length; i++) {
            String[] cor = xy[i].split("@");
            int x = Integer.parseInt(cor[1]);
            int yy = Integer.parseInt(cor[0]);


            // This is the row-major index in the order initButton added the children. "3@2" gives
            // (2−1)*7 + 3 − 1 = 9, the second row and third column.
            int position = (x -1) * 7 + (yy ) - 1;
            PaintImageView imageView = (PaintImageView) getChildAt(position);
            // The center is in this layout's coordinates (left edge plus half the width), so it is
            // valid only after layout has run.
            int leftX = imageView.getLeft()+imageView.getWidth()/2;
            int topY = imageView.getTop()+imageView.getHeight()/2;

            symmtrylinelist.add(new Point(leftX,topY));

        }
    }

    /**
     * Parses like initSymmtryLine but keeps the child views and stores each center on its view, so
     * onDraw can read centerX/centerY.
     */
    private void initSymmtryData(String data){
        list.clear();
        String[] xy = data.split(",");

        for (int i = 0; i < xy.length; i++) {
            String[] cor = xy[i].split("@");
            int x = Integer.parseInt(cor[1]);
            int yy = Integer.parseInt(cor[0]);


            int position = (x -1) * 7 + (yy ) - 1;
            PaintImageView imageView = (PaintImageView) getChildAt(position);
            int leftX = imageView.getLeft()+imageView.getWidth()/2;
            int topY = imageView.getTop()+imageView.getHeight()/2;

            imageView.centerX = leftX;
            imageView.centerY = topY;

            list.add(imageView);
        }
    }

    /**
     * Places 49 square cells of width/8 in a 7-by-7 layout with a half-cell offset. For a measured
     * width of 800, w = 100, and child 10 (row 1, column 3) gets a left margin of 350 and a top
     * margin of 150. The height step is also taken from the width. The tag holds the child index.
     */
    public void initButton(){
        int w = getMeasuredWidth() / 8;
        int h = getMeasuredWidth() / 8;
        int x = w / 2;
        int y = h / 2;

        for (int i = 0; i < 49; i++) {
            int px = 0;
            int py = 0;
            if (i % 7 == 0){
                px = x;
                py = i / 7 * h + y;
            }else {
                px = (i % 7) * w + x;
                py = (i / 7) * h + y;
            }

            PaintImageView paintImageView = new PaintImageView(context);
            paintImageView.setTag(i);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
            params.leftMargin = px;
            params.topMargin = py;

            String n1="";
            // If jh_dot.png is not inside path, the last segment of path is dropped and the file
            // is read one folder up. For "a/b/c" the loop builds "/a/b/" and then decodes
            // "/a/b/jh_dot.png".
            if(BitmapFactory.decodeFile(path + "/jh_dot.png")==null){

                String[] split = path.split("/");
                for(int ii=0;ii<split.length;ii++){
                    if(ii != split.length-1){
                        n1 = n1 + "/" +  split[ii];
                    }
                    if(ii==split.length-1){
                        n1 = n1 + "/";
                    }
                }

                paintImageView.setImageBitmap(small(BitmapFactory.decodeFile(n1+ "jh_dot.png")));
            }else{
                paintImageView.setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot.png")));
            }

            paintImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            paintImageView.setLayoutParams(params);

            addView(paintImageView);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The three strings are parsed on every draw, so a change to any of them shows on the next
        // invalidate.
        super.onDraw(canvas);
        //1@1,1@2,1@3,1@4,2@1
        //列@行
        initContentView(dataSource);
        initSymmtryLine(symmtryLine);
        initSymmtryData(symtryData);
        //已有部分
        for (int i=0;i<list1.size();i++){
            PaintImageView paintImageView = list1.get(i);
            if(i==0){
                mPath11.moveTo(paintImageView.centerX,paintImageView.centerY);
            }else{
                mPath11.lineTo(paintImageView.centerX,paintImageView.centerY);
            }
        }

        // A Path fill closes the shape on its own, so the given part needs no line back to its
        // start before filling.
        canvas.drawPath(mPath11,mPaint1);





        for (int i=0;i<list1.size();i++){
            PaintImageView paintImageView = list1.get(i);
            if(i==0){
                mPath12.moveTo(paintImageView.centerX,paintImageView.centerY);
            }else{
                mPath12.lineTo(paintImageView.centerX,paintImageView.centerY);
            }
        }
        // Closes the outline back to the first dot; list1.get(0) requires dataSource to hold at
        // least one point.
        mPath12.lineTo(list1.get(0).centerX,list1.get(0).centerY);
        canvas.drawPath(mPath12,mPaint);

        //对称轴直线
        for (int i=0;i<symmtrylinelist.size();i++){
            Point paintImageView = symmtrylinelist.get(i);
            if(i==0){
                mPath13.moveTo(paintImageView.x,paintImageView.y);
            }else{
                mPath13.lineTo(paintImageView.x,paintImageView.y);
            }
        }
        // The axis is an open polyline through the symmtryLine points, in the order given.
        canvas.drawPath(mPath13,mPaint2);


        //最终数据
        if(isfinal){
            // As with the given part, the finished shape is filled before its outline is stroked
            // over it. list must be non-empty whenever isfinal is true.
            for (int i=0;i<list.size();i++){
                PaintImageView paintImageView = list.get(i);
                if(i==0){
                    mPath1.moveTo(paintImageView.centerX,paintImageView.centerY);
                }else{
                    mPath1.lineTo(paintImageView.centerX,paintImageView.centerY);
                }
            }
            mPath1.lineTo(list.get(0).centerX,list.get(0).centerY);
            canvas.drawPath(mPath1,mPaint1);
        }

        //笔迹
        if(isfinal){
            for (int i=0;i<list.size();i++){
                PaintImageView paintImageView = list.get(i);
                if(i==0){
                    mPath.moveTo(paintImageView.centerX,paintImageView.centerY);
                }else{
                    mPath.lineTo(paintImageView.centerX,paintImageView.centerY);
                }
            }
            mPath.lineTo(list.get(0).centerX,list.get(0).centerY);
            canvas.drawPath(mPath,mPaint);
        }
    }




    /**
     * Fills list1 with the dots named in dataSource and stores each view's center on it.
     */
    private void initContentView(String data){
        list1.clear();
        String[] xy = data.split(",");
        for (int i = 0; i < xy.length; i++) {
            String[] cor = xy[i].split("@");
            int x = Integer.parseInt(cor[0]);
            int yy = Integer.parseInt(cor[1]);


            int position = (yy -1) * 7 + (x ) - 1;
            PaintImageView imageView = (PaintImageView) getChildAt(position);
            int leftX = imageView.getLeft()+imageView.getWidth()/2;
            int topY = imageView.getTop()+imageView.getHeight()/2;

            imageView.centerX = leftX;
            imageView.centerY = topY;

            list1.add(imageView);
        }
    }

    /**
     * Returns to the unrevealed state: clears isfinal and four of the paths, restores mPaint,
     * enables every dot again and requests a redraw through postInvalidate, which works from any
     * thread.
     */
    @Override
    public void clean(){
        isfinal =false;
        mPath.reset();;
        mPath1.reset();;
        mPath11.reset();;
        mPath12.reset();;
        list.clear();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#1c9cf6"));
        setViewEnable(true);
        postInvalidate();
    }

    /**
     * Reveals the finished shape on the next draw.
     */
    public void drawOtherHalf(){
        isfinal =true;
        postInvalidate();
    }

    /**
     * Casts every child to PaintImageView, so the layout must hold no other child type.
     */
    private void setViewEnable(boolean flag){
        for(int i=0;i<getChildCount();i++){
            PaintImageView view = (PaintImageView) getChildAt(i);
            view.setEnabled(flag);
        }
    }
    /**
     * Removes dots that lie on a straight line with their neighbours, so the polygon keeps only
     * its corners. A middle dot goes when the angle at it falls within (177, 182) or (−2, 2)
     * degrees; after each removal the method calls itself on the shorter list and then continues
     * looping. Lists of two or fewer dots are left unchanged.
     */
    private void deletePoint(ArrayList<PaintImageView> arrayList){

        this.arrayList = arrayList;
        if(arrayList.size()<=2){
            return ;
        }
        for(int i=0 ;i<arrayList.size()-2;i++){
            double v = angle(new Point(arrayList.get(i).centerX,arrayList.get(i).centerY)
                    ,new Point(arrayList.get(i+1).centerX,arrayList.get(i+1).centerY)
                    ,new Point(arrayList.get(i+2).centerX,arrayList.get(i+2).centerY));
            if((177<v && v<182) || (-2<v&&v<2)){

                this.arrayList.remove(i+1);
                deletePoint(this.arrayList);
            }
        }

        // These are the wrap-around checks. The first takes the angle at the first dot, between
        // the last and second dots, and removes the last dot if the angle is straight. The second
        // takes the angle at the last dot, between the previous dot and the first dot, and uses a
        // wider (−3, 3) band near zero.
        double v = angle(new Point(this.arrayList.get(this.arrayList.size()-1).centerX,this.arrayList.get(this.arrayList.size()-1).centerY)
                ,new Point(this.arrayList.get(0).centerX,this.arrayList.get(0).centerY)
                ,new Point(this.arrayList.get(1).centerX,this.arrayList.get(1).centerY));
        if((177<v && v<182) || (-2<v&&v<2)){
            this.arrayList.remove(this.arrayList.size()-1);
        }

        double v2 = angle(new Point(this.arrayList.get(this.arrayList.size()-2).centerX,this.arrayList.get(this.arrayList.size()-2).centerY)
                ,new Point(this.arrayList.get(this.arrayList.size()-1).centerX,this.arrayList.get(this.arrayList.size()-1).centerY)
                ,new Point(this.arrayList.get(0).centerX,this.arrayList.get(0).centerY));


        if((177<v2 && v2<182) || (-3<v2&&v2<3)){
            this.arrayList.remove(this.arrayList.size()-1);

        }

    }

    /**
     * 计算点到直线的距离
     */
    private double distancePointToLine(Point pA, Point pB, Point pC) {
        // xx is distance(pA,pB) times the cosine of the angle at pB, so the result is the other
        // leg of that right triangle. For A(0,3), B(0,0) and C(4,0) the cosine is 0, so xx = 0 and
        // the result is 3.
        double cosx = period(pA, pB, pC);
        double xx = distance(pA, pB) * cosx;
        return Math.sqrt(distance(pA, pB) * distance(pA, pB) - xx * xx);
    }

    //根据余弦定理求pB处夹角的余弦：cosx=(m*m+n*n-h*h)/(2*m*n)
    private double period(Point pA, Point pB, Point pC) {
        // If pA or pC equals pB, both the numerator and the divisor are 0 and the result is NaN.
        double mx = pA.x;
        double my = pA.y;
        double nx = pB.x;
        double ny = pB.y;
        double hx = pC.x;
        double hy = pC.y;
        double cos = (
                (mx - nx) * (mx - nx) + (my - ny) * (my - ny) +
                        (hx - nx) * (hx - nx) + (hy - ny) * (hy - ny) -
                        (mx - hx) * (mx - hx) - (my - hy) * (my - hy)) /
                (
                        2 * Math.sqrt((mx - nx) * (mx - nx) + (my - ny) * (my - ny)) *
                                Math.sqrt((hx - nx) * (hx - nx) + (hy - ny) * (hy - ny))
                );
        return cos;

    }

    /**
     * Uses the same cosine as period(), converted to degrees from 0 to 180 with no sign, so the
     * direction of the turn is lost. For A(1,0), B(0,0) and C(0,1) the cosine is 0 and the result
     * is about 90. A NaN result fails every range test in deletePoint, so that dot is kept.
     */
    private double angle(Point pA, Point pB, Point pC) {
        double mx = pA.x;
        double my = pA.y;
        double nx = pB.x;
        double ny = pB.y;
        double hx = pC.x;
        double hy = pC.y;


        double cos = (
                (mx - nx) * (mx - nx) + (my - ny) * (my - ny) +
                        (hx - nx) * (hx - nx) + (hy - ny) * (hy - ny) -
                        (mx - hx) * (mx - hx) - (my - hy) * (my - hy)) /
                (
                        2 * Math.sqrt((mx - nx) * (mx - nx) + (my - ny) * (my - ny)) *
                                Math.sqrt((hx - nx) * (hx - nx) + (hy - ny) * (hy - ny))
                );
        double acos = Math.acos(cos);
        return acos * 180 / 3.1415;
    }

}
