/*
 * Interface over the WVUCWebView that hosts the SDK's pages: it sets clients, user agent and cache
 * flag, loads URLs, runs JavaScript with a result callback, handles back navigation and exposes
 * the view.
 */
package app.request;

import android.taobao.windvane.extra.uc.WVUCWebView;
import android.webkit.ValueCallback;

import web.client.ChromeClient;
import web.client.ViewClient;

/**
 * The web view the SDK's H5 pages run in.
 */
public interface WebViewAdapter {
    void setChromeClient(ChromeClient chromeClient);

    void setWebClient(ViewClient webClient);

    void loadUrl(String url);

    void evaluateJavascript(String js, ValueCallback<String> callback);

    void setSettingsFlag(boolean cacheable);

    boolean canGoBack();

    void destroy();

    void setUserAgent(String userAgent);

    String getUserAgent();

    WVUCWebView getWebView();

    void goBack();

    void showLoading();
}
