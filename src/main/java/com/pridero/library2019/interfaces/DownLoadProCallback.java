/*
 * Declares two no-argument callbacks, onNext and onCancle, for implementers to receive.
 */
package com.pridero.library2019.interfaces;

public interface DownLoadProCallback {

    void onNext();

    void onCancle();
}
