/*
 * Binds TextContentBean rows into a RecyclerView whose first row is padded down toward the
 * vertical middle and whose last row is padded so it can scroll up toward the middle. Both
 * paddings derive from rvHeght, which is set through setHeight, and from an edge-row height that
 * is measured once after layout and then cached. Header and sentence rows share one layout with
 * visibility toggled per row. The checked row's text is full white and other rows are translucent.
 * change refreshes only the affected rows when a previous position is given, setTranslation drops
 * the cached height when the flag changes, and addData resets the selection.
 */
package com.example.yyfunction.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yyfunction.R;
import com.example.yyfunction.bean.TextContentBean;
import com.pridero.library2019.utils.CustomUtils;

import java.util.ArrayList;

public class TextContentNewAdapter extends BaseRecyclerAdapter<TextContentBean> {

    /**
     * Height in pixels of a first or last row, including its padding, measured after layout. A
     * value of 0 means not yet measured, so the next bind of an edge row measures it again.
     */
    private int itemHeght=0;
    private int checkPosition =0;

    private boolean showTranslation;

    /**
     * Halved when computing the first and last rows' padding.
     */
    private int rvHeght;        //recyclerview高度

    /**
     * Vertical padding in pixels placed above and below every row, taken from dp_8.
     */
    int topheight;

    /**
     * Horizontal padding. The constructor's dp_30 value is replaced on every bind.
     */
    int paddingWidth;

    public TextContentNewAdapter(Context context,boolean showTranslation){
        super(context);
        this.showTranslation=showTranslation;
        topheight = (int) context.getResources().getDimension(R.dimen.dp_8);
        paddingWidth= (int) context.getResources().getDimension(R.dimen.dp_30);
    }

