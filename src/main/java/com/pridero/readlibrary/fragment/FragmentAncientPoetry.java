/*
 * Shows one poem as a single reader page. newInstance packs the StoryBean into the fragment's
 * arguments, and onCreateView reads it back, finds the title and pinyin views and paints the
 * background in the poem's colour. initData then fills both views in the poem's text colour.
 * initData uses the fields that onCreateView sets, so it has to run after it.
 */
package com.pridero.readlibrary.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridero.readlibrary.R;
import com.pridero.readlibrary.bean.EnStoryBean;
import com.pridero.readlibrary.view.SpellTextView;

/**
 * One poem in the reader (one page): its title and the poem with pinyin over each character, in
 * the poem's colours.
 */
public class FragmentAncientPoetry extends LanZFragment {
    private EnStoryBean.StoryBean bean;
    private TextView poetryTitle;
    private SpellTextView poetryContent;

    /**
     * The bean travels as a Serializable argument under "bean", so a fragment the system rebuilds
     * from its arguments gets the same poem back.
     */
    public static FragmentAncientPoetry newInstance(EnStoryBean.StoryBean storyBean) {
        Bundle args = new Bundle();
        FragmentAncientPoetry fragment = new FragmentAncientPoetry();
        args.putSerializable("bean", storyBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        appendMainBody(this, R.layout.fragment_ancient_poetry);
        bean = (EnStoryBean.StoryBean) getArguments().getSerializable("bean");
        poetryTitle = view.findViewById(R.id.poetryTitle);
        poetryContent = view.findViewById(R.id.poetryContent);
        try {
            // A missing or malformed bgColor makes Color.parseColor throw, and the page then falls
            // back to white.
            view.setBackgroundColor(Color.parseColor(bean.getBgColor()));
        } catch (RuntimeException e) {
            view.setBackgroundColor(Color.WHITE);
        }
        return view;
    }

    @Override
    public void initData() {
        int color;
        try {
            // The text uses the same fallback: an unparsable textColor gives black for both the
            // title and the poem.
            color = Color.parseColor(bean.getTextColor());
        } catch (RuntimeException e) {
            color = Color.BLACK;
        }
        poetryTitle.setTextColor(color);
        poetryContent.setTextColor(color);
        poetryTitle.setText(bean.getTitle());
        // A null poem becomes "", so both SpellTextView calls below get a string; the same text
        // goes to setText and to setStringResource.
        String poem = bean.getContent() == null ? "" : bean.getContent();
        poetryContent.setFontSize(11f, 28f);
        poetryContent.setText(poem);
        poetryContent.setStringResource(poem);
    }
}
