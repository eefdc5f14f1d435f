/*
 * Callback contract that passes a flag and the current answer strings.
 */
package com.pridero.xxsx.mathtools.interfaces;

public interface View2FragBtnChange {

    void changeSubmitStatus(boolean toDo, String[] currentAnswer);
}
