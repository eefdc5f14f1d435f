/*
 * Binds a table of contents that mixes section titles (view type 0) and exercise entries (view
 * type 1), greying out entries whose canuse flag is false. The constructor reads the saved version
 * string once to build a grade-and-term code that appears only in lines convert writes to the log.
 * Exercise rows show a practice count, a free or member badge unless the user is a member, and,
 * for the selected usable entry, a question-count bar whose value is written back into the item so
 * it survives rebinding. Taps on the practice and print buttons go through the base adapter's
 * child-click listener.
 */
package com.pridero.math_lianxi.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridero.library2019.MyApplication;
import com.pridero.math_lianxi.R;
import com.pridero.math_lianxi.bean.MuLuBean;
import com.pridero.math_lianxi.utils.Constant;
import com.pridero.math_lianxi.widget.SelectTestBar;

import java.util.ArrayList;

public class MuLuAdapter extends BaseMultiItemQuickAdapter<MuLuBean, BaseViewHolder> {

    /**
     * Read once in the constructor, so later changes to the saved value are not seen by this
     * adapter.
     */
    String vuinfo;
    /**
     * Grade digit followed by term letter, for example 2b.
     */
    String njStr;
    private int number = 20;
    /**
     * Collects one log line per bound item with a non-empty nid until the next flush in convert.
     */
    StringBuffer stringBuffer;
    private ArrayList<MuLuBean> data;
    private OnItemCountListener onItemCountListener;

    public MuLuAdapter(ArrayList<MuLuBean> data) {
        super(data);
        this.data = data;
        // The fallback value has grade 一 and term 上, so it yields 1a.
        vuinfo = Constant.getString(MyApplication.mContext, "version_info", "一年级(上),人教版");
        StringBuffer stringBuffer = new StringBuffer();
        // The first matching numeral wins and an unmatched grade adds no digit; any value without
        // 上 gets b, so a string holding 二 and 下 gives 2b.
        if (vuinfo.contains("一")) {
            stringBuffer.append("1");
        } else if (vuinfo.contains("二")) {
            stringBuffer.append("2");
        } else if (vuinfo.contains("三")) {
            stringBuffer.append("3");
        }
        if (vuinfo.contains("上")) {
            stringBuffer.append("a");
        } else {
            stringBuffer.append("b");
        }
        njStr = stringBuffer.toString();
        // The field is created here; the local buffer above only builds njStr.
        this.stringBuffer = new StringBuffer();
        // Each MuLuBean's item type picks the layout: 0 inflates the title row, 1 the content row.
        addItemType(0, R.layout.item_title);
        addItemType(1, R.layout.item_content);
    }


