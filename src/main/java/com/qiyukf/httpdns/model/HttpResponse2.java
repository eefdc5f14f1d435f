/*
 * Carries the result of one HTTP request in one of two forms: an error built from a code and
 * message, or a result built from URL, body and status, with headers set afterwards.
 */
package com.qiyukf.httpdns.model;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

public class HttpResponse2 {

  /**
   * Stays 0 for result responses. isNetworkError treats -2 as a network failure.
   */
  private int code = 0;
  private String message;

  private String url;
  private int statusCode;
  private String content;
  private Map<String, List<String>> headers;

  public HttpResponse2(int errorCode, String errMsg) {
    this.code = errorCode;
    this.message = errMsg;
  }

  public HttpResponse2(String url, String content, int statusCode) {
    this.url = url;
    this.content = content;
    this.statusCode = statusCode;
  }

  public String getUrl() {
    return url;
  }

  public int getStatusCode() {
    return statusCode;
  }

  public String getContent() {
    return content;
  }

  public int getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }

  /**
   * Needs both status 200 and a non-empty body, so an error response, whose status stays 0, never
   * counts as a success.
   */
  public boolean isSuccess() {
    return !TextUtils.isEmpty(content) && 200 == statusCode;
  }

  public Map<String, List<String>> getHeaders() {
    return headers;
  }

  public void setHeaders(Map<String, List<String>> headers) {
    this.headers = headers;
  }

  public boolean isNetworkError() {
    return code == -2;
  }
}
