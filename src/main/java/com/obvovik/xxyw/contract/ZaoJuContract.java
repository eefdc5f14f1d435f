/*
 * Declares the presenter and view roles for the sentence-making screen. The presenter answers
 * navigation, content-by-id and id-to-position requests, and it returns its navigation list. The
 * view loads one word id with its content sections, builds the navigation dialog from the
 * catalogue and can show navigation.
 */
package com.obvovik.xxyw.contract;

import com.obvovik.xxyw.base.BaseIPresenter;
import com.obvovik.xxyw.base.BaseIView;
import com.obvovik.xxyw.bean.BeanRespCatalogue;
import com.obvovik.xxyw.bean.BeanRespContentmaterial;

import java.util.List;

/**
 * <p>
 * 描述：造句
 */

public class ZaoJuContract {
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
    }

    public interface IView extends BaseIView<IPresenter> {

        void loadWords(String wordid, List<BeanRespContentmaterial.ContentSection> scsList);

        void initNavDialog(List<BeanRespCatalogue.Catalogue> list);

        void showNav();
    }
}