    @Override
    protected void convert(BaseViewHolder helper, MuLuBean item) {
        if (!TextUtils.isEmpty(item.getNid())) {
            if (TextUtils.equals(item.getIsFree(), "1")) {
                // unitId is the nid times three, so nid 4 gives 12; Integer.parseInt throws
                // NumberFormatException if a non-empty nid is not a whole number. The two branches
                // differ only in the trailing isfree=1 for free items.
                stringBuffer.append(item.getTitle() + "       open://com.obvovik.xiaoxue.huawei/load?cid=" + Constant.BID + "&functionId=v1_xxks_" + njStr + "&unitId=" + Integer.parseInt(item.getNid()) * 3 + "&canList={\"versioninfo\":\"" + vuinfo + "\",\"unitcid\":\"" + item.getCid() + "\",\"category\":" + item.getCategory() + ",\"title\":" + "\"" + item.getTitle() + "\"" + ",\"sp_tag\":" + helper.getLayoutPosition() + ",\"orderIndex\":" + item.getIndex() + "}&isfree=1" + "\n");
            } else {
                stringBuffer.append(item.getTitle() + "       open://com.obvovik.xiaoxue.huawei/load?cid=" + Constant.BID + "&functionId=v1_xxks_" + njStr + "&unitId=" + Integer.parseInt(item.getNid()) * 3 + "&canList={\"versioninfo\":\"" + vuinfo + "\",\"unitcid\":\"" + item.getCid() + "\",\"category\":" + item.getCategory() + ",\"title\":" + "\"" + item.getTitle() + "\"" + ",\"sp_tag\":" + helper.getLayoutPosition() + ",\"orderIndex\":" + item.getIndex() + "}" + "\n");
            }

        }
        // The buffer is logged and cleared when the middle position (size / 2) or the last
        // position is bound, for example positions 5 and 9 of ten items; rows bound again while
        // scrolling are appended again.
        if (helper.getLayoutPosition() >= getData().size() - 1 || helper.getLayoutPosition() == getData().size() / 2) {
            Log.d("test", stringBuffer.toString());
            stringBuffer = new StringBuffer();
        }

        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.item_rv_title, item.getTitle());
                if (item.isCanuse()) {
                    helper.setTextColor(R.id.item_rv_title, Color.parseColor("#303030"));
                } else {
                    helper.setTextColor(R.id.item_rv_title, Color.parseColor("#acacac"));
                }
                break;
            case 1:
                helper.setText(R.id.item_tv_title, item.getTitle());
                helper.setText(R.id.item_tv_example, item.getExample());
                // Unusable entries hide the example and use the grey title colour.
                if (item.isCanuse()) {
                    helper.getView(R.id.item_tv_example).setVisibility(View.VISIBLE);
                    helper.setTextColor(R.id.item_tv_title, Color.parseColor("#303030"));
                } else {
                    helper.getView(R.id.item_tv_example).setVisibility(View.GONE);
                    helper.setTextColor(R.id.item_tv_title, Color.parseColor("#acacac"));
                }
                // A zero count hides the badge; 3 shows 已练3次.
                int count = item.getCount();
                if (count != 0) {
                    helper.getView(R.id.item_tv_count).setVisibility(View.VISIBLE);
                    helper.setText(R.id.item_tv_count, "已练" + count + "次");
                } else {
                    helper.getView(R.id.item_tv_count).setVisibility(View.GONE);
                }
                // Reset to visible first so a recycled row whose badge was hidden shows it again
                // when the member flag is off.
                helper.getView(R.id.item_iv_vip).setVisibility(View.VISIBLE);
                if (Constant.IsVip) {
                    helper.getView(R.id.item_iv_vip).setVisibility(View.GONE);
                } else {
                    // Only the exact string 1 counts as free; null or any other value shows the
                    // member badge.
                    if (isFree(item.getIsFree())) {
                        helper.setImageResource(R.id.item_iv_vip, R.mipmap.mianfei);
                    } else {
                        helper.setImageResource(R.id.item_iv_vip, R.mipmap.huiyuan);
                    }
                }

                SelectTestBar selectTestBar = helper.getView(R.id.item_select_bar);
                // The bar and buttons appear only for an entry that is both selected and usable;
                // setMyProgress restores the count stored in the item.
                if (item.isSelect() && item.isCanuse()) {
                    selectTestBar.setVisibility(View.VISIBLE);
                    helper.getView(R.id.item_ll_button).setVisibility(View.VISIBLE);
                    selectTestBar.setMyProgress(item.getNumber());
                    // A new listener is attached on each bind and captures the item now in this
                    // row, so a change lands on that item's number.
                    selectTestBar.getCountClick(new SelectTestBar.OnClickListener() {
                        @Override
                        public void getcount(int count) {
                            item.setNumber(count);
                        }
                    });

                } else {
                    selectTestBar.setVisibility(View.GONE);
                    helper.getView(R.id.item_ll_button).setVisibility(View.GONE);
                }

                // Registering these ids sends taps to whatever item-child click listener is set on
                // this adapter.
                helper.addOnClickListener(R.id.item_button_lianxi);
                helper.addOnClickListener(R.id.item_button_print);
                break;
        }

    }


    public void getNumberClick(OnItemCountListener onItemCountListener) {
        this.onItemCountListener = onItemCountListener;
    }

    public interface OnItemCountListener {
        void getMunber(int count);
    }

    private boolean isFree(String free) {
        return "1".equals(free);
    }

    public int getNumber() {
        return number;
    }
}
