/*
 * View side of the pairing: a view is handed its presenter of type T and supplies a Context.
 */
package com.example.xxviedo.base;

import android.content.Context;

public interface BaseIView<T> {
    /**
     * 管理Presenter用来加强依赖
     */
    void setPresenter(T presenter);

    /**
     * 提供上下文的接口
     *
     * @return 一个上下文句柄
     */
    Context getContext();
}