    @Override
    RecyclerView.ViewHolder onCreate(ViewGroup parent, int type) {
        return new TextContentRecyclerViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_spoken_text_content_new_item, parent, false));
    }

    @Override
    void onBind(RecyclerView.ViewHolder holder, final int realPosition, final TextContentBean datas) {
        if (holder instanceof TextContentRecyclerViewHolder){
            final TextContentRecyclerViewHolder textContentRecyclerViewHolder = (TextContentRecyclerViewHolder) holder;

            if (datas != null){
                // Takes the row's current left padding, which after a first bind is the value this
                // method set. When CustomUtils.isPad reports true, dp_60 is used instead.
                paddingWidth=textContentRecyclerViewHolder.itemView.getPaddingLeft();
                if(CustomUtils.isPad(context)){
                    paddingWidth= (int) context.getResources().getDimension(R.dimen.dp_60);
                }
                // Reset here because a null bean makes the row INVISIBLE and the holder may be
                // reused.
                textContentRecyclerViewHolder.itemView.setVisibility(View.VISIBLE);

                //设置字体
                final Typeface kaiti = Typeface.createFromAsset(context.getAssets(), "fonts/arialroundedmtbold.ttf");
                // Both typefaces come from the same asset file and are loaded again on each bind.
                final Typeface english = Typeface.createFromAsset(context.getAssets(), "fonts/arialroundedmtbold.ttf");

                textContentRecyclerViewHolder.tvTitle.setTypeface(kaiti);
                textContentRecyclerViewHolder.tvContent.setTypeface(english);
                textContentRecyclerViewHolder.tvSubmit.setTypeface(kaiti);
                textContentRecyclerViewHolder.tvContent.setText(datas.getEn());
                if (datas.getIfIsTitle()) {
                    textContentRecyclerViewHolder.tvSubmit.setVisibility(View.GONE);
                    textContentRecyclerViewHolder.tvContent.setVisibility(View.GONE);
                    textContentRecyclerViewHolder.ivSubmit.setVisibility(View.GONE);
                } else {
                    textContentRecyclerViewHolder.tvSubmit.setVisibility(View.VISIBLE);
                    textContentRecyclerViewHolder.tvContent.setVisibility(View.VISIBLE);
                    // The icon stays hidden on sentence rows whatever the translation flag.
                    textContentRecyclerViewHolder.ivSubmit.setVisibility(View.GONE);
                    if (showTranslation){
                        textContentRecyclerViewHolder.tvSubmit.setVisibility(View.VISIBLE);
                        textContentRecyclerViewHolder.tvSubmit.setText(datas.getCh());
                    }else {
                        textContentRecyclerViewHolder.tvSubmit.setVisibility(View.GONE);
                    }
                    // "#4cFFFFFF" is white with alpha 0x4c (76 of 255, about 30%), so unchecked
                    // rows fade while the checked row is full white.
                    if (realPosition==checkPosition){
                        textContentRecyclerViewHolder.tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
                        textContentRecyclerViewHolder.tvContent.setTextColor(Color.parseColor("#FFFFFF"));
                        textContentRecyclerViewHolder.tvSubmit.setTextColor(Color.parseColor("#FFFFFF"));
                    }else {
                        textContentRecyclerViewHolder.tvTitle.setTextColor(Color.parseColor("#4cFFFFFF"));
                        textContentRecyclerViewHolder.tvContent.setTextColor(Color.parseColor("#4cFFFFFF"));
                        textContentRecyclerViewHolder.tvSubmit.setTextColor(Color.parseColor("#4cFFFFFF"));
                    }
                }
                if (datas.getIfIsTitle()) {
                    String title=datas.getTitle();
                    // Drops the first two characters of titles longer than two, then trims, so "1.
                    // Intro" becomes " Intro" and then "Intro".
                    if (!TextUtils.isEmpty(title)&&title.length()>2){
                        title=title.substring(2);
                    }
                    textContentRecyclerViewHolder.tvTitle.setText(title.trim());
                    if (realPosition==checkPosition){
                        textContentRecyclerViewHolder.tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
                    }else {
                        textContentRecyclerViewHolder.tvTitle.setTextColor(Color.parseColor("#4cFFFFFF"));
                    }
                    textContentRecyclerViewHolder.linearHead.setVisibility(View.VISIBLE);
                    // A header click reports its position and bean to the listener with false as
                    // the title flag.
                    textContentRecyclerViewHolder.linearHead.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isTitle = false;
                            getmListener().onItemClick(realPosition, datas, isTitle);
                        }
                    });
                } else {
                    textContentRecyclerViewHolder.linearHead.setVisibility(View.GONE);
                }

                // Only the first and last rows get the extra padding. Middle rows get plain
                // padding, so recycled edge-row holders are reset.
                if(realPosition==0||realPosition==getListData().size()-1){
                    // With no measured height yet, plain padding is applied first and the height
                    // is read after the next layout pass. The listener removes itself so it runs
                    // only once.
                    if (itemHeght==0){
                        textContentRecyclerViewHolder.itemView.setPadding(paddingWidth, topheight, paddingWidth, topheight);
                        textContentRecyclerViewHolder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                textContentRecyclerViewHolder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                // For example, rvHeght 1000, itemHeght 100 and topheight 8 give
                                // the first row top padding 8 + 500 - 50 = 458 and the last row
                                // bottom padding 500 + 8 = 508.
                                itemHeght = textContentRecyclerViewHolder.itemView.getHeight();
                                if (realPosition == 0) {
                                    textContentRecyclerViewHolder.itemView.setPadding(paddingWidth, topheight + (rvHeght / 2 - itemHeght / 2), paddingWidth, topheight);
                                } else {
                                    textContentRecyclerViewHolder.itemView.setPadding(paddingWidth, topheight, paddingWidth,  rvHeght / 2 + topheight);
                                }
                            }
                        });
                    }else {
                        // Uses the cached height, so later binds of edge rows need no extra layout
                        // pass.
                        if (realPosition == 0) {
                            textContentRecyclerViewHolder.itemView.setPadding(paddingWidth, topheight + (rvHeght / 2 - itemHeght / 2), paddingWidth, topheight);
                        } else {
                            textContentRecyclerViewHolder.itemView.setPadding(paddingWidth, topheight, paddingWidth,  rvHeght / 2 + topheight);
                        }
                    }
                }else {
                    textContentRecyclerViewHolder.itemView.setPadding(paddingWidth, topheight, paddingWidth, topheight);
                }

            }else {
                // A null bean keeps the row's space but hides its content.
                textContentRecyclerViewHolder.itemView.setVisibility(View.INVISIBLE);
            }
        }
    }

    //翻译的显示
    public void setTranslation(boolean isTranslation) {
        // A change of flag shows or hides the translation line, which can change row height, so
        // the cached edge-row height is dropped to be measured again.
        if (isTranslation!=this.showTranslation){
            itemHeght=0;
        }
        // If the value is unchanged, nothing is rebound.
        if(this.showTranslation==isTranslation){
            return;
        }
        this.showTranslation=isTranslation;
        notifyDataSetChanged();
    }

    /**
     * Edge-row padding reads this value at bind time. Until it is set, it counts as 0.
     */
    public void setHeight(int height){
        this.rvHeght=height;
    }

    public int getRvHeght() {
        return rvHeght;
    }

    /**
     * Resets the selection so the first row of the new data is highlighted.
     */
    public void addData(ArrayList<TextContentBean> list){
       checkPosition=0;
       super.addData(list);
    }

    //item点击效果改变
    public void change(int checkPosition,int lastPosition){

        // A lastPosition of -2 rebinds every row. Otherwise the refreshes pass the payload 100.
        this.checkPosition = checkPosition;
        if(lastPosition!=-2){
            //刷新当前item，若与上次的item不同，也刷新上次的item
            notifyItemChanged(checkPosition,100);
            if(checkPosition!=lastPosition){
                notifyItemChanged(lastPosition,100);
            }

        }else {
            notifyDataSetChanged();
        }
    }

    /**
     * Looks up the row's child views once when the holder is created.
     */
    public class TextContentRecyclerViewHolder extends Holder {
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
