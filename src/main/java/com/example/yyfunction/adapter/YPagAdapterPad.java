/*
 * Pages through a list of prebuilt views with the androidx PagerAdapter. Each page's key object is
 * its own view, and the list is read live for the count.
 */
package com.example.yyfunction.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class YPagAdapterPad extends PagerAdapter {
    //ViewPager适配器
    private List<View> viewLists;

    public YPagAdapterPad(List<View> viewLists) {
        this.viewLists = viewLists;
    }

    @Override
    public int getCount() {
        return viewLists.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The added view is also the page key, which isViewFromObject matches by reference.
        container.addView(viewLists.get(position));
        return viewLists.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // When the position is beyond the list's current size, there is no view to remove by
        // index, so the container is cleared entirely.
        if(position>=viewLists.size()){
            container.removeAllViews();
        }else {
            container.removeView(viewLists.get(position));
        }
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

}
