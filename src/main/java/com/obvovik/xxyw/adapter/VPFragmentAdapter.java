package com.obvovik.xxyw.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager, one fragment each, in list order.
 */
public class VPFragmentAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> fragments;

    public VPFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Called only when the fragment manager has no fragment under this position's tag. One
        // added earlier is reused, so a list entry replaced later does not change its page.
        return fragments.get(position);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        // a page asked for outside the pager's update (a screen's onPageSelected before the first
        // layout) is committed first, so that the update finds it by its tag, not adds it again
        finishUpdate(container);
        super.startUpdate(container);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
