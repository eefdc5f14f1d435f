/*
 * Pages a list of views the caller has already built, with no inflation: instantiateItem attaches
 * the view at the given index to the pager and returns that same view as the page key, and
 * destroyItem detaches it again.
 */
package com.pridero.readlibrary.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class EnStoryAdapter extends PagerAdapter {

    private List<View> views;

    private Context mContext;

    public EnStoryAdapter(Context context, List<View> views) {
        this.mContext = context;
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 获取自定义区域每个页面的视图
        container.addView(views.get(position));
        // Returning the attached view itself is what lets isViewFromObject match pages by
        // identity.
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
