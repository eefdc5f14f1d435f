/*
 * Callback that receives a list of ZwInfoBean items on success.
 */
package com.library.xiti_base.interfaces;

import com.library.xiti_base.bean.ZwInfoBean;

import java.util.List;

public interface SaxCallBack {
    void onSaxSuccess(List<ZwInfoBean> list);
}
