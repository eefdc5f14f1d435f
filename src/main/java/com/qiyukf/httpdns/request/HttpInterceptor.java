/*
 * Replacement transport: when one is set in the options, HttpUtil.request sends through it instead
 * of its built-in GET, passing headerMap as the second argument.
 */
package com.qiyukf.httpdns.request;

import com.qiyukf.httpdns.model.HttpResponse2;

import java.util.Map;

public interface HttpInterceptor {

    HttpResponse2 request(String url, Map<String, String> paramsMap);
}
