/*
 * Callback contract with two button-status change overloads, with and without a flag.
 */
package com.pridero.xxsx.mathtools.interfaces;

public interface ChangeBtnStatusInterface {

    void BtnStatusChange();

    void BtnStatusChange(boolean b);

}
