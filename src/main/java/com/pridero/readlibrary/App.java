package com.pridero.readlibrary;

import android.app.Application;

import com.pridero.library2019.MyApplication;

/**
 * The application the reading module runs in: the app's own (MyApplication).
 */
public class App {
    public static Application getInstance() {
        // The same object as MyApplication.instance, typed as Application.
        return MyApplication.instance;
    }
}
