/*
 * Pages through a list of views that are built beforehand. Each page's key object is its view, so
 * isViewFromObject is an identity check, and creating or destroying a page only adds or removes
 * that view in the container.
 */
package com.example.yyfunction.oldv1.adpter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class TingXiePagerAdapter extends PagerAdapter {
    /**
     * Held by reference; getCount reads its size on every call.
     */
    private List<View> viewLists;

    public TingXiePagerAdapter(List<View> viewLists) {

        this.viewLists = viewLists;

    }

    @Override
    public int getCount() {
        return viewLists.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        container.removeView(viewLists.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewLists.get(position));
        return viewLists.get(position);
    }
}
