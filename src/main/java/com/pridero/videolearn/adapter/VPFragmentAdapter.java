package com.pridero.videolearn.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * The pages of a lesson, one fragment each in video order. Pages the pager lets go are removed,
 * so the adapter of the next lesson (or of a restart) shows its own fragments, not the last
 * lesson's.
 */
public class VPFragmentAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;

    public VPFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The list is held as given, not copied; the pager sees later changes to it only after
        // notifyDataSetChanged.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Called only when a page is created; position follows list order.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
