/*
 * Declares the view and presenter interfaces for a video lesson screen. The presenter loads lesson
 * content and tracks progress for a lesson. The view receives that content, a URL response and
 * toast messages.
 */
package com.pridero.videolearn.contract;

import android.graphics.Bitmap;

import com.pridero.videolearn.base.BaseIPresenter;
import com.pridero.videolearn.base.BaseIView;
import com.library.xiti_base_old.model.BeanResponseUrl;
import com.library.xiti_base_old.model.OSSContentBean;
import com.pridero.videolearn.model.VideoLearnBean;

public class VideoLearnContract {
    public interface IView extends BaseIView<IPresenter>{
        boolean setData(OSSContentBean<VideoLearnBean> tBaseBean);
        void setUrl(BeanResponseUrl responseUrl);

        void toast(String message);
    }

    public interface IPresenter extends BaseIPresenter {
        /**
         * Every presenter query takes the same courseUid and lessonUid pair, so a lesson is
         * identified by both values together.
         */
        void requestContent(String courseUid, String lessonUid);
        String getNextLessonUid(String courseUid, String lessonUid);
        boolean isFreeByUid(String courseUid, String lessonUid);
        int getSchedule(String courseUid, String lessonUid);

        void saveSchedule(String courseUid, String lessonUid, int maxPage, int site);
        void setDefen(int site, double defen);
        float getValue(String courseUid, String lessonUid);
        Bitmap getBg();
        boolean isLastUid(String courseUid, String lessonUid);
    }
}
