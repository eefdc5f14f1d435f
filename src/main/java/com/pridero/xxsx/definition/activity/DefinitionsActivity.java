/*
 * Hosts the knowledge-card list together with a start-side drawer menu of types. DefinitionsView
 * receives the grade, the start position and a listener that either opens the drawer or reloads
 * data for another grade. Choosing a menu group closes the drawer and scrolls the list to that
 * group. refreshData loads the card list and the menu list in one DefinitionUtils call and pushes
 * each into its view, so the two stay in step. When the activity is destroyed it posts a string
 * event on the default EventBus.
 */
package com.pridero.xxsx.definition.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.xxsx.R;
import com.pridero.xxsx.baseActivity.BaseActivity;
import com.pridero.xxsx.definition.bean.BeanDefinitionList;
import com.pridero.xxsx.definition.bean.BeanDefinitionMenu;
import com.pridero.xxsx.definition.widget.DefinitionMenu;
import com.pridero.xxsx.definition.widget.DefinitionsView;
import com.pridero.xxsx.tools.Constant;
import com.pridero.xxsx.tools.DefinitionUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 知识卡片页
 */
public class DefinitionsActivity extends BaseActivity {

    private DefinitionMenu definitionMenu;
    private DefinitionsView definitionsView;
    private DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentBar(this, Color.WHITE, 0);
        // Only pads are forced to landscape; on other devices the orientation is left unchanged
        // here.
        if(Constant.isPad(this))  setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        int gradeTerm = getIntent().getIntExtra("gs_grade", 1);
        int position = getIntent().getIntExtra("gs_position", 0);
        setContentView(R.layout.activity_definition);
        drawerLayout = (DrawerLayout) findViewById(R.id.dl_definition);
        definitionsView = (DefinitionsView)findViewById(R.id.definitionview);
        definitionMenu = (DefinitionMenu)findViewById(R.id.definitionmenu);
        // A transparent scrim keeps the content behind an open drawer from dimming, and the shadow
        // drawable marks the drawer's start edge instead.
        drawerLayout.setScrimColor(Color.TRANSPARENT);
        drawerLayout.setDrawerShadow(new ColorDrawable(getResources().getColor(R.color.a30000000)), Gravity.START);
        definitionsView.setData(gradeTerm, position, new DefinitionsView.MenuListener() {
            @Override public void show() {
                drawerLayout.openDrawer(Gravity.START);
            }
            @Override public void refreshData(int gradeTerm) {
                DefinitionsActivity.this.refreshData(gradeTerm);
            }
        });
        definitionMenu.setOnMenuItemClick(new DefinitionMenu.OnMenuSelectListener() {
            @Override
            public void onMenuSelect(int groupPosition) {
                drawerLayout.closeDrawer(Gravity.START);
                // The menu's group index is passed unchanged as the list view's scroll target.
                definitionsView.scrollToPosition(groupPosition);
            }
        });
        refreshData(gradeTerm);
    }

    /**
     * 更新数据
     */
    private void refreshData(int gradeTerm) {
        // Fresh lists are created on every call, and DefinitionUtils fills them as out-parameters.
        ArrayList<BeanDefinitionList> definitionList = new ArrayList<>();
        ArrayList<BeanDefinitionMenu> menuList = new ArrayList<>();
        DefinitionUtils.getDefinitiionList(gradeTerm, definitionList, menuList);
        definitionsView.setDefinitionData(definitionList);
        definitionMenu.setMenuData(menuList);
    }

    @Override
    protected void onDestroy() {
        // The event is posted before super.onDestroy, and subscribers registered for String events
        // receive it.
        EventBus.getDefault().post("zhishika_function");
        super.onDestroy();
    }
}
