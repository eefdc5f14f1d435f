/*
 * Shows course icons from a list of ReadMuluBean.DataBean entries. Each drawable is fetched
 * through BitMapUtils from a path under "yyhome_read/image/" plus the entry's icon name. All items
 * share one click listener supplied by the caller. Each row's course ID is stored as a tag on its
 * clickable view, so that single listener can tell which course was tapped.
 */
package com.jalbevo.zxhome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridero.library2019.anim.ClickShrinkView;
import com.pridero.library2019.utils.BitMapUtils;
import com.jalbevo.zxhome.R;
import com.jalbevo.zxhome.bean.ReadMuluBean;

import java.util.List;

public class ReadMuluAdapter extends RecyclerView.Adapter<ReadMuluAdapter.ViewHolder> {

    private Context context;

    private List<ReadMuluBean.DataBean> readMuluBeans;

    private View.OnClickListener clickItemListener;

    public ReadMuluAdapter(Context context, List<ReadMuluBean.DataBean> readMuluBeans, View.OnClickListener clickItemListener) {
        this.context = context;
        this.readMuluBeans = readMuluBeans;
        this.clickItemListener = clickItemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates against viewGroup without attaching, so the layout's params are built for the
        // parent while RecyclerView does the attaching itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_yyhome_read_mulu, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.ivItem.setImageDrawable(BitMapUtils.getDrawable(context,
                "yyhome_read/image/" + readMuluBeans.get(i).getCourseIcon()));
        // The shared listener can read R.id.tag_cid back from the clicked view to get this row's
        // course ID. Without the tag, every click would arrive with nothing to tell rows apart.
        viewHolder.csItem.setTag(R.id.tag_cid,readMuluBeans.get(i).getCourseID());
        viewHolder.csItem.setOnClickListener(clickItemListener);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemCount() {
        return readMuluBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ClickShrinkView csItem;
        ImageView ivItem;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            csItem = (ClickShrinkView) itemView.findViewById(R.id.cs_item_yyhome_read);
            ivItem = (ImageView) itemView.findViewById(R.id.iv_item_yyhome_readmulu);
        }
    }
}
