// Stand-in for the YViewPager library's YViewPager: a pager, vertical or horizontal, that shows its adapter's current page and turns pages on a swipe.
package cn.youngkaaa.yviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class YViewPager extends ViewGroup {
    private static final int VERTICAL = 0;

    private final int touchSlop;
    private int direction = 1;
    private YFragmentPagerAdapter adapter;
    private int currentItem;
    private float downPos;
    private float lastPos;

    public YViewPager(Context context) {
        this(context, null);
    }

    public YViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** 0 pages vertically, any other value horizontally. */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setAdapter(YFragmentPagerAdapter adapter) {
        if (getId() == View.NO_ID) {
            throw new IllegalStateException("YViewPager needs an id to hold fragments");
        }
        this.adapter = adapter;
        currentItem = 0;
        if (adapter.getCount() > 0) {
            adapter.showPage(this, 0);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Jumps straight to the clamped page without a scroll animation. The library's pager, like
     * ViewPager, scrolls smoothly to the page once it has been laid out.
     */
    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        int target = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (target != currentItem) {
            currentItem = target;
            adapter.showPage(this, target);
        }
    }

    private float pos(MotionEvent ev) {
        return direction == VERTICAL ? ev.getY() : ev.getX();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downPos = lastPos = pos(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                lastPos = pos(ev);
                return Math.abs(lastPos - downPos) > touchSlop;
            default:
                return false;
        }
    }

    /** A drag of more than a tenth of the pager, as far as this view was shown it, turns one page. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downPos = lastPos = pos(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                lastPos = pos(ev);
                return true;
            // Nothing moves while the finger drags. The page turns only here, on release. The
            // library's pager scrolls with the finger and also turns a page on a fast fling.
            case MotionEvent.ACTION_UP:
                float size = direction == VERTICAL ? getHeight() : getWidth();
                float dragged = downPos - lastPos;
                if (Math.abs(dragged) > Math.max(touchSlop, size / 10f)) {
                    setCurrentItem(currentItem + (dragged > 0 ? 1 : -1));
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }
}
