/*
 * Presenter contract: start, release in onDestroy, and expose a Context.
 */
package com.library.xiti_base.base;

import android.content.Context;

public interface BaseIPresenter {

    void start();

    void onDestroy();
    Context getContext();
}
