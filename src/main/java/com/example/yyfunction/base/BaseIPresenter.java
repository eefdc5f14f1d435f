/*
 * Empty marker interface that presenters implement; it declares no methods.
 */
package com.example.yyfunction.base;

public interface BaseIPresenter {
}
