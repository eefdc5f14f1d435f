/*
 * Shows a 7 by 7 grid of tappable dots; the user taps dots in turn to draw a polygon, and the code
 * then checks whether the closed shape is the requested kind of figure. Each tap appends a dot
 * view to list, and onDraw strokes lines through the recorded centers. Tapping the first dot
 * again, once another distinct dot is in list, closes the shape. Closing fills it, disables every
 * dot and runs calculation. calculation prunes repeated and collinear corners with deletePoint,
 * then picks a test by the type letter and sends the boolean to callback when one is set. clean()
 * clears this state so the grid can be used again.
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
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class PaintView extends PaintBaseView {

    /**
     * Most recently tapped dot, shown with the highlighted image; the next tap or clean() puts the
     * plain dot image back on it.
     */
    private PaintImageView tempImage;
    /**
     * Zero until the first measure pass; it keeps the background and the dots from being built
     * more than once.
     */
    int initStage = 0;
    private Paint mPaint = new Paint();
    private Paint mPaint1 = new Paint();
    private Path mPath = new Path();
    private Path mPath1 = new Path();
    /**
     * Corner count the pruned shape must have for any type test to run; otherwise the result is
     * false.
     */
    private int count=3;
    /**
     * Set once the shape is closed; while true, onDraw closes and fills the polygon. Only clean()
     * clears it.
     */
    private boolean isfinal=false;
    /**
     * Letter from a to j that selects the test in calculation; any other value leaves the result
     * false.
     */
    private String type="a";
    /**
     * Tapped dots in tap order, including repeats; onDraw and the tests read their centerX and
     * centerY.
     */
    ArrayList<PaintImageView> list=new ArrayList<>();
    ArrayList<Point> pointlist=new ArrayList<>();
    /**
     * deletePoint assigns the list it receives to this field, so after calculation this and list
     * are the same object, not a copy.
     */
    ArrayList<PaintImageView> arrayList=new ArrayList<>();

    public PaintView(Context context) {
        this(context, null);
    }

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // mPaint strokes the connecting lines, and mPaint1 below fills the closed shape in a
        // lighter shade underneath the redrawn outline.
        mPaint.setAntiAlias(true);// 设置画笔的锯齿效果。 true是去除
        mPaint.setStrokeWidth(8f);// 画笔的宽度
        mPaint.setStrokeCap(Paint.Cap.ROUND);// 圆滑
        mPaint.setStrokeJoin(Paint.Join.ROUND);// 设置绘制时各图形的结合方式，如平滑效果等
        mPaint.setStyle(Paint.Style.STROKE);// 设置样式为空心
        mPaint.setColor(Color.parseColor("#1c9cf6"));// 蓝色
        //填充区域的画笔属性
        mPaint1.setAntiAlias(true);// 设置画笔的锯齿效果。 true是去除
        mPaint1.setStrokeWidth(8f);// 画笔的宽度
        mPaint1.setStrokeCap(Paint.Cap.ROUND);// 圆滑
        mPaint1.setStrokeJoin(Paint.Join.ROUND);// 设置绘制时各图形的结合方式，如平滑效果等
        mPaint1.setStyle(Paint.Style.FILL);// 设置样式为填充
        mPaint1.setColor(Color.parseColor("#81CCF7"));// 浅蓝色
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // onMeasure can run many times, but the dots need a measured width, so setup waits for the
        // first pass and the flag stops it repeating.
        if (initStage == 0) {
            initBg();
            initStage = 1;
            initButton();
        }
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void initButton() {
        // Cells are an eighth of the width, and margin is half a cell. For a measured width of 800
        // that gives 100-pixel cells and a 50-pixel margin, so seven columns span 50 to 750,
        // leaving 50 on the right.
        int width = getMeasuredWidth() / 8;
        int margin = width / 2;
        // i / 7 is the row and i % 7 the column; the column-0 branch gives the same values as the
        // general one. For example, i = 10 with 100-pixel cells lands at top 150, left 350.
        for (int i = 0; i < 49; i++) {
            int left, top;
            if (i % 7 == 0) {
                top = width * (i / 7) + margin;
                left = margin;
            } else {
                top = width * (i / 7) + margin;
                left = width * (i % 7) + margin;
            }
            final PaintImageView imageView = new PaintImageView(context);
            // The tag is the dot's grid index, 0 to 48, row by row.
            imageView.setTag(i);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, width);
            layoutParams.leftMargin = left;
            layoutParams.topMargin = top;
            // BitmapFactory.decodeFile returns null when the file can't be read, so in that case
            // the image is looked up in the parent of path instead.
            Bitmap bitmap=BitmapFactory.decodeFile(path + "/jh_dot.png");
            if (bitmap==null){
                // Each segment except the last is joined back with a leading slash, and a slash is
                // appended. For path /a/b the split gives an empty segment, a and b, and the
                // result is //a/.
                String [] bootpath=path.split("/");
                String loadPath="";
                for (int a=0;a<bootpath.length;a++){
                    if (a!=bootpath.length-1){
                        loadPath = loadPath+"/"+bootpath[a];
                    }if (a==bootpath.length-1){
                        loadPath=loadPath+"/";
                    }
                }
                imageView.setImageBitmap(small(BitmapFactory.decodeFile(loadPath + "jh_dot.png")));
            }else
                imageView.setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot.png")));
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setLayoutParams(layoutParams);
            addView(imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Puts the plain dot image back on the previously tapped dot, so only the
                    // latest tap stays highlighted.
                    if (tempImage!=null){
                        Bitmap bitma=BitmapFactory.decodeFile(path + "/jh_dot.png");
                        if (bitma==null){
                            String [] bootpath=path.split("/");
                            String loadPath="";
                            for (int a=0;a<bootpath.length;a++){
                                if (a!=bootpath.length-1){
                                    loadPath = loadPath+"/"+bootpath[a];
                                }if (a==bootpath.length-1){
                                    loadPath=loadPath+"/";
                                }
                            }
                            tempImage.setImageBitmap(small(BitmapFactory.decodeFile(loadPath + "jh_dot.png")));
                        }else
                            tempImage.setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot.png")));
                    }
                    final PaintImageView tempImg = (PaintImageView) v;

                    Bitmap bitmap=BitmapFactory.decodeFile(path + "/jh_dot_b.png");
                    if (bitmap==null){
                        String [] bootpath=path.split("/");
                        String loadPath="";
                        for (int a=0;a<bootpath.length;a++){
                            if (a!=bootpath.length-1){
                                loadPath = loadPath+"/"+bootpath[a];
                            }if (a==bootpath.length-1){
                                loadPath=loadPath+"/";
                            }
                        }
                        tempImg.setImageBitmap(small(BitmapFactory.decodeFile(loadPath + "jh_dot_b.png")));
                    }else
                        tempImg.setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot_b.png")));

                    // The center is the view's left and top plus half its size. A 100-pixel dot at
                    // left 300 and top 100 gives a center of 350, 150; this is stored on the view
                    // for drawing and tests.
                    int left = tempImg.getLeft() + tempImg.getWidth() / 2;
                    int top = tempImg.getTop() + tempImg.getHeight() / 2;
                    tempImg.centerX = left;
                    tempImg.centerY = top;
                    Point point = new Point();
                    point.x = left;
                    point.y = top;
                    // With exactly one stored point, a new point is kept only when both its x and
                    // its y differ from that point. Otherwise every tap is added; calculation
                    // later rebuilds this list anyway.
                    if (pointlist.size()==1){
                        Point pointa=pointlist.get(0);
                        if (left!=pointa.x&&top!=pointa.y){
                            pointlist.add(point);
                        }
                    }else
                        pointlist.add(point);
                    tempImage = tempImg;
                    if (list.size() > 0) {
                        // of stays 1 only when every dot in list has the same center as the first
                        // one, for example when the first dot was tapped repeatedly.
                        int of=1;
                        for (int i=0;i<list.size();i++){
                           PaintImageView imagemm=list.get(i);
                           if (imagemm.centerX!=list.get(0).centerX||imagemm.centerY!=list.get(0).centerY){
                               of=0;
                           }
                        }
                        // Tapping the starting dot closes the shape only if some other dot was
                        // tapped before; otherwise the tap is just appended again. The closing tap
                        // is not added to list.
                        if (tempImg.centerX==list.get(0).centerX && tempImg.centerY==list.get(0).centerY&&of==0) {
                            Bitmap bitm=BitmapFactory.decodeFile(path + "/jh_dot.png");
                            if (bitm==null){
                                String [] bootpath=path.split("/");
                                String loadPath="";
                                for (int a=0;a<bootpath.length;a++){
                                    if (a!=bootpath.length-1){
                                        loadPath = loadPath+"/"+bootpath[a];
                                    }if (a==bootpath.length-1){
                                        loadPath=loadPath+"/";
                                    }
                                }
                                tempImage.setImageBitmap(small(BitmapFactory.decodeFile(loadPath + "jh_dot.png")));
                            }else
                                tempImage.setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot.png")));
                            // isfinal must be set before the redraw so that onDraw fills the
                            // shape. The dots are disabled before the check, so no more taps can
                            // change list while the result is worked out.
                            isfinal = true;
                            setViewEnable(false);//禁止点击添加
                            postInvalidate();
                            calculation();//判断结果
                        } else {
                            list.add(tempImg);
                            postInvalidate();
                        }
                    } else {
                        list.add(tempImg);
                        postInvalidate();
                    }
                }
            });
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // mPath is cleared only in clean(), so each draw moves to the first center and adds the
        // lines again.
        for (int i = 0; i < list.size(); i++) {
            PaintImageView imageView = list.get(i);
            if (i == 0) {
                mPath.moveTo(imageView.centerX, imageView.centerY);
            } else {
                mPath.lineTo(imageView.centerX, imageView.centerY);
            }
        }
        canvas.drawPath(mPath, mPaint);

        // The fill is drawn first and the outline after it, so the stroke stays visible on top of
        // the filled area.
        if (isfinal){
            for (int i = 0; i < list.size(); i++) {
                PaintImageView imageView = list.get(i);
                if (i == 0) {
                    mPath1.moveTo(imageView.centerX, imageView.centerY);
                } else {
                    mPath1.lineTo(imageView.centerX, imageView.centerY);
                }
            }
            // Adds the closing edge from the last tapped dot back to the first, since the closing
            // tap is not in list.
            mPath1.lineTo(list.get(0).centerX,list.get(0).centerY);
            canvas.drawPath(mPath1, mPaint1);

        }
        if (isfinal){
            for (int i = 0; i < list.size(); i++) {
                PaintImageView imageView = list.get(i);
                if (i == 0) {
                    mPath.moveTo(imageView.centerX, imageView.centerY);
                } else {
                    mPath.lineTo(imageView.centerX, imageView.centerY);
                }
            }

            mPath.lineTo(list.get(0).centerX,list.get(0).centerY);
            canvas.drawPath(mPath, mPaint);
        }
    }


    @Override
    public void clean() {
        // Returns onDraw to open-line mode before the redraw at the end.
        isfinal=false;
        Bitmap bitmap= BitmapFactory.decodeFile(path + "/jh_dot.png");
        if (tempImage != null) {
            if (bitmap==null){
                String [] bootpath=path.split("/");
                String loadPath="";
                for (int a=0;a<bootpath.length;a++){
                    if (a!=bootpath.length-1){
                        loadPath = loadPath+"/"+bootpath[a];
                    }if (a==bootpath.length-1){
                        loadPath=loadPath+"/";
                    }
                }
                tempImage.setImageBitmap(small(BitmapFactory.decodeFile(loadPath + "jh_dot.png")));
            }else
                tempImage.setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot.png")));
        }
        // Both paths are emptied here because onDraw keeps adding to them and never resets them
        // itself.
        mPath.reset();
        mPath1.reset();
        list.clear();
        pointlist.clear();
        // Restores the outline paint to the same stroke style and color the constructor set.
        mPaint.setStyle(Paint.Style.STROKE);// 设置样式为空心
        mPaint.setColor(Color.parseColor("#1c9cf6"));// 蓝色
        // Re-enables the dots that closing the shape disabled, so a new shape can be drawn.
        setViewEnable(true);
        postInvalidate();
    }

    private void calculation() {
        // deletePoint removes corners from list in place; the assignment that follows points list
        // back at that same object.
        deletePoint(list);
        list=arrayList;
        // pointlist is rebuilt from the pruned dots so that index i matches list.get(i) in the
        // tests.
        pointlist.clear();
        boolean result=false;
        for (int i=0;i<list.size();i++){
            Point point=new Point();
            point.x=list.get(i).centerX;
            point.y=list.get(i).centerY;
            pointlist.add(point);
        }
        // A test runs only when the pruned corner count equals count. For example, four taps on a
        // triangle that include one point along an edge prune to 3, so a triangle test runs when
        // count is 3.
        if (isfinal && list.size() == count) {
            if (type.equals("a")){
                result=isSanjiaoxing();
            }else if (type.equals("b")){
                result=isZhengfangxing();
            }else if (type.equals("c")){
                result=isChangfangxing();
            }else if (type.equals("d")){
                result=isPingxingsibianxing();
            }else if (type.equals("e")){
                result=isTixing();
            }else if (type.equals("f")){
                result=isZhijiaoSanjiaoxing();
            }else if (type.equals("g")){
                result=isRuijiaoSanjiaoxing();
            }else if (type.equals("h")){
                result=isDunjiaoSanjiaoxing();
            }else if (type.equals("i")){
                result=isDengyaoSanjiaoxing();
            }else if (type.equals("j")){
                result=isDengbianSanjiaoxing();
            }
        }

        // The callback is told the result even when no test ran, in which case it gets false.
        if (callback != null) {
            callback.result(result);
        }

    }
