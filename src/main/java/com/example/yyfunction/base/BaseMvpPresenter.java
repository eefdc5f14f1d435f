package com.example.yyfunction.base;

/**
 * Presenter base: holds the view it is attached to, from attachView until dettachView; the
 * presenters hand their model's results to getView().
 */
public class BaseMvpPresenter<V extends BaseMvpView> implements IPresenter<V> {
    private V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void dettachView() {
        mView = null;
    }

    /**
     * Null before attachView and after dettachView, so late model results must check it.
     */
    public V getView() {
        return mView;
    }
}
