/*
 * RelativeLayout base for the pie widgets. It holds a storage path and a result Callback for
 * subclasses, plus shared geometry helpers and the pieModel sector record.
 */
package com.pridero.xxsx.mathtools.widget;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PieBaseView extends RelativeLayout {

    protected String path;
    protected Callback callback;
    public PieBaseView(Context context) {
        this(context,null);
    }
    public PieBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    //设置存放地址
    public void setPath(String path){
        this.path = path;
    }
    //设置结果回调
    public void setCallback(Callback callback){
        this.callback = callback;
    }


    /**
     * For (0,0) and (3,4), xx = 3 and yy = 4, so the result is 5.
     */
    protected double distance(Point pA, Point pB) {
        int xx = Math.abs(pA.x - pB.x);
        int yy = Math.abs(pA.y - pB.y);
        return Math.sqrt(xx*xx + yy*yy);
    }
    /**
     * Returns the angle at pB between the rays to pA and pC, found by the law of cosines, in
     * degrees from 0 to 180. The angle has no direction, so callers must work out which side a
     * point is on. Points that coincide with pB give NaN.
     */
    protected double angle(Point pA, Point pB, Point pC) {
        double mx = pA.x;
        double my = pA.y;
        double nx = pB.x;
        double ny = pB.y;
        double hx = pC.x;
        double hy = pC.y;
        double cos = (
                (mx - nx) * (mx - nx) +(my - ny) *(my - ny)+
                        (hx - nx)*(hx - nx)+(hy - ny)*(hy - ny)-
                        (mx - hx)*(mx - hx)-(my - hy)*(my - hy)) /
                (
                        2 * Math.sqrt((mx-nx) * (mx-nx) + (my-ny) * (my-ny)) *
                                Math.sqrt((hx-nx)*(hx-nx)+(hy-ny)*(hy-ny))
                );
        double acos = Math.acos(cos);
        return acos * 180 / Math.PI;
    }



    /**
     *
     * 扇形
     */
    public class pieModel{
        //开始角度
        float startAngle;
        //结束角度
        float endAngle;
        //圆弧角度
        float arcAngle;
        //填充色
        String paintColor;
        //是否为虚线
        boolean isXuxian = false;
        //是否已涂色 1涂色 0未涂色
        int mask = 0;
    }
    public interface Callback{
        //返回结果 true正确 false错误
        void result(boolean result);
    }
}
