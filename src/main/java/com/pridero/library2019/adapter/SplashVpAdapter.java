/*
 * Serves a fixed list of ImageViews as ViewPager pages, using each view itself as the page's key
 * object.
 */
package com.pridero.library2019.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SplashVpAdapter extends PagerAdapter {

    private List<ImageView> imageViews;

    public SplashVpAdapter(List<ImageView> imageViews) {
        // A null argument becomes an empty list, so the pager then sees zero pages.
        if (imageViews == null) {
            this.imageViews = new ArrayList<>();
        } else {
            this.imageViews = imageViews;
        }
    }

    @Override
    public int getCount() {
        return imageViews != null ? imageViews.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This check holds because instantiateItem returns the same view it added to the
        // container.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the page's view from the container; it stays in the list so the pager can add it
        // again later.
        container.removeView(imageViews.get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(imageViews.get(position));
        return imageViews.get(position);
    }
}
