/*
 * Word-row callbacks with the same four actions as KyStudListener, on WordSenBean, where
 * evaluation also receives the tapped view.
 */
package com.pridero.orallanguagelibrary.listener;

import android.view.View;

import com.pridero.orallanguagelibrary.bean.WordSenBean;

public interface KyWordListener {


    void OnStudKyClick(WordSenBean bean, View view, int index);//评测

    void playAndPuse(WordSenBean bean,int index);     //播放

    void playAndPuseRecord(WordSenBean bean,int index); //播放录音

    void statAndStopRecord(WordSenBean bean,int index);//录音
}
