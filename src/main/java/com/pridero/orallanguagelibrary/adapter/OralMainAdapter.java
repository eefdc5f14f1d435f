/*
 * Builds a two-level course catalogue in which each outer row shows a group title above a nested
 * list of that group's lessons. Each bind creates a new OralMainListsAdapter over the group's
 * lesson list and hooks its clicks. Those clicks are forwarded to the single ListClickListener
 * with both the lesson position and the outer group position. The context comes from the
 * constructor rather than from the parent view.
 */
package com.pridero.orallanguagelibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridero.library2019.bean.CatalogDataBean;
import com.pridero.orallanguagelibrary.R;
import com.pridero.orallanguagelibrary.base.BaseRecyclerViewAdapter;
import com.pridero.orallanguagelibrary.base.BaseRecyclerViewHolder;
import com.pridero.orallanguagelibrary.base.OnItemClickListener;
import com.pridero.orallanguagelibrary.view.MyListView;

/**
 * 课程目录
 */
public class OralMainAdapter extends BaseRecyclerViewAdapter<CatalogDataBean.DataBean.UdataBean> {

    private Context mContext;
    /**
     * This listener is optional, and clicks are dropped while it is null. It is read at click
     * time, so setting it after rows are bound still takes effect.
     */
    private ListClickListener listClickListener;

    public OralMainAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_oral_main, parent, false);
        return new OralMainViewHodler(view);
    }

    /**
     * 点击事件
     *
     * @param listClickListener
     */
    public void setOnOralChildClick(ListClickListener listClickListener) {
        this.listClickListener = listClickListener;
    }

    public interface ListClickListener {
        /**
         * position is the lesson's index inside its group, and parentPosition is the group
         * position passed to the outer bind.
         */
        void onOralChildClick(CatalogDataBean.DataBean.UdataBean.UsBean item, View view, int position, int parentPosition);
    }

    class OralMainViewHodler extends BaseRecyclerViewHolder<CatalogDataBean.DataBean.UdataBean> {

        TextView itemOralmainTitle;
        MyListView itemOralmainListview;

        public OralMainViewHodler(View itemView) {
            super(itemView);
            itemOralmainTitle = (TextView) itemView.findViewById(R.id.itemOralmainTitle);
            itemOralmainListview = (MyListView) itemView.findViewById(R.id.itemOralmainListview);
        }


        /**
         * @param object
         * @param panren 代表上一级panren的position
         */
        @Override
        public void onBindViewHolder(CatalogDataBean.DataBean.UdataBean object, int panren) {

            itemOralmainTitle.setText(object.getT());

            // A new child adapter is made on every bind, so a recycled row never shows the
            // previous group's lessons.
            OralMainListsAdapter oralMainListsAdapter = new OralMainListsAdapter(mContext, object.getUs());
            itemOralmainListview.setAdapter(oralMainListsAdapter);

            oralMainListsAdapter.setOnListsClickListener(new OnItemClickListener<CatalogDataBean.DataBean.UdataBean.UsBean>() {
                @Override
                public void onClick(CatalogDataBean.DataBean.UdataBean.UsBean item, View view, int position) {
                    if (listClickListener != null) {
                        // panren is captured from this bind, so a tap on the third lesson of group
                        // 1 reports position 2 and parentPosition 1.
                        listClickListener.onOralChildClick(item, view, position, panren);
                    }
                }
            });
        }
    }
}
