/*
 * Holds small view helpers. Two measure a string's pixel bounds with a Paint, and one locates a
 * character's box inside a laid-out TextView. Another scrolls a RecyclerView with a
 * LinearLayoutManager so a given item comes into view, using TopSmoothScroller to align it to the
 * leading edge.
 */
package svnt.com.commonexercise.utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CustomViewUtils {
    // 获取 文本高度
    public static int getTextHeight(String mBottomText, Paint mTextPain) {
        Rect bounds = new Rect();
        // getTextBounds gives the tight box around the drawn glyphs, so "ace" is shorter than "Ag"
        // in the same Paint, unlike the font's line height.
        mTextPain.getTextBounds(mBottomText, 0, mBottomText.length(), bounds);
        return bounds.height();
    }

    // 获取 文本宽
    public static int getTextWidth(String mBottomText, Paint mTextPain) {

        Rect rect = new Rect();
        // This is the ink width of the glyphs, which can differ from Paint.measureText's advance
        // width.
        mTextPain.getTextBounds(mBottomText, 0, mBottomText.length(), rect);
        return rect.width();
    }

    /**
     * 获取某选中文字的坐标信息
     *
     * @param textView
     * @param selectionStart 选择的文字的位置
     * @return 0，1:左上角 2,3: 右下角 (0,1) 左上角 (2,3) 右下角
     */
    public static int[] getTextViewSelection(TextView textView, int selectionStart) {
        // getLayout is null until the TextView has been laid out, so this must run after layout.
        Layout layout = textView.getLayout();
        Rect bounds = new Rect();
        // The vertical extent is the whole line holding the offset, not just the glyph.
        int line = layout.getLineForOffset(selectionStart);
        layout.getLineBounds(line, bounds);

        // Primary and secondary horizontals coincide for plain left-to-right text and differ only
        // at bidirectional boundaries. Values are in the Layout's coordinates, without the view's
        // padding or scroll.
        final float startXCoordinates = layout.getPrimaryHorizontal(selectionStart);
        final int top = bounds.top;
        final float endXCoordinates = layout.getSecondaryHorizontal(selectionStart);
        final int bottom = bounds.bottom;

        return new int[]{((int) startXCoordinates), top, (int) endXCoordinates, bottom};
    }



    // 将指定位置的条目滚动到可见区域
    public static void recyclerViewGoneToVisible(Context mContext, RecyclerView recyclerView, int playPosition) {
        RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager and is handled here too; any other layout
        // manager leaves the list untouched.
        if (mLayoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mLayoutManager;
            if (layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                // Horizontal lists compare against the last partly visible item, vertical ones
                // against the last fully visible item. The test playPosition + 1 > last also
                // catches the last item itself; with last = 5, positions 5 and 6 both
                // smooth-scroll.
                if (playPosition + 1 > layoutManager.findLastVisibleItemPosition()) {
                    TopSmoothScroller smoothScroller = new TopSmoothScroller(mContext);
                    smoothScroller.setTargetPosition(playPosition);
                    layoutManager.startSmoothScroll(smoothScroller);
                } else if (playPosition < layoutManager.findFirstCompletelyVisibleItemPosition()) {
                    // Items before the first fully visible one are jumped to at once, without
                    // animation.
                    recyclerView.scrollToPosition(playPosition);
                }
            } else {
                if (playPosition + 1 > layoutManager.findLastCompletelyVisibleItemPosition()) {
                    TopSmoothScroller smoothScroller = new TopSmoothScroller(mContext);
                    smoothScroller.setTargetPosition(playPosition);
                    layoutManager.startSmoothScroll(smoothScroller);
                } else if (playPosition < layoutManager.findFirstCompletelyVisibleItemPosition()) {
                    recyclerView.scrollToPosition(playPosition);
                }
            }
        }
    }



    /**
     * Smooth scroller that stops with the target item at the start of the list in either
     * orientation.
     */
    public static class TopSmoothScroller extends LinearSmoothScroller {

        TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getHorizontalSnapPreference() {
            // SNAP_TO_START aligns the item's leading edge with the list's leading edge.
            return SNAP_TO_START;
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }
}
