/*
 * Callback contract signalling, with no arguments, that a view has loaded.
 */
package com.pridero.xxsx.mathtools.interfaces;

public interface View2FragViewLoaded {

    void viewLoaded();
}
