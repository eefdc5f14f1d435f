/*
 * One-method callback whose implementer shows its pay menu when called.
 */
package com.obvovik.xxyw.interfaces;

public interface ShowPayMenuInterFace {
    void showPayMenu();
}
