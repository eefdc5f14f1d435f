/*
 * Renders a menu of stories, showing each story's title as is. The row whose position equals index
 * gets white text on the accent background, and every other row gets dark text on white. A tap
 * sends the story, view and position to the listener inherited from BaseRecyclerViewAdapter.
 * Calling setIndex only stores the new selection, so the list must be refreshed before the colors
 * move.
 */
package com.pridero.readlibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pridero.readlibrary.R;
import com.pridero.orallanguagelibrary.base.BaseRecyclerViewAdapter;
import com.pridero.orallanguagelibrary.base.BaseRecyclerViewHolder;
import com.pridero.readlibrary.bean.EnStoryBean;

public class MenuAncieAdapter extends BaseRecyclerViewAdapter<EnStoryBean.StoryBean> {
    private int index = 0;
    private Context mContext;

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context captured here is what the holder later uses to resolve colors, so binding
        // depends on a holder having been created first.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_menu, parent, false);
        return new MenuViewHolder(view);
    }

    class MenuViewHolder extends BaseRecyclerViewHolder<EnStoryBean.StoryBean> {


        TextView itemMenuTv;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            itemMenuTv = itemView.findViewById(R.id.itemMenuTv);
        }

        @Override
        public void onBindViewHolder(EnStoryBean.StoryBean bean, int position) {
            // Colors are set in both branches because a recycled row would otherwise keep the
            // highlight from its earlier position.
            if (index == position) {
                itemMenuTv.setTextColor(mContext.getResources().getColor(R.color.white));
                itemMenuTv.setBackgroundColor(mContext.getResources().getColor(R.color.e996633));
            } else {
                itemMenuTv.setTextColor(mContext.getResources().getColor(R.color.e303030));
                itemMenuTv.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
            itemMenuTv.setText(bean.getTitle());

            itemMenuTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(bean, v, position);
                    }
                }
            });
        }
    }

    /**
     * Stores the selected position only; callers refresh the list to redraw the highlight.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
