/*
 * Lazy value that never expires and has empty hooks. It is built once, on the first get, and then
 * kept until reset.
 */
package com.qiyukf.android.extension.lazyvalue;

import com.qiyukf.android.extension.function.Factory;
import com.qiyukf.android.extension.lazy.Lazy;

public class LazyValue<T> extends Lazy<T> {

    @Override
    protected void onValueCreated() {

    }

    @Override
    protected void onReset() {

    }

    @Override
    public boolean isExpired() {
        return false;
    }

    public LazyValue(Factory<T> factory) {
        super(factory);
    }

    /**
     * Reads the field directly, so unlike get it never triggers creation.
     */
    public boolean isEmpty() {
        return value == null;
    }
}
