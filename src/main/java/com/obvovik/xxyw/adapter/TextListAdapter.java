/*
 * List adapter that builds each row entirely in code. A row is a 60dp RelativeLayout holding a
 * 262x48dp LinearLayout, which contains a bold single-line title and a badge image, plus a 1dp
 * divider at the bottom. Rows are created once and reused through a ViewHolder stored as the
 * view's tag, and getView rebinds the title, badge, divider and activation on every call.
 * setSelectPosition marks one row as activated, and the selector background and text colors render
 * that state.
 */
package com.obvovik.xxyw.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.BitMapUtils;
import com.pridero.library2019.utils.UIUtils;
import com.obvovik.xxyw.R;
import com.obvovik.xxyw.utils.Constant;
import com.obvovik.xxyw.widget.TextListView;

import java.util.List;

public class TextListAdapter extends BaseAdapter {

    private List<TextListView.Text> data;
    private Context context;
    /**
     * Starts at 0, so the first row is activated before any selection is made.
     */
    private int selectPosition = 0;

    public TextListAdapter(Context context, List<TextListView.Text> data) {
        this.data = data;
        this.context = context;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // New views are built only when no recycled one is given; otherwise the holder kept in the
        // tag supplies the subviews.
        if (convertView == null) {
            holder = new ViewHolder();

            RelativeLayout relativeLayout = new RelativeLayout(context);
            relativeLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, UIUtils.dip2px(context, 60)));

            holder.llItem = new LinearLayout(context);
            holder.llItem.setOrientation(LinearLayout.HORIZONTAL);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(UIUtils.dip2px(context, 262), UIUtils.dip2px(context, 48));
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            holder.llItem.setLayoutParams(layoutParams);
            holder.llItem.setGravity(Gravity.CENTER_VERTICAL);
            holder.llItem.setBackground(context.getResources().getDrawable(R.drawable.selector_lvitem_bg_orange_white));
            relativeLayout.addView(holder.llItem);

            holder.tvTitle = new TextView(context);
            // This id is the anchor named in the badge's RIGHT_OF rule.
            holder.tvTitle.setId(R.id.tv_textname);
            holder.tvTitle.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(context, 44)));
            RelativeLayout.LayoutParams paramsTitle = (RelativeLayout.LayoutParams)holder.tvTitle.getLayoutParams();
            paramsTitle.addRule(RelativeLayout.CENTER_VERTICAL);
            holder.tvTitle.setLayoutParams(paramsTitle);
            holder.tvTitle.setGravity(Gravity.CENTER_VERTICAL);
            holder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.dip2px(context, 15));
            // The color state list makes the title color follow the row's state, which the
            // activated flag set during binding changes.
            ColorStateList colorStateList = context.getResources().getColorStateList(R.drawable.selector_lvitem_text_yellow_gray);
            holder.tvTitle.setTextColor(colorStateList);
            holder.tvTitle.setPadding(UIUtils.dip2px(context, 13), UIUtils.dip2px(context, 10), UIUtils.dip2px(context, 13), UIUtils.dip2px(context, 10));
            // Long titles stay on one line and end with an ellipsis once they reach the max width
            // set during binding.
            holder.tvTitle.setSingleLine();
            holder.tvTitle.getPaint().setFakeBoldText(true);
            holder.tvTitle.setEllipsize(TextUtils.TruncateAt.END);
            holder.llItem.addView(holder.tvTitle);

            holder.ivFree = new ImageView(context);
            RelativeLayout.LayoutParams ivParams = new RelativeLayout.LayoutParams(UIUtils.dip2px(context, 32), UIUtils.dip2px(context, 18));
            ivParams.addRule(RelativeLayout.CENTER_VERTICAL);
            ivParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_textname);
            ivParams.leftMargin = UIUtils.dip2px(context, 5);
            holder.ivFree.setLayoutParams(ivParams);
            holder.llItem.addView(holder.ivFree);

            holder.vLine = new View(context);
            holder.vLine.setId(R.id.v_line);
            RelativeLayout.LayoutParams paramsLine = new RelativeLayout.LayoutParams(UIUtils.dip2px(context, 245), UIUtils.dip2px(context, 1));
            paramsLine.leftMargin = UIUtils.dip2px(context, 16);
            paramsLine.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            holder.vLine.setLayoutParams(paramsLine);
            holder.vLine.setBackgroundColor(context.getResources().getColor(R.color.ececf1));
            relativeLayout.addView(holder.vLine);

            // The holder is attached to the outer layout, which is the view handed back to the
            // list.
            convertView = relativeLayout;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTitle.setText(data.get(position).getTitle());
        // VIP users get no badge and the full 262dp for the title. Other users get 210dp, which
        // leaves room for the 32dp badge and its 5dp margin.
        if (Constant.IsVip) {
            holder.ivFree.setVisibility(View.GONE);
            holder.tvTitle.setMaxWidth(UIUtils.dip2px(context, 262));
        } else {
            holder.ivFree.setVisibility(View.VISIBLE);
            holder.tvTitle.setMaxWidth(UIUtils.dip2px(context, 210));
            // Without VIP, only the first row shows the free badge; every other row shows the VIP
            // badge.
            if (position == 0) {
                holder.ivFree.setImageDrawable(BitMapUtils.getDrawable(context, R.mipmap.classlist_mf));
            } else {
                holder.ivFree.setImageDrawable(BitMapUtils.getDrawable(context, R.mipmap.classlist_vip));
            }
        }
        // The divider is hidden on the last row only; for example, with 5 items only position 4
        // lacks it.
        if (position < getCount() - 1) {
            holder.vLine.setVisibility(View.VISIBLE);
        } else {
            holder.vLine.setVisibility(View.GONE);
        }
        // Only the selected row is activated. Every other row is reset, because a recycled view
        // may carry an earlier activated state.
        if (selectPosition == position) {
            holder.llItem.setActivated(true);
        } else {
            holder.llItem.setActivated(false);
        }
        return convertView;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    class ViewHolder {
        ImageView ivFree;
        TextView tvTitle;
        LinearLayout llItem;
        View vLine;
    }
}
