/*
 * Single-method contract that turns a value of one type into a result of another.
 */
package com.qiyukf.android.extension.function;

public interface Transformer<P, R> {
    R transform(P value);
}
