/*
 * Shows one grade's definitions as full-screen pages in a vertical pager, starting from the
 * definition at the index passed in the intent. onCreate sets the window flags and orientation,
 * then builds the layout in code. It loads the definition list through DefinitionUtils and creates
 * one DefinitionDetailFragment for each definition from that index to the end. All the fragments
 * share one next listener that moves the pager forward, so page k shows definitions[position + k].
 */
package com.pridero.xxsx.definition.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.pridero.library2019.base.BaseFragmentActivity;
import com.pridero.xxsx.R;
import com.pridero.xxsx.definition.adapter.YVPAdapter;
import com.pridero.xxsx.definition.bean.BeanDefinitionList;
import com.pridero.xxsx.definition.fragment.DefinitionDetailFragment;
import com.pridero.xxsx.definition.widget.DefinitionDetailFView;
import com.pridero.xxsx.definition.widget.DefinitionsView;
import com.pridero.xxsx.definition.widget.VerticalViewPager;
import com.pridero.xxsx.tools.Constant;
import com.pridero.xxsx.tools.DefinitionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 概念详情页
 */
public class DefinitionDetailActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if(Constant.isPad(this))  setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // If the extras are missing, grade defaults to 1 and the start index to 0.
        int grade = getIntent().getIntExtra("gs_grade", 1);
        int position = getIntent().getIntExtra("gs_position", 0);
        LinearLayout linearlayout = new LinearLayout(DefinitionDetailActivity.this);
        setContentView(linearlayout);
        VerticalViewPager viewPager = new VerticalViewPager(DefinitionDetailActivity.this);
        viewPager.setId(R.id.viewpager);
        LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearlayout.addView(viewPager,rlp);
        // 翻页方向
        viewPager.setDirection(0);
        List<Fragment> fragments = new ArrayList<>();
        List<BeanDefinitionList> definitions = new ArrayList<>();
        DefinitionUtils.getDefinitiionList(grade, definitions);
        DefinitionDetailFView.NextListener nextListener = new DefinitionDetailFView.NextListener() {
            @Override
            public void next() {
                // There are definitions.size() - position pages. For example, with 10 definitions
                // and position 7 there are 3 pages. Calling next on page 2 computes 3, which is
                // not below 3, so the last page stays put.
                int currentItem = viewPager.getCurrentItem() + 1;
                if (currentItem < definitions.size() - position) {
                    viewPager.setCurrentItem(currentItem);
                }
            }
        };
        // Colors cycle through six entries keyed by the index in the full list rather than the
        // page index, so a definition gets the same color whatever the start position. Only the
        // final definition gets true as the second argument. If position is at or past the end, no
        // fragments are created.
        for (int i = position; i < definitions.size(); i++) {
            DefinitionDetailFragment fragment = new DefinitionDetailFragment();
            fragment.setDefinition(definitions.get(i), i == definitions.size() - 1, nextListener,
                    DefinitionsView.colors[i % 6]);
            fragments.add(fragment);
        }
        YVPAdapter adapter = new YVPAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
    }

}
