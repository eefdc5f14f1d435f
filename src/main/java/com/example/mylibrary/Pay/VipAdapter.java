package com.example.mylibrary.Pay;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.mylibrary.View.PayListItemView;
import com.pridero.library2019.bean.getProductXML;

import java.util.HashMap;
import java.util.List;

/**
 * The rows of the pay sheet, one PayListItemView per product id: the product's name, price and
 * info from the price list, and the button title of the same position. Until the price list is
 * in (or while is_showPrice is set) a row shows placeholders.
 */
public class VipAdapter extends BaseAdapter {
    private final List<String> payId;
    private final List<String> payTitle;
    private final boolean is_showPrice;
    private final Context context;
    private HashMap<String, getProductXML.ProINFO> nowPayInfo;

    public VipAdapter(List<String> payId, List<String> payTitle, boolean is_showPrice, Context context) {
        this.payId = payId;
        this.payTitle = payTitle;
        this.is_showPrice = is_showPrice;
        this.context = context;
    }

    /** The products by id; the caller refreshes the list. */
    public void setNowPayInfo(HashMap<String, getProductXML.ProINFO> nowPayInfo) {
        // This does not notify the list. The caller must refresh the list for the rows to change.
        this.nowPayInfo = nowPayInfo;
    }

    @Override
    public int getCount() {
        // There is one row per product id. The titles may be fewer than the ids.
        return payId.size();
    }

    @Override
    public Object getItem(int position) {
        return payId.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a recycled PayListItemView is reused. Any other view is replaced by a new row.
        PayListItemView row = convertView instanceof PayListItemView ? (PayListItemView) convertView : new PayListItemView(context);
        // A row past the last title keeps the button text it had, which may come from a recycled
        // row.
        if (position < payTitle.size()) {
            row.btn_pay.setText(payTitle.get(position));
        }
        getProductXML.ProINFO info = nowPayInfo == null ? null : nowPayInfo.get(payId.get(position));
        // A price list without this id shows placeholders too, not only a missing price list.
        if (info == null || is_showPrice) {
            row.oneTitle.setText("正在获取课程信息......");
            row.price.setText("0.00");
            row.info.setText("");
        } else {
            row.oneTitle.setText(info.pname);
            row.price.setText("￥" + info.pjiage);
            row.info.setText(info.pinfo);
        }
        return row;
    }
}
