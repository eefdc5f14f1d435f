/*
 * Declares an empty public class with no fields or methods.
 */
package com.example.xxviedo.selfview;

public class ExpandableTextView {
}
