/*
 * Delivers the loaded directory as StickyHeadEntity items wrapping MuLuItemBean.ChildrenBean, or
 * signals failure with no detail.
 */
package com.example.yyfunction.callback;

import com.example.yyfunction.bean.MuLuItemBean;
import com.example.yyfunction.bean.StickyHeadEntity;

import java.util.ArrayList;

/**
 * desc : 口语交际、写话目录callback
 */
public interface MuLuBaseCallback {
    void onSuccess(ArrayList<StickyHeadEntity<MuLuItemBean.ChildrenBean>> listChild);
    void onFailure();

}
