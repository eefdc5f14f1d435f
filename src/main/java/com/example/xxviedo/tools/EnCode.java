package com.example.xxviedo.tools;

import com.pridero.library2019.utils.Base64Utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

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

    /**
     * MD5 (UTF-8) of the text as 32 lower-case hex digits, as the partner API takes its request
     * signatures.
     */
    public static String getMD5(String str) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8))) {
                // "%02x" keeps leading zeros, so the byte 0x0a gives "0a". Every byte is two
                // digits, so the result is always 32 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this should not happen. It is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
