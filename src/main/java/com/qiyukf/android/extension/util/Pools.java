/*
 * Fixed-capacity object pools that reuse released instances and fall back to a Factory when the
 * pool is empty.
 */
package com.qiyukf.android.extension.util;

import com.qiyukf.android.extension.function.Factory;

/**
 * Manager for your pools
 */
public final class Pools {

    /**
     * Stack-ordered storage: items[0..size-1] hold the pooled instances and the last one released
     * is the first acquired.
     */
    public static class Pool<T> {
        private int size;
        private final Object[] items;
        private Factory<T> factory;

        public Pool(int maxSize, Factory<T> factory) {
            if (maxSize <= 0) {
                throw new IllegalArgumentException("The max pool size must be > 0");
            }
            this.items = new Object[maxSize];
            this.factory = factory;
        }

        @SuppressWarnings("unchecked")
        public T acquire() {
            // Pops the top slot and nulls it so the array no longer refers to the handed-out
            // object; when the pool is empty a new object is made instead, so acquire itself never
            // fails for lack of stock.
            if (this.size > 0) {
                final int lastPooledIndex = this.size - 1;
                T instance = (T) this.items[lastPooledIndex];
                this.items[lastPooledIndex] = null;
                this.size--;
                return instance;
            }
            return factory.create();
        }

        /**
         * Returns false and keeps nothing when the instance is already pooled or the pool is full.
         * For example, with maxSize 2, releasing a and b succeeds, releasing c returns false, and
         * the next acquire gives back b.
         */
        public boolean release(T instance) {
            if (isInPool(instance)) {
                return false;
            }
            if (this.size < this.items.length) {
                this.items[this.size] = instance;
                this.size++;
                return true;
            }
            return false;
        }

        /**
         * Compares by identity with a linear scan over the pooled slots only.
         */
        private boolean isInPool(T instance) {
            for (int i = 0; i < this.size; i++) {
                if (this.items[i] == instance) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Runs both acquire and release under one private lock, so the duplicate check and the push
     * happen as one step.
     */
    public static class SynchronizedPool<T> extends Pool<T> {
        private final Object lock = new Object();

        public SynchronizedPool(int maxSize, Factory<T> factory) {
            super(maxSize, factory);
        }

        @Override
        public T acquire() {
            synchronized (this.lock) {
                return super.acquire();
            }
        }

        @Override
        public boolean release(T element) {
            synchronized (this.lock) {
                return super.release(element);
            }
        }
    }
}
