/*
 * Supplies one fragment per story to a ViewPager, choosing the fragment class from the type given
 * at construction: 4 gives FragmentArchaism, 2 gives FragmentAncientPoetry, and any other value
 * gives FragmentEnStory. As a FragmentStatePagerAdapter it builds pages through getItem when they
 * are needed, and it may destroy off-screen fragments while keeping their saved state.
 */
package com.pridero.readlibrary.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pridero.readlibrary.bean.EnStoryBean;
import com.pridero.readlibrary.fragment.FragmentAncientPoetry;
import com.pridero.readlibrary.fragment.FragmentArchaism;
import com.pridero.readlibrary.fragment.FragmentEnStory;

import java.util.List;

public class SelfFragmentAdapter extends FragmentStatePagerAdapter {
    private List<EnStoryBean.StoryBean> lists;
    private int type;
    public SelfFragmentAdapter(@NonNull FragmentManager fm, List<EnStoryBean.StoryBean> result, int mType) {
        super(fm);
        this.lists = result;
        this.type = mType;
    }

    @Override
    public Fragment getItem(int position) {
        // type is fixed for the adapter's lifetime, so every page in one pager uses the same
        // fragment class; for example type 3 falls through to FragmentEnStory.
        if (type == 4) {
            return FragmentArchaism.newInstance(lists.get(position));
        }  else if (type == 2) {
            return FragmentAncientPoetry.newInstance(lists.get(position));
        } else {
            return FragmentEnStory.newInstance(lists.get(position));
        }
    }

    @Override
    public int getCount() {
        return lists.size();
    }

}
