/*
 * Binds a list of subjects to a layout chosen by the caller. Each subject is a map whose key 1
 * holds the name. Each row shows that name in a font loaded from the app's assets and the image at
 * the same position in images. Tapping a row passes its position and map to the
 * HomeTopClickListener given at construction.
 */
package com.jalbevo.zxhome.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevo.zxhome.R;

import java.util.List;
import java.util.Map;

/**
 * adapter类:科目列表，绑定监听事件
 */
public class HomeTopAdapter extends RecyclerView.Adapter<HomeTopAdapter.HomeTopViewHodler> {

    private List<Map<Integer,String>> lists;
    /**
     * Indexed by position, so it needs at least as many entries as lists or binding fails with an
     * index error.
     */
    private int[] images;
    private int[] tongbu_bg;
    private HomeTopClickListener listener;
    private int layoutRes;//传入布局layout
    /**
     * Set in onCreateViewHolder from the parent. onBindViewHolder uses it to read assets, which
     * works because RecyclerView creates a holder before binding it.
     */
    private Context mContext;

    public HomeTopAdapter(int layoutRes,List<Map<Integer, String>> lists, int[] images, int[] tongbu_bg, HomeTopClickListener listener) {
        this.layoutRes = layoutRes;
        this.lists = lists;
        this.images = images;
        this.tongbu_bg = tongbu_bg;
        this.listener = listener;
    }

    @Override
    public HomeTopViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent,false);
        return new HomeTopViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeTopViewHodler holder, final int position) {
        // Map.get returns null when a map has no key 1.
        holder.tb_kemu.setText(lists.get(position).get(1));
        holder.tu_image.setImageResource(images[position]);
        // Loads kaiti_GB2312.ttf from the assets folder and applies it to the subject name.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "kaiti_GB2312.ttf");
        holder.tb_kemu.setTypeface(typeface);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null) {
                    // Hands over the map from lists at the clicked position, so the listener sees
                    // the adapter's own entry.
                    listener.topClick(position,lists.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }


    public interface HomeTopClickListener {
       void topClick(int position,Map<Integer,String> map);
    }


    class HomeTopViewHodler extends RecyclerView.ViewHolder {

        TextView tb_kemu;
        ImageView tu_image;
        /**
         * Holds the same view that was passed to super.
         */
        View itemView;
        public HomeTopViewHodler(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
             tb_kemu = (TextView) this.itemView.findViewById(R.id.tb_kemu);
             tu_image = (ImageView) this.itemView.findViewById(R.id.tu_image);
        }
    }
}
