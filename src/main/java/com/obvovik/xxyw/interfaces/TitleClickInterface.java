/*
 * Callback receiving a clicked View, plus a request to finish the activity.
 */
package com.obvovik.xxyw.interfaces;

import android.view.View;

public interface TitleClickInterface {

    /**
     * 点击事件回调，用于处理按钮点击
     */
    public void OnClick(View view);

    void finishActivity();

}
