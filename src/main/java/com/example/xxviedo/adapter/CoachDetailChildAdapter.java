/*
 * Shows the children of one catalogue unit as rows that each display a name. Each row click goes
 * to the optional ChildClickListener as the clicked item and its current layout position. The
 * holder looks up its views once, so binding only has to set the text.
 */
package com.example.xxviedo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.xxviedo.R;
import com.example.xxviedo.bean.MuLuBean;
import com.example.xxviedo.bean.MuLuBean.NavdataBean.ChildBean;

import java.util.List;

public class CoachDetailChildAdapter extends BaseQuickAdapter<MuLuBean.NavdataBean.ChildBean, CoachDetailChildAdapter.CoachDetailChilHolder> {
    /**
     * Set only by the three-argument constructor; with the two-argument one it stays null and row
     * clicks do nothing.
     */
    private ChildClickListener listener;
    public CoachDetailChildAdapter(int layoutResId, @Nullable List<MuLuBean.NavdataBean.ChildBean> data) {
        super(layoutResId, data);
    }

    public CoachDetailChildAdapter(int layoutResId, @Nullable List<MuLuBean.NavdataBean.ChildBean> data,ChildClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(CoachDetailChilHolder helper, ChildBean item) {
        helper.itemcdchildtv.setText(item.getName());
        // A new click listener is set on every bind and replaces the one left on a recycled view.
        // The position is read when the click happens, not at bind time, so it stays correct after
        // rows move.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onChildClick(item,helper.getLayoutPosition());
                }
            }
        });
    }

    /**
     * Package-private, so only adapters in this package, such as CoachDetailsAdapter, can supply
     * it; childPosition is the row's index inside this child list.
     */
    interface ChildClickListener{
        void onChildClick(ChildBean childBean,int childPosition);
    }

    public class CoachDetailChilHolder extends BaseViewHolder{
        ImageView itemcdchildiv;
        ImageView itemcdchildpare;
        TextView itemcdchildtv;
        public CoachDetailChilHolder(View view) {
            super(view);
            itemcdchildiv = view.findViewById(R.id.itemcdchildiv);
            itemcdchildpare = view.findViewById(R.id.itemcdchildpare);
            itemcdchildtv = view.findViewById(R.id.itemcdchildtv);
        }
    }
}
