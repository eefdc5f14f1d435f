/*
 * View callbacks for the dictation home screen: show and hide loading, a VIP check, the chapter
 * directory as sticky-header entries, a DCbean word list and a downloaded word string. Each data
 * result has its own failure callback.
 */
package com.example.yyfunction.mvpview;

import com.example.yyfunction.base.BaseMvpView;
import com.example.yyfunction.bean.DCbean;
import com.example.yyfunction.bean.DirectorItemBean;
import com.example.yyfunction.bean.StickyHeadEntity;

import java.util.ArrayList;
import java.util.List;

public interface TingXieHomeView extends BaseMvpView {

    void showLoading();

    void hideLoading();

    void onCheckVip();//判断vip

    void onDataSuccess(ArrayList<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>> chapterList);

    void onFailed();


    void onDanCiSuccess(List<DCbean> cbeans);

    void onDanCiFailed();

    //单词下载成功
    void downloadWordSuccess(String s);

    void onWordFailed();

}
