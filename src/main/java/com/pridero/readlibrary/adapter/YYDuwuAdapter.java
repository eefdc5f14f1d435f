/*
 * Binds a list of reading books to rows that show a cover and a title, and reports taps to a
 * listener. The cover path is the directory set with setAddr plus the book id. It tries .jpg
 * first, falls back to .png, and Glide loads the result into the row's image.
 */
package com.pridero.readlibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pridero.readlibrary.R;
import com.pridero.readlibrary.bean.DuwuMuluBean;

import java.io.File;
import java.util.ArrayList;

/**
 * The reading books shown in the English panel: each book's cover (its id's picture in the
 * catalogue directory, .jpg or else .png) and title; a tap hands the book to the listener.
 */
public class YYDuwuAdapter extends RecyclerView.Adapter<YYDuwuAdapter.DuwuHolder> {
    private final Context mContext;
    private final ArrayList<DuwuMuluBean.DuwuMuluChild> beans;
    private String addr = "";
    private ClickListener clickListener;

    public YYDuwuAdapter(Context context, ArrayList<DuwuMuluBean.DuwuMuluChild> beans) {
        this.mContext = context;
        // A null list becomes an empty one, so counting and binding need no null check; a given
        // list is kept as it is, not copied.
        this.beans = beans == null ? new ArrayList<>() : beans;
    }

    public void setAddr(String addr) {
        // Null becomes empty so the cover path does not begin with "null".
        this.addr = addr == null ? "" : addr;
    }

    public void setOnClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public DuwuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DuwuHolder(LayoutInflater.from(mContext).inflate(R.layout.item_yyduwu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DuwuHolder holder, int position) {
        DuwuMuluBean.DuwuMuluChild child = beans.get(position);
        String cover = addr + child.getId() + ".jpg";
        if (!new File(cover).exists()) {
            // The .png path is used without checking that it exists: id "b12" with no b12.jpg
            // loads addr + "b12.png".
            cover = addr + child.getId() + ".png";
        }
        Glide.with(mContext).load(cover).into(holder.itemYyDuwuIv);
        holder.itemYyDuwuTv.setText(child.getName());
        // The listener is read at tap time, so one set after binding still receives taps; with
        // none set, a tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(child);
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    static class DuwuHolder extends RecyclerView.ViewHolder {
        ImageView itemYyDuwuIv;
        TextView itemYyDuwuTv;

        DuwuHolder(View itemView) {
            super(itemView);
            itemYyDuwuIv = itemView.findViewById(R.id.itemYyDuwuIv);
            itemYyDuwuTv = itemView.findViewById(R.id.itemYyDuwuTv);
        }
    }

    public interface ClickListener {
        void onClick(DuwuMuluBean.DuwuMuluChild entity);
    }
}
