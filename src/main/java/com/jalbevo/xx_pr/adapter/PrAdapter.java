package com.jalbevo.xx_pr.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalbevo.xx_pr.fragment.PrFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per textbook image; getItem hands back the page fragment itself, so the screen can
 * reach a page's hotspots through it.
 */
public class PrAdapter extends FragmentPagerAdapter {
    /**
     * Starts empty, so the pager shows no pages before setFragments.
     */
    private List<PrFragment> fragments = new ArrayList<>();

    public PrAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<PrFragment> fragments) {
        // The list is held, not copied; a later change to it needs another notifyDataSetChanged.
        this.fragments = fragments;
        notifyDataSetChanged();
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
