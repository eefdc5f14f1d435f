/*
 * Callback contract asking for a popup with text, position and view.
 */
package com.pridero.xxsx.mathtools.interfaces;

import android.view.View;

public interface View2FragShowPopup {

    void showPopup(String  text, int position, View currentView);
}
