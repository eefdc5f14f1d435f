package com.pridero.library2019.views;

import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Linear snap helper whose snapping can be switched off. CardScaleHelper sets mNoNeedToScroll when
 * the list rests exactly at the first or last page, so no correction scroll is made there.
 */
public class CardLinearSnapHelper extends LinearSnapHelper {
    boolean mNoNeedToScroll = false;

    @Override
    public int[] calculateDistanceToFinalSnap(
            RecyclerView.LayoutManager layoutManager, View targetView) {
        if (mNoNeedToScroll) {
            return new int[]{0, 0};
        }
        return super.calculateDistanceToFinalSnap(layoutManager, targetView);
    }
}
