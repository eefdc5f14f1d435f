/*
 * Three no-argument callbacks, showKeyBoard, hidKeyBoard and finish, for implementers to handle.
 */
package com.library.xiti_base.keyboard.utils;

public interface ShowKeyBoardListener {

    void showKeyBoard();

    void hidKeyBoard();

    void finish();
}
