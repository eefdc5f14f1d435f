/*
 * View contract, generic in its presenter type, that also exposes an Android Context.
 */
package com.example.yyfunction.base;

import android.content.Context;

public interface BaseIView<T>{
    void setPresenter(T presenter);
    Context getContext();
}
