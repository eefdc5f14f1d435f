/*
 * Shows a fixed row of seven subject pictures, and sizes each one so its height keeps the
 * picture's aspect ratio at the available width. A tap on a picture goes to the registered
 * ClickListener with the item's position, id and name. Three parallel arrays (pictures, ids,
 * names) are matched by position. The isPad flag set at construction picks the tablet layout,
 * narrows the width used for sizing, and adds alternating side padding.
 */
package com.jalbevo.zxhome.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pridero.library2019.utils.UIUtils;
import com.jalbevo.zxhome.R;
import com.jalbevo.zxhome.view.RectRoundedImageView;

/**
 * adapter类：内嵌式的关注应用单列一个adapter
 */
public class CloseInLineAdapter extends RecyclerView.Adapter<CloseInLineAdapter.CloseInLineViewHodler>{
    /**
     * Drawable ids in the same order as lists and ids, so index 0 pairs the guoxue picture with
     * "国学" and "13".
     */
    int []zh_img_phone;
    private Context mContext;
    private  String[] lists = {"国学","唐诗","安全","礼仪","科学","儿歌","故事"};
    /**
     * Parallel to lists; the entry at a position is passed as kmid when that item is clicked.
     */
    private String[] ids = {"13", "14", "15", "16", "17", "21", "22"};

    private ClickListener listener;

    private boolean isPad;

    public CloseInLineAdapter(Context context, boolean isPad) {
        zh_img_phone = new int[]{R.mipmap.guoxue, R.mipmap.tangshi,R.mipmap.anquan,R.mipmap.liyi,R.mipmap.kexue,R.mipmap.erge,R.mipmap.gushi};

        mContext = context;
        this.isPad = isPad;
    }


    @Override
    public CloseInLineViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // On pad the phone layout inflated here is replaced by the tablet one in the next step.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_close_inline, null);
        if (isPad) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_close_inline_pad, null);
        }
        CloseInLineViewHodler closeInLineViewHodler = new CloseInLineViewHodler(view);
        return closeInLineViewHodler;
    }

    @Override
    public void onBindViewHolder(@NonNull CloseInLineViewHodler holder, final int position) {
        // The height comes from the drawable's own size and is set on the layout params before
        // Glide loads the image, so the view already has its final height. Every array holds seven
        // entries and getItemCount returns seven, so position % length equals position.
        int height = getImageHeight(zh_img_phone[position % zh_img_phone.length]);
        Log.d("test","高度=="+height);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.ivCloseInline.getLayoutParams();
        params.height = height;
        holder.ivCloseInline.setLayoutParams(params);

        Glide.with(mContext)
                .load(zh_img_phone[position % zh_img_phone.length])
                .into(holder.ivCloseInline);

        // The lambda captures this position, so tapping item 0 calls onClick(0, "13", "国学").
        holder.ivCloseInline.setOnClickListener(v -> {
            if (listener!=null) {
                listener.onClick(position,ids[position%ids.length],lists[position%lists.length]);
            }
        });

        // A position is never negative, so even positions get 30dp on the left and odd ones 30dp
        // on the right.
        if (isPad) {
            if (position % 2 == 0) {
                holder.itemView.setPadding(UIUtils.dp2px(30), 0, 0, 0);
            } else if (position % 2 == 1) {
                holder.itemView.setPadding(0, 0, UIUtils.dp2px(30), 0);
            }
        }

    }

    @Override
    public int getItemCount() {
        // The count comes from lists, and it matches the lengths of zh_img_phone and ids.
        return lists.length;
    }



    public interface ClickListener {
        void onClick(int which, String kmid, String kmname);
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    class CloseInLineViewHodler extends RecyclerView.ViewHolder {
        RectRoundedImageView ivCloseInline;
        public CloseInLineViewHodler(@NonNull View itemView) {
            super(itemView);
            ivCloseInline = (RectRoundedImageView) itemView.findViewById(R.id.iv_close_inline);
        }
    }


    /**
     * 按可用宽度等比计算图片资源的显示高度
     */
    private int getImageHeight(int resourceId) {
        // With inJustDecodeBounds set, decodeResource fills only outWidth and outHeight and
        // decodes no pixels.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(mContext.getResources(), resourceId, opts);
        float imageWidth = opts.outWidth;
        float imageHeight = opts.outHeight;
        float height;
        // For example, with a 1000 px screen and dime60 resolving to 60 px, the phone width is
        // 940. On pad it becomes (940 - 120) / 2 = 410.
        float displayWidth = (int) (UIUtils.getScreenW() - mContext.getResources().getDimension(R.dimen.dime60));
        if (isPad) {
            displayWidth = (int) ((displayWidth - 2 * mContext.getResources().getDimension(R.dimen.dime60)) / 2);
        }
        float flagWidth = displayWidth;
        // A 500x250 picture at 940 px gives (940 / 500) * 250 = 470, which is cast down to an int.
        height = (flagWidth/imageWidth)*imageHeight;
        return (int) height;
    }

}
