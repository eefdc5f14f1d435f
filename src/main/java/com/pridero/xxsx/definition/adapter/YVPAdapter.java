package com.pridero.xxsx.definition.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import cn.youngkaaa.yviewpager.YFragmentPagerAdapter;

/**
 * Pages of the vertical definition pager: one prepared fragment a page, in list order.
 */
public class YVPAdapter extends YFragmentPagerAdapter {
    private List<Fragment> fragments;

    public YVPAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The list is held, not copied; the pager reads it by position, so its size must match
        // what the pager was told.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
