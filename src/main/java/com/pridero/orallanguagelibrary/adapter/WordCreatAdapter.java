/*
 * Shows WordSenBean items in the same row layout as the word adapter, as a simple list. Each
 * non-null bean gets its English and Chinese titles, a completed marker, a 1-based counter over
 * the data size, and a background chosen by its position. The recording and playback controls are
 * hidden on every bound non-null row.
 */
package com.pridero.orallanguagelibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.orallanguagelibrary.R;
import com.pridero.orallanguagelibrary.base.BaseRecyclerViewAdapter;
import com.pridero.orallanguagelibrary.base.BaseRecyclerViewHolder;
import com.pridero.orallanguagelibrary.bean.WordSenBean;
import com.pridero.orallanguagelibrary.listener.KyWordListener;

public class WordCreatAdapter extends BaseRecyclerViewAdapter<WordSenBean> {

    private Context mContext;


    private KyWordListener kyListener;

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured from the parent when a holder is created, and read later for the middle-row
        // colour.
        mContext=parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_weak_word, parent, false);
        return new WordCreatViewHodler(view);    }


    /**
     * Looks up a subset of the row's views; binding only sets visibilities, texts and the
     * background, and attaches no click handlers.
     */
    public class WordCreatViewHodler extends BaseRecyclerViewHolder<WordSenBean>{

        RelativeLayout itemOralStud;
        View view;
        TextView itemOralStudTitle;//课文
        View itemitemOralStudBottom;
        TextView itemOralStudTitleChina;
        ImageView itemOralStudSueccss;

        LinearLayout itemOralStudLinear;
        RelativeLayout itemOralStudLayout;


        RelativeLayout itemOralStudRelative;
        ImageView itemOralStudGif;
        ImageView itemOralStudRecord;
        ImageView itemOralStudPlay;
        TextView itemOralStudPercentage;
        RelativeLayout itemOralStudPlayLayout;


        RelativeLayout itemOralStudPlayRecordLayout;
        ImageView itemOralStudPlayRecord;
        TextView itemOralStudnum;
        TextView itemOralStudTotal;
        ImageView itemOralStudPlayRecordIv;

        public WordCreatViewHodler(View itemView){
            super(itemView);
            itemOralStud = itemView.findViewById(R.id.itemOralStud);
            view = itemView.findViewById(R.id.itemStudView);
            itemitemOralStudBottom = itemView.findViewById(R.id.itemitemOralStudBottom);

            itemOralStudTitle = itemView.findViewById(R.id.itemOralStudTitle);//课文
            itemOralStudTitleChina = itemView.findViewById(R.id.itemOralStudTitleChina);
            itemOralStudSueccss = itemView.findViewById(R.id.itemOralStudSueccss);

            itemOralStudLinear =  itemView.findViewById(R.id.itemOralStudLinear);
            itemOralStudLayout =  itemView.findViewById(R.id.itemOralStudLayout);

            itemOralStudRelative = itemView.findViewById(R.id.itemOralStudRelative);
            itemOralStudGif = itemView.findViewById(R.id.itemOralStudGif);
            itemOralStudRecord = itemView.findViewById(R.id.itemOralStudRecord);
            itemOralStudPlay = itemView.findViewById(R.id.itemOralStudPlay);
            itemOralStudPercentage = itemView.findViewById(R.id.itemOralStudPercentage);
            itemOralStudPlayLayout = itemView.findViewById(R.id.itemOralStudPlayLayout);


            itemOralStudPlayRecordLayout = itemView.findViewById(R.id.itemOralStudPlayRecordLayout);
            itemOralStudPlayRecord = itemView.findViewById(R.id.itemOralStudPlayRecord);
            itemOralStudnum = itemView.findViewById(R.id.itemOralStudnum);
            itemOralStudTotal = itemView.findViewById(R.id.itemOralStudTotal);
            itemOralStudPlayRecordIv = itemView.findViewById(R.id.itemOralStudPlayRecordIv);


        }

        /**
         * A non-null bean gets the full title row; a null bean only has its titles hidden.
         */
        @Override
        public void onBindViewHolder(final WordSenBean object, final int position) {
            if (object!=null) {//句子显示
                // Position alone picks the background, with no count check. With one item,
                // position 0 takes the upper shape. With two items, the second row takes the lower
                // shape.
                if (position == 0) {
                    itemOralStud.setBackgroundResource(R.drawable.shape_weak_nosel_upper_radius3);
                } else if (position == getItemCount() - 1) {
                    itemOralStud.setBackgroundResource(R.drawable.shape_weak_nosel_lower_radius3);
                } else {
                    itemOralStud.setBackgroundColor(mContext.getResources().getColor(R.color.cF7F7F7));
                }

                view.setVisibility(View.VISIBLE);//显示
                itemOralStudTitle.setVisibility(View.VISIBLE);
                itemOralStudTitleChina.setVisibility(View.VISIBLE);
                itemOralStudSueccss.setVisibility(View.VISIBLE);
                itemOralStudLayout.setVisibility(View.GONE);
                itemOralStudLinear.setVisibility(View.GONE);
                // getSenBean() is read without a null check, so every non-null item must carry a
                // sentence bean.
                itemOralStudTitle.setText(object.getSenBean().getEnglish_title());

                // The Chinese title is cleared for the empty string, so a recycled holder
                // shows no earlier text in that case.
                if (!"".equals( object.getSenBean().getChina_title())){
                    itemOralStudTitleChina.setText(object.getSenBean().getChina_title());
                } else {
                    itemOralStudTitleChina.setText("");
                }


                itemOralStudnum.setText((position + 1) + "");
                // The total comes from the data list size. Example: position 0 of 4 items shows 1
                // and 4.
                itemOralStudTotal.setText(getData().size() + "");
        } else {//句子没显示的单元格情况
                // INVISIBLE keeps the row's space, and the other views keep their last state.
                itemOralStudTitle.setVisibility(View.INVISIBLE);
                itemOralStudTitleChina.setVisibility(View.INVISIBLE);
                view.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Stores the listener and replaces any earlier one.
     */
    public void setWeakWordKyListener(KyWordListener kyListener) {
        this.kyListener = kyListener;
    }
}
