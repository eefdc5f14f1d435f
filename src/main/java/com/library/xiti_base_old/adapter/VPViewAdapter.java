/*
 * Serves a fixed list of prebuilt page Views to a ViewPager. Each page View is itself the item
 * key: it is added to the container when the pager instantiates it and removed when the pager
 * destroys it. The page that the pager marks as primary is remembered for callers.
 */
package com.library.xiti_base_old.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class VPViewAdapter extends PagerAdapter {
    private List<View> viewList;

    private View mCurrentView;


    public VPViewAdapter(List<View> views) {
        this.viewList = views;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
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
        //记录当前的view
        mCurrentView = (View) object;
    }

    //获取当前的view
    public View getPrimaryItem() {
        return mCurrentView;
    }

}
