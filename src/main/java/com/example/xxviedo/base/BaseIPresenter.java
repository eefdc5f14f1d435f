/*
 * Presenter lifecycle contract: start initialises the presenter and onDestroy marks the end of its
 * life.
 */
package com.example.xxviedo.base;

/**
 * Presenter本类所有Presenter都需要实现的接口
 */
public interface BaseIPresenter {
    /**
     * Presenter的初始化方法
     */
    void start();

    void onDestroy();
}
