package com.example.yyfunction.widget.rangSeekBar;

/**
 * 功能描述：(seekbar数据变化时的回调)
 */

public interface OnRangeChangedListener {

    /**
     * 滑动过程中 持续更新
     *
     * @param view
     * @param leftValue 当前左滑块位置的值
     * @param rightValue 当前右滑块位置的值
     * @param isFromUser 是否用户滑动，还是代码滑动
     */
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    /**
     * 触摸时 响应 down
     *
     * @param view
     * @param isLeft 是否左滑块触摸
     */
    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    /**
     * 停止触摸时 响应 up
     *
     * @param view
     * @param isLeft 是否左滑块触摸
     */
    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
