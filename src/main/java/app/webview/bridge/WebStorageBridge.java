package app.webview.bridge;

import android.webkit.ValueCallback;

import java.util.Set;

import app.webview.annotation.RetainedApi;

/**
 * Web 存储管理器契约。
 */
@RetainedApi
public interface WebStorageBridge {

    /** 获取所有存储的域名列表（异步） */
    void getOrigins(ValueCallback<Set<String>> callback);

    /** 查询指定域名的配额（异步）
     *  @param origin  域名
     *  @param callback 结果回调
     */
    void hasOriginQuota(String origin, ValueCallback<Boolean> callback);

    /** 删除指定域名的全部存储 */
    void deleteOrigin(String origin);

    /**
     * This takes an origin string as deleteOrigin does; deleteOrigin is the one documented to
     * remove all storage for the origin.
     */
    void clearOrigin(String origin);

    /** 删除所有存储数据 */
    void deleteAll();
}
