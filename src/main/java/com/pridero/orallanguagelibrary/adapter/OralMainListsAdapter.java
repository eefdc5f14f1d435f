/*
 * Feeds a ListView with one group's lessons, where each row shows a two-digit number, a title, and
 * either a rating bar or a price. getView reuses rows through the holder stored in the view's tag
 * and fills the row from the lesson at that position. It then hides the divider under the final
 * row and wires a click that passes the lesson and its position to the listener set through
 * setOnListsClickListener.
 */
package com.pridero.orallanguagelibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridero.library2019.bean.CatalogDataBean;
import com.pridero.orallanguagelibrary.R;
import com.pridero.orallanguagelibrary.base.OnItemClickListener;
import com.pridero.orallanguagelibrary.view.MyRatingBar;

import java.util.List;

/**
 * 课程目录
 */
public class OralMainListsAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The list is held as given rather than copied, and getCount and getItem read it directly, so
     * it must be non-null.
     */
    private List<CatalogDataBean.DataBean.UdataBean.UsBean> lists;
    private OnItemClickListener<CatalogDataBean.DataBean.UdataBean.UsBean> listener;

    public OralMainListsAdapter(Context context, List<CatalogDataBean.DataBean.UdataBean.UsBean> list) {
        this.mContext = context;
        this.lists = list;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        OralMainChildViewHodler holder = null;
        // A null convertView means there is no row to recycle, so a row is inflated and its holder
        // is kept in the tag; otherwise the tag already holds the holder made here.
        if (convertView == null) {

            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_oralmain_child, null);
            holder = new OralMainChildViewHodler(convertView);
            convertView.setTag(holder);
        } else {
            holder = (OralMainChildViewHodler) convertView.getTag();
        }

        final CatalogDataBean.DataBean.UdataBean.UsBean catalogDataBean = lists.get(position);

        holder.itemOralChildTitle.setText(catalogDataBean.getTch());
        holder.itemOralChildNum.setText(catalogDataBean.getU());
        // getU must parse as an integer or this line throws NumberFormatException. Values under 10
        // are zero-padded, so "7" becomes "07", while "12" stays as set above.
        if (Integer.parseInt(catalogDataBean.getU()) < 10) {
            holder.itemOralChildNum.setText("0" + catalogDataBean.getU());
        }

        // Only the last row hides its divider, and the else branch restores the divider on a
        // recycled row that used to be last.
        if (position == lists.size() - 1) {
            holder.itemLines.setVisibility(View.GONE);
        } else {
            holder.itemLines.setVisibility(View.VISIBLE);
        }

        // A new listener is set on every getView call, capturing this row's lesson and position so
        // that a recycled view never reports stale data.
        holder.itemclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(catalogDataBean, view, position);
                }
            }
        });

        // An F value of "1" shows the rating bar in place of the price, and any other value shows
        // the price.
        if (catalogDataBean.getF().equals("1")) {
            holder.itemOralChildPrice.setVisibility(View.GONE);
            holder.itemOralChildRatingBar.setVisibility(View.VISIBLE);
        } else {
            holder.itemOralChildRatingBar.setVisibility(View.GONE);
            holder.itemOralChildPrice.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    public void setOnListsClickListener(OnItemClickListener<CatalogDataBean.DataBean.UdataBean.UsBean> onItemClickListener) {
        this.listener = onItemClickListener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class OralMainChildViewHodler extends RecyclerView.ViewHolder {

        LinearLayout itemclick;
        TextView itemOralChildNum;
        TextView itemOralChildTitle;
        TextView itemOralChildContent;
        MyRatingBar itemOralChildRatingBar;
        TextView itemOralChildPrice;
        View itemLines;

        public OralMainChildViewHodler(View itemView) {
            super(itemView);
            itemclick = (LinearLayout) itemView.findViewById(R.id.itemclick);
            itemOralChildNum = (TextView) itemView.findViewById(R.id.itemOralChildNum);
            itemOralChildTitle = (TextView) itemView.findViewById(R.id.itemOralChildTitle);
            itemOralChildContent = (TextView) itemView.findViewById(R.id.itemOralChildContent);
            itemOralChildRatingBar = (MyRatingBar) itemView.findViewById(R.id.itemOralChildRatingBar);
            itemOralChildPrice = (TextView) itemView.findViewById(R.id.itemOralChildPrice);
            itemLines = itemView.findViewById(R.id.itemLines);
        }
    }

}
