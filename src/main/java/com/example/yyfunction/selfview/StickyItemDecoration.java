package com.example.yyfunction.selfview;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yyfunction.Interface.OnStickyChangeListener;

/**
 * Watches a list with header rows (view type headerType) as it draws: while a header has scrolled
 * out above the first row shown, its StickyHeadContainer should show, pushed up by the next
 * header as that one reaches it; with no header above, the container should hide. It tells the
 * OnStickyChangeListener which.
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {
    private final StickyHeadContainer container;
    private final int headerType;
    private OnStickyChangeListener listener;

    public StickyItemDecoration(StickyHeadContainer container, int headerType) {
        this.container = container;
        this.headerType = headerType;
    }

    public void setOnStickyChangeListener(OnStickyChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // With no listener there is no one to tell, so nothing is worked out.
        if (listener == null) {
            return;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        // An empty list, or one with no rows laid out, has no header to show.
        if (adapter == null || adapter.getItemCount() == 0 || parent.getChildCount() == 0) {
            listener.onInVisible();
            return;
        }
        View first = parent.getChildAt(0);
        // This can be NO_POSITION (-1) for a row being removed; the search below then does not run
        // and the header hides.
        int firstPosition = parent.getChildAdapterPosition(first);
        int header = -1;
        // Walks back from the first row shown to the nearest header above it, which names the unit
        // now at the top.
        for (int p = firstPosition; p >= 0; p--) {
            if (adapter.getItemViewType(p) == headerType) {
                header = p;
                break;
            }
        }
        // When the first row shown is itself a header still fully in view (top at or below 0), the
        // list's own row shows it, so the sticky copy hides.
        if (header < 0 || (header == firstPosition && first.getTop() >= 0)) {
            listener.onInVisible();
            return;
        }
        int offset = 0;
        // Only the next header below counts; once it comes within the container's height it pushes
        // the sticky one up. Example: container 48 px, next header top at 30 gives offset -18.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Rows without a position are skipped, since their view type cannot be looked up.
            if (position > firstPosition && position != RecyclerView.NO_POSITION
                    && adapter.getItemViewType(position) == headerType) {
                int top = child.getTop();
                if (top < container.getHeight()) {
                    offset = top - container.getHeight();
                }
                break;
            }
        }
        listener.onScrollable(offset);
    }
}
