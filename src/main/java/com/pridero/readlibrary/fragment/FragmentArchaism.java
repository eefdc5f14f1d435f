/*
 * Shows one classical-Chinese text as a ViewPager of its sections, built through ArchaismAdapter.
 * onCreateView reads the StoryBean from the arguments, paints the background and registers with
 * EventBus. initData then attaches the adapter and makes this fragment the page listener. Each
 * page selection reports the section's page number in the unit, and its position in the text, to
 * ArchaismActivity. EventBean messages from the menu move the pager when their title matches this
 * text.
 */
package com.pridero.readlibrary.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.pridero.readlibrary.R;
import com.pridero.readlibrary.activity.ArchaismActivity;
import com.pridero.readlibrary.adapter.ArchaismAdapter;
import com.pridero.readlibrary.bean.EnStoryBean;
import com.pridero.readlibrary.bean.EventBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One classical-Chinese text in the reader: its sections, one page each (original with pinyin and
 * translation). Turning a page shows its number in the reader; the reader's menu sends an
 * EventBean to go to a section of the text shown.
 */
public class FragmentArchaism extends LanZFragment implements ViewPager.OnPageChangeListener {
    private EnStoryBean.StoryBean bean;
    private ViewPager viewPager;

    public static FragmentArchaism newInstance(EnStoryBean.StoryBean storyBean) {
        Bundle args = new Bundle();
        FragmentArchaism fragment = new FragmentArchaism();
        args.putSerializable("bean", storyBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        appendMainBody(this, R.layout.fragment_archaism);
        bean = (EnStoryBean.StoryBean) getArguments().getSerializable("bean");
        viewPager = view.findViewById(R.id.archaismViewPager);
        try {
            view.setBackgroundColor(Color.parseColor(bean.getBgColor()));
        } catch (RuntimeException e) {
            view.setBackgroundColor(Color.WHITE);
        }
        // Registration here is paired with unregistering in onDestroyView, so events only reach a
        // fragment whose pager exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void initData() {
        // A text without sections gets an empty list, so the adapter is never handed null.
        viewPager.setAdapter(new ArchaismAdapter(getContext(),
                bean.getBeans() == null ? new ArrayList<>() : bean.getBeans(), bean));
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Runs on the main thread because it moves the pager. Every registered FragmentArchaism gets
     * each event, so the title check lets only the text the event names react; position is the
     * 0-based section.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSection(EventBean event) {
        // The adapter check drops events that arrive before initData has set the adapter.
        if (viewPager.getAdapter() != null && event.getTitle() != null && event.getTitle().equals(bean.getTitle())) {
            viewPager.setCurrentItem(event.getPosition());
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * position is the section's place in this text; getIndex() is its page in the whole unit, as
     * jsonArchismObject numbered it. For example, if the first text has no sections and the second
     * has three, the second text's sections are pages 2, 3 and 4. The host activity must be an
     * ArchaismActivity.
     */
    @Override
    public void onPageSelected(int position) {
        ((ArchaismActivity) getActivity()).setBottomIndex(bean.getBeans().get(position).getIndex(), position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
