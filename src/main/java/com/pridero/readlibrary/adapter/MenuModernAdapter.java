/*
 * Renders a menu of plain string labels, each shown exactly as given. The row whose position
 * equals index is drawn white on the accent color and the rest dark on white. A tap passes the
 * string, view and position to the listener inherited from BaseRecyclerViewAdapter. setIndex only
 * records the selection, so a refresh is needed before the new highlight appears.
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

public class MenuModernAdapter extends BaseRecyclerViewAdapter<String> {
    private int index = 0;
    private Context mContext;

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context kept here is read by the holder to resolve colors, so it must be set before
        // any bind.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_menu, parent, false);
        return new MenuViewHolder(view);
    }

    class MenuViewHolder extends BaseRecyclerViewHolder<String> {


        TextView itemMenuTv;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            itemMenuTv = itemView.findViewById(R.id.itemMenuTv);
        }

        @Override
        public void onBindViewHolder(String bean, int position) {
            // Both branches are needed because recycled rows carry over the colors of the position
            // they last showed.
            if (index == position) {
                itemMenuTv.setTextColor(mContext.getResources().getColor(R.color.white));
                itemMenuTv.setBackgroundColor(mContext.getResources().getColor(R.color.e996633));
            } else {
                itemMenuTv.setTextColor(mContext.getResources().getColor(R.color.e303030));
                itemMenuTv.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
            itemMenuTv.setText(bean);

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
     * Records the selection only; rows keep their old colors until rebound.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
