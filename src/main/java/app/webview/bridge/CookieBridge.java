package app.webview.bridge;

import android.webkit.ValueCallback;

import com.uc.webview.export.WebView;

import app.webview.annotation.RetainedApi;

/**
 * Cookie 管理器契约。
 */
@RetainedApi
public interface CookieBridge {

    /** 设置指定 URL 的 Cookie（异步） */
    void setCookie(String url, String value, ValueCallback<Boolean> callback);

    /** 同步版本设置 Cookie */
    void setCookieSync(String url, String value);

    /** 获取指定 URL 的完整 Cookie 字符串 */
    String getCookie(String url);

    /** 清除所有 Cookie（异步） */
    void removeAllCookies(ValueCallback<Boolean> callback);

    /** 清除 session Cookie（异步） */
    void removeSessionCookies(ValueCallback<Boolean> callback);

    /** 设置是否接受 Cookie */
    void setAcceptCookie(boolean accept);

    /** 设置是否接受第三方 Cookie */
    void setAcceptThirdParty(boolean accept);

    /** 指定 WebView 是否允许 Cookie */
    void setAcceptCookieFor(WebView webView, boolean accept);

    /** WebView 是否允许 Cookie */
    boolean isCookieAllowed(WebView webView);

    /** 是否存在持久化 Cookie */
    boolean isPersistent();

    /** 是否存在 session Cookie */
    boolean hasSessionCookies();

    /** 持久化 Cookie */
    void flush();

    /** 当前是否接受 Cookie */
    boolean isAcceptCookie();
}
