/*
 * ListView that estimates its vertical scroll offset from per-item heights kept in recordSp and
 * reports raw scroll changes to a listener. Callers must set the first visible index and fill the
 * records for mGetScrollY to be meaningful.
 */
package com.pridero.library2019.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.ListView;

public class BaseListView extends ListView {


    //目前显示的是第几条
    private int mCurrentFirstVisibleItem=0;

    public BaseListView(Context context) {
        super(context);
    }

    public BaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //记录每个item的高度和位置
    protected SparseArray<ItemRecord> recordSp = new SparseArray(0);
    /**
     * Sums the recorded heights of the rows above the first visible one and subtracts that row's
     * top. For example, heights 100 and 120 with row 2 first visible at top -30 give 220 - (-30) =
     * 250. Rows without a record count as 0.
     */
    public int mGetScrollY() {
        int h=0;
        for (int i=0;i<getmCurrentFirstVisibleItem();i++){
            ItemRecord record = recordSp.get(i);
            int itemH = record == null ? 0 : record.height;
            h+=itemH;
        }
        ItemRecord record = recordSp.get(getmCurrentFirstVisibleItem());
        if (record == null) record = new ItemRecord();
        return h-record.top;
    }

    public class ItemRecord {
        public int height = 0;
        public int top = 0;
    }


    //滑动距离变化
    public interface OnScrollChanged{
        void changed(int distanceY);
    }
    private OnScrollChanged onScrollChanged;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener receives the view's own getScrollY, not the estimate from mGetScrollY.
        if(onScrollChanged!=null) onScrollChanged.changed(getScrollY());
    }

    public void setOnScrollChanged(OnScrollChanged onScrollChanged){
        this.onScrollChanged=onScrollChanged;
    }

    public int getmCurrentFirstVisibleItem() {
        return mCurrentFirstVisibleItem;
    }

    public void setmCurrentFirstVisibleItem(int mCurrentFirstVisibleItem) {
        this.mCurrentFirstVisibleItem = mCurrentFirstVisibleItem;
    }
}
