/*
 * Pages a ViewPager through a fixed list of prebuilt views, using each view itself as the page key
 * and remembering the page the pager marks as current.
 */
package com.pridero.mululibrary.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class VPViewAdapter extends PagerAdapter {
    private List<View> viewList;
    private View mCurrentView;

    public VPViewAdapter(List<View> list) {
        viewList = list;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view from the container only; it stays in the list for reuse when the page
        // is instantiated again.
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
        // Records the primary page each time the pager reports it; getPrimaryItem returns null
        // before the first report.
        mCurrentView = (View) object;
    }

    public View getPrimaryItem() {
        return mCurrentView;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // An identity test is enough because instantiateItem returns the page view itself as its
        // key.
        return arg0 == arg1;
    }
}
