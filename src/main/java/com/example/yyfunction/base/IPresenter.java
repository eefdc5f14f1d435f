/*
 * Presenter bound to a BaseMvpView subtype, with attachView and dettachView marking when it holds
 * a view.
 */
package com.example.yyfunction.base;

public interface IPresenter<V extends BaseMvpView> {
    //绑定和解绑View
    void attachView(V vpiew);
    void dettachView();
}
