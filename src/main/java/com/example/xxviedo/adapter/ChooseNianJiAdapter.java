/*
 * Lists grades, each row showing the grade name with upper- and lower-volume buttons. Clicks on
 * those two buttons are reported as child clicks, and changeState records which row and which
 * volume to show as selected.
 */
package com.example.xxviedo.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.xxviedo.R;
import com.example.xxviedo.bean.GradeBean;

import java.util.List;

public class ChooseNianJiAdapter extends BaseQuickAdapter<GradeBean, ChooseNianJiAdapter.ChooseHolder> {
    /**
     * Volume selected in the row at position: 0 upper, 1 lower; -1 until changeState is called.
     */
    private int type = -1;
    private Activity activity;
    private int position = -1;

    public ChooseNianJiAdapter(int layoutResId, List<GradeBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    /**
     * @param position 第几项
     * @param type     点了上册还是下册
     */
    public void changeState(int position, int type) {
        this.position = position;
        this.type = type;
        // A full rebind clears the selected state in every row other than the chosen one.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ChooseHolder holder, GradeBean item) {
        int position = holder.getLayoutPosition();

        holder.setText(R.id.item_book_nj,item.getGrade())
        .setText(R.id.item_book_sc,"上册")
        .setText(R.id.item_book_xc,"下册")
                .addOnClickListener(R.id.item_book_sc)
                .addOnClickListener(R.id.item_book_xc);

        // While either field is still -1, the selected state of recycled views is left as it was.
        if (this.position!=-1&&type!=-1){
            if (position == this.position&&type==0) {
                //选中了上册
                holder.item_book_sc.setSelected(true);
                holder.item_book_xc.setSelected(false);
            } else if (position == this.position&&type==1){
                //选中了下册
                holder.item_book_sc.setSelected(false);
                holder.item_book_xc.setSelected(true);

            }else {
                //其他情况
                holder.item_book_sc.setSelected(false);
                holder.item_book_xc.setSelected(false);
            }
        }

    }


    class ChooseHolder extends BaseViewHolder {
        private TextView item_book_nj;
        private TextView item_book_sc;
        private TextView item_book_xc;

        public ChooseHolder(View itemView) {
            super(itemView);
            item_book_nj = (TextView) itemView.findViewById(R.id.item_book_nj);
            item_book_sc = (TextView) itemView.findViewById(R.id.item_book_sc);
            item_book_xc = (TextView) itemView.findViewById(R.id.item_book_xc);
        }
    }

}
