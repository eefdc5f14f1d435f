/*
 * Callback contract with a single no-argument take notification.
 */
package com.pridero.xxsx.mathtools.interfaces;

/**
 * 拍照成功制定回调
 */
public interface TakeINF {
    void take();

}
