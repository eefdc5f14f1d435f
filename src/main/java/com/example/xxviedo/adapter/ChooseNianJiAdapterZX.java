/*
 * Binds school grades into a grid whose row height and column count depend on the device. Pads get
 * 6 columns, each row a quarter of the screen height minus 198dp; phones get 3 columns of fixed
 * 66dp rows. Each row shows up to three volume buttons, depending on the grade's entries, and
 * registers them for child clicks. changeState marks one button in one row as selected.
 */
package com.example.xxviedo.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.xxviedo.R;
import com.example.xxviedo.bean.ZXGradeBean;
import com.example.yyfunction.bean.Grade;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.UIUtils;

import java.util.List;

public class ChooseNianJiAdapterZX extends BaseQuickAdapter<ZXGradeBean, ChooseNianJiAdapterZX.ChooseHolder> {
    private int position = -1;
    /**
     * Which button in the chosen row is selected: 1 upper, 2 lower, any other value other than -1
     * the third; -1 means none.
     */
    private int child = -1;
    private Activity activity;
    private boolean isPad = false;
    private final int nj_heigh;
    private final int Icount;

    //平板与手机的行高和每行个数不同
    public ChooseNianJiAdapterZX(int layoutResId, List<ZXGradeBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
        if (CustomUtils.isPad(activity)) {
            isPad = true;
            // Pads fit four rows into the screen height left after 198dp, e.g. (2000 - 396) / 4 =
            // 401 px when 198dp is 396 px.
            nj_heigh = (UIUtils.getScreenH() - UIUtils.dip2px(activity, 198)) / 4;
            Icount = 6;
        }else{
            nj_heigh = UIUtils.dip2px(activity, 66);
            Icount = 3;
        }

    }
    /**
     * @param position 第几项
     * @param child    点了上册、下册还是第三项
     */
    public void changeState(int position, int child) {
        this.position = position;
        this.child = child;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(ChooseHolder holder, ZXGradeBean item) {
        int position = holder.getLayoutPosition();
        // Row and divider heights are set on every bind so all cells share nj_heigh.
        RelativeLayout.LayoutParams r_lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, nj_heigh);
        holder.rl_nj_zx.setLayoutParams(r_lp);
        //分割线
        RelativeLayout.LayoutParams v_lp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 2), nj_heigh);
        holder.check_line_v.setLayoutParams(v_lp);

        holder.setText(R.id.item_book_nj, item.getName())
                .addOnClickListener(R.id.item_book_sc)
                .addOnClickListener(R.id.item_book_xc);
        LinearLayout.LayoutParams lp;
        //有第三项时显示它，并使用更宽的布局
        if (item.getGrades().size() > 2 && TextUtils.equals("c", item.getGrades().get(2).getAbc())) {
            holder.item_book_qyc.setVisibility(View.VISIBLE);
            holder.item_book_xc.setVisibility(View.VISIBLE);
            holder.addOnClickListener(R.id.item_book_qyc);
            lp = CustomUtils.isPad(mContext)  ? new LinearLayout.LayoutParams((int) mContext.getResources().getDimension(R.dimen.dp_135), (int) mContext.getResources().getDimension(R.dimen.dp_28)) : new LinearLayout.LayoutParams((int) mContext.getResources().getDimension(R.dimen.dp_100), (int) mContext.getResources().getDimension(R.dimen.dp_25));
        } else {
            //2个是上下册
            holder.item_book_qyc.setVisibility(View.GONE);
            // Without a "c" entry, the lower-volume button depends on the second entry being
            // tagged "b"; otherwise only the upper volume is offered.
            if (item.getGrades().size() > 1 && TextUtils.equals("b", item.getGrades().get(1).getAbc())) {
                holder.item_book_xc.setVisibility(View.VISIBLE);
            } else {
                holder.item_book_xc.setVisibility(View.GONE);
            }
           lp = CustomUtils.isPad(mContext) ? new LinearLayout.LayoutParams((int) mContext.getResources().getDimension(R.dimen.dp_128), (int) mContext.getResources().getDimension(R.dimen.dp_28)) : new LinearLayout.LayoutParams((int) mContext.getResources().getDimension(R.dimen.dp_88), (int) mContext.getResources().getDimension(R.dimen.dp_25));
        }
        holder.item_ll_book.setLayoutParams(lp);
        // In the chosen row the grade name itself is unselected and exactly one button is
        // selected. In all other rows every button is cleared.
        if (this.position != -1 && child != -1) {
            if (position == this.position) {
                //选中的这一项
                holder.item_book_nj.setSelected(false);
                if (child == 1) {
                    //选中了上册
                    holder.item_book_qyc.setSelected(false);
                    holder.item_book_sc.setSelected(true);
                    holder.item_book_xc.setSelected(false);
                } else if (child == 2) {
                    //选中了下册
                    holder.item_book_qyc.setSelected(false);
                    holder.item_book_sc.setSelected(false);
                    holder.item_book_xc.setSelected(true);
                } else {
                    //选中了第三项
                    holder.item_book_sc.setSelected(false);
                    holder.item_book_xc.setSelected(false);
                    holder.item_book_qyc.setSelected(true);
                }
            } else {
                //其他情况
                holder.item_book_sc.setSelected(false);
                holder.item_book_xc.setSelected(false);
                holder.item_book_qyc.setSelected(false);
            }
        }
        //分割线
        if (position % Icount == 0) {
            holder.check_line_v.setVisibility(View.GONE);
        } else {
            holder.check_line_v.setVisibility(View.VISIBLE);
        }

    }

    class ChooseHolder extends BaseViewHolder {
        private TextView item_book_nj;
        private TextView item_book_sc;
        private TextView item_book_xc;
        private TextView item_book_qyc;
        private RelativeLayout rl_nj_zx;
        private ImageView check_line_v;
        private LinearLayout item_ll_book;

        public ChooseHolder(View itemView) {
            super(itemView);
            item_book_nj = (TextView) itemView.findViewById(R.id.item_book_nj);
            item_book_sc = (TextView) itemView.findViewById(R.id.item_book_sc);
            item_book_xc = (TextView) itemView.findViewById(R.id.item_book_xc);
            item_book_qyc = (TextView) itemView.findViewById(R.id.item_book_qyc);
            rl_nj_zx = (RelativeLayout) itemView.findViewById(R.id.rl_nj_zx);
            check_line_v = (ImageView) itemView.findViewById(R.id.check_line_v);
            item_ll_book = (LinearLayout) itemView.findViewById(R.id.item_ll_book);
        }
    }

}
