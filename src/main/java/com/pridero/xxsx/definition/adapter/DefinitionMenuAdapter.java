/*
 * Feeds an ExpandableListView with a two-level menu. Each group is a BeanDefinitionMenu that shows
 * its type name and an expand or collapse icon. Each child is one title string from that group's
 * getDefinitions list. Every row is built in code, and on reuse its views are found through a
 * holder stored as the row's tag. refresh replaces the adapter's own list contents and notifies
 * the view, and row ids come from list positions.
 */
package com.pridero.xxsx.definition.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.BitMapUtils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.definition.bean.BeanDefinitionMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * @package com.pridero.xxsx.definition.adapter
 * @description 类型菜单
 */
public class DefinitionMenuAdapter extends BaseExpandableListAdapter{

    private Context context;
    /**
     * Created in the constructor, so it is never null. refresh copies elements into it, so later
     * structural changes to the caller's list do not reach the adapter until refresh is called
     * again.
     */
    private List<BeanDefinitionMenu> definitionMenus;

    public DefinitionMenuAdapter(Context context) {
        this.context = context;
        definitionMenus = new ArrayList<>();
    }

    /**
     * The list is cleared before the copy. Passing null makes addAll throw a NullPointerException
     * after the list has already been emptied.
     */
    public void refresh(List<BeanDefinitionMenu> definitionMenus) {
        this.definitionMenus.clear();
        this.definitionMenus.addAll(definitionMenus);
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return definitionMenus.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Requires getDefinitions() of every group to be non-null; the same holds for getChild.
        return definitionMenus.get(groupPosition).getDefinitions().size();
    }

    @Override
    public BeanDefinitionMenu getGroup(int groupPosition) {
        return definitionMenus.get(groupPosition);
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        return definitionMenus.get(groupPosition).getDefinitions().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is the number of children in all earlier groups plus childPosition, which
        // gives a flat running index. For example, with groups of 3 and 4 children, group 1 child
        // 2 gets 3 + 2 = 5. The loop costs time proportional to groupPosition.
        int childId = 0;
        for(int i = 0; i < groupPosition; i++) {
            childId += getChildrenCount(i);
        }
        return childId+childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            holder = new GroupViewHolder();
            RelativeLayout rl = new RelativeLayout(context);
            convertView = rl;
            // Every group row is fixed at 229 by 55 dp.
            rl.setLayoutParams(new AbsListView.LayoutParams(UIUtils.dip2px(context, 229), UIUtils.dip2px(context, 55)));

            holder.tvType = new TextView(context);
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rlp.leftMargin = UIUtils.dip2px(context, 15);
            rlp.addRule(RelativeLayout.CENTER_VERTICAL);
            holder.tvType.setLayoutParams(rlp);
            holder.tvType.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(context, 30));
            holder.tvType.setTextColor(context.getResources().getColor(R.color.a404040));
            holder.tvType.getPaint().setFakeBoldText(true);
            rl.addView(holder.tvType);

            // The 48 dp icon sits 3 dp from the right edge and is centered vertically.
            holder.ivExpandState = new ImageView(context);
            RelativeLayout.LayoutParams rlP = new RelativeLayout.LayoutParams(
                    UIUtils.dip2px(context,48),UIUtils.dip2px(context,48));
            rlP.rightMargin = UIUtils.dip2px(context, 3);
            rlP.addRule(RelativeLayout.CENTER_VERTICAL);
            rlP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            holder.ivExpandState.setLayoutParams(rlP);
            rl.addView(holder.ivExpandState);
            View divider = new View(context);
            divider.setBackgroundColor(context.getResources().getColor(R.color.e1e1e1));
            // The 210 dp divider is centered in the 229 dp row, which leaves (229 - 210) / 2 = 9.5
            // dp free on each side. It sits 0.5 dp tall along the bottom.
            RelativeLayout.LayoutParams rlp1 = new RelativeLayout.LayoutParams(
                    UIUtils.dip2px(context, 210), UIUtils.dip2px(context, 0.5f));
            rlp1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rlp1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            divider.setLayoutParams(rlp1);
            rl.addView(divider);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.tvType.setText(definitionMenus.get(groupPosition).getType().getTypeName());
        // The icon is set on every bind because a recycled row may still show the other state.
        if(isExpanded) {
            holder.ivExpandState.setImageDrawable(BitMapUtils.getDrawable(context,R.mipmap.gn_sq));
        } else {
            holder.ivExpandState.setImageDrawable(BitMapUtils.getDrawable(context,R.mipmap.gn_zk));
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            holder = new ChildViewHolder();
            RelativeLayout rl = new RelativeLayout(context);
            convertView = rl;
            rl.setLayoutParams(new AbsListView.LayoutParams(UIUtils.dip2px(context, 229), UIUtils.dip2px(context, 55)));
            // The selector background reacts to pressed and selected states, which matters because
            // isChildSelectable returns true.
            rl.setBackground(context.getResources().getDrawable(R.drawable.selector_elvitem_bg_yellow_white));

            holder.tvTitle = new TextView(context);
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                    UIUtils.dip2px(context, 175), ViewGroup.LayoutParams.WRAP_CONTENT);
            rlp.leftMargin = UIUtils.dip2px(context, 30);
            rlp.addRule(RelativeLayout.CENTER_VERTICAL);
            holder.tvTitle.setLayoutParams(rlp);
            holder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(context, 28));
            // The text colors come from a color state list stored in the drawable resources, so
            // they follow the row's state.
            ColorStateList csl = context.getResources().getColorStateList(R.drawable.selector_gvitem_text_white_black);
            holder.tvTitle.setTextColor(csl);
            holder.tvTitle.setSingleLine();
            holder.tvTitle.setEllipsize(TextUtils.TruncateAt.END);
            rl.addView(holder.tvTitle);
            View divider = new View(context);
            divider.setBackgroundColor(context.getResources().getColor(R.color.e1e1e1));
            RelativeLayout.LayoutParams rlp1 = new RelativeLayout.LayoutParams(
                    UIUtils.dip2px(context, 210), UIUtils.dip2px(context, 0.5f));
            rlp1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rlp1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            divider.setLayoutParams(rlp1);
            rl.addView(divider);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // The title is set on every bind, whether the row is new or recycled.
        holder.tvTitle.setText(getChild(groupPosition, childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child returns true, so child click events reach the list's listener.
        return true;
    }

    /**
     * Holds the views created in getGroupView so that recycled rows can be updated without looking
     * them up again.
     */
    class GroupViewHolder {
        TextView tvType;
        ImageView ivExpandState;
    }

    /**
     * Holds the title view created in getChildView for the same reuse.
     */
    class ChildViewHolder {
        TextView tvTitle;
    }

}
