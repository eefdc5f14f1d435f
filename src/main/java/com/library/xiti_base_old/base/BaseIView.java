package com.library.xiti_base_old.base;

import android.content.Context;

/**
 * 所有View的基类
 * 定义view公用方法、成员
 */

public interface BaseIView<T> {
    /** 设置Presenter */
    void setPresenter(T presenter);

    /** 判断是否处于活动状态 */
    boolean isActive();

    /** 获取基础的信息 */
    Context getContext();
}
