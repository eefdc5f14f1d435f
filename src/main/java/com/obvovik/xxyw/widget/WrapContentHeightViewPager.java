package com.obvovik.xxyw.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose height follows the current page instead of filling its parent.
 */
public class WrapContentHeightViewPager extends ViewPager {

  public WrapContentHeightViewPager(Context context) {
    super(context);
  }

  public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private int height = 0;

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    //获取子view
    int currentItem = getCurrentItem();
    height = 0;
    // The bounds check avoids instantiating an item past the end, for example right after the data
    // shrinks. In that case the height becomes 0.
    if (getAdapter() != null && currentItem < getAdapter().getCount()) {
      Fragment page = (Fragment) getAdapter().instantiateItem(this, currentItem);
      // a page added here is committed at once, so that the pager's own populate finds it by its
      // tag instead of adding it a second time (a measure before the pager's first layout)
      getAdapter().finishUpdate(this);
      View view = page.getView();
      if (view != null) {
        view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        height = view.getMeasuredHeight();
      }
      //父View控件的高度,必须是精准模式，不然撑不开
      heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  /**
   * 按测得的子页面高度重设布局参数
   *
   * @param i 子view数量大于此值时才重设
   */
  public void resetHeight(int i) {
    if (getChildCount() > i) {
      // Throws if the parent is not a LinearLayout.
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
      if (layoutParams == null) {
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
      } else {
        // The height comes from the last onMeasure, so call this after a measure pass. Before that
        // it applies 0.
        layoutParams.height = height;
      }
      setLayoutParams(layoutParams);
    }
  }
}
