package com.library.xiti_base_old.interfaces;

import com.library.xiti_base_old.model.DirectorItemBean;
import com.library.xiti_base_old.model.StickyHeadEntity;

import java.util.ArrayList;

public interface MenuCallBack {
    /**
     * Delivers menu entries already grouped under sticky headers.
     */
    void onSuccess(ArrayList<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>> data);
}
