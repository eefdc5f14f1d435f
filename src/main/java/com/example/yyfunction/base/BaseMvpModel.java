/*
 * Empty marker interface for model classes; it declares no methods.
 */
package com.example.yyfunction.base;

public interface BaseMvpModel {
}
