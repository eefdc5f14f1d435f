/*
 * Lists grade-term strings, each shown as a fixed-size centered TextView inside a full-width row.
 * The entry equal to the current selection is marked activated so that its selectors draw it
 * highlighted. setSelect changes the selection and rebinds the visible rows, and the array itself
 * is used as passed in.
 */
package com.pridero.xxsx.definition.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;

/**
 * @package com.pridero.xxsx.definition.adapter
 * @description 年级选择
 */
public class GradeSelectAdapter extends BaseAdapter {

    private Context context;
    private String[] gradeTerms;
    /**
     * Compared with equals against each entry. A null value activates no row, and if the array
     * holds duplicates, every equal entry is activated.
     */
    private String select;

    public GradeSelectAdapter(Context context, String[] gradeTerms, String select) {
        this.context = context;
        this.gradeTerms = gradeTerms;
        this.select = select;
    }

    /**
     * notifyDataSetChanged makes getView run again for the visible rows, which moves the activated
     * flag to the new match.
     */
    public void setSelect(String select) {
        this.select = select;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return gradeTerms.length;
    }

    @Override
    public String getItem(int position) {
        return gradeTerms[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            LinearLayout ll = new LinearLayout(context);
            ll.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            convertView = ll;

            holder.tvGrade = new TextView(context);
            holder.tvGrade.setId(R.id.tv_textname);
            // Each item is fixed at 105 by 36 dp, whatever the row width.
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                    UIUtils.dip2px(context, 105), UIUtils.dip2px(context, 36));
            holder.tvGrade.setLayoutParams(llp);
            holder.tvGrade.setBackground(context.getResources().getDrawable(R.drawable.selector_gvitem_bg_yellow_white));
            ColorStateList csl = context.getResources().getColorStateList(R.drawable.selector_gvitem_text_white_black);
            holder.tvGrade.setTextColor(csl);
            holder.tvGrade.setGravity(Gravity.CENTER);
            holder.tvGrade.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(context, 28));
            ll.addView(holder.tvGrade);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvGrade.setText(gradeTerms[position]);
        // The activated state is set on every bind, so a recycled row cannot keep the previous
        // selection. For example, if select equals entry 2, only row 2 is activated.
        holder.tvGrade.setActivated(gradeTerms[position].equals(select));
        return convertView;
    }

    class ViewHolder {
        TextView tvGrade;
    }

}
