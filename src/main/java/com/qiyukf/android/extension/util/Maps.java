/*
 * Map helper that returns the value for a key, computing and storing it if absent, on any Android
 * API level.
 */
package com.qiyukf.android.extension.util;

import android.os.Build;

import com.qiyukf.android.extension.function.Transformer;

import java.util.Map;
import java.util.function.Function;

/**
 * map 工具类
 */
public final class Maps {

    /**
     * From API 24 (N) it uses computeIfAbsent. Below that it runs get, transform and put as
     * separate steps, so the compute and store are not one atomic action. In both paths a null
     * result is not stored.
     */
    public static <K, V> V getOrCompute(Map<K, V> map, final K key, final Transformer<? super K, ? extends V> transformer) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return map.computeIfAbsent(key, new Function<K, V>() {
                @Override
                public V apply(K key) {
                    return transformer.transform(key);
                }
            });
        } else {
            ObjectUtils.requireNonNull(transformer);
            V v = map.get(key);
            if (v == null) {
                v = transformer.transform(key);
                if (v != null)
                    map.put(key, v);
            }
            return v;
        }
    }
}
