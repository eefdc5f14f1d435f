/*
 * Callbacks a page uses to drive its host: advance, show the finish button, trigger submit, change
 * title color, play voice, read the textbook address.
 */
package com.library.xiti_base.interfaces;

import com.library.xiti_base.utils.VoicePlayer;

public interface PageCallback {

    void next();

    //  开启 点击 完成按钮
    void setWanchengButtom(boolean isShow);

    //  點擊 submit 按鈕
    void performClickSubmit();

    void changeTitleColor(boolean isChange);

    void playTitle(String dubText , VoicePlayer.VoiceCompleteInterface voiceCompleteInterface);


    // 教材的地址
    String clsRoomUrl();
}
