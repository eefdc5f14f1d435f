/*
 * Callback contract for the positive and negative choices of a dialog.
 */
package com.pridero.xxsx.mathtools.interfaces;

public interface DialogClickInterFace {

   void Positive();
   void Negative();
}
