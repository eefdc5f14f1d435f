package com.library.xiti_base.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of question pages.
 */
public class VPFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public VPFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        // The pages learn that they are shown through setUserVisibleHint.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        // The list is held, not copied; getCount reads its size each time.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The same fragment object comes back for a position; the adapter asks for it only when
        // that position has no fragment yet.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
