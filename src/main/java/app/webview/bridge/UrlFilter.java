package app.webview.bridge;

import app.webview.annotation.RetainedApi;

/**
 * URL 过滤与重写契约。
 */
@RetainedApi
public interface UrlFilter {

    // ================================================================
    //  校验
    // ================================================================

    /** 检查 URL 是否被允许加载 */
    boolean isAllowed(String url);

    /** 检查 URL 是否应被拦截 */
    boolean shouldBlock(String url);

    /** 重写 URL */
    String rewriteUrl(String url);

    // ================================================================
    //  工具
    // ================================================================

    /** 规范化 URL */
    String normalizeUrl(String url);

    /** 解析 URL */
    String resolveUrl(String relativeUrl);
}
