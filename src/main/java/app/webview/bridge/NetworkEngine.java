/*
 * Declares the network engine that WebViewController.attachEngine receives together with an
 * IndexLookup. startRequest and createRequest take the same parameter list: a ResponseListener,
 * URL, method, cache flag, header, query, form and multipart maps, connect timeout, priority and
 * retry count. The first returns only a boolean, while the second returns a NetworkRequest handle,
 * which is what cancelRequest accepts. release, reset, getState and getVersion act on the engine
 * itself.
 */
package app.webview.bridge;

import java.util.Map;

import app.webview.annotation.RetainedType;

/**
 * 网络请求引擎契约。
 */
@RetainedType
public interface NetworkEngine {

    // ================================================================
    //  状态常量
    // ================================================================

    int STATE_IDLE = 0;
    /**
     * Engine state codes are 0 idle, 1 running and 2 done; they do not overlap WebViewController's
     * codes 100 and 101.
     */
    int STATE_RUNNING = 1;
    int STATE_DONE = 2;

    // ================================================================
    //  请求生命周期
    // ================================================================

    /** 执行请求 */
    boolean startRequest(ResponseListener listener, String url, String method,
                         boolean useCache, Map<String, String> headers,
                         Map<String, String> queryParams, Map<String, String> formParams,
                         Map<String, byte[]> multipartData,
                         long connectTimeout, int priority, int retryCount);

    /** 取消请求 */
    boolean cancelRequest(NetworkRequest task);

    /** 构建请求对象 */
    NetworkRequest createRequest(ResponseListener listener, String url, String method,
                                 boolean useCache, Map<String, String> headers,
                                 Map<String, String> queryParams, Map<String, String> formParams,
                                 Map<String, byte[]> multipartData,
                                 long connectTimeout, int priority, int retryCount);

    /** 释放引擎 */
    void release();

    /** 获取引擎状态 */
    int getState();

    // ================================================================
    //  引擎状态
    // ================================================================

    /** 重置引擎 */
    void reset();

    /** 获取引擎版本 */
    String getVersion();
}
