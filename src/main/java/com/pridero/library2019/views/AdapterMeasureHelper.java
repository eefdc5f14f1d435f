package com.pridero.library2019.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes the cards of a horizontal card gallery to match CardScaleHelper: each card is the gallery
 * width minus 2 * (pagePadding + showLeftCardWidth) dp, and the first and last cards get an outer
 * margin so that they too can scroll to the centre. Both values are in dp, as in CardScaleHelper.
 */
public class AdapterMeasureHelper {
    private int mPagePadding = 15;
    private int mShowLeftCardWidth = 15;

    public void onCreateViewHolder(ViewGroup parent, View itemView) {
        // With the 15 dp defaults at density 2, a 720 px gallery gives cards of 720 - 120 = 600
        // px.
        int width = parent.getWidth() - dip2px(itemView.getContext(), 2 * (mPagePadding + mShowLeftCardWidth));
        // Before the gallery is laid out its width is 0; the card keeps its own width until then.
        if (width > 0) {
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            lp.width = width;
            itemView.setLayoutParams(lp);
        }
    }

    public void onBindViewHolder(View itemView, int position, int itemCount) {
        int padding = dip2px(itemView.getContext(), mPagePadding);
        itemView.setPadding(padding, 0, padding, 0);
        // The outer margin is padding plus peek width, e.g. 30 + 30 = 60 px at density 2.
        int outer = padding + dip2px(itemView.getContext(), mShowLeftCardWidth);
        int leftMargin = position == 0 ? outer : 0;
        // A single card gets both margins.
        int rightMargin = position == itemCount - 1 ? outer : 0;
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            // Margins are set only when they change, since setLayoutParams requests a new layout
            // pass.
            if (mlp.leftMargin != leftMargin || mlp.rightMargin != rightMargin) {
                mlp.setMargins(leftMargin, mlp.topMargin, rightMargin, mlp.bottomMargin);
                itemView.setLayoutParams(mlp);
            }
        }
    }

    public void setPagePadding(int pagePadding) {
        mPagePadding = pagePadding;
    }

    public void setShowLeftCardWidth(int showLeftCardWidth) {
        mShowLeftCardWidth = showLeftCardWidth;
    }

    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 15 dp at density 1.5 is 22.5, giving 23.
        return (int) (dpValue * scale + 0.5f);
    }
}
