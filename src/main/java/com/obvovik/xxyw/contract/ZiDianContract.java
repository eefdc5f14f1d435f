/*
 * Declares the presenter and view roles for the dictionary screen. The presenter handles
 * navigation and content-by-id requests, returns its navigation list and maps a nav string to a
 * position. The view can show navigation and offers gotoZuCi and gotoZaoJu. It also builds the
 * navigation dialog and loads sheng and yun strings, each paired with a section list.
 */
package com.obvovik.xxyw.contract;

import com.obvovik.xxyw.base.BaseIPresenter;
import com.obvovik.xxyw.base.BaseIView;
import com.obvovik.xxyw.bean.BeanRespCatalogue;
import com.obvovik.xxyw.bean.BeanRespContentmaterial;

import java.util.List;

/**
 * <p>
 * 描述：字典
 */

public class ZiDianContract {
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
         * 取得导航中的位置
         *
         * @param nav
         */
        int getPositionFromNav(String nav);
    }

    public interface IView extends BaseIView<IPresenter> {
        void showNav();

        void gotoZuCi();

        void gotoZaoJu();

        void loadWords(String sheng, String yun, List<BeanRespContentmaterial.ContentSection> shenglist, List<BeanRespContentmaterial.ContentSection> yunlist);

        void initNavDialog(List<BeanRespCatalogue.Catalogue> list);
    }
}
