/*
 * Receives the result of one HTTP DNS request: URL, address used, status, body and headers, or an
 * error code and message.
 */
package com.qiyukf.httpdns.callback;

import java.util.List;
import java.util.Map;

public interface ResolveCallback {

  void onSuccess(String url,
                 String ip,
                 int statusCode,
                 String content,
                 Map<String, List<String>> headerFields);

  void onError(String url, int httpCode, String errorMsg);
}
