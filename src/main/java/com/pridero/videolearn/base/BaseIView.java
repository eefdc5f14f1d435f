/*
 * View contract typed by its presenter T: context, presenter injection, active check.
 */
package com.pridero.videolearn.base;

import android.content.Context;

public interface BaseIView<T>{

    Context getContext();

    void setPresenter(T presenter);
    boolean isActive();
}
