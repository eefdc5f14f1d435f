/*
 * Binds course items into a chat-style list where each row shows either a left or a right bubble,
 * chosen by whether its position is even or odd. The view holder looks up the views for both
 * bubbles once, when it is created. Each bind resets the edge spacers, styles both sides as
 * selected or unselected, and wires both bubbles to the adapter's shared click listener. It then
 * fills in the text and play icon of the visible side only. The context is captured in
 * onCreateViewHolder and read during binding, so binding relies on a holder that this adapter
 * created.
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

import com.bumptech.glide.Glide;
import com.pridero.orallanguagelibrary.R;
import com.pridero.orallanguagelibrary.base.BaseRecyclerViewAdapter;
import com.pridero.orallanguagelibrary.base.BaseRecyclerViewHolder;
import com.pridero.orallanguagelibrary.bean.CourseShowDataBean;

public class PlayBcakAdapter extends BaseRecyclerViewAdapter<CourseShowDataBean> {

    /**
     * Set from the parent view group each time a holder is created, and used for colours and Glide
     * loads while binding.
     */
    private Context mContext;

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        mContext = viewGroup.getContext();
        return new PlayBcakViewHodler(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_playbcak, viewGroup, false));
    }

    class PlayBcakViewHodler extends BaseRecyclerViewHolder<CourseShowDataBean> {

        LinearLayout itemPlayBcakLeft;
        RelativeLayout itemPlayBcakLayout;
        ImageView itemPlayBcakIv;
        ImageView itemPlayBcakPlay;
        TextView itemPlayBcakTv;

        LinearLayout itemPlayBcakRight;
        LinearLayout itemPlayBcakLayoutRight;
        ImageView itemPlayBcakIvRight;
        ImageView itemPlayBcakPlayRight;
        TextView itemPlayBcakTvRight;
        LinearLayout itemPlayBcak;
        View view1;
        View view2;

        /**
         * Looks up both the left and the right set of views, because a recycled holder may later
         * serve a position of the other parity.
         */
        public PlayBcakViewHodler(View itemView) {
            super(itemView);

            itemPlayBcakLeft = itemView.findViewById(R.id.itemPlayBcakLeft);
            itemPlayBcakLayout = itemView.findViewById(R.id.itemPlayBcakLayout);
            itemPlayBcakIv = itemView.findViewById(R.id.itemPlayBcakIv);
            itemPlayBcakPlay = itemView.findViewById(R.id.itemPlayBcakPlay);
            itemPlayBcakTv = itemView.findViewById(R.id.itemPlayBcakTv);

            itemPlayBcakRight = itemView.findViewById(R.id.itemPlayBcakRight);
            itemPlayBcakLayoutRight = itemView.findViewById(R.id.itemPlayBcakLayoutRight);
            itemPlayBcakIvRight = itemView.findViewById(R.id.itemPlayBcakIvRight);
            itemPlayBcakPlayRight = itemView.findViewById(R.id.itemPlayBcakPlayRight);
            itemPlayBcakTvRight = itemView.findViewById(R.id.itemPlayBcakTvRight);

            itemPlayBcak = itemView.findViewById(R.id.itemPlayBcak);
            view1 = itemView.findViewById(R.id.view1);
            view2 = itemView.findViewById(R.id.view2);
        }

        @Override
        public void onBindViewHolder(final CourseShowDataBean object, final int position) {

            // Both spacers are hidden first because holders are recycled and would otherwise keep
            // a spacer from an earlier position. The last position is checked before the first:
            // with one item, position 0 is also the last, so view1 shows and view2 stays hidden.
            view2.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            if (position == getItemCount() - 1) {
                view1.setVisibility(View.VISIBLE);
            } else if (position == 0) {
                view2.setVisibility(View.VISIBLE);
            }

            // Both sides get this styling even though only one is visible below; every bind sets
            // each of these properties, so no state from an earlier item survives recycling.
            if (object.isSel()) {
                itemPlayBcakLayout.setBackgroundResource(R.drawable.shape_white_radius6);
                itemPlayBcakIv.setImageResource(R.mipmap.tz_dhj);
                itemPlayBcakTv.setTextColor(mContext.getResources().getColor(R.color.c000000));

                itemPlayBcakLayoutRight.setBackgroundResource(R.drawable.shape_white_radius6);
                itemPlayBcakIvRight.setImageResource(R.mipmap.tz_dhj_right);
                itemPlayBcakTvRight.setTextColor(mContext.getResources().getColor(R.color.c000000));
            } else {
                itemPlayBcakLayout.setBackgroundResource(R.drawable.shape_white_trans_radius6);
                itemPlayBcakIv.setImageResource(R.mipmap.tz_dhj_no);
                itemPlayBcakTv.setTextColor(mContext.getResources().getColor(R.color.c6F747A));

                itemPlayBcakLayoutRight.setBackgroundResource(R.drawable.shape_white_trans_radius6);
                itemPlayBcakIvRight.setImageResource(R.mipmap.tz_dhj_no_right);
                itemPlayBcakTvRight.setTextColor(mContext.getResources().getColor(R.color.c6F747A));
            }

            // Each bubble passes the bound item and the position captured at bind time to the
            // adapter's listener; the null check lets the list work with no listener set.
            itemPlayBcakLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(object, v, position);
                    }
                }
            });
            itemPlayBcakLayoutRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(object, v, position);
                    }
                }
            });

            // Even positions use the left bubble and odd ones the right, so positions 0, 2 and 4
            // go left and 1 and 3 go right; the unused side is set to GONE so it takes no space.
            if (position % 2 == 0) {
                itemPlayBcakLeft.setVisibility(View.VISIBLE);
                itemPlayBcakRight.setVisibility(View.GONE);
                itemPlayBcakTv.setText(object.getDataBean().getE());
                // While the item plays, the icon is loaded through Glide, which can animate the
                // resource if it is an animated image; otherwise the same resource is set as a
                // still image.
                if (object.isPlay()) {
                    Glide.with(mContext).load(R.mipmap.tz_dh).into(itemPlayBcakPlay);
                } else {
                    itemPlayBcakPlay.setImageResource(R.mipmap.tz_dh);
                }
            } else {
                itemPlayBcakLeft.setVisibility(View.GONE);
                itemPlayBcakRight.setVisibility(View.VISIBLE);
                itemPlayBcakTvRight.setText(object.getDataBean().getE());
                if (object.isPlay()) {
                    Glide.with(mContext).load(R.mipmap.tz_dh_right).into(itemPlayBcakPlayRight);
                } else {
                    itemPlayBcakPlayRight.setImageResource(R.mipmap.tz_dh_right);
                }
            }

        }
    }

}
