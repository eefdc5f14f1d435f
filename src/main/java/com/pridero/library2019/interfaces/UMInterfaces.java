/*
 * Groups three nested listeners: token success or error strings, login page timeout and back
 * events, and an int-typed custom click.
 */
package com.pridero.library2019.interfaces;

public class UMInterfaces {
    public interface LoginTokenListener {
        void success(String token);
        void failed(String error);
    }


    public interface LoginPageClickListener {
        void timeout();
        void onBack();
    }


    public interface CustomViewListener {
        void onClickCustom(int type);
    }
}
