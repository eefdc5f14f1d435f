// Stand-in for the RollingText library's Direction: which way the characters roll.
package com.yy.mobile.rollingtextview.strategy;

/**
 * The library also has SCROLL_DOWN, SCROLL_LEFT and SCROLL_RIGHT.
 */
public enum Direction {
    /** The old character leaves upwards and the next one comes in from below. */
    SCROLL_UP
}
