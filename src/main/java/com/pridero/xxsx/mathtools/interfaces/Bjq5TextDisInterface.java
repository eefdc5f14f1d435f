/*
 * Callback contract with a single no-argument disappear notification.
 */
package com.pridero.xxsx.mathtools.interfaces;

public interface Bjq5TextDisInterface {

    void disappear();
}
