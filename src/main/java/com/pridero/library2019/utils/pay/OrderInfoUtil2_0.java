package com.pridero.library2019.utils.pay;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Order string of the Alipay app-pay API (v2): "key=value" pairs joined by "&".
 */
public class OrderInfoUtil2_0 {

    /**
     * The order parameters with URL-encoded values.
     */
    public static String buildOrderParam(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        // Pairs follow the map's iteration order; only values are URL-encoded, keys are written as
        // they are.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(entry.getKey()).append('=').append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    /**
     * "sign=" and the URL-encoded signature of the parameters sorted by key (values not encoded);
     * the signature is empty without a usable key.
     */
    public static String getSign(Map<String, String> map, String rsaKey, boolean rsa2) {
        List<String> keys = new ArrayList<>(map.keySet());
        // The signed text uses sorted keys and raw values, so it differs from the order string:
        // {b=2, a=1} is signed as "a=1&b=2".
        Collections.sort(keys);
        StringBuilder content = new StringBuilder();
        for (String key : keys) {
            if (content.length() > 0) content.append('&');
            content.append(key).append('=').append(map.get(key));
        }
        return "sign=" + encode(SignUtils.sign(content.toString(), rsaKey, rsa2));
    }

    private static String encode(String value) {
        try {
            // A null value becomes ""; UTF-8 is always supported by Java. Spaces become "+".
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
