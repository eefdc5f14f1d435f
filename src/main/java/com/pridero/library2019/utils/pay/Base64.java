package com.pridero.library2019.utils.pay;

/**
 * Standard Base64 (RFC 4648, with padding, no line breaks), as the pay and API signatures use it.
 */
public final class Base64 {

    private Base64() {
    }

    public static String encode(byte[] data) {
        if (data == null) return null;
        // NO_WRAP keeps the whole text on one line.
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    /**
     * The bytes of a Base64 text (line breaks allowed); null when it is not Base64.
     */
    public static byte[] decode(String text) {
        if (text == null) return null;
        try {
            // DEFAULT accepts line breaks; malformed input throws IllegalArgumentException,
            // reported as null.
            return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
