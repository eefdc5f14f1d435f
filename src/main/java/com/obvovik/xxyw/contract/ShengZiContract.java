/*
 * Declares the presenter and view roles for the new-character screen. Besides navigation data and
 * content by id, the presenter returns the navigation list it holds and takes a request for the
 * next entry. The view can show navigation, set its title, show a prompt message and build its
 * navigation dialog from the catalogue.
 */
package com.obvovik.xxyw.contract;

import com.obvovik.xxyw.base.BaseIPresenter;
import com.obvovik.xxyw.base.BaseIView;
import com.obvovik.xxyw.bean.BeanRespCatalogue;
import com.obvovik.xxyw.bean.BeanRespContentmaterial;

import java.util.List;

/**
 * <p>
 * 描述：生字
 */

public class ShengZiContract {
    public interface IPresenter extends BaseIPresenter {

        /**
         * 获取导航数据
         *
         * @param needsync
         */
        public void requestNavData(boolean needsync);

        /**
         * 获取内容
         *
         * @param id
         */
        void requestScs(String id);

        /**
         * 获取导航
         */
        List<BeanRespCatalogue.Catalogue> getNav();

        /**
         * 根据id取得导航中的位置
         *
         * @param id
         */
        int getPositionFromNav(String id);

        /**
         * 请求下一个字词的数据
         */
        void requestNextWords();
    }

    public interface IView extends BaseIView<IPresenter> {
        void showNav();

        /**
         * Receives two id and section-list pairs in one call, one under the ZiId name and one
         * under CiId.
         */
        void loadWords(String ZiId, List<BeanRespContentmaterial.ContentSection> zicontentsections, String CiId, List<BeanRespContentmaterial.ContentSection> cicontentsections);

        void initNavDialog(List<BeanRespCatalogue.Catalogue> list);

        void prompt(String msg);

        void setTitle(String title);
    }
}
