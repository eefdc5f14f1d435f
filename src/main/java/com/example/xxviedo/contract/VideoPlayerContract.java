/*
 * Declares the same methods as FreeVideoPlayerContract but as separate types, so an implementation
 * of one contract cannot be passed where the other is expected.
 */
package com.example.xxviedo.contract;

import com.example.xxviedo.base.BaseIPresenter;
import com.example.xxviedo.base.BaseIView;
import com.example.xxviedo.bean.TeacherDataBean;

public class VideoPlayerContract {
    public interface IPresenter extends BaseIPresenter {
        void setVideoMsg(String cid,String tearchId,String vkName);

        boolean getHistoryPlaying();

        int getHistoryProgress();

        void saveProgress(int currentPosition,boolean isPlayering);
    }

    public interface IView extends BaseIView<IPresenter> {
        void loadTeacher(TeacherDataBean.Teacher teacher);

        void setPlayPosition(int position);

        void videoPlayer(String url);
    }

}
