/*
 * Presenter contract: supplies a Context, then is started and finally destroyed.
 */
package com.pridero.videolearn.base;

import android.content.Context;

public interface BaseIPresenter {

    Context getContext();
    void start();
    void onDestroy();
}
