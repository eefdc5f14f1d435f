/*
 * Pages a fixed list of ready-built views. instantiateItem adds the view at a position and returns
 * that Integer as the page key, which isViewFromObject turns back into a list index.
 */
package com.obvovik.zhongxue.adapter;

import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class TeacherAdapter extends PagerAdapter {
    List<View> mViewList;

    public TeacherAdapter(List<View> viewList) {
        this.mViewList = viewList;
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The key's text is parsed back into the index, so only keys from instantiateItem are
        // valid here.
        return view == mViewList.get(Integer.parseInt(o.toString()));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViewList.get(position));
        return position;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            container.removeView(mViewList.get(position));
        } catch (Exception e) {

        }
    }
}
