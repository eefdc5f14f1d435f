package com.example.yyfunction.selfview.selfviewpager;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Adapter of a YViewPager: the pages, made and dropped by the subclass as with a ViewPager.
 */
public abstract class YPagerAdapter extends PagerAdapter {
}
