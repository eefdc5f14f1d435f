/*
 * Reports a word-list load: onSuccess with the DCbean list, or onFailure with no details.
 */
package com.example.yyfunction.callback;

import com.example.yyfunction.bean.DCbean;

import java.util.List;

public interface DanCiCallback {
    void onSuccess(List<DCbean> beanList); //成功（beanList-返回单词列表）
    void onFailure();//失败
}
