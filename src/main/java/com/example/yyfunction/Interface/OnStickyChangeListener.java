/*
 * Callback interface with one position-carrying event and one without arguments.
 */
package com.example.yyfunction.Interface;

public interface OnStickyChangeListener {

    void onScrollable(int position);

    void onInVisible();
}
