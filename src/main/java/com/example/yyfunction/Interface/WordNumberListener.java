/*
 * Callback interface with a single method that passes a ChildBean and an index.
 */
package com.example.yyfunction.Interface;

import com.example.yyfunction.bean.DirectorItemBean;

public interface WordNumberListener {
    void getNumber(DirectorItemBean.NavdataBean.ChildBean childBean, int index);
}
