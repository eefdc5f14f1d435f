/*
 * Delivers directory entries as StickyHeadEntity items wrapping
 * DirectorItemBean.NavdataBean.ChildBean, or signals failure without a reason.
 */
package com.example.yyfunction.callback;

import com.example.yyfunction.bean.DirectorItemBean;
import com.example.yyfunction.bean.StickyHeadEntity;

import java.util.ArrayList;

/**
 * desc : 目录callback
 */
public interface MuLuCallback {
    void onSuccess(ArrayList<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>> childent);
    void onFailure();

}
