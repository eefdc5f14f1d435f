/*
 * Declares a view that holds this contract's IPresenter and a presenter exposing checkvip with no
 * return value.
 */
package com.example.yyfunction.contract;

import com.example.yyfunction.base.BaseIPresenter;
import com.example.yyfunction.base.BaseIView;

public class KeWenContract {
    public interface IView   extends BaseIView<KeWenContract.IPresenter>{

    }
    public interface IPresenter   extends BaseIPresenter{
        void checkvip();
    }
}
