/*
 * Pull-down container that lets the user drag the whole layout down to reveal its first child as a
 * header. On release it springs either to closed (scrollY 0) or to fully open (scrollY = -first
 * child's height). dispatchTouchEvent decides, event by event, whether a touch goes to the
 * children or to onTouchEvent, which feeds a GestureDetector whose onScroll moves the content and
 * picks currentPos. Scroll listeners attached through setMInItemsRecyclerView keep isTop current,
 * and pulling is handled only while it is true. A Scroller animates the release through
 * computeScroll, and the listener receives the chosen position.
 */
package com.pridero.library2019.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

public class MyPullDownLayout extends RelativeLayout {
    private GestureDetector detector;
    /**
     * Snap target picked during a drag, kept within -1 (header open) and 0 (closed); multiplied by
     * firstViewHeight to give the release scrollY.
     */
    private int currentPos = 0;
    // 可用的垂直高度（去掉上下内边距）
    private int verHeight = 0;
    private int firstViewHeight = 0;//顶部View的高度
    /**
     * When true, dispatchTouchEvent and onTouchEvent leave every touch to the default handling.
     */
    private boolean noScroll = false;
    private Scroller scroller;
    // 接口：用来要监听当前刷新项的位置
    private MyPullDownLayout.OnChangerCurrentPositionListener listener;

    public MyPullDownLayout(Context context) {
        super(context);
        init();
    }

    public MyPullDownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyPullDownLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private float lastScrollY = 0;//上一次触摸的Y坐标
    /**
     * Set on ACTION_DOWN so that the first onScroll arriving without a down event is skipped
     * instead of applied.
     */
    private boolean startScroll = false;
    /**
     * Sum of the offsets applied by the e1-null scroll path in the current gesture; negative means
     * the layout has been pulled down. onTouchEvent resets it to 0 on release.
     */
    private int countScrollY = 0;
    /**
     * DOWN always goes to the children. UP goes to onTouchEvent only if this gesture pulled the
     * layout down, so it springs back. A downward move goes there while the inner content is at
     * its top, and an upward move does so only when already pulled down and at the top.
     * lastScrollY is updated only on downward moves.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (noScroll){
            return super.dispatchTouchEvent(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN){
            startScroll = true;
            lastScrollY =  ev.getY();
        }else if (ev.getAction() == MotionEvent.ACTION_UP){
            startScroll = false;
            if (countScrollY < 0){
                return onTouchEvent(ev);
            }
        }else if (lastScrollY < ev.getY()){//下滑
            lastScrollY = ev.getY();
            if(isTop){
                return onTouchEvent(ev);
            }
        }else if (lastScrollY > ev.getY()){//上滑
            if (countScrollY < 0){
                if(isTop){
                    return onTouchEvent(ev);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepts; taking over touches is done in dispatchTouchEvent instead.
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            if (i == 0){
                continue;
            }
            measureChild(getChildAt(i) , widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Cached for getVerHeight, and the first child's height sets the open snap position; each
        // child is laid out again at the bounds it already has.
        verHeight = getVerticalHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (i == 0){
                firstViewHeight = view.getMeasuredHeight();
                view.layout(view.getLeft() , view.getTop() , view.getRight() , view.getBottom());
            }else {
                view.layout(view.getLeft() , view.getTop() , view.getRight() , view.getBottom());
            }
        }
    }

    private void init() {
        scroller = new Scroller(getContext());

        detector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                        float distanceX, float distanceY) {
                    // e1 is null when the detector never saw ACTION_DOWN, which happens here
                    // because dispatchTouchEvent hands DOWN to the children.
                    if (e1 == null){
                        if (startScroll){
                            startScroll = false;
                            return super.onScroll(e1, e2, distanceX, distanceY);
                        }
                        int scrollYDistance = (int)distanceY;
                        // distanceY is positive when the finger moves up; the clamp keeps scrollY
                        // from passing 0, e.g. scrollY -30 with distanceY 50 becomes a step of 30
                        // that ends at 0.
                        if (getScrollY() + scrollYDistance > 0) scrollYDistance = -getScrollY();
                        scrollBy(0, scrollYDistance);
                        countScrollY += scrollYDistance;
                        // Integer division truncates toward zero: with a vertical height of 800
                        // the step is 200, so scrollY -150 gives 0 and -250 gives -1, and the
                        // result is then clamped to that range.
                        currentPos = getScrollY() / (getVerticalHeight() / 4);
                        if (currentPos > 0) currentPos = 0;
                        if (currentPos < -1) currentPos = -1;
                    } else {
                        if (e2.getY() < e1.getY() && getScrollY() >= 0) {
                            //向上滑动时，把视图滚回原位
                            if (getScrollY() > 0) {
                                scrollBy(0, -getScrollY());
                            }
                        } else if (getScrollY() <= 0
                                && (!(e2.getY() > e1.getY()) || getScrollY() > -(firstViewHeight))) {
                            //下拉到顶部View完全露出后不再继续下拉
                            scrollBy(0, (int) distanceY);
                            //根据滑动方向计算当前位置
                            if (e2.getY() > e1.getY()) {

                                currentPos = getScrollY() / (getVerticalHeight() / 4);
                            } else {
                                // Moving up uses four fifths of the height: with 800 the divisor
                                // is 640, so scrollY -300 gives 0 (close) and -700 gives -1 (stay
                                // open).
                                currentPos = getScrollY() / (getVerticalHeight() * 4 / 5);
                            }
                            if (currentPos > 0) currentPos = 0;
                            if (currentPos < -1) currentPos = -1;
                        }
                    }

                    return super.onScroll(e1, e2, distanceX, distanceY);
                }
            }
        );
    }

    // 处理手势滑动，松手后回弹到当前位置
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true so this view keeps getting the gesture; the detector runs only while
        // the inner content is at its top.
        if (!noScroll){
            if (isTop){
                detector.onTouchEvent(event);
                // On release the Scroller animates from the current scrollY to 0 or
                // -firstViewHeight, e.g. with a 300px header, currentPos -1 and scrollY -120, the
                // delta is -180.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    //松开手指之后滑动到当前项的位置
                    scroller.startScroll(0, getScrollY(), 0,
                            firstViewHeight * currentPos - getScrollY());
                    if (listener != null) {
                        listener.changed(currentPos);
                    }
                    invalidate();
                    countScrollY = 0;
                }
            }
        }
        return true;
    }

    /**
     * Opens the header from code; the zero duration makes the Scroller finish on its first
     * computeScroll, so the layout jumps to -firstViewHeight.
     */
    public void startToHead(){
        currentPos = -1;
        scroller.startScroll(0, getScrollY(), 0,
                firstViewHeight * currentPos - getScrollY() , 0);
        if (listener != null) {
            listener.changed(currentPos);
        }
        invalidate();
    }

