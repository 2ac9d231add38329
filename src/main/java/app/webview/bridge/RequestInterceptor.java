/*
 * Hook returning a possibly replaced SimpleRequest or ExtendedRequest; installed via
 * WebViewController.setRequestInterceptor.
 */
package app.webview.bridge;

import app.webview.annotation.RetainedType;

/**
 * 请求/响应拦截器契约。
 */
@RetainedType
public interface RequestInterceptor {

    SimpleRequest interceptRequest(SimpleRequest request);

    ExtendedRequest interceptResponse(ExtendedRequest response);
}
