/*
 * Backs a grid of single-choice options that allows one selected position at a time, plus a set of
 * error-flagged positions that override the selection background. Once the check is over, the
 * option at the correct index has its whole text drawn in a highlight colour.
 */
package com.pridero.videolearn.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridero.videolearn.R;
import com.pridero.videolearn.model.ItemDataSingleChoice;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceSingleGvAdapter extends BaseAdapter {
    private Context context;
    private List<ItemDataSingleChoice.ChoiceItem> items;
    private Map<Integer,Boolean> errorMap;
    private boolean checkOver = false;
    /**
     * -1 means nothing is selected, since positions start at 0.
     */
    private int selectIndex = -1;
    /**
     * Position whose text is highlighted once checkOver is true; defaults to the first option if
     * the constructor is given 0.
     */
    private int correntIndex = 0;

    //构造函数
    public ChoiceSingleGvAdapter(Context context, List<ItemDataSingleChoice.ChoiceItem> items, int correntIndex) {
        this.context = context;
        this.items = items;
        this.correntIndex = correntIndex;
        errorMap = new HashMap<>();
    }
    public void addError(int index){
        errorMap.put(index,true);
    }

    /**
     * Replaces any previous selection, so getChecked is true for at most one position.
     */
    public void setSelect(int index) {
        selectIndex = index;
        notifyDataSetChanged();
    }

    public boolean getChecked(int position) {
        return selectIndex == position;
    }

    public void setCheckOver(boolean over) {
        checkOver = over;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ItemDataSingleChoice.ChoiceItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choice, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (selectIndex == position) {
            holder.rlItem.setBackground(context.getResources().getDrawable(R.drawable.border_c15_so_fbc940));
        } else {
            holder.rlItem.setBackground(context.getResources().getDrawable(R.drawable.selector_choiceitem));
        }
        // Applied after the selection background so an error flag overrides it.
        if (errorMap.containsKey(position)&&errorMap.get(position)) {
            holder.rlItem.setBackground(context.getResources().getDrawable(R.drawable.border_c15_so_ffcebf));
        }

        String str = items.get(position).getItem();
        // The highlight needs both conditions; before the check is over, even the correct option
        // is drawn plainly.
        if (checkOver && position == correntIndex) {
            SpannableString msp = new SpannableString(str);
            msp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.ff5d2b)), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvItem.setText(msp);
        } else {
            holder.tvItem.setText(str);
        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.rl_item_choice)
        RelativeLayout rlItem;
        @BindView(R.id.tv_item_choice)
        TextView tvItem;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
