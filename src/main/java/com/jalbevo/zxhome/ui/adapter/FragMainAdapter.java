package com.jalbevo.zxhome.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obvovik.xxyw.adapter.VPFragmentAdapter;

import java.util.List;

/**
 * The home pager's pages, in the order given (primary school, then middle school).
 */
public class FragMainAdapter extends VPFragmentAdapter {

    /**
     * The pages show in the list's order, so index 0 is the primary school page.
     */
    public FragMainAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
