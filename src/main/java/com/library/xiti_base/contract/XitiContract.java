/*
 * Declares the view and presenter interfaces for the exercise screens: the presenter takes
 * requests for error-book data, exercise content, card-type content, classroom video URLs, saved
 * progress and scores. The view receives the results through its callbacks.
 */
package com.library.xiti_base.contract;

import android.graphics.Bitmap;

import com.library.xiti_base.base.BaseIPresenter;
import com.library.xiti_base.base.BaseIView;
import com.library.xiti_base.model.ErrorBean;
import com.library.xiti_base.model.OSSContentBean;
import com.library.xiti_base.model.XitiBean;

import java.util.List;
import java.util.Map;

public class XitiContract {

    /**
     * Callbacks the presenter uses to deliver loaded data, such as a map of error entries or a
     * classroom video URL, or to show a toast.
     */
    public interface IView extends BaseIView<IPresenter> {
        void getErrorBooks(Map<String, List<ErrorBean>> bookData);

        void getErrorMulu(String urlstr);

        void setData(OSSContentBean<XitiBean> xitiBean);
        void setTypeData(OSSContentBean<XitiBean> xitiBean);

        void toast(String content);

        void clsRoomUrl(String url);
    }

    public interface IPresenter extends BaseIPresenter {
        void requestErrBook(String courseId,String category,String bookId);

        void requestContent(String type,String graded,String classify, String moduleNo, boolean flag);

        /**
         * 请求卡片类型内容
         *
         * @param type
         */
        void requestTypeContent(String type);

        /**
         * 获取课堂视频链接地址
         *
         * @param courseId 课程ID
         * @param bookId 资料Id
         * @param num OSS中position位置
         */
        void classroomVideoUrl(String courseId,String bookId,int num);

        void saveSchedule(String courseId,String bookId,int position,int time);

        /**
         * Declared to read back a progress value keyed by the same course and book IDs that
         * saveSchedule takes.
         */
        int getSchedule(String courseId,String bookId);

        void setDefen(int modleType,double defen);

        Bitmap getBg();
    }

}
