/*
 * Callback interface with a no-argument event and an item event passing a ChildBean and an int
 * tag.
 */
package com.example.yyfunction.Interface;

import com.example.yyfunction.bean.DirectorItemBean;

public interface StartActivityListener {

    void startDirActivity();

    void setOnItemClickListener(DirectorItemBean.NavdataBean.ChildBean childBean, int tag);
}