    //配合Scroller实现平滑滚动
    @Override
    public void computeScroll() {
        //判断Scroller是否执行完毕【是否到了终点】
        if (scroller.computeScrollOffset()) {
            // Each frame applies the interpolated position, and the delayed invalidate schedules
            // the next call until the Scroller is done.
            scrollTo(0, scroller.getCurrY());
            //通知View重绘，继续回调computeScroll()
            postInvalidateDelayed(10);
        }
    }

    // 获取去掉上下内边距后的高度
    private int getVerticalHeight() {
        return getHeight() - getPaddingBottom() - getPaddingTop();
    }
    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }
    public void setListener(MyPullDownLayout.OnChangerCurrentPositionListener listener) {
        this.listener = listener;
    }

    public int getVerHeight(){
        return this.verHeight;
    }

    /**
     * Running scroll offset of the inner content; isTop is true only while it is 0.
     */
    private int scrollCountY = 0;//滑动的距离
    private boolean isTop = true;//是否是顶部


    /**
     * Attaches a scroll listener chosen by the view's type so that isTop follows the inner
     * content; ScrollView and WebView are cast to ListenableScrollView and BaseWebView. A null
     * view or any other type leaves isTop unchanged.
     */
    public void setMInItemsRecyclerView(View mInItemsRecyclerView) {

        if (mInItemsRecyclerView != null){
            if (mInItemsRecyclerView instanceof RecyclerView){
                ((RecyclerView)mInItemsRecyclerView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // RecyclerView reports deltas, so they are summed; back at the top the sum
                        // returns to 0.
                        scrollCountY += dy;
                        isTop = scrollCountY == 0;
                    }
                });
            }else if (mInItemsRecyclerView instanceof ScrollView){
                ((ListenableScrollView)mInItemsRecyclerView).setListener2(new ListenableScrollView.OnScrollListener() {
                    @Override
                    public void onScroll(int scrollY) {
                        // This listener passes an absolute position, so no sum is kept.
                        isTop = scrollY == 0;
                    }
                });
            }else if (mInItemsRecyclerView instanceof WebView){
                ((BaseWebView)mInItemsRecyclerView).setOnScrollChangeListener(new BaseWebView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChanged(int scrollY) {
                        scrollCountY += scrollY;
                        isTop = scrollCountY == 0;
                    }
                });
            }else if (mInItemsRecyclerView instanceof BaseListView){
                ((BaseListView)mInItemsRecyclerView).setOnScrollChanged(new BaseListView.OnScrollChanged() {
                    @Override
                    public void changed(int maxScroll) {
                        // Reads the list's current offset directly instead of summing deltas.
                        scrollCountY = ((BaseListView)mInItemsRecyclerView).mGetScrollY();
                        isTop = scrollCountY == 0;
                    }
                });
            }
        }
    }

    /**
     * 监听滑动，当前的位置【根据Y的滚动距离来判断】
     */
    public interface OnChangerCurrentPositionListener {
        void changed(int position);
    }
}
