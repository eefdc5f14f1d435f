package com.example.xxviedo.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A {@link FlowLayout} of tags from a {@link TagAdapter}, one of which is selected: a tapped tag
 * becomes the selected one (its view setSelected, so a state list shows it) and the click
 * listener hears of it.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // The adapter is attached before the views are built, so a later setSelectedList repaints
        // this layout.
        adapter.attach(this);
        // Tags from any earlier adapter are dropped, and every view is built anew.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            tagView.setSelected(adapter.isSelected(i));
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection changes before the listener hears of the tap, so the listener
                    // already sees the tapped tag as selected. The listener's return value is
                    // ignored.
                    mTagAdapter.setSelectedList(position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tagView);
        }
    }

    void showSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            // Child i is item i, because one view per item was added in order.
            getChildAt(i).setSelected(mTagAdapter.isSelected(i));
        }
    }
}
