package app.webview.bridge;

import java.util.Map;

import app.webview.annotation.RetainedType;

/**
 * HTTP 请求任务句柄。
 * 由 NetworkEngine.createRequest() 返回。
 */
@RetainedType
public interface NetworkRequest {
    /** 返回发起请求的 URL */
    String getUrl();

    /** 返回请求优先级 */
    int getPriority();

    /**
     * This pairs with getResponseHandler. NetworkEngine.createRequest also takes a listener, so
     * the handler can be given at creation or set afterwards on the returned request.
     */
    void setResponseHandler(ResponseListener callback);

    /** 设置是否使用缓存 */
    void setCacheable(boolean cacheable);

    /** 取消请求 */
    void cancel();

    /** 返回此请求的附加数据 */
    Map<String, String> getExtras();

    /** 获取响应接收器 */
    ResponseListener getResponseHandler();

    // ================================================================
    //  请求状态
    // ================================================================

    /**
     * 是否已完成
     */
    boolean isFinished();

    /** 返回请求头 */
    Map<String, String> getRequestHeaders();

    /** 返回表单数据 */
    Map<String, byte[]> getBody();

    /** 返回查询参数 */
    Map<String, String> getQueryParams();

    /** 返回请求方法 */
    String getMethod();

    /** 设置优先级 */
    void setPriority(int priority);

    /** 返回请求发起时间戳 */
    long getStartTime();

    /** 返回重试次数 */
    int getRetryCount();
}
