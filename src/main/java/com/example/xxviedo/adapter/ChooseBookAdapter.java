/*
 * Binds book entries into a grid of cards, highlighting the position last passed to changeState
 * and setting per-cell padding from the cell's row and column. The column count is 2 on phones and
 * 4 on pads. Cells in the first and last rows get 20dp outer spacing instead of 10dp.
 */
package com.example.xxviedo.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.xxviedo.R;
import com.example.xxviedo.bean.MuLuBooksBean;
import com.example.xxviedo.utils.CustomUtils;
import com.pridero.library2019.utils.UIUtils;

import java.util.List;

public class ChooseBookAdapter extends BaseQuickAdapter<MuLuBooksBean.BooksBean,ChooseBookAdapter.ChooseHolder> {
    /**
     * Selected layout position; -1 means nothing is highlighted.
     */
    private int type = -1;
    private Activity activity;


    public ChooseBookAdapter(int layoutResId, List<MuLuBooksBean.BooksBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }


    /**
     * Rebinds every row so the old selection loses its highlight and the new one gains it.
     */
    public void changeState(int type){
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ChooseHolder holder, MuLuBooksBean.BooksBean item) {
        int position = holder.getLayoutPosition();
        if (type != -1) {
            if (position == type) {
                holder.llChooseBg.setBackgroundResource(R.drawable.border_booklists_selbg);
                holder.tvName.setTextColor(mContext.getResources().getColor(R.color.ffffff));
                holder.tvSub.setTextColor(mContext.getResources().getColor(R.color.ffffff));
            } else {
                holder.llChooseBg.setBackgroundResource(R.drawable.border_booklists_nobg);
                holder.tvName.setTextColor(mContext.getResources().getColor(R.color.c01a2fd));
                holder.tvSub.setTextColor(mContext.getResources().getColor(R.color.c222222));
            }
        } else {
            holder.llChooseBg.setBackgroundResource(R.drawable.border_booklists_nobg);
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.c01a2fd));
            holder.tvSub.setTextColor(mContext.getResources().getColor(R.color.c222222));
        }

        holder.tvName.setText(item.getEname());
        // The subtitle is the full name with the short name removed, e.g. bname "ABC" and ename
        // "A" show "BC".
        holder.tvSub.setText(item.getBname().replace(item.getEname(), ""));

        int span_numb = 2;
        int Vdip2px = UIUtils.dip2px(mContext, 10);
        int hdip2px = UIUtils.dip2px(mContext, 10);
        int left = 0;
        if (CustomUtils.isPad(mContext)) {
            span_numb = 4;
            left = 1;
        }
        int last_sencod_line_start;//最后一行排满时的起始下标
        int sencod_line_start = 0;//最后一行实际开始的位置
        // Start of the last row if it were full: with 5 items and 2 columns this is 3.
        last_sencod_line_start = getData().size() - span_numb;
        if (position < span_numb) {
            Vdip2px = UIUtils.dip2px(mContext, 20);
        }
        //最后一行的个数（0表示最后一行是满的）
        int line_numb = getData().size() % span_numb;
        // A partly filled last row starts later. With 5 items and 2 columns, line_numb is 1 and
        // the start is 2 - 1 + 3 = 4, so only position 4 gets the 20dp bottom padding. With 4
        // items, positions 2 and 3 do.
        if (line_numb > 0) {
            //最后一行不满时，起始位置为总数减去最后一行的个数
            sencod_line_start = span_numb - line_numb + last_sencod_line_start;
            if (position >= sencod_line_start) {
                hdip2px = UIUtils.dip2px(mContext, 20);
            }
        } else {
            //等于0的时候说明可以被整分
            sencod_line_start = last_sencod_line_start;
            if (position >= sencod_line_start) {
                hdip2px = UIUtils.dip2px(mContext, 20);
            }
        }
        // Non-last columns get 10dp left padding (20dp for the first column on phones) and 5dp
        // right. The last column gets 10dp left and 20dp right on phones, 10dp on pads.
        if (position % span_numb != span_numb - 1) {
            int instace = UIUtils.dip2px(mContext, 10);
            if (position % span_numb == 0 && left == 0) {
                instace = UIUtils.dip2px(mContext, 20);
            }
            holder.llchoose.setPadding(instace, Vdip2px, UIUtils.dip2px(mContext, 5), hdip2px);
        } else {
            int instace = UIUtils.dip2px(mContext, 20);
            if (left != 0) {
                instace = UIUtils.dip2px(mContext, 10);
            }
            holder.llchoose.setPadding(UIUtils.dip2px(mContext, 10), Vdip2px, instace, hdip2px);
        }

    }


    class ChooseHolder extends BaseViewHolder {
        private final TextView tvName;
        private final ImageView ivBg;
        private final ImageView ivOk;
        private LinearLayout llchoose;
        private LinearLayout llChooseBg;
        private TextView tvSub;

        public ChooseHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_choose_name);
            ivBg = (ImageView) itemView.findViewById(R.id.iv_choose_bg);
            ivOk = (ImageView) itemView.findViewById(R.id.iv_choose_ok);
            llchoose = (LinearLayout) itemView.findViewById(R.id.llchoose);
            llChooseBg = (LinearLayout) itemView.findViewById(R.id.ll_choose_bg);
            tvSub = (TextView) itemView.findViewById(R.id.tv_choose_sub);
        }
    }
}
