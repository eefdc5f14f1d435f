/*
 * Defines a view that shows a title and a word list, and a presenter that requests data for a nav
 * string.
 */
package com.example.yyfunction.contract;

import com.example.yyfunction.base.BaseIPresenter;
import com.example.yyfunction.base.BaseIView;
import com.example.yyfunction.bean.BeanRespContentmaterial;

import java.util.List;

public class TingXieContract {
    public interface IView extends BaseIView<TingXieContract.IPresenter>{
        void setTitle(String s);
        void loadWords(String title,List<BeanRespContentmaterial.SdataBean> listwords);
    }
    public interface IPresenter extends BaseIPresenter{
        void requestScs(String nav);
        /**
         * Unlike checkvip in the other contracts, this returns its result as a boolean.
         */
        boolean checkVip();
        int getPositionFromNav(String nav);
    }
}
