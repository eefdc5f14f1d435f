/*
 * Splits the raw Alipay v1 result at ";" and keeps the text inside the braces of each known key.
 * Fields that are not found stay empty strings, so the getters never return null.
 */
package com.pridero.library2019.utils.pay;

import android.text.TextUtils;

/**
 * Result of the Alipay v1 pay call: "resultStatus={9000};memo={...};result={...}", the result
 * being the signed order string ("...&out_trade_no=\"...\"&...").
 */
public class PayResult {
    private String resultStatus = "";
    private String result = "";
    private String memo = "";

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) return;
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = value(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = value(part, "result");
            } else if (part.startsWith("memo")) {
                memo = value(part, "memo");
            }
        }
    }

    private static String value(String content, String key) {
        String prefix = key + "={";
        int start = content.indexOf(prefix);
        int end = content.lastIndexOf("}");
        // For "resultStatus={9000}" the prefix ends at 14 and the last "}" is at 18, giving
        // "9000"; a part without the prefix or without a closing brace gives "".
        if (start < 0 || end < start + prefix.length()) return "";
        return content.substring(start + prefix.length(), end);
    }

    /**
     * "9000" paid, "8000" being confirmed, anything else failed.
     */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getOutTradeNo() {
        for (String pair : result.split("&")) {
            if (pair.startsWith("out_trade_no=")) {
                // The value may be quoted: out_trade_no="A1" gives A1. With no such pair the
                // result is "".
                return pair.substring("out_trade_no=".length()).replace("\"", "");
            }
        }
        return "";
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
