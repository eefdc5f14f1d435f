/*
 * Binds MuluTopBean titles as tabs, one of which is marked selected by setPosition. The selected
 * tab gets the _sel background, 20dp text, 40dp height and its own text color. The other tabs get
 * the plain background, 17dp text and 32dp height. Padding adds a wider inset before the first tab
 * and after the last one (30dp on phone, 123dp on pad) and a 7dp gap before each later tab.
 */
package com.galnolia.zx_mulu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.library2019.adapter.BaseRecyclerAdapter;
import com.galnolia.zx_mulu.R;
import com.galnolia.zx_mulu.bean.MuluTopBean;

public class ZxMuluTopAdapter extends BaseRecyclerAdapter<MuluTopBean>{
    /**
     * Selected index, compared with the position argument in onBind. It starts at 0, so the first
     * tab is selected until setPosition is called, and an index outside the list selects nothing.
     */
    private int position = 0;
    private boolean isPad = false;

    public ZxMuluTopAdapter(Context context) {
        super(context);
        if (CustomUtils.isPad(context)){
            isPad = true;
        }
    }

    /**
     * Rebinds every tab so that the old selection loses its highlight.
     */
    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_zxmulu_top, null);
        ZxMuluHolder holder = new ZxMuluHolder(view);
        return holder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, MuluTopBean bean) {
        ZxMuluHolder holder1 = (ZxMuluHolder) holder;
        if (position == this.position){
            holder1.itemZxMuluTop.setBackgroundResource(R.drawable.shape_zxmulu_top_sel);
            holder1.itemZxMuluTop.setTextSize(TypedValue.COMPLEX_UNIT_PX,UIUtils.dp2px(20));
            // Height is changed through the existing layout params. Both branches set it, so a
            // recycled holder never keeps the other state's height.
            holder1.itemZxMuluTop.getLayoutParams().height = UIUtils.dp2px(40);
            holder1.itemZxMuluTop.setTextColor(Color.parseColor("#FFA200"));
        }else {
            holder1.itemZxMuluTop.setBackgroundResource(R.drawable.shape_zxmulu_top);
            holder1.itemZxMuluTop.setTextSize(TypedValue.COMPLEX_UNIT_PX,UIUtils.dp2px(17));
            holder1.itemZxMuluTop.getLayoutParams().height = UIUtils.dp2px(32);
            holder1.itemZxMuluTop.setTextColor(Color.parseColor("#A1A1A1"));
        }
        holder1.itemZxMuluTop.setText(bean.getTitleName());
        holder1.itemZxMuluTop.getPaint().setStrokeWidth(0.6f);
        //爬边字
        holder1.itemZxMuluTop.getPaint().setStyle( Paint.Style.FILL_AND_STROKE);
        // Example on phone with three tabs: left padding of 30, 7 and 7dp, and the third tab also
        // gets 30dp on the right. A single tab takes the first branch and gets no right padding.
        if (position == 0){
            if (isPad){
                holder1.itemzxMuluTopRl.setPadding(UIUtils.dp2px(123),0,0,0);
            }else {
                holder1.itemzxMuluTopRl.setPadding(UIUtils.dp2px(30),0,0,0);
            }
        }else if (position == getListData().size()-1){
            if (isPad){
                holder1.itemzxMuluTopRl.setPadding(UIUtils.dp2px(7),0,UIUtils.dp2px(123),0);
            }else {
                holder1.itemzxMuluTopRl.setPadding(UIUtils.dp2px(7),0,UIUtils.dp2px(30),0);
            }
        }else {
            holder1.itemzxMuluTopRl.setPadding(UIUtils.dp2px(7),0,0,0);
        }
    }

    class ZxMuluHolder extends Holder {
        TextView itemZxMuluTop;
        RelativeLayout itemzxMuluTopRl;
        public ZxMuluHolder(View view) {
            super(view);
            itemZxMuluTop = (TextView) view.findViewById(R.id.itemZxMuluTop);
            itemzxMuluTopRl = (RelativeLayout) view.findViewById(R.id.itemzxMuluTopRl);
        }

    }
}
