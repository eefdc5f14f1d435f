package com.example.yyfunction.selfview.selfviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The word cards' pager on phones: a ViewPager (swipe between the pages of a YPagerAdapter, page
 * margin, page-change listeners).
 */
public class YViewPager extends ViewPager {

    /**
     * The two constructors let the pager be made in code or inflated from a layout.
     */
    public YViewPager(Context context) {
        super(context);
    }

    public YViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
