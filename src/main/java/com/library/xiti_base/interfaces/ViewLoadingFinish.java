/*
 * Callback invoked when a view reports that it has finished loading.
 */
package com.library.xiti_base.interfaces;

/**
 * 控件完成
 */
public interface ViewLoadingFinish {
    void onLoaingFinish();
}
