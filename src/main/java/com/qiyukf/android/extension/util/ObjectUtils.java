/*
 * Null-tolerant equality, hashing and null checks for general objects.
 */
package com.qiyukf.android.extension.util;

import java.util.Arrays;

/**
 * object utils
 */
public final class ObjectUtils {

    /**
     * Two nulls count as equal; a null first argument with a non-null second returns false.
     */
    public static boolean equal(Object o, Object o1) {
        return (o == o1) || (o != null && o.equals(o1));
    }

    public static boolean isEqual(Object o, Object a) {
        return equal(o, a);
    }

    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }

    public static <T> T requireNonNull(T obj) {
        if (obj == null)
            throw new NullPointerException();
        return obj;
    }

    /**
     * 判断是否全部为非空
     *
     * @param plist obj 列表
     * @return true - 全部非空，false - 不全为非空
     */
    public static boolean allNonNull(Object... plist) {
        // No arguments returns false rather than true, so allNonNull() is false and
        // allNonNull("a", null) is false too.
        if (plist.length <= 0)
            return false;
        if (plist.length == 1)
            return plist[0] != null;
        for (Object o : plist) {
            if (o == null)
                return false;
        }
        return true;
    }
}
