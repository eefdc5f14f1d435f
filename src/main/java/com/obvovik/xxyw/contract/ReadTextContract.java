/*
 * Declares the presenter and view roles for the lesson-text screen. The presenter is asked for
 * navigation data and for content by id, and it maps an id to a navigation position. The view
 * receives content sections with a title, the catalogue list for its navigation dialog, and a
 * request to show the membership purchase dialog.
 */
package com.obvovik.xxyw.contract;

import com.obvovik.xxyw.base.BaseIPresenter;
import com.obvovik.xxyw.base.BaseIView;
import com.obvovik.xxyw.bean.BeanRespCatalogue;
import com.obvovik.xxyw.bean.BeanRespContentmaterial;

import java.util.List;

/**
 * <p>
 * 描述：课文
 */

public class ReadTextContract {
    public interface IPresenter extends BaseIPresenter {

        /**
         * 获取导航数据
         *
         * @param needsync
         */
        public void requestNavData(boolean needsync);

        /**
         * 获取课文内容
         *
         * @param id
         */
         void requestScs( String id);

        /**
         * 根据id取得导航中的位置
         *
         * @param id
         */
        int getPositionFromNav(String id);
    }

    public interface IView extends BaseIView<IPresenter> {

        void loadText(List<BeanRespContentmaterial.ContentSection> scsList, String title);

        void initNavDialog(List<BeanRespCatalogue.Catalogue> list);

        /**
         * 弹出购买会员的对话框
         */
        public void showBuyVipDialog();
    }
}
