/*
 * Callback interface with two no-argument events and one taking answer-click details and a
 * new-question flag.
 */
package com.example.yyfunction.Interface;

public interface DialogTingXieSetListener {

    void sunXuWeiZiListener();

    void changeOkListener();

    void setTingXie(int tagIndex, int clickNum, String clickStr, boolean clickCorrect, String answer, boolean
            newQuestion);
}
