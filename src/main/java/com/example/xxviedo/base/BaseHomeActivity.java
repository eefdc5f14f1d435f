/*
 * Abstract home-activity base for this package; it only forwards onCreate unchanged to the
 * library's BaseHomeActivity.
 */
package com.example.xxviedo.base;

import android.os.Bundle;

public abstract class BaseHomeActivity extends  com.pridero.library2019.base.BaseHomeActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
