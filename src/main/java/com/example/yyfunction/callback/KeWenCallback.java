/*
 * Receives a text-content load result: the list plus an audio URL, or one of two failure calls.
 */
package com.example.yyfunction.callback;

import com.example.yyfunction.bean.TextContentBean;

import java.util.List;

public interface KeWenCallback {
    void onSuccess(List<TextContentBean> beanList, String playurl); //内容加载完成beanList-文本列表，playurl音频地址
    void onFailure(); //内容加载失败
    void onFaildureNext();
}
