/*
 * Performs the resolver's HTTP requests and turns every outcome into an HttpResponse2. request
 * hands the call to the HttpInterceptor from the options when one is set, otherwise to
 * doHttpRequest as a GET with the given headers. It then replaces a null result with an error
 * response and reports any unsuccessful result to the callback. doHttpRequest opens an
 * HttpURLConnection, applies headers and the configured timeout, optionally writes a JSON body,
 * and reads a 200 body, inflating gzip; failures become negative codes.
 */
package com.qiyukf.httpdns.request;

import android.text.TextUtils;

import com.qiyukf.httpdns.HttpDnsManager;
import com.qiyukf.httpdns.callback.ResolveCallback;
import com.qiyukf.httpdns.config.DnsOptions;
import com.qiyukf.httpdns.log.Logger;
import com.qiyukf.httpdns.model.HttpResponse2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;

public class HttpUtil {

    public static HttpResponse2 request(String ip, String url, Map<String, String> headerMap, ResolveCallback listener) {
        HttpResponse2 response;

        HttpInterceptor httpRequest = HttpDnsManager.getInstance().getOptions().getHttpRequest();
        if (httpRequest != null) {
            response = httpRequest.request(url, headerMap);
        } else {
            response = doHttpRequest(ip, url, "GET", null, null, headerMap);
        }

        // Guarantees a non-null return; a null result becomes code -1.
        if (response == null) {
            response = new HttpResponse2(-1, "httpEntity is null.");
        }

        // onError fires only for unsuccessful responses and receives the url with the response's
        // code and message.
        if (!response.isSuccess() && listener != null) {
            // 请求失败时，回调错误信息
            listener.onError(url, response.getCode(), response.getMessage());
        }
        return response;
    }

    /**
     * Returns -1 with an empty message for an empty url or any non-200 status, -2 for an unknown
     * host, and -1 with the exception text for other failures; only a 200 yields a body.
     */
    private static HttpResponse2 doHttpRequest(String ip, String url, String method, JSONObject dataMap,
                                               Map<String, String> paramsMap, Map<String, String> headerMap) {
        InputStream is = null;
        HttpURLConnection con = null;
        BufferedReader reader = null;
        InputStreamReader isr = null;
        HttpResponse2 httpEntity = new HttpResponse2(-1, "");

        if (TextUtils.isEmpty(url)) {
            return httpEntity;
        }

        try {
            String requestUrl = url;
            // Query parameters are appended only for GET, in any letter case, with a non-empty
            // map.
            if (isGetMethod(method) && isMapNotEmpty(paramsMap)) {
                // 添加参数
                requestUrl = buildUrlWithParams(url, paramsMap);
            }

            URL urlObj = new URL(requestUrl);
            Logger.info("httpRequest : " + urlObj);

            con = (HttpURLConnection) urlObj.openConnection();
            con.setRequestMethod(method);
            if (headerMap != null) {
                for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                    con.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }

            DnsOptions options = HttpDnsManager.getInstance().getOptions();
            // Without options the timeout falls back to 12000 ms, applied to both connect and
            // read.
            int timeout = options == null ? 12000 : options.getHttpTimeout();
            con.setConnectTimeout(timeout);
            con.setReadTimeout(timeout);
            con.setUseCaches(false);

            // A body is written only for an exact-case POST with a non-empty JSON object, encoded
            // in the platform default charset.
            if (isPostMethod(method) && isJsonNotEmpty(dataMap)) {
                byte[] data = dataMap.toString().getBytes();
                con.addRequestProperty("Content-Type", "application/json");
                con.setDoOutput(true);
                OutputStream ods = con.getOutputStream();
                ods.write(data);
                ods.close();
            }

            int code = con.getResponseCode();
            if (code == 200) {
                String contentEncoding = con.getContentEncoding();
                // Exact, case-sensitive comparison with "gzip"; any other encoding is read as is.
                if (TextUtils.equals("gzip", contentEncoding)) {
                    // 返回头带有 [Content-Encoding: gzip] 时解压
                    is = new GZIPInputStream(con.getInputStream());
                } else {
                    is = con.getInputStream();
                }

                isr = new InputStreamReader(is);
                reader = new BufferedReader(isr);
                StringBuilder sb = new StringBuilder();
                String line;
                // readLine strips line terminators, so a multi-line body arrives joined into one
                // string.
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }

                // Built from the url as given, not the one with query parameters, plus the status
                // code and the response headers.
                httpEntity = new HttpResponse2(url, sb.toString(), code);
                httpEntity.setHeaders(con.getHeaderFields());
            }

        } catch (UnknownHostException e) {
            Logger.error("UnknownHostException : " + e.toString());
            // -2 separates an unresolvable host from other failures, which use -1.
            httpEntity = new HttpResponse2(-2, e.toString());

        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("HttpRequestError : " + e.toString());
            httpEntity = new HttpResponse2(-1, e.toString());

        } finally {
            // Runs on every path; failures to disconnect or close the stream are only logged, so
            // the response computed above is still returned.
            if (con != null) {
                try {
                    con.disconnect();
                } catch (Exception e) {
                    Logger.error("http connection close failed!");
                }
            }

            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    Logger.error("http input stream close failed!");
                }
            }
        }

        return httpEntity;
    }

    private static boolean isPostMethod(String method) {
        return "POST".equals(method);
    }

    private static boolean isGetMethod(String method) {
        return "GET".equalsIgnoreCase(method);
    }

    /**
     * Example: "u" with {a=1, b=""} builds "u?a=1&", and trimming the last character leaves
     * "u?a=1"; if every pair is skipped for an empty key or value, "u?" trims to "u".
     */
    private static String buildUrlWithParams(String url, Map<String, String> paramsMap) {
        StringBuilder tempParams = new StringBuilder(url);
        // 处理参数
        tempParams.append("?");
        for (String key : paramsMap.keySet()) {
            String value = paramsMap.get(key);
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                tempParams.append(key).append("=").append(paramsMap.get(key)).append("&");
            }
        }

        // 去掉末尾多余的 "&" 或 "?"
        return tempParams.toString().substring(0, tempParams.toString().length() - 1);
    }

    private static boolean isJsonNotEmpty(JSONObject dataMap) {
        return dataMap != null && dataMap.length() != 0;
    }

    private static boolean isMapNotEmpty(Map<String, String> paramsMap) {
        return paramsMap != null && paramsMap.size() != 0;
    }
}
