/*
 * Row callbacks for evaluation, recording and the two playback toggles, each receiving the row's
 * bean and adapter position.
 */
package com.pridero.orallanguagelibrary.listener;

import com.pridero.orallanguagelibrary.bean.CourseShowDataBean;

public interface KyStudListener {

    void OnStudKyClick(CourseShowDataBean bean, int index);//评测

    void statAndStopRecord(CourseShowDataBean bean, int index);//评测录音

    void playAndPuse(CourseShowDataBean bean, int index);     //播放

    void playAndPuseRecord(CourseShowDataBean bean,int index); //播放录音
}
