/*
 * Pages a fixed list of prebuilt Views in a ViewPager, where each page object is the View itself.
 * For that reason isViewFromObject is an identity check, and instantiate and destroy only add or
 * remove that View in the container.
 */
package com.obvovik.videolearnmulu.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class VPViewAdapter extends PagerAdapter {
    private List<View> viewList;
    private View mCurrentView;

    public VPViewAdapter(List<View> views) {
        // Stores the caller's list itself, so getCount and page lookups follow later changes to
        // it.
        viewList = views;

    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        container.removeView(viewList.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Records the page the pager reports as current; getPrimaryItem returns null until the
        // pager first calls this.
        mCurrentView = (View) object;
    }

    /**
     * 获取当前View
     */
    public View getPrimaryItem() {
        return mCurrentView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
