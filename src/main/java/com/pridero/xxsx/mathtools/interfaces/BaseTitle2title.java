/*
 * Callback contract that passes one integer message to an implementer.
 */
package com.pridero.xxsx.mathtools.interfaces;

public interface BaseTitle2title {

    void sendData(int msg);
}
