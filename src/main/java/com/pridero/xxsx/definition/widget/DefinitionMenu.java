/*
 * Shows definition menu groups in an ExpandableListView backed by DefinitionMenuAdapter. New data
 * goes into the adapter through setMenuData, which also collapses every group. A tap on a child
 * passes the adapter's child id, as an int, to the registered OnMenuSelectListener.
 */
package com.pridero.xxsx.definition.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.definition.adapter.DefinitionMenuAdapter;
import com.pridero.xxsx.definition.bean.BeanDefinitionMenu;

import java.util.List;

public class DefinitionMenu extends LinearLayout {
    /**
     * Field initializers run after super(), so getContext() is already set when the list view is
     * created here.
     */
    private ExpandableListView elvMenu = new ExpandableListView(getContext());
    private DefinitionMenuAdapter adapter;
    public DefinitionMenu(Context context) {
        this(context,null);
    }

    public DefinitionMenu(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DefinitionMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        elvMenu.setLayoutParams(params);
        elvMenu.setBackgroundColor(getResources().getColor(R.color.ffffff));
        elvMenu.setPadding(0,UIUtils.dip2px(getContext(),25),0,0);
        // A null indicator removes the default expand arrow from group rows.
        elvMenu.setGroupIndicator(null);
        elvMenu.setDividerHeight(1);
        addView(elvMenu);
        adapter = new DefinitionMenuAdapter(getContext());
        elvMenu.setAdapter(adapter);
    }

    /**
     * Each call replaces the previous child-click listener. Returning false leaves the list's
     * default click handling in place.
     */
    public void setOnMenuItemClick(OnMenuSelectListener onMenuSelectListener){
        elvMenu.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                if (onMenuSelectListener != null) {
                    onMenuSelectListener.onMenuSelect((int)adapter.getChildId(groupPosition,childPosition));
                }
                return false;
            }
        });
    }

    /**
     * Groups expanded before the refresh are collapsed, so a new data set always opens with every
     * group closed.
     */
    public void setMenuData(List<BeanDefinitionMenu> definitionMenus) {
        adapter.refresh(definitionMenus);
        for (int i=0;i<adapter.getGroupCount();i++){
            if (elvMenu.isGroupExpanded(i)) {
                elvMenu.collapseGroup(i);
            }
        }
    }

    public interface OnMenuSelectListener{
        void onMenuSelect(int index);
    }
}
