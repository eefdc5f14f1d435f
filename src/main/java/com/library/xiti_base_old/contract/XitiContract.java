/*
 * Declares the view and presenter contracts for an exercise screen. The presenter takes course and
 * unit ids and fetches content. It answers next-lesson and free-access queries, reads and saves
 * progress and scores, and supplies a background bitmap. The view receives the fetched URL bean,
 * the content bean, toast text and event-bus messages. IView is typed to this IPresenter through
 * BaseIView.
 */
package com.library.xiti_base_old.contract;

import android.graphics.Bitmap;

import com.library.xiti_base_old.base.BaseIPresenter;
import com.library.xiti_base_old.base.BaseIView;
import com.library.xiti_base_old.model.BeanResponseUrl;
import com.library.xiti_base_old.model.OSSContentBean;
import com.library.xiti_base_old.model.XitiBean;

import java.util.List;

public class XitiContract {
	public interface IView extends BaseIView<IPresenter> {
		void setUrl(BeanResponseUrl beanResponseUrl);

		void toast(String str);

		void setData(OSSContentBean<XitiBean> beanXiti);

		void receiveEventBusMessage(Object eventbusObj);
	}

	public interface IPresenter extends BaseIPresenter {
		void requestContent(String courseId, String unitId);

		boolean isLastUid(String courseId, String unitId);

		boolean isFromLastUid(String courseId, String unitId);

		String getFromNextLessonUid(String courseId, String uid);

		String getFromFreeByUid(String courseId, String uid);

		boolean isFreeByUid(String courseId, String uid);

		String getNextLessonUid(String courseId, String uid);

        int getSchedule(String courseId, String uid);

        int getNewSchedule(String courseId, String uid);

        void saveSchedule(String courseId, String uid, int score, int num);

        /**
         * Detailed overload that records counts of correct and wrong answers, a time value, a
         * score and the per-item score list, where the other overload takes only a score and a
         * count.
         */
        void saveSchedule(String courseId, String uid, int correct, int wrong, int time, int defen, List<Integer> scoreList);

        void setDefen(int currIndex, double score);

        Bitmap getBg();

	}

	/**
	 * Public, static and non-final, so any code can read or reassign this #RRGGBB colour string.
	 */
	public static String skipColor = "#2b7bf8";

}
