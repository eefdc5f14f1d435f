package com.library.xiti_base_old.base;

import android.content.Context;

/**
 * 所有Presenter的基类
 * 定义Presenter公用方法、成员
 */

public interface BaseIPresenter {

    /**
     * 启动presenter
     */
    void start();

    /**
     * 销毁presenter
     */
    void onDestroy();

    /**获取基础信息*/
    Context getContext();
}
