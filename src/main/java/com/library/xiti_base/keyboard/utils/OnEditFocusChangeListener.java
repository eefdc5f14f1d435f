/*
 * Single callback that receives a view and whether it now has focus.
 */
package com.library.xiti_base.keyboard.utils;

import android.view.View;

public interface OnEditFocusChangeListener {

    void OnFocusChangeListener(View v, boolean hasFocus);
}
