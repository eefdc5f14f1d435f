/*
 * Callback that passes a vertical scroll offset along with a list of story content entries.
 */
package com.pridero.readlibrary.myinterface;

import com.pridero.readlibrary.bean.EnStoryBean;

import java.util.List;

public interface TvGlobalLayoutListener {
    void onGlobalLayout(int scrollY,List<EnStoryBean.StoryBean.ContentBean> listBean);
}
