/*
 * Callback interface that reports a single int position to its implementer.
 */
package com.pridero.math_lianxi.utils;

/**
 * 自定义软键盘监听接口
 */
public interface KeyBoardListener {
    void getCurrentPosition(int position);
}
