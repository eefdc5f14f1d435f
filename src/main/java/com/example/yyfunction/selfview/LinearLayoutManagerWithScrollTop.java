/*
 * Linear layout manager whose smooth scroll brings the target item's start edge to the start of
 * the RecyclerView, vertically or horizontally, at a speed set by MILLISECONDS_PER_INCH.
 */
package com.example.yyfunction.selfview;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerWithScrollTop extends LinearLayoutManager
{

  public LinearLayoutManagerWithScrollTop(Context context)
  {
    super(context);
  }

  public LinearLayoutManagerWithScrollTop(Context context, int orientation, boolean reverseLayout)
  {
    super(context, orientation, reverseLayout);
  }

  public LinearLayoutManagerWithScrollTop(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
  {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position)
  {
    // A new scroller is made for each call because each one carries its own target position.
    TopSnappedSmoothScroller topSnappedSmoothScroller = new TopSnappedSmoothScroller(recyclerView.getContext());
    topSnappedSmoothScroller.setTargetPosition(position);
    startSmoothScroll(topSnappedSmoothScroller);
  }

  /**
   * Public and static, so a change applies to every instance; a larger value scrolls more slowly.
   */
  public static float MILLISECONDS_PER_INCH = 50f;

  class TopSnappedSmoothScroller extends LinearSmoothScroller {

    public TopSnappedSmoothScroller(Context context) {
      super(context);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
      // Delegates to the outer layout manager, which works out the direction from its orientation,
      // reverse layout and current first child.
      return LinearLayoutManagerWithScrollTop.this.computeScrollVectorForPosition(targetPosition);
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
      // Converts milliseconds per inch into milliseconds per pixel: at 480 dpi, 50 / 480 is about
      // 0.104 ms, so 1000 px takes about 104 ms.
      return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
    }

    @Override
    protected int getVerticalSnapPreference() {
      // item top will be aligned with the RecyclerView top
      return LinearSmoothScroller.SNAP_TO_START;
    }

    @Override
    protected int getHorizontalSnapPreference() {
      // item's left side will be aligned with the RecyclerView left side
      return LinearSmoothScroller.SNAP_TO_START;
    }
  }
}
