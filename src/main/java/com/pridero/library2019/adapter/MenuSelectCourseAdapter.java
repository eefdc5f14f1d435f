/*
 * Binds course menu rows, built on BaseRecyclerAdapter. Each row shows an asset image chosen by
 * course id, a title, a unit line and a five-star level. The row whose id matches the selected cid
 * field is drawn as checked. Either setData overload or setCheckPosition sets that id, and binding
 * records the matching position in the inherited checkPosition. Item sizing goes through an
 * AdapterMeasureHelper, which needs the parent that onCreate saves before any bind runs.
 */
package com.pridero.library2019.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.library2019.R;
import com.pridero.library2019.bean.MenuItem;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.library2019.views.AdapterMeasureHelper;
import com.pridero.library2019.views.AdaptiveSizeTextView;

import java.util.List;

public class MenuSelectCourseAdapter extends BaseRecyclerAdapter<MenuItem> {

    /**
     * One helper is shared by every row, so onBind resets its padding and width before each use.
     */
    private AdapterMeasureHelper mCardAdapterHelper = new AdapterMeasureHelper();
    /**
     * Saved in onCreate so onBind can hand the same parent to the measure helper; a holder is
     * always created before it is bound.
     */
    private ViewGroup parent;
    private String cid = "";

    public MenuSelectCourseAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        this.parent = parent;
        View view = LayoutInflater.from(context).inflate(R.layout.activity_menu_course_item, parent, false);
        return new MenuSelectViewHolder(view);
    }

    private class MenuSelectViewHolder extends Holder {
        ImageView imageView;
        ImageView imageTriangle;//小三角
        ImageView imageChecked;
        RelativeLayout frame;
        AdaptiveSizeTextView tvTitle;
        TextView tvSubmit;
        /**
         * Holds the five star views in order, so index i in onBind's level loop is star i+1.
         */
        ImageView[] images = new ImageView[5];
        ImageView start1;
        ImageView start2;
        ImageView start3;
        ImageView start4;
        ImageView start5;

        MenuSelectViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.iv_img);
            frame = (RelativeLayout) view.findViewById(R.id.rl_frame);
            tvTitle = (AdaptiveSizeTextView) view.findViewById(R.id.tv_title);
            tvSubmit = (TextView) view.findViewById(R.id.tv_subTitle);
            imageTriangle = (ImageView) view.findViewById(R.id.iv_triangle);
            imageChecked = (ImageView) view.findViewById(R.id.iv_checked);
            start1 = (ImageView) view.findViewById(R.id.iv_star1);
            start2 = (ImageView) view.findViewById(R.id.iv_star2);
            start3 = (ImageView) view.findViewById(R.id.iv_star3);
            start4 = (ImageView) view.findViewById(R.id.iv_star4);
            start5 = (ImageView) view.findViewById(R.id.iv_star5);
            images[0] = start1;
            images[1] = start2;
            images[2] = start3;
            images[3] = start4;
            images[4] = start5;
        }
    }

    @Override
    public void onBind(RecyclerView.ViewHolder h, int position, MenuItem menuItem) {
        if (h != null) {
            MenuSelectViewHolder holder = (MenuSelectViewHolder) h;

            mCardAdapterHelper.setPagePadding(0);
            // Width is 100 plus a screen-based extra; on screens below 400dp wide the extra is 0,
            // so the value is just 100.
            mCardAdapterHelper.setShowLeftCardWidth(100 + caleBoradPadd(UIUtils.getScreenDpW()));
            mCardAdapterHelper.onCreateViewHolder(parent, holder.itemView);
            mCardAdapterHelper.onBindViewHolder(holder.itemView, position, getItemCount());

            String cid = menuItem.getCid();
            // An id of "0" marks a placeholder: the row keeps its space but is hidden, and no
            // image or text is loaded for it.
            if (cid.equals("0")) {
                holder.itemView.setVisibility(View.INVISIBLE);
            } else {
                // recycled holders may have been hidden by a placeholder item
                holder.itemView.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(Uri.parse("file:///android_asset/menu_select/" + cid + ".png"))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(holder.imageView);
                // Passes the frame width less 10dp as the space the adaptive text view may fill.
                holder.tvTitle.setText(menuItem.getName(), holder.frame.getWidth() - UIUtils.dip2px(context, 10));
                holder.tvSubmit.setText(menuItem.getUnit());
            }

            // Compares against the field, not the local cid above; a matching row also updates
            // checkPosition, so binding keeps it in step with what is drawn.
            if (this.cid.equals(menuItem.getCid())) {
                holder.frame.setBackgroundResource(R.drawable.menu_course_item_check);
                holder.imageChecked.setVisibility(View.VISIBLE);
                holder.imageTriangle.setVisibility(View.VISIBLE);
                checkPosition = position;
            } else {
                holder.frame.setBackgroundResource(R.drawable.menu_course_item_normal);
                holder.imageChecked.setVisibility(View.INVISIBLE);
                holder.imageTriangle.setVisibility(View.INVISIBLE);
            }

            // Example: level "3" gives star1 on the first three stars and star2 on the last two; 0
            // or less gives star2 on all five.
            int level = Integer.parseInt(menuItem.getLevel());
            for (int i = 0; i < holder.images.length; i++) {
                if (i < level) {
                    holder.images[i].setImageResource(R.drawable.star1);
                } else {
                    holder.images[i].setImageResource(R.drawable.star2);
                }
            }
        }
    }

    public void setData(List<MenuItem> datas, String cid) {
        this.cid = cid;
        // Every match calls setCheckPosition, so with duplicate ids the last match wins; an empty
        // list or no match leaves the old check position.
        for (int i = 0; i < datas.size(); i++) {
            if (this.cid.equals(datas.get(i).getCid())) {
                setCheckPosition(i);
            }
        }
        setData(datas);
    }

    public void setCheckPosition(int position, String cid) {
        super.setCheckPosition(position);
        this.cid = cid;
        // A full refresh redraws both the previously selected row and the new one.
        notifyDataSetChanged();
    }

    /**
     * Returns extra padding in pixels: 0 below 400dp, else dpW/320 times 20dp in pixels, so 480dp
     * gives 1.5 times the pixel size of 20dp, cast down to int.
     */
    private int caleBoradPadd(int dpW) {
        float radio = 0f;
        if (dpW < 400) {
            radio = 0f;
        } else {
            radio = ((float) dpW / 320);
        }
        return (int) (radio * UIUtils.dp2px(20));
    }
}
