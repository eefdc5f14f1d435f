/*
 * Backs a grid of multiple-choice options, keeping per-position selection and error flags in two
 * maps that getView reads to pick a background. Selection toggles per position, and an error flag
 * always overrides the selection background. Once the check is over, text wrapped in [b]...[/b] is
 * shown in a highlight colour; before that, the markers are just stripped.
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
import com.pridero.videolearn.model.ItemDataMultiChoice;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceMultiGvAdapter extends BaseAdapter {
    private Context context;
    private List<ItemDataMultiChoice.ChoiceItem> items;
    /**
     * Keyed by position; a missing key means unselected.
     */
    private Map<Integer, Boolean> selectMap;
    /**
     * Entries are only ever added with true and never removed.
     */
    private Map<Integer, Boolean> errorMap;
    private boolean checkOver = false;

    //构造函数
    public ChoiceMultiGvAdapter(Context context, List<ItemDataMultiChoice.ChoiceItem> items) {
        this.context = context;
        this.items = items;
        selectMap = new HashMap<>();
        errorMap = new HashMap<>();
    }

    public void addError(int position){
        errorMap.put(position,true);
    }

    /**
     * Toggles: the first call on a position selects it, and the next call deselects it.
     */
    public void setSelect(int index) {
        if (selectMap.containsKey(index)) {
            selectMap.put(index, !selectMap.get(index));
        } else {
            selectMap.put(index, true);
        }
        notifyDataSetChanged();
    }

    /**
     * An absent key counts as unchecked, which also avoids unboxing a null.
     */
    public boolean getChecked(int position) {
        return selectMap.containsKey(position) && selectMap.get(position);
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
    public ItemDataMultiChoice.ChoiceItem getItem(int position) {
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
        if (selectMap.containsKey(position) && selectMap.get(position)) {
            holder.rlItem.setBackground(context.getResources().getDrawable(R.drawable.border_c15_so_fbc940));
        } else {
            holder.rlItem.setBackground(context.getResources().getDrawable(R.drawable.selector_choiceitem));
        }
        // Checked after the selection background so that an error always wins.
        if (errorMap.containsKey(position) && errorMap.get(position)) {
            holder.rlItem.setBackground(context.getResources().getDrawable(R.drawable.border_c15_so_ffcebf));
        }
        String htmlStr = items.get(position).getItem();
        if (checkOver) {
            // The span string holds the text with every marker removed, and the loop works out
            // span offsets in that same stripped text.
            SpannableString msp = new SpannableString(htmlStr.replace("[b]","").replace("[/b]",""));

            // Each pass deletes one opening tag, then the next closing tag, so the closing index
            // is measured after the opening tag is gone. For "A[b]B[/b]C": indexTag=1, giving
            // "AB[/b]C"; indexTag2=2, giving "ABC"; span [1,2) colours "B". Later pairs line up
            // the same way because earlier tags are already removed.
            while(htmlStr.contains("[b]")){
                int indexTag = htmlStr.indexOf("[b]");
                htmlStr = htmlStr.substring(0,indexTag)+htmlStr.substring(indexTag+3);
                int indexTag2 = htmlStr.indexOf("[/b]");
                htmlStr = htmlStr.substring(0,indexTag2)+htmlStr.substring(indexTag2+4);
                msp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.ff5d2b)),indexTag,indexTag2,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.tvItem.setText(msp);
        } else {
            String htmlStr2 = htmlStr.replace("[b]","").replace("[/b]","");
            holder.tvItem.setText(htmlStr2);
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
