/*
 * Callback contract with a single no-argument rewrite notification.
 */
package com.pridero.xxsx.mathtools.interfaces;

public interface ShuxieReWriteInterface {

    void ReWrite();
}
