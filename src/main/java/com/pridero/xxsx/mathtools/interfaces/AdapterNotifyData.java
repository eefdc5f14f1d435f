/*
 * Callback contract that hands two strings and a view to an implementer.
 */
package com.pridero.xxsx.mathtools.interfaces;

import android.view.View;

public interface AdapterNotifyData {
    void setdata(String text1,View View1,String text2);
}
