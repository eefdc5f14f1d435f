package com.pridero.math_lianxi.widget;

/**
 * Callback used by both keyboards to report input.
 */
public interface InputCompletedListener {

    /**
     * 监听是否输入完毕
     *  @param result 输入完毕返回的结果
     * @param isAdd  是否需要进行界面改变
     */
    public void inputListenering(String result, boolean isAdd);
}
