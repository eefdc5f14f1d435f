/*
 * Reports the outcome of a text-content load: parsed beans plus a picture URL, or a bare failure.
 */
package com.library.xiti_base_old.interfaces;

import com.example.yyfunction.bean.TextContentBean;

import java.util.List;

public interface ContentCallback {
    void onSuccess(List<TextContentBean> textContentBeans, String picUrl);
    void onFail();
}
