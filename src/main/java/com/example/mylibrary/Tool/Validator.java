/*
 * Checks typed text, trimmed, against an email pattern: a name, "@", a domain and a suffix of two
 * or more letters; null fails.
 */
package com.example.mylibrary.Tool;

import java.util.regex.Pattern;

/**
 * Checks of what the user typed.
 */
public class Validator {
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }
}
