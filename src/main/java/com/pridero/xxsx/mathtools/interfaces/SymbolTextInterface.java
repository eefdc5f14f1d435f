/*
 * Callback contract that delivers one symbol string to an implementer.
 */
package com.pridero.xxsx.mathtools.interfaces;

public interface SymbolTextInterface {

     void getSymbolText(String s );
}
