/*
 * Lists words with their English and Chinese text, and a tick or cross for each row. Rows whose
 * getIsAre is "手机" are graded automatically by comparing the English with getEncheck, and they
 * show only the cross view, loaded with either a tick or a cross image. Other rows show both icons
 * and register them for child clicks. For those rows, the item's isOk flag and an exact match with
 * getEncheck decide which icon is highlighted and whether the background is tinted.
 */
package com.example.yyfunction.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yyfunction.R;
import com.example.yyfunction.bean.DCbean;
import com.example.yyfunction.utils.CommonaUtils;

import java.util.List;

public class CheckAdapter extends BaseQuickAdapter<DCbean, BaseViewHolder> {


    private boolean isFirst = true;
    private int type = -1;


    /**
     * Stores both values and rebinds every row.
     */
    public void isFrist(boolean isFirst, int type) {
        this.isFirst = isFirst;
        this.type = type;
        notifyDataSetChanged();
    }

    private Activity actibity;

    public CheckAdapter(int layoutResId, List data, Activity context) {
        super(layoutResId, data);
        actibity = context;
    }



    @Override
    protected void convert(BaseViewHolder holder, DCbean item) {

        // Adapter position is read here but not used later in this method.
        int adapterPosition = holder.getAdapterPosition();

        TextView en = holder.getView(R.id.tv_check_en);//英文
        TextView ch = holder.getView(R.id.tv_check_ch);//中文
        ImageView ok = holder.getView(R.id.iv_cheeck_ok);
        ImageView no = holder.getView(R.id.iv_cheeck_no);
        RelativeLayout rl_check_bg = holder.getView(R.id.rl_check_bg);

        String chStr = item.getCh();
        String enStr = item.getEn();
        String is = item.getIsAre();
        String isre = item.getEncheck();
        boolean isOk = item.isOk();
        boolean isSelect = item.isOn();
        en.setText(enStr);
        ch.setText(chStr);



        // The "手机" branch hides the ok icon and reuses the no view to show either a tick or a
        // cross.
        if (TextUtils.equals(is, "手机")) {
            ok.setVisibility(View.INVISIBLE);
            boolean contains = enStr.contains(isre);
            // Both strings are lower-cased and passed through CommonaUtils.StringFilter before the
            // comparison, so "Apple" and "apple" count as a match.
            if (TextUtils.equals(CommonaUtils.StringFilter(enStr.toLowerCase()), CommonaUtils.StringFilter(isre.toLowerCase()))) {//正确
                Glide.with(actibity).load(R.drawable.txjc_gou2).into(no);
                rl_check_bg.setBackgroundColor(actibity.getResources().getColor(R.color.ffffff));
            } else {
                Glide.with(actibity).load(R.drawable.txjc_x2).into(no);
                rl_check_bg.setBackgroundColor(actibity.getResources().getColor(R.color.fefe69));
            }

        } else {  //表示不是手机
            ok.setVisibility(View.VISIBLE);
            // Child-click registration happens only in this branch, so automatically graded rows
            // do not report taps on their icons.
            holder.addOnClickListener(R.id.iv_cheeck_ok);
            holder.addOnClickListener(R.id.iv_cheeck_no);

            // An item marked ok shows the highlighted tick and a plain cross on a white
            // background.
            if (isOk) {
                Glide.with(actibity).load(R.drawable.txjc_gou2).into(ok);
                Glide.with(actibity).load(R.drawable.txjc_x).into(no);
                rl_check_bg.setBackgroundColor(actibity.getResources().getColor(R.color.ffffff));
            } else {
                Glide.with(actibity).load(R.drawable.txjc_gou).into(ok);
                // Unlike the "手机" branch, this check is exact and case-sensitive; a match shows
                // the highlighted cross on the fefe69 background.
                if (TextUtils.equals(enStr, isre)) {
                    Glide.with(actibity).load(R.drawable.txjc_x2).into(no);
                    rl_check_bg.setBackgroundColor(actibity.getResources().getColor(R.color.fefe69));
                } else {
                    Glide.with(actibity).load(R.drawable.txjc_x).into(no);
                    rl_check_bg.setBackgroundColor(actibity.getResources().getColor(R.color.ffffff));
                }
            }
        }




    }



}
