/*
 * Contract for presenters that attach to and detach from a PointReadBaseView.
 */
package com.jalbevo.xx_pr.presenter;

import com.jalbevo.xx_pr.mvpview.PointReadBaseView;

public interface IPresenter<V extends PointReadBaseView> {
    public void attachView(V view);

    public void dettachView();
}
