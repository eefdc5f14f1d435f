package com.example.xxviedo.tools;

import com.pridero.library2019.utils.Base64Utils;

/**
 * Encodings of the partner video API's credentials.
 */
public class EnCode {

    /**
     * Base64 (UTF-8, no line breaks) of the text, as the partner API takes its password.
     */
    public static String getBase64(String str) {
        return Base64Utils.getBase64(str);
    }
}
