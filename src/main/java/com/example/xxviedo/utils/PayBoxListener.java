/*
 * Pair of callbacks for showing a pay menu from its manager and for hiding it.
 */
package com.example.xxviedo.utils;

import com.pridero.library2019.tools.PayBoxMenuManager;

public interface PayBoxListener {
    void show(PayBoxMenuManager payBoxMenuManager);
    void dismiss();
}
