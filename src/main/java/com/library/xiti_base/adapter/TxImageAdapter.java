/*
 * RecyclerView adapter that shows a vertical stack of image rows from a list of ImageBean. Each
 * row is an ImageView created in code, without a layout file, full width and 60dp high, with a
 * 10dp top margin. Beans with a URL go to BitmapUtil.getImageUrl with a placeholder. Beans without
 * one are cleared to a white background.
 */
package com.library.xiti_base.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.library.xiti_base.R;
import com.library.xiti_base.bean.ImageBean;
import com.library.xiti_base.utils.BitmapUtil;
import com.library.xiti_base.utils.UIUtils;

import java.util.List;

public class TxImageAdapter extends RecyclerView.Adapter<TxImageAdapter.TxImageViewHodler> {

    private Context mContext;
    private List<ImageBean> list;

    public TxImageAdapter(Context mContext, List<ImageBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public List<ImageBean> getList() {
        // Returns the same list the adapter reads from, so changes to it affect the rows once the
        // adapter is notified.
        return list;
    }

    @Override
    public TxImageViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // A bare ImageView is the whole item view, so onBindViewHolder casts itemView back to
        // ImageView.
        ImageView view = new ImageView(parent.getContext());
        TxImageViewHodler holder = new TxImageViewHodler(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(TxImageViewHodler holder, int position) {
        if (!TextUtils.isEmpty(list.get(position).getUrl())) {
            BitmapUtil.getImageUrl(list.get(position).getUrl(), (ImageView) holder.itemView, false, R.drawable.border_c10_solid_fff, position, null);
        } else {
            ((ImageView) holder.itemView).setImageDrawable(null);
            // The drawable is cleared first because the holder may be recycled from a row that had
            // an image; without that, the old picture would stay on screen.
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.ffffff));
        }
        ((ImageView) holder.itemView).setScaleType(ImageView.ScaleType.MATRIX);
        // Layout params are rebuilt on every bind, so every row is 60dp high whatever image it
        // shows.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, UIUtils.dp2px(60));
        layoutParams.topMargin = UIUtils.dp2px(10);
        holder.itemView.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class TxImageViewHodler extends RecyclerView.ViewHolder {
        public TxImageViewHodler(View itemView) {
            super(itemView);
        }
    }
}
