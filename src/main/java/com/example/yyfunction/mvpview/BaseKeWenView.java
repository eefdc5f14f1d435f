/*
 * View callbacks for two requests: a chapter directory delivered as sticky-header entries, then
 * the text content of one item with its course HTML. Each request has its own failure callback,
 * and content also has a separate onContentNext signal.
 */
package com.example.yyfunction.mvpview;

import com.example.yyfunction.base.BaseMvpView;
import com.example.yyfunction.bean.DirectorItemBean;
import com.example.yyfunction.bean.StickyHeadEntity;
import com.example.yyfunction.bean.TextContentBean;

import java.util.ArrayList;
import java.util.List;

public interface BaseKeWenView extends BaseMvpView {
    void onDataSuccess(ArrayList<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>> chapterList);

    void onFailed();

    //内容数据请求
    void onContentSuccess(List<TextContentBean> contentList, String courseHtml);

    //判断内容是否为最后一个
    void onContentNext();

    // 内容请求失败
    void onContentFailed();
}
