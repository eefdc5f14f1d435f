/*
 * Callback contract with a single no-argument dismiss notification.
 */
package com.pridero.xxsx.mathtools.interfaces;

public interface PopupWindowDismis {

    void dismiss();
}
