/*
 * Mutable outgoing request with URL, single-valued headers, a string body and a referrer;
 * RequestInterceptor.interceptRequest takes and returns one.
 */
package app.webview.bridge;

import java.util.Map;

import app.webview.annotation.RetainedType;

/**
 * HTTP 请求对象。
 */
@RetainedType
public interface SimpleRequest {
    Map<String, String> getHeaders();

    void setBody(String body);

    String getBody();

    String getUrl();

    void setHeaders(Map<String, String> headers);

    void setReferrer(String referrer);
}
