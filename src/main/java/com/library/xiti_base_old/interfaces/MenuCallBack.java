/*
 * Delivers a loaded menu as sticky-header entities wrapping child navigation items; it has no
 * failure method.
 */
package com.library.xiti_base_old.interfaces;

import com.example.yyfunction.bean.DirectorItemBean;
import com.example.yyfunction.bean.StickyHeadEntity;

import java.util.ArrayList;

public interface MenuCallBack {
    void onSuccess(ArrayList<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>> data);
}