//   去除多余点
    private void deletePoint(ArrayList<PaintImageView> list) {
        try {
            //去除重复点及线上点
            arrayList=list;
            for (int i=0;i<list.size()-2;){
                Point a=new Point(list.get(i).centerX,list.get(i).centerY);
                Point b=new Point(list.get(i+1).centerX,list.get(i+1).centerY);
                Point zhixian=new Point(list.get(i+2).centerX,list.get(i+2).centerY);
                if (a.equals(b)){
                    arrayList.remove(i+1);
                    deletePoint(arrayList);
                }
                    // For dots at 0,0, 100,0 and 200,0 the angle at 100,0 is 180, so that dot is
                    // removed.
                    double d=angle(a,b,zhixian);
                if (177<d&&d<182){
                        arrayList.remove(i+1);
                        deletePoint(arrayList);
                    }
                    if (-2<d&&d<2){
                        arrayList.remove(i+1);
                        deletePoint(arrayList);
                    }
                    i++;
            }

//            首尾衔接处的共线点
            Point b = new Point(arrayList.get(arrayList.size()-1).centerX,arrayList.get(arrayList.size()-1).centerY);
            Point a=new Point(arrayList.get(0).centerX,arrayList.get(0).centerY);
            Point zhixian=new Point(arrayList.get(1).centerX,arrayList.get(1).centerY);
            double d=angle(b,a,zhixian);
            if (177<d&&d<182){
                arrayList.remove(0);
            }else if (-2<d&&d<2){
                arrayList.remove(0);
            }
            // Same check at the last dot, between the one before it and the first dot; here the
            // near-zero band is three degrees wide.
            Point bb = new Point(arrayList.get(arrayList.size()-2).centerX,arrayList.get(arrayList.size()-2).centerY);
            Point aa=new Point(arrayList.get(arrayList.size()-1).centerX,arrayList.get(arrayList.size()-1).centerY);
            Point zz=new Point(arrayList.get(0).centerX,arrayList.get(0).centerY);
            double dd=angle(bb,aa,zz);
            if (177<dd&&dd<182){
                arrayList.remove(arrayList.size()-1);
            }else if (-3<dd&&dd<3){
                arrayList.remove(arrayList.size()-1);
            }
        } catch (Exception e) {
            Log.e("deletePoint: ", "异常  e  "+e.toString());
        }
    }



    private void setViewEnable(boolean enable) {
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is cast to PaintImageView, so this assumes the view holds only the dots
            // that initButton added.
            PaintImageView view = (PaintImageView) getChildAt(i);
            view.setEnabled(enable);
        }
    }

    /**
     * 判断三角形
     */
    private boolean isSanjiaoxing() {
        // After pruning, exactly three corners remain.
        return list.size() == 3;
    }

    /**
     * 判断正方形
     */
    private boolean isZhengfangxing() {
        double distance1 = distance(pointlist.get(0), pointlist.get(2));
        double distance2 = distance(pointlist.get(1), pointlist.get(3));
        double ab = distance(pointlist.get(0), pointlist.get(1));
        double bc = distance(pointlist.get(1), pointlist.get(2));
        double cd = distance(pointlist.get(0), pointlist.get(1));
        double ad = distance(pointlist.get(2), pointlist.get(3));
        // Passes when diagonals 0-2 and 1-3 are equal, side 0-1 equals side 1-2, and cd, which is
        // also the 0-1 length, equals side 2-3. The doubles are compared exactly, so the squared
        // integer lengths must match.
        return distance1 == distance2 && ab == bc && cd == ad;
    }

    /**
     * 判断长方形
     */
    private boolean isChangfangxing() {
        double distance1 = distance(pointlist.get(0), pointlist.get(2));
        double distance2 = distance(pointlist.get(1), pointlist.get(3));
        double ab = distance(pointlist.get(0), pointlist.get(1));
        double bc = distance(pointlist.get(1), pointlist.get(2));
        double cd = distance(pointlist.get(0), pointlist.get(1));
        double ad = distance(pointlist.get(2), pointlist.get(3));
        // Like the test above, but the first two sides must differ, and side 1-2 must also equal
        // side 3-0.
        return distance1 == distance2 && ab != bc && cd == ad && bc == distance(pointlist.get(3), pointlist.get(0));
    }

    /**
     * 判断平行四边形
     */
    private boolean isPingxingsibianxing() {
        double distance1 = distance(pointlist.get(0), pointlist.get(2));
        double distance2 = distance(pointlist.get(1), pointlist.get(3));
        double ab = distance(pointlist.get(0), pointlist.get(1));
        double bc = distance(pointlist.get(1), pointlist.get(2));
        double cd = distance(pointlist.get(0), pointlist.get(1));
        double ad = distance(pointlist.get(2), pointlist.get(3));

        int distances;
        if (ab>bc){
            distances=1;
        }else if (ab==bc){
            distances=0;
        }else
            distances=-1;
        // Requires unequal diagonals, cd (the 0-1 length) equal to side 2-3, and diagonals that
        // bisect each other. For 0,0, 200,0, 300,100 and 100,100 the coordinate sums are 300 and
        // 300 in x and 100 and 100 in y, so this passes.
        return distance1 != distance2 && cd == ad
                && pointlist.get(0).x + pointlist.get(2).x == pointlist.get(1).x + pointlist.get(3).x
                && pointlist.get(0).y + pointlist.get(2).y == pointlist.get(1).y + pointlist.get(3).y;
    }

    /**
     * 判断梯形
     */
    private boolean isTixing() {
        int x = direction(pointlist.get(1), pointlist.get(0));
        int x1 = direction(pointlist.get(2), pointlist.get(1));
        int x2 = direction(pointlist.get(2), pointlist.get(3));
        int x3 = direction(pointlist.get(3), pointlist.get(0));
        // x and x2 match when sides 0-1 and 2-3 point the same way in whole degrees, and x1 and x3
        // do the same for sides 1-2 and 3-0. Exactly one pair must match. For 0,0, 300,0, 200,100
        // and 100,100, x and x2 are 180 while x1 is -45 and x3 is -135, so this passes.
        return (x == x2 && x1 != x3) || (x1 == x3 && x != x2);
    }

    /**
     * 有向角度（-180..180）
     */
    private int direction(Point from, Point to) {
        // The cast truncates toward zero, so 44.9 degrees becomes 44 and -44.9 becomes -44.
        return (int) Math.toDegrees(Math.atan2(to.y - from.y, to.x - from.x));
    }

    /**
     * 判断直角三角形
     */
    private boolean isZhijiaoSanjiaoxing() {
        if (list.size() == 3) {
            // ab is the angle at corner 1, bc the angle at corner 0, and ca the angle at corner 2,
            // all in degrees.
            double ab = angle(pointlist.get(0), pointlist.get(1), pointlist.get(2));
            double bc = angle(pointlist.get(1), pointlist.get(0), pointlist.get(2));
            double ca = angle(pointlist.get(1), pointlist.get(2), pointlist.get(0));
            // Any corner between 85 and 95 degrees, exclusive, counts as a right angle.
            return (ab > 85 && ab < 95) || (bc > 85 && bc < 95) || (ca > 85 && ca < 95);
        } else {
            return false;
        }
    }

    /**
     * 判断锐角三角形
     */
    private boolean isRuijiaoSanjiaoxing() {
        if (list.size() == 3) {
            double ab = angle(pointlist.get(0), pointlist.get(1), pointlist.get(2));
            double bc = angle(pointlist.get(1), pointlist.get(0), pointlist.get(2));
            double ca = angle(pointlist.get(1), pointlist.get(2), pointlist.get(0));
            // Every corner must be under 87 degrees.
            return ab < 87 && bc < 87 && ca < 87;
        } else {
            return false;
        }
    }

    /**
     * 判断钝角三角形
     */
    private boolean isDunjiaoSanjiaoxing() {
        if (list.size() == 3) {
            double ab = angle(pointlist.get(0), pointlist.get(1), pointlist.get(2));
            double bc = angle(pointlist.get(1), pointlist.get(0), pointlist.get(2));
            double ca = angle(pointlist.get(1), pointlist.get(2), pointlist.get(0));
            // Any corner over 95 degrees makes this true.
            return ab > 95 || bc > 95 || ca > 95;
        } else {
            return false;
        }
    }

    /**
     * 等腰三角形
     */
    private boolean isDengyaoSanjiaoxing() {
        if (list.size() == 3) {
            // Angles are truncated to whole degrees before being compared, so two corners match
            // when their whole-degree parts are equal.
            int ab = (int) angle(pointlist.get(0), pointlist.get(1), pointlist.get(2));
            int bc = (int) angle(pointlist.get(1), pointlist.get(0), pointlist.get(2));
            int ca = (int) angle(pointlist.get(1), pointlist.get(2), pointlist.get(0));
            return (ab == bc || bc == ca || ca == ab);
        } else {
            return false;
        }
    }

    /**
     * 判断等边三角形
     */
    private boolean isDengbianSanjiaoxing() {
        if (list.size() == 3) {
            double ab = angle(pointlist.get(0), pointlist.get(1), pointlist.get(2));
            double bc = angle(pointlist.get(1), pointlist.get(0), pointlist.get(2));
            double ca = angle(pointlist.get(1), pointlist.get(2), pointlist.get(0));
            // All three angles must be exactly equal as doubles, with no tolerance.
            return ab == bc && ab == ca;
        } else {
            return false;
        }
    }


    /**
     * 计算角度
     */
    private double angle(Point o, Point p1, Point p2) {
        // o and p2 are the arms and p1 is the vertex; ap1, oXP2 and ap2 below are the squared
        // lengths o-p1, p2-p1 and o-p2.
        double p1NoY = o.x;
        double p1Noz = o.y;

        double oXPointX = p1.x;
        double oXPointY = p1.y;

        double oYPointX = p2.x;
        double oYPointY = p2.y;

        double ap1 = (p1NoY - oXPointX) * (p1NoY - oXPointX) + (p1Noz - oXPointY) * (p1Noz - oXPointY);
        double oXP2 = (oYPointX - oXPointX) * (oYPointX - oXPointX) + (oYPointY - oXPointY) * (oYPointY - oXPointY);
        double ap2 = (p1NoY - oYPointX) * (p1NoY - oYPointX) + (p1Noz - oYPointY) * (p1Noz - oYPointY);

        double a = Math.sqrt(ap1);
        double b = Math.sqrt(oXP2);
        double c = Math.sqrt(ap2);

        // Law of cosines, with a result from 0 to 180 degrees. For o at 1,0, p1 at 0,0 and p2 at
        // 0,1 the numerator is 1+1-2 = 0, giving 90. If o or p2 equals p1, the result is 0/0,
        // which is NaN, so every range check on it fails.
        double angle = Math.acos((ap1 + oXP2 - ap2) / (2 * a * b));
        angle = angle * 180.0 / Math.PI;
        return angle;
    }


}
