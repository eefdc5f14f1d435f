/*
 * Renders a section menu for a story's content entries, labelling each row "第…节" with the title
 * name converted by CustomUtils.numberToChinese. The row whose position equals index gets white
 * text on the accent background, the others dark text on white. A tap sends the bean, view and
 * position to the listener inherited from BaseRecyclerViewAdapter. setIndex only stores the
 * selection, so the list must be refreshed afterwards for the colors to change.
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
import com.pridero.readlibrary.utils.CustomUtils;

public class MenuAdapter extends BaseRecyclerViewAdapter<EnStoryBean.StoryBean.ContentBean> {
    private int index = 0;
    private Context mContext;

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent when a holder is created and is then used by the
        // holder to resolve colors, so binding relies on creation having happened first.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_menu, parent, false);
        return new MenuViewHolder(view);
    }

    class MenuViewHolder extends BaseRecyclerViewHolder<EnStoryBean.StoryBean.ContentBean> {


        TextView itemMenuTv;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            itemMenuTv = itemView.findViewById(R.id.itemMenuTv);
        }

        @Override
        public void onBindViewHolder(EnStoryBean.StoryBean.ContentBean bean,int position) {
            // Both branches set text and background color because a recycled row otherwise keeps
            // the styling of the position it showed before.
            if (index == position) {
                itemMenuTv.setTextColor(mContext.getResources().getColor(R.color.white));
                itemMenuTv.setBackgroundColor(mContext.getResources().getColor(R.color.e996633));
            }else {
                itemMenuTv.setTextColor(mContext.getResources().getColor(R.color.e303030));
                itemMenuTv.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
            itemMenuTv.setText("第" +  CustomUtils.numberToChinese(bean.getTitleName()) + "节");

            itemMenuTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(bean,v,position);
                    }
                }
            });
        }
    }

    /**
     * Only stores the selected position; no rows are rebound here.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
