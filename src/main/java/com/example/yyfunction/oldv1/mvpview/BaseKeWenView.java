/*
 * Callbacks a view implements to receive directory entries with sticky headers, grouped article
 * text with a voice string, and three no-argument signals: content failure, a next-content event
 * and a directory failure.
 */
package com.example.yyfunction.oldv1.mvpview;

import com.example.yyfunction.base.BaseMvpView;
import com.example.yyfunction.bean.DirectorItemBean;
import com.example.yyfunction.bean.StickyHeadEntity;
import com.example.yyfunction.bean.TextContentBean;

import java.util.ArrayList;
import java.util.List;

public interface BaseKeWenView extends BaseMvpView {
    void  onDataSuccess(ArrayList<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>> datas);
    void  onContentSuccess(List<ArrayList<TextContentBean>> articleFiles,  String voice);
    void  onContentNext();
    void  onContentFailed();
    void  onFailed();
}
