package com.jalbevo.xx_pr.presenter;

import com.jalbevo.xx_pr.mvpview.PointReadBaseView;

/**
 * Holds the one view a presenter reports to; getView() is null once dettachView has run.
 */
public class PointMvpPresenter<V extends PointReadBaseView> implements IPresenter<V> {
    private V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void dettachView() {
        this.view = null;
    }

    public V getView() {
        // Null before attachView and after dettachView; work that finishes late must check before
        // using it.
        return view;
    }
}
