/*
 * Presenter lifecycle contract with a start hook and an onDestroy hook.
 */
package com.obvovik.xxyw.base;

public interface BaseIPresenter {

    void start();

    void onDestroy();
}
