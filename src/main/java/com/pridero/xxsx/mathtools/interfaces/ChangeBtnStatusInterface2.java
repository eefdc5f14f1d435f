package com.pridero.xxsx.mathtools.interfaces;

//未连线 显示完成
//连线完成 且未纠错 显示纠错
public interface ChangeBtnStatusInterface2 {

    /**
     * The int selects which button state to show.
     */
    void BtnStatusChange(int b);
}
