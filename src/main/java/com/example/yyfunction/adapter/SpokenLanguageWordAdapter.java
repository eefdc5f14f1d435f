/*
 * Shows a list of words as a row of text cells whose size depends on the total character count of
 * the list. setData sums the lengths of all words into count before handing the list to the base
 * adapter. onBind then picks padding and text size from that sum and from isSmallSize. onCreate
 * chooses the small or the regular item layout, and each bound cell also gets a dotted-line
 * background and an alternating white or light-grey text background.
 */
package com.example.yyfunction.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yyfunction.R;
import com.pridero.library2019.utils.UIUtils;
import com.library.xiti_base_old.widget.MediumBoldTextView;

import java.util.ArrayList;

public class SpokenLanguageWordAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Total characters over all words, so ["cat","dog","fish"] gives 10; it is 0 for an empty
     * list.
     */
    private int count = 0;
    private Typeface typeface;
    private boolean isSmallSize;

    public SpokenLanguageWordAdapter(Context context, boolean isSmallSize) {
        super(context);
        this.isSmallSize = isSmallSize;
        // Loaded once here and reused by every onBind.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/bookos.ttf");
    }


    @Override
    RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        if (isSmallSize) {
            return new WordViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_video_spoken_language_exercices_word_item_small, parent, false));
        }
        return new WordViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_video_spoken_language_exercices_word_item, parent, false));
    }

    @Override
    void onBind(RecyclerView.ViewHolder holder, int realPosition, String data) {
        if (holder == null) return;
        WordViewHolder viewHolder = (WordViewHolder) holder;
        viewHolder.textView.setTextColor(Color.parseColor("#3A68DF"));
        viewHolder.textView.setTypeface(typeface);
        // Only the cell whose realPosition equals the list size gets dotted_line_end; every other
        // cell gets dotted_line_start.
        if (realPosition != getListData().size()) {
            viewHolder.itemView.setBackgroundResource(R.drawable.dotted_line_start);
        } else {
            viewHolder.itemView.setBackgroundResource(R.drawable.dotted_line_end);
        }

        // Odd realPosition values (1, 3, ...) get the grey background and even ones get white.
        if ((realPosition + 1) % 2 == 0) {
            viewHolder.textView.setBackgroundColor(Color.parseColor("#f3f3f3"));
        } else {
            viewHolder.textView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        // Size tiers: more than 13 characters gives 18 sp, more than 8 characters or a small-size
        // adapter gives 26 sp, and otherwise 38 sp applies; with 10 characters the middle tier is
        // used.
        if (count > 13) {
            viewHolder.textView.setPadding(UIUtils.dip2px(context, 4), UIUtils.dip2px(context, 1), UIUtils.dip2px(context, 4), UIUtils.dip2px(context, 4));
            viewHolder.textView.setTextSize(18f);
        } else if (isSmallSize || count > 8) {
            viewHolder.textView.setPadding(UIUtils.dip2px(context, 5.5f), UIUtils.dip2px(context, 1), UIUtils.dip2px(context, 5.5f), UIUtils.dip2px(context, 4));
            viewHolder.textView.setTextSize(26f);
        } else {
            viewHolder.textView.setPadding(UIUtils.dip2px(context, 7), UIUtils.dip2px(context, 2), UIUtils.dip2px(context, 7), UIUtils.dip2px(context, 4));
            viewHolder.textView.setTextSize(38f);
        }
        viewHolder.textView.setText(data);
    }

    @Override
    public void setData(ArrayList<String> datas) {
        // count is rebuilt before super.setData so that the bind pass that follows already uses
        // the new total.
        count = 0;
        for (int index = 0; index < datas.size(); index ++) {
            count = count + datas.get(index).length();
        }
        super.setData(datas);
    }

    private class WordViewHolder extends BaseRecyclerAdapter.Holder {
        MediumBoldTextView textView;

        WordViewHolder(View itemView) {
            super(itemView);
            textView = (MediumBoldTextView) itemView.findViewById(R.id.tv_word);
        }
    }
}
