/*
 * Image view that draws a box over each PointReadBean hotspot and reports taps on them. Bean
 * coordinates are in a 638×900 reference space. onDraw scales them to the view's size and stores
 * each resulting Rect back into its bean. onTouchEvent tests taps only against those stored rects,
 * so a bean becomes tappable only after it has been drawn. The hotspot at the current position
 * also gets a translucent fill.
 */
package com.jalbevo.xx_pr.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.pridero.library2019.utils.UIUtils;
import com.jalbevo.xx_pr.R;
import com.jalbevo.xx_pr.bean.PointReadBean;

import java.util.ArrayList;
import java.util.List;

public class MyImageView extends AppCompatImageView {
    private MyClickListener listener;
    /**
     * Reference size that bean coordinates are given in. Example: a view 1276 wide gives a
     * horizontal scale of 2.
     */
    float mw=638;
    float mh=900;
    /**
     * Finger position at ACTION_DOWN, kept so the matching up event can measure how far the finger
     * moved.
     */
    float sx=0;
    float sy=0;
    /**
     * setLists stores the caller's list itself, and onDraw writes rects into its beans.
     */
    private List<PointReadBean> lists=new ArrayList<>();
    private Paint paint;
    private Paint paint2;
    /**
     * -1 matches no index, so no hotspot is filled.
     */
    private int position=-1;
    public MyImageView(Context context) {
        super(context);
        init();
    }

    public MyImageView(Context context, AttributeSet attrs ) {
        super(context, attrs);
        init();
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    private void init(){
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.ysf_red_e64340));
        paint.setStrokeWidth(2);// 线的宽度
        paint.setStyle(Paint.Style.STROKE);// 空心
        paint2 = new Paint();
        paint2.setColor(getResources().getColor(R.color.ysf_blue_5e94e2));
        paint2.setStrokeWidth(2);// 线的宽度
        paint2.setStyle(Paint.Style.FILL);// 实心
        // Alpha 100 of 255 lets the image show through the highlight.
        paint2.setAlpha(100);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // Separate x and y scales, so the image may be stretched unevenly.
        float bl =w/mw;
        float bl2 =h/mh;

        for (int i = 0; i <lists.size() ; i++) {
            PointReadBean bean=lists.get(i);

            // Beans lacking x or y get no new rect. Once both are present, w and h are parsed as
            // integers too.
            if(!TextUtils.isEmpty(bean.getX())&&!TextUtils.isEmpty(bean.getY())){
            Rect rect=new Rect();
            rect.left= Integer.parseInt(bean.getX());
            // Example: x=100, w=50 at scale 2 gives left 200 and right 300, each widened outward
            // by 2dp so the outline sits outside the hotspot.
            rect.left=Math.round(rect.left*bl)-UIUtils.dp2px(2);
            rect.right=Integer.parseInt(bean.getX())+Integer.parseInt(bean.getW());
            rect.right=Math.round(rect.right*bl)+UIUtils.dp2px(2);
            rect.top=Integer.parseInt(bean.getY());
            rect.top=Math.round(rect.top*bl2)-UIUtils.dp2px(2);
            rect.bottom=Integer.parseInt(bean.getY())+Integer.parseInt(bean.getH());
            rect.bottom=Math.round(rect.bottom*bl2)+UIUtils.dp2px(2);
            // The fill is drawn first so the outline stays on top of it.
            if(position==i){
                canvas.drawRect(rect,paint2);
            }
            canvas.drawRect(rect, paint);
            // Saved for hit testing in onTouchEvent.
            bean.setRect(rect);
            }
        }

    }

    @Override
    public boolean onTouchEvent( MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN://按下 0
                sx = event.getX();
                sy = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN: // >1.如果有多个手指按下
                break;
            case MotionEvent.ACTION_MOVE:

                break;
            case MotionEvent.ACTION_UP://1
                float gx = Math.abs((event.getX() - sx));
                float gy = Math.abs((event.getY() - sy));
                // A tap means less than 20 pixels of movement on both axes. Anything larger is a
                // drag and reports nothing.
                if (gx < 20 && gy < 20) { //认定为单击事件 20
                    loop:for (int i = 0; i < lists.size(); i++) {
                        Rect rect = lists.get(i).getRect();
                        if(rect!=null){
                         float itx=event.getX()-sx;
                        float ity=event.getY()-sy;
                        boolean s=false;
                        boolean y2=false;

                             // Both the down and up points must lie inside the rect. Example: rect
                             // 100–200, down at 150, up at 140 (moved left): 100<140 and 150<200,
                             // so it hits.
                             s=(itx<0)?(rect.left<event.getX() && sx<rect.right): (rect.left<sx && event.getX()<rect.right);
                             y2=(ity<0)?(rect.top<event.getY() && sy<rect.bottom):(rect.top<sy && event.getY()<rect.bottom);
                                if(s==true&&y2==true){
                                    if (listener != null) {
                                        listener.onClick(lists.get(i).getIndex(),i);
                                    }
                                    // The first matching rect in list order wins, so later
                                    // overlapping hotspots are ignored.
                                    break loop;
                                }

                        }

                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL://3
                break;
            case MotionEvent.ACTION_POINTER_UP: // 6.多个手指中有一个抬起
                // Same tap and hit test as ACTION_UP, written with if/else, for a secondary finger
                // lifting.
                float gx2 = Math.abs((event.getX() - sx));
                float gy2 = Math.abs((event.getY() - sy));
                if (gx2 < 20 && gy2 < 20) { //认定为单击事件
                    loop:for (int i = 0; i < lists.size(); i++) {
                        Rect rect = lists.get(i).getRect();
                        if(rect!=null){
                            float itx=event.getX()-sx;
                            float ity=event.getY()-sy;
                            boolean s=false;
                            boolean y2=false;
                            if (itx < 0) {
                                // 向左移动
                                s=(rect.left<event.getX() && sx<rect.right);
                            } else {
                                s=(rect.left<sx && event.getX()<rect.right);
                                // 向右移动
                            }
                            if (ity < 0) {
                                y2=(rect.top<event.getY() && sy<rect.bottom);
                                // 向上移动
                            } else {
                                y2=(rect.top<sy && event.getY()<rect.bottom);
                                // 向下移动
                            }

                                if(s==true&&y2==true){
                                    if (listener != null) {
                                        listener.onClick(lists.get(i).getIndex(),i);
                                    }
                                    break loop;
                                }
                        }
                    }
                }
                break;
            default:
                break;
        }
        // Consuming every event, ACTION_DOWN included, keeps the rest of the gesture coming to
        // this view.
        return true;
    }
    public void setLists(List<PointReadBean> lists){
        this.lists=lists;
        // The redraw recomputes every bean's rect for the new list.
        postInvalidate();
    }

    public int getPosition() {
        return position;
    }
    /**
     * Does not redraw, so a new highlight appears only at the next draw.
     */
    public void setPosition(int position) {
        this.position = position;
    }
    public void setListener(MyClickListener listener) {
        this.listener = listener;
    }
    public interface MyClickListener{
        /**
         * index is the bean's own getIndex(); position is its place in the list.
         */
        void onClick(int index,int position);
    }

}
