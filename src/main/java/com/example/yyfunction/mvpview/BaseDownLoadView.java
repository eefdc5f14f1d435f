/*
 * Callbacks for a word-list fetch and a word download, each reporting either success with its
 * result or failure.
 */
package com.example.yyfunction.mvpview;

import com.example.yyfunction.base.BaseMvpView;
import com.example.yyfunction.bean.DCbean;

import java.util.List;

public interface BaseDownLoadView extends BaseMvpView {
    void onDanCiSuccess(List<DCbean> cbeans);

    void onDanCiFailed();

    // 单词下载成功
    void dowlondWordSuccess(String s);

    void onWordFailed();
}
