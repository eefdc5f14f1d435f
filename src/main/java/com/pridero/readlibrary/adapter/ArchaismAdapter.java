/*
 * Shows a list of content entries as ViewPager pages, one inflated page per entry, with the
 * original text in a SpellTextView and the translation in a TextView. All four labels on a page
 * take the story's text color. Pages are built on demand in instantiateItem and removed in
 * destroyItem, and the page view itself is the key that isViewFromObject compares by identity.
 * setPrimaryItem keeps whichever page the pager reports as current, and getPrimaryItem returns it,
 * or null before the pager has made that call.
 */
package com.pridero.readlibrary.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.pridero.readlibrary.R;
import com.pridero.readlibrary.bean.EnStoryBean;
import com.pridero.readlibrary.view.SpellTextView;

import java.util.List;

public class ArchaismAdapter extends PagerAdapter {

    /**
     * Entries shown one per page; its size is the page count, so it must be set before the pager
     * asks for pages.
     */
    private List<EnStoryBean.StoryBean.ContentBean> beans;
    private View itemView;
    private Context mContext;
    private EnStoryBean.StoryBean storyBean;

    public ArchaismAdapter(Context context, List<EnStoryBean.StoryBean.ContentBean> beans,
                           EnStoryBean.StoryBean storyBean) {
        this.mContext = context;
        this.beans = beans;
        this.storyBean = storyBean;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 获取自定义区域每个页面的视图
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_archaism, container, false);
        TextView itenOriginalText = view.findViewById(R.id.itenOriginalText);
        SpellTextView itenOriginalContent = view.findViewById(R.id.itenOriginalContent);
        TextView itenTranslationText = view.findViewById(R.id.itenTranslationText);
        TextView itenTranslationContent = view.findViewById(R.id.itenTranslationContent);

        // Color.parseColor throws IllegalArgumentException for a string it cannot read, such as
        // anything other than forms like "#RRGGBB", so the story's color must be in such a form or
        // the page is never built.
        itenOriginalText.setTextColor(Color.parseColor(storyBean.getTextColor()));
        itenOriginalContent.setTextColor(Color.parseColor(storyBean.getTextColor()));
        itenTranslationText.setTextColor(Color.parseColor(storyBean.getTextColor()));
        itenTranslationContent.setTextColor(Color.parseColor(storyBean.getTextColor()));

        EnStoryBean.StoryBean.ContentBean contentBean = beans.get(position);

        itenTranslationContent.setText(contentBean.getTranslation());
        itenOriginalContent.setFontSize(11f, 28f);
        itenOriginalContent.setText(contentBean.getOriginal());
        itenOriginalContent.setStringResource(contentBean.getOriginal());

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // ViewPager calls this on each update with the page it treats as current; keeping it here
        // is what lets getPrimaryItem return the visible page.
        itemView = (View) object;
    }

    public View getPrimaryItem() {
        return itemView;
    }
}
