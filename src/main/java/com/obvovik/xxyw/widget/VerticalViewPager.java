package com.obvovik.xxyw.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that pages vertically by swapping touch axes and remapping page positions.
 */
public class VerticalViewPager extends ViewPager {

  public VerticalViewPager(Context context) {
    super(context);
    init();
  }

  public VerticalViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    // The majority of the magic happens here
    setPageTransformer(true, new VerticalPageTransformer());
    // The easiest way to get rid of the overscroll drawing that happens on the left and right
    setOverScrollMode(OVER_SCROLL_NEVER);
  }

  private class VerticalPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
      if (position < -1) { // [-Infinity,-1)
        // This page is way off-screen to the left.
        view.setAlpha(0);

      } else if (position <= 1) { // [-1,1]
        view.setAlpha(1);

        // Counteract the default slide transition
        view.setTranslationX(view.getWidth() * -position);

        //set Y position to swipe in from top
        float yPosition = position * view.getHeight();
        view.setTranslationY(yPosition);

      } else { // (1,+Infinity]
        // This page is way off-screen to the right.
        view.setAlpha(0);
      }
    }
  }

  /**
   * Swaps the X and Y coordinates of your touch event.
   */
  private MotionEvent swapXY(MotionEvent ev) {
    float width = getWidth();
    float height = getHeight();

    // Scales each axis, so a touch 25% of the way down becomes 25% of the way across. Zero width
    // or height would give NaN.
    float swappedX = (ev.getY() / height) * width;
    float swappedY = (ev.getX() / width) * height;

    // The event is changed in place, not copied.
    ev.setLocation(swappedX, swappedY);

    return ev;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
    // Swapping a second time restores the original coordinates, because the swap undoes itself.
    swapXY(ev); // return touch coordinates to original reference frame for any child views
    return intercepted;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    return super.onTouchEvent(swapXY(ev));
  }

  int width = 0;//内部控件的宽

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    //获取子view
    int currentItem = getCurrentItem();
    width = 0;
    if (getAdapter() != null && currentItem < getAdapter().getCount()) {
      // Assumes the adapter holds Fragments. Any other item type makes this cast throw.
      getAdapter().startUpdate(this);
      View view = ((Fragment) getAdapter().instantiateItem(this, currentItem)).getView();
      getAdapter().finishUpdate(this);
      if (view != null) {
        // Measured with no width limit, so the pager takes the natural width of the current page.
        // Before the fragment view exists the width stays 0.
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
        width = view.getMeasuredWidth();
      }
      //父View控件的宽度,必须是精准模式，不然撑不开
      widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  /**
   * 按测得的子页面宽度重设布局参数
   *
   * @param i 子view数量大于此值时才重设
   */
  public void resetWidth(int i) {
    if (getChildCount() > i) {
      ViewGroup.LayoutParams layoutParams = getLayoutParams();
      if (layoutParams == null) {
        layoutParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
      } else {
        layoutParams.width = width;
      }
      setLayoutParams(layoutParams);
    }
  }
}
