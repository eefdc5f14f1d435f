/*
 * Lists course units; each row shows the unit title with its lesson count and a nested
 * MenuInAdapter of its lessons. A row pairs the data at a position with the progress list at the
 * same index of listEx. Tapping a row opens MenuDetailActivity with that unit's lessons, progress
 * and ids.
 */
package com.pridero.ky_xt.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridero.ky_xt.R;
import com.pridero.library2019.adapter.BaseRecyclerAdapter;
import com.pridero.ky_xt.bean.MenuBean;
import com.pridero.ky_xt.ui.MenuDetailActivity;
import com.pridero.ky_xt.utils.CusTextUtils;
import com.pridero.library2019.bean.CatalogDataBean;

import java.io.Serializable;
import java.util.List;

public class MenuAdapter extends BaseRecyclerAdapter<CatalogDataBean.DataBean.UdataBean> {


    private String cid;
    /**
     * One progress list per unit, indexed like the adapter data; it must hold an entry for every
     * bound position.
     */
    private List<List<MenuBean>> listEx;
    private String payVersion;


    public MenuAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        return new MenuViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_menu_item, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int realPosition, final CatalogDataBean.DataBean.UdataBean data) {

        if (holder != null) {
            MenuViewHolder mHolate = (MenuViewHolder) holder;
            // The last five characters are the span range handed to handlerAlarmData with 0.7f and
            // #4b4b4b. For "Hi(共12课)" that is "共12课)", while a one-digit count covers the whole
            // bracket.
            String target = data.getT() + "(共" + data.getUs().size() + "课)";
            SpannableString spannableString = CusTextUtils.getInstance().handlerAlarmData(target, 0.7f, "#4b4b4b", target.length() - 5, target.length());
            mHolate.tvTitle.setText(spannableString);
            // A new inner adapter is built on every bind, so a recycled row gets its lesson list
            // replaced rather than reused.
            MenuInAdapter menuInAdapter = new MenuInAdapter(context);
            menuInAdapter.setListMenuBean(listEx.get(realPosition));
            menuInAdapter.setCid(cid);
            menuInAdapter.setData(data.getUs());
            mHolate.recyclerView.setAdapter(menuInAdapter);

            mHolate.linearStartDetailActivity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, MenuDetailActivity.class);
                    intent.putExtra("unitId", cid);
                    // These casts require the listEx row and lesson list to be Serializable
                    // implementations, or they throw ClassCastException. cid is sent under both
                    // "unitId" and "cid".
                    intent.putExtra("listEx", (Serializable) listEx.get(realPosition));
                    intent.putExtra("listData", (Serializable) data.getUs());
                    intent.putExtra("canList", payVersion);
                    intent.putExtra("title", data.getT());
                    intent.putExtra("cid", cid);
                    context.startActivity(intent);
                }
            });
        }
    }


    public List<List<MenuBean>> getListEx() {
        return listEx;
    }

    /**
     * Only this setter refreshes the list; setCid and setPayVersion do not, so set them before the
     * refresh.
     */
    public void setListEx(List<List<MenuBean>> listEx) {
        this.listEx = listEx;
        this.notifyDataSetChanged();
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setPayVersion(String payVersion) {
        this.payVersion = payVersion;
    }

    private class MenuViewHolder extends Holder {

        TextView tvTitle;
        RecyclerView recyclerView;
        View linearStartDetailActivity;

        MenuViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            recyclerView = itemView.findViewById(R.id.recycler_view);
            linearStartDetailActivity = itemView.findViewById(R.id.linear_start_detail_activity);
        }
    }

}
