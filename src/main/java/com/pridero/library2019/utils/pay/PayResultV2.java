/*
 * Copies the three known entries of the Alipay v2 result map into fields, with null values
 * becoming "", and reads the order number from the JSON kept in result. A null map leaves all
 * three fields empty.
 */
package com.pridero.library2019.utils.pay;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Result of the Alipay v2 pay call: the map "resultStatus", "result" (JSON with
 * alipay_trade_app_pay_response) and "memo".
 */
public class PayResultV2 {
    private String resultStatus = "";
    private String result = "";
    private String memo = "";

    public PayResultV2(Map<String, String> rawResult) {
        if (rawResult == null) return;
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            String value = entry.getValue() == null ? "" : entry.getValue();
            if ("resultStatus".equals(entry.getKey())) {
                resultStatus = value;
            } else if ("result".equals(entry.getKey())) {
                result = value;
            } else if ("memo".equals(entry.getKey())) {
                memo = value;
            }
        }
    }

    /**
     * "9000" paid, "8000" being confirmed, anything else failed.
     */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getOutTradeNo() {
        try {
            // The order number sits inside the alipay_trade_app_pay_response object; a missing
            // object or key gives "".
            JSONObject response = new JSONObject(result).optJSONObject("alipay_trade_app_pay_response");
            return response == null ? "" : response.optString("out_trade_no");
        } catch (JSONException e) {
            return "";
        }
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
