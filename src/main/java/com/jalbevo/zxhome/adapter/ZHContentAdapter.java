/*
 * Binds a list of parent-focus entries to a layout chosen by the caller. Each entry is a map whose
 * key 1 holds the title. Each row shows that title beside the image at the same position in
 * zh_img. Tapping a row passes its position and map to the ZhClickListener supplied at
 * construction.
 */
package com.jalbevo.zxhome.adapter;

import android.content.Context;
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
 * adapter类:家长关注内容
 */
public class ZHContentAdapter extends RecyclerView.Adapter<ZHContentAdapter.ZhContentViewHodler>{

    private List<Map<Integer,String>> lst_ZH;
    /**
     * Parallel to lst_ZH and indexed by position, so it must hold at least lst_ZH.size() entries.
     */
    private int []zh_img;
    private Context mContext;
    private ZhClickListener listener;
    /**
     * Any layout id works as long as it contains views with ids zh_iv and zh_tv, which the holder
     * looks up.
     */
    private int layoutRes;//传入布局layout

    public ZHContentAdapter(int layoutRes,List<Map<Integer, String>> lst_ZH, int[] zh_imgs, ZhClickListener listener) {

        this.layoutRes = layoutRes;
        this.lst_ZH = lst_ZH;
        this.zh_img = zh_imgs;
        this.listener = listener;
    }

    @Override
    public ZhContentViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured from the parent and used to inflate the caller's layout, attached to nothing so
        // RecyclerView can add it.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(layoutRes,parent,false);
        return new ZhContentViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ZhContentViewHodler holder, final int position) {
        // The title comes from key 1 of the map; Map.get returns null when that key is absent.
        holder.zhTv.setText(lst_ZH.get(position).get(1));
        holder.zhIv.setImageResource(zh_img[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null) {
                    // Hands over the map from lst_ZH at the clicked position, so the listener sees
                    // the adapter's own entry.
                    listener.zhClick(position,lst_ZH.get(position));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return lst_ZH.size();
    }

    public interface ZhClickListener {
        void zhClick(int position,Map<Integer,String> map);
    }


    class ZhContentViewHodler extends RecyclerView.ViewHolder {

        ImageView zhIv;
        TextView zhTv;
        /**
         * Holds the same view that was passed to super.
         */
        View itemView;
        public ZhContentViewHodler(@NonNull View itemView) {
            super(itemView);
            this.itemView  = itemView;
            zhIv = (ImageView) this.itemView.findViewById(R.id.zh_iv);
            zhTv = (TextView) this.itemView.findViewById(R.id.zh_tv);
        }
    }


}
