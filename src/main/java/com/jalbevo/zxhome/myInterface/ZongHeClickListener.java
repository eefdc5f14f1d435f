/*
 * Single-method callback that receives a map from integer keys to strings.
 */
package com.jalbevo.zxhome.myInterface;

import java.util.Map;

public interface ZongHeClickListener {
    void onZongHeClick(Map<Integer, String> map);
}
