/*
 * Binds TextContentBean rows into a RecyclerView list where each row is either a header showing a
 * shortened title or a sentence row showing English text with an optional Chinese translation.
 * onCreate inflates one shared layout for every row, and onBind switches parts of it on or off per
 * row. Two values read on every bind, the highlighted position and the translation flag, are
 * changed through change and setTranslation, and each of these rebinds the whole list. The last
 * row gets extra bottom margin.
 */
package com.example.yyfunction.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yyfunction.R;
import com.example.yyfunction.bean.TextContentBean;
import com.pridero.library2019.utils.UIUtils;

public class TextContentAdapter extends BaseRecyclerAdapter<TextContentBean> {

    /**
     * Position whose row is drawn in the highlight colour. It starts at 0, so the first row is
     * highlighted until change is called.
     */
    private int checkPosition =0;

    /**
     * Whether sentence rows show the translation line and its icon. It is read on every bind.
     */
    private boolean showTranslation;

    public TextContentAdapter(Context context,boolean showTranslation){
        super(context);
        this.showTranslation=showTranslation;
    }

    @Override
    RecyclerView.ViewHolder onCreate(ViewGroup parent, int type) {
        return new TextContentRecyclerViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_spoken_text_content_item, parent, false));
    }

    @Override
    void onBind(RecyclerView.ViewHolder holder, final int realPosition, final TextContentBean datas) {
        if (holder instanceof TextContentRecyclerViewHolder) {
            TextContentRecyclerViewHolder TextContentRecyclerViewHolder = (TextContentRecyclerViewHolder) holder;
            // Typefaces are loaded from the assets folder on each bind. The title and translation
            // share one font, and the English sentence uses another.
            final Typeface kaiti = Typeface.createFromAsset(context.getAssets(), "fonts/arialroundedmtbold.ttf");
            final Typeface english = Typeface.createFromAsset(context.getAssets(), "fonts/bookos.ttf");

            TextContentRecyclerViewHolder.tvTitle.setTypeface(kaiti);
            TextContentRecyclerViewHolder.tvContent.setTypeface(english);
            TextContentRecyclerViewHolder.tvSubmit.setTypeface(kaiti);
            TextContentRecyclerViewHolder.tvContent.setText(datas.getEn());
            // Header rows hide the sentence, translation and icon. The English text is still set
            // above, so it is present but not shown.
            if (datas.getIfIsTitle()) {
                TextContentRecyclerViewHolder.tvSubmit.setVisibility(View.GONE);
                TextContentRecyclerViewHolder.tvContent.setVisibility(View.GONE);
                TextContentRecyclerViewHolder.ivSubmit.setVisibility(View.GONE);
            } else {
                TextContentRecyclerViewHolder.tvSubmit.setVisibility(View.VISIBLE);
                TextContentRecyclerViewHolder.tvContent.setVisibility(View.VISIBLE);
                TextContentRecyclerViewHolder.ivSubmit.setVisibility(View.VISIBLE);
                if (showTranslation){
                    TextContentRecyclerViewHolder.tvSubmit.setVisibility(View.VISIBLE);
                    TextContentRecyclerViewHolder.ivSubmit.setVisibility(View.VISIBLE);
                    TextContentRecyclerViewHolder.tvSubmit.setText(datas.getCh());
                }else {
                    TextContentRecyclerViewHolder.tvSubmit.setVisibility(View.GONE);
                    TextContentRecyclerViewHolder.ivSubmit.setVisibility(View.GONE);
                }
                // Only sentence rows at checkPosition take the highlight colour on their English
                // text.
                if (realPosition==checkPosition){
                    TextContentRecyclerViewHolder.tvContent.setTextColor(Color.parseColor("#91b92b"));
                }else {
                    TextContentRecyclerViewHolder.tvContent.setTextColor(Color.parseColor("#603900"));
                }
            }
            if (datas.getIfIsTitle()) {
                String title=datas.getTitle();
                // Drops the first two characters of titles longer than two, so "1.Hello" becomes
                // "Hello". Empty or short titles are shown unchanged.
                if (!TextUtils.isEmpty(title)&&title.length()>2){
                    title=title.substring(2);
                }
                TextContentRecyclerViewHolder.tvTitle.setText(title);
                // For headers, the checked row uses the colour that unchecked sentence rows use,
                // and the other headers are drawn in white.
                if (realPosition==checkPosition){
                    TextContentRecyclerViewHolder.tvTitle.setTextColor(Color.parseColor("#603900"));
                }else {
                    TextContentRecyclerViewHolder.tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
                }
                TextContentRecyclerViewHolder.linearHead.setVisibility(View.VISIBLE);
                // Clicking a header reports its position and bean to the listener with false as
                // the title flag. Sentence rows get no click handler here.
                TextContentRecyclerViewHolder.linearHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isTitle = false;
                        getmListener().onItemClick(realPosition, datas, isTitle);
                    }
                });
            } else {
                TextContentRecyclerViewHolder.linearHead.setVisibility(View.GONE);
            }
            // The last row gets an 80dp bottom margin, converted to pixels by UIUtils.dip2px.
            // Every other row gets fresh params with no margin, so a recycled holder that was once
            // the last row loses the margin.
            if (realPosition == getListData().size() - 1) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, UIUtils.dip2px(context, 80));
                TextContentRecyclerViewHolder.itemView.setLayoutParams(params);
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                TextContentRecyclerViewHolder.itemView.setLayoutParams(params);
            }
        }
    }

    //翻译的显示
    public void setTranslation(boolean isTranslation) {
        // Rebinds every row, since the flag affects each sentence row.
        this.showTranslation=isTranslation;
        notifyDataSetChanged();
    }

    //item点击效果改变
    public void change(int checkPosition){
        // There is no range check. A position outside the list simply leaves no row highlighted,
        // because no bound position can equal it.
        this.checkPosition = checkPosition;
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's child views once per inflated row, so onBind does not search for them
     * again.
     */
    private class TextContentRecyclerViewHolder extends Holder {
        private ImageView ivSubmit;
        private TextView tvContent;
        private TextView tvSubmit;
        private TextView tvTitle;
        private LinearLayout linearHead;

        TextContentRecyclerViewHolder(View itemView) {
            super(itemView);
            ivSubmit = itemView.findViewById(R.id.iv_submit);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvSubmit = itemView.findViewById(R.id.tv_submit);
            tvTitle = itemView.findViewById(R.id.tv_title);
            linearHead = itemView.findViewById(R.id.linear_head);
        }

    }
}
