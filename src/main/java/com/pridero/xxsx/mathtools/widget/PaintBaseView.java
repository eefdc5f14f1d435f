/*
 * Serves as a RelativeLayout base for drawing views: it holds a template path, a result callback
 * and a button-state callback, and supplies shared geometry helpers. The helpers work on integer
 * Points: a distance, the area enclosed by PaintImageView centers in list order, the intersection
 * of two lines, and the angle between two lines. That angle is found by first computing the
 * intersection and then measuring there with the law of cosines. initBg loads a grid image from
 * the template directory or, failing that, its parent, so setPath must be called first.
 */
package com.pridero.xxsx.mathtools.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.List;

public class PaintBaseView extends RelativeLayout {

    public static String shun_rotate="shun_rotate";
    public static String ni_rotate="ni_rotate";
    public static String maxScale="maxScale";
    public static String minScale="minScale";
    public static String left="left";
    public static  String right="right";
    public static String top="top";
    public static String bottom="bottom";

    protected String path;  //模板路径
    protected Context context;
    protected Callback callback;  //绘制结果回调
    protected BtnStateCallback btnStateCallback; //按钮显示状态回调（可撤回，可删除）
    public interface BtnStateCallback{
        public void btnState(String state,boolean whetherCanOperate);
    }

    public PaintBaseView(Context context) {
        super(context, null);
    }

