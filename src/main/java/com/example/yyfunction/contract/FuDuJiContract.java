/*
 * Groups the view and presenter interfaces; the view adds nothing beyond BaseIView, and the
 * presenter adds checkvip.
 */
package com.example.yyfunction.contract;

import com.example.yyfunction.base.BaseIPresenter;
import com.example.yyfunction.base.BaseIView;

public class FuDuJiContract {
    public interface IView   extends BaseIView<FuDuJiContract.IPresenter>{

    }
    public interface IPresenter   extends BaseIPresenter{
        void checkvip();
    }
}
