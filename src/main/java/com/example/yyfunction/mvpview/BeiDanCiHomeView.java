/*
 * View callbacks for a word-study home screen. A loading indicator is shown and hidden around
 * requests, and results arrive as the chapter directory in sticky-header entries, a DCbean word
 * list, or a downloaded word string. Each of these results has a paired failure callback.
 */
package com.example.yyfunction.mvpview;

import com.example.yyfunction.base.BaseMvpView;
import com.example.yyfunction.bean.DCbean;
import com.example.yyfunction.bean.DirectorItemBean;
import com.example.yyfunction.bean.StickyHeadEntity;

import java.util.ArrayList;
import java.util.List;

public interface BeiDanCiHomeView extends BaseMvpView {

    void showLoading();

    void hideLoading();

    void onDataSuccess(ArrayList<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>> chapterList);

    void onFailed();


    void onDanCiSuccess(List<DCbean> cbeans);

    void onDanCiFailed();

    //单词下载成功
    void dowlondWordSuccess(String s);

    void onWordFailed();

}
