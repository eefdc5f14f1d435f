/*
 * View contract typed by its presenter T: receives it, reports activity, exposes a Context.
 */
package com.library.xiti_base.base;

import android.content.Context;

public interface BaseIView<T> {
    void setPresenter(T presenter);

    boolean isActive();

    Context getContext();
}
