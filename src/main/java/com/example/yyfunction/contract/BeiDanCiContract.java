/*
 * Pairs a view, typed to its presenter through setPresenter, with a presenter whose only operation
 * is checkvip.
 */
package com.example.yyfunction.contract;

import com.example.yyfunction.base.BaseIPresenter;
import com.example.yyfunction.base.BaseIView;

public class BeiDanCiContract {
    public interface IView extends BaseIView<BeiDanCiContract.IPresenter>{

    }
    public interface IPresenter extends BaseIPresenter{
        void checkvip();
    }
}
