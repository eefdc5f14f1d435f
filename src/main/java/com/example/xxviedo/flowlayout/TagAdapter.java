package com.example.xxviedo.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The tags of a {@link TagFlowLayout}: the data, a view for each item, and which items are
 * selected.
 */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    /**
     * Positions are held, not items, so a selection outlives a change of data.
     */
    private final Set<Integer> mSelected = new HashSet<>();
    private TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Selects exactly these positions; an attached layout shows the new selection at once.
     */
    public void setSelectedList(int... poss) {
        // The set is cleared first, so it holds exactly the given positions. A call with no
        // arguments deselects every tag.
        mSelected.clear();
        for (int pos : poss) {
            mSelected.add(pos);
        }
        if (mLayout != null) {
            mLayout.showSelection();
        }
    }

    int getCount() {
        // Null data counts as no tags.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    T getItem(int position) {
        return mTagDatas.get(position);
    }

    boolean isSelected(int position) {
        return mSelected.contains(position);
    }

    void attach(TagFlowLayout layout) {
        mLayout = layout;
    }
}
