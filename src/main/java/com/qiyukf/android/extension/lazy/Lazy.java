/*
 * Caches a value built by a Factory on first get and rebuilds it whenever it is still null or
 * isExpired reports true, which subclasses define. In thread-safe mode get and reset lock on this,
 * so concurrent first calls create one value. onValueCreated and onReset are hooks called after
 * each rebuild and each reset, while the lock is still held.
 */
package com.qiyukf.android.extension.lazy;

import com.qiyukf.android.extension.function.Factory;

/**
 * lazy value
 * support expired
 */
public abstract class Lazy<T> implements Expirable<T> {

    /**
     * Chosen once at construction; the one-argument constructor passes true.
     */
    private boolean threadSafe;

    private Factory<T> factory;

    protected T value;

    protected abstract void onValueCreated();

    protected abstract void onReset();

    public Lazy(Factory<T> factory) {
        this(true, factory);
    }

    public Lazy(boolean threadSafe, Factory<T> factory) {
        this.threadSafe = threadSafe;
        this.factory = factory;
        if (factory == null) {
            throw new IllegalArgumentException("calcTargetFunc is null!");
        }
    }

    public final T get() {
        return threadSafe ? this.getThreadSafe() : this.getUnsafe();
    }

    /**
     * Double-checked: the unlocked read skips the lock once a value exists, and the second check
     * inside the lock stops a thread that waited from creating a second value.
     */
    private T getThreadSafe() {
        T r = value;
        if (r == null || isExpired()) {
            synchronized (this) {
                r = value;
                if (r == null || isExpired()) {
                    // A factory that returns null leaves value null, so the next get calls the
                    // factory again.
                    r = factory.create();
                    value = r;
                    onValueCreated();
                }
            }
        }
        return r;
    }

    /**
     * No locking, so two threads can each call the factory and the later write wins.
     */
    private T getUnsafe() {
        if (value == null || isExpired()) {
            value = factory.create();
            onValueCreated();
            return value;
        }
        return value;
    }

    public void reset() {
        if (threadSafe) resetThreadSafe();
        else resetUnsafe();
    }

    private void resetUnsafe() {
        value = null;
        onReset();
    }

    /**
     * Takes the same lock as getThreadSafe, so a reset cannot land between another thread's create
     * and its assignment.
     */
    private void resetThreadSafe() {
        synchronized (this) {
            value = null;
            onReset();
        }
    }
}