    public PaintBaseView(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public void setPath(String path){
        this.path=path;
    }

    protected Bitmap small(Bitmap bm){
        Bitmap bitmap_rotate =null;
        Matrix matrix=new Matrix();
        matrix.postScale(1,1);
        // Scales by 1, so createBitmap returns a same-size bitmap; any exception, including one
        // from a null bm, is swallowed and null is returned.
        try { bitmap_rotate =Bitmap.createBitmap(bm,0,0,bm.getWidth(),
                bm.getHeight(),matrix,true); } catch (Exception e) { }
        return bitmap_rotate;
    }

    protected double distance(Point point1,Point point2){
        // Euclidean distance: (0,0) and (3,4) give sqrt(9 + 16) = 5.
        int x1=point1.x;
        int y1=point1.y;
        int x2=point2.x;
        int y2=point2.y;
        //两点之间距离
        double distance=Math.sqrt(Math.abs(x1-x2)*Math.abs(x1-x2)+Math.abs(y1-y2)*Math.abs(y1-y2));
        return distance;
    }

    //多边形围成的面积
    protected double polygonArea(List<PaintImageView> views) {
        // Shoelace formula over the centers in list order, with the modulo joining the last vertex
        // back to the first; the absolute value makes clockwise and anticlockwise orders give the
        // same result.
        double sum = 0;
        for (int i = 0; i < views.size(); i++) {
            PaintImageView p = views.get(i);
            PaintImageView q = views.get((i + 1) % views.size());
            // The square (0,0), (2,0), (2,2), (0,2) gives terms 0, 4, 4 and 0, so the sum is 8 and
            // the area 4; an empty list gives 0, and so do one or two views.
            sum += (double) p.centerX * q.centerY - (double) q.centerX * p.centerY;
        }
        return Math.abs(sum) / 2;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setBtnback(BtnStateCallback callback) {
        this.btnStateCallback = callback;
    }

    public interface Callback{
        public void result(boolean result);
    }

    //设置网格背景，当前目录没有时取上一级目录
    public void initBg(){
        // path must be set first, or path.split fails on null.
        Bitmap bitmap_bg=null;
        String path2="";

        // If the grid does not decode from path itself, path is split on "/" and rebuilt with
        // every segment but the last prefixed by "/" and a "/" appended, giving the parent: "/x/y"
        // splits into "", "x" and "y" and becomes "//x/".
        if(BitmapFactory.decodeFile(path+"/jh_grid.png")==null){
            String[] strings=path.split("/");
            for (int i=0;i<strings.length;i++){
                if(i!=strings.length-1){
                    path2+="/"+strings[i];
                }
                if(i==strings.length-1){
                    path2+="/";
                }
            }
            bitmap_bg=BitmapFactory.decodeFile(path2+"jh_grid.png");
        }

        else {
            bitmap_bg=BitmapFactory.decodeFile(path+"/jh_grid.png");
        }
        Drawable background = new BitmapDrawable(bitmap_bg);
        this.setBackground(background);
    }

    //两条直线所夹的角
    public double angleTwoLines(Point a1,Point a2,Point b1,Point b2){
        // checkPoint returns null for parallel lines, whose angle is 0.
        Point point=checkPoint(a1,a2,b1,b2);
        // checkPoint truncates the intersection to integers, so the angle is measured at that
        // truncated point.
        if(point==null){
            return 0;
        }

        double angle=0;

        // The angle is taken at the intersection, between the ray to a2 and the ray to b2 if the
        // intersection lands on b1, otherwise to b1; the result is in degrees.
        if(point.x==b1.x&&point.y==b1.y){
            angle=angle(a2,point,b2);
        }
        else{
            angle=angle(a2,point,b1);
        }

        return angle;
    }

    //两条直线的交点
    public Point checkPoint(Point linePoint1, Point linePoint2,
                            Point pointout1, Point pointout2){
        // Returns null when both lines are vertical or their slopes are exactly equal, which also
        // covers coincident lines; each line runs through its two points and extends past them.
        Point point = new Point();
        // A vertical first line fixes x, and y is read off the second line at that x.
        if(linePoint1.x == linePoint2.x){
            if(pointout1.x == pointout2.x){
                return null;
            }else{
                point.x = linePoint1.x;
                // The ratio is computed in floating point before it is multiplied, and only the
                // result is truncated.
                point.y = (int) (pointout1.y + (double) (linePoint1.x - pointout1.x) / (pointout2.x - pointout1.x) * (pointout2.y - pointout1.y));
            }
        }else if(pointout1.x == pointout2.x){
            point.x = pointout1.x;
            point.y = (int) (linePoint1.y + (double) (pointout1.x - linePoint1.x) / (linePoint2.x - linePoint1.x) * (linePoint2.y - linePoint1.y));
        }else{
            // The slopes and intercepts are computed in floating point; only the result is
            // truncated to integers.
            double k1 = (double) (linePoint1.y - linePoint2.y) / (linePoint1.x - linePoint2.x);
            double k2 = (double) (pointout1.y - pointout2.y) / (pointout1.x - pointout2.x);
            if(k1 == k2){
                return null;
            }else{
                // Intercept from two points: b = (x1*y2 - y1*x2) / (x1 - x2). Lines through
                // (0,0),(2,2) and (0,2),(2,0) give k1 1, b1 0, k2 -1 and b2 2, so x = 2 / 2 = 1
                // and the point is (1,1).
                double b1 = ((double) linePoint1.x * linePoint2.y - (double) linePoint1.y * linePoint2.x) / (linePoint1.x - linePoint2.x);
                double b2 = ((double) pointout1.x * pointout2.y - (double) pointout1.y * pointout2.x) / (pointout1.x - pointout2.x);
                double x = (b2 - b1) / (k1 - k2);
                point.x = (int) x;
                point.y = (int) (k1 * x + b1);
            }

        }

        return point;
    }

    //余弦定理求以param为顶点的角，结果为角度
    private double angle(Point point1, Point param, Point point2) {
        // Law of cosines: the cosine of the angle at param is (a² + b² − c²) / (2ab), where a and
        // b are the sides meeting at param and c is the side opposite.
        double a1x,a1y,a2x,a2y,a3x,a3y;
        a1x=point1.x;  a1y=point1.y;
        a2x=param.x;   a2y=param.y;
        a3x=point2.x;  a3y=point2.y;

        double anslen=0;
        double a1La2Len_2=0;   //a1a2的平方
        double a2La3Len_2=0;
        double a1La3Len_2=0;
        a1La2Len_2=((a1x-a2x)*(a1x-a2x)+(a1y-a2y)*(a1y-a2y));
        a2La3Len_2=((a2x-a3x)*(a2x-a3x)+(a2y-a3y)*(a2y-a3y));
        a1La3Len_2=((a1x-a3x)*(a1x-a3x)+(a1y-a3y)*(a1y-a3y));
        double a1La2Len=Math.sqrt(a1La2Len_2);  //边长开根号
        double a2La3Len=Math.sqrt(a2La3Len_2);
        double a1La3Len=Math.sqrt(a1La3Len_2);
        // Points (1,0), (0,0) and (0,1) give (1 + 1 − 2) / 2 = 0 and acos 0 = π/2, about 90 after
        // conversion; if param equals either other point the ratio is 0/0 and the result is NaN.
        anslen=(a1La2Len_2+a2La3Len_2-a1La3Len_2)/(a1La2Len*2*a2La3Len);
        anslen=Math.acos(anslen);
        anslen=anslen/3.1415*180;  //弧度转化成角度

        return anslen;
    }

    /**
     * Empty in this class, so calling it here has no effect.
     */
    public void clean(){

    }

}
