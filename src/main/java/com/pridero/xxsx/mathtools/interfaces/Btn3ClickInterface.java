/*
 * Callback contract with a single no-argument button-three click notification.
 */
package com.pridero.xxsx.mathtools.interfaces;

public interface Btn3ClickInterface {

    void btn3Click();
}
