/*
 * Declares a mutable view of a response: its URL, query parameters, redirect count, referer and
 * multi-valued headers; RequestInterceptor.interceptResponse receives one and returns one.
 */
package app.webview.bridge;

import java.util.List;
import java.util.Map;

import app.webview.annotation.RetainedType;

/**
 * HTTP 响应对象，与 {@link SimpleRequest} 成对使用。
 */
@RetainedType
public interface ExtendedRequest {
    String getUrl();

    Map<String, String> getQueryParams();

    int getRedirectCount();

    void setQueryParams(Map<String, String> params);

    void setRefererUrl(String referrer);

    Map<String, List<String>> getMultiHeaders();

    void setRedirectCount(int count);

    void setMultiHeaders(Map<String, List<String>> headers);
}
