package com.obvovik.zhongxue.Interface;

import com.example.mylibrary.Pay.PayBoxMenu;

/**
 * Told when a unit list opens or closes the pay sheet, so that the back key closes the sheet first.
 */
public interface PayBoxListener {
    /**
     * Receives the sheet just opened; a listener that closes it on back keeps this reference until
     * dismiss.
     */
    void show(PayBoxMenu boxMenu);

    void dismiss();
}
