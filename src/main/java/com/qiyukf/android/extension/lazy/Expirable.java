/*
 * Contract for an object that reports whether its held value has expired.
 */
package com.qiyukf.android.extension.lazy;

/**
 * expired entity
 */
public interface Expirable<T> {

    boolean isExpired();
}
