/*
 * Shows a list of strings as rounded, single-line tag chips built from TextViews that are created
 * in code rather than inflated. Every style setting is applied during binding, using the context
 * saved when the holder was created.
 */
package com.pridero.orallanguagelibrary.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridero.orallanguagelibrary.R;
import com.pridero.orallanguagelibrary.base.BaseRecyclerViewAdapter;
import com.pridero.orallanguagelibrary.base.BaseRecyclerViewHolder;

public class FlowLayoutAdapter extends BaseRecyclerViewAdapter<String> {
    private Context mContext;

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // 或者想实现什么效果 直接xml 以及 viewholder中定制

        TextView view = new TextView(parent.getContext());
        return new FlowLayoutViewHolder(view);
    }

    class FlowLayoutViewHolder extends BaseRecyclerViewHolder<String> {
        TextView tv;

        public FlowLayoutViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView;
        }

        @Override
        public void onBindViewHolder(String object, int panren) {
            tv.setText(object);
            // The padding and margins here are in pixels, while setTextSize(14) is in scaled
            // pixels.
            tv.setPadding(30, 10, 30, 10);
            tv.setTextSize(14);
            tv.setMaxLines(1);
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundResource(R.drawable.shape_flowlayout_radius30);
            tv.setTextColor(mContext.getResources().getColor(R.color.c16c99a));
            // New wrap-content params on each bind let every chip size itself to its own text, and
            // the 10px margins space neighbouring chips apart.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(10, 10, 10, 10);
            tv.setLayoutParams(layoutParams);
        }
    }
}
