/*
 * Pages through a fixed list of pre-built views: each page object is the view itself, added to and
 * removed from the container by position, and matched by identity. It also records the view the
 * pager reports as current.
 */
package com.pridero.videolearn.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class KanbanVpAdapter extends PagerAdapter {

    private List<View> viewList;
    private View mCurrentView;

    public KanbanVpAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList.size();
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
        // Updated by the pager each time the current page settles.
        mCurrentView = (View)object;
    }

    /**
     * The position is used only until the pager has reported a primary item; after that, the
     * stored view is returned whatever position is passed.
     */
    public View getPrimaryItem(int position) {
        if(mCurrentView == null){
            mCurrentView = viewList.get(position);
        }
        return mCurrentView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
