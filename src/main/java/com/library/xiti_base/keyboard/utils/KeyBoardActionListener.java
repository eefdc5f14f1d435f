/*
 * Callback contract: onTextChange receives a string, and the other four methods take no arguments.
 */
package com.library.xiti_base.keyboard.utils;

public interface KeyBoardActionListener {
    void onTextChange(String s);
    void dissmis();
    void next();
    void onComplete();
    void clean();
}
