/*
 * Views implementing this must handle the onCheckVip callback.
 */
package com.example.yyfunction.base;

public interface BaseMvpView {
    void onCheckVip();
}
