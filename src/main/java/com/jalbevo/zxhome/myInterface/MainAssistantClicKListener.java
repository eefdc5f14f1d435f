/*
 * Single-method callback that receives an integer selector and a title string.
 */
package com.jalbevo.zxhome.myInterface;

public interface MainAssistantClicKListener {
    void onMainAssistantClicKListener(int num, String title);
}
