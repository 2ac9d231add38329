/*
 * Declares the main control surface of a web view, extending WebComponent: navigation and history,
 * lifecycle and memory callbacks, settings, cookies, downloads, JavaScript and events. The other
 * bridge contracts are plugged in here: setRequestInterceptor takes a RequestInterceptor,
 * attachEngine pairs a NetworkEngine with an IndexLookup, setScriptBridge takes a LogSink, and
 * setHeaderCallback takes a HeadersCallback. invokeSync and invokeAsync are generic entry points
 * keyed by an int code and an Object argument. The async form also takes a ValueCallback for its
 * result, yet still returns an Object. loadPage and evaluateJavascript are marked deprecated.
 */
package app.webview.bridge;

import android.location.LocationListener;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;

import java.util.HashMap;

import app.webview.LoadResult;
import app.webview.annotation.RetainedApi;
import app.webview.cookie.CookieManagerCore;

/**
 * WebView 核心控制接口，暴露导航、生命周期与设置等方法。
 */
@RetainedApi
public interface WebViewController extends WebComponent {

    /**
     * Controller state codes 100 and 101 do not overlap NetworkEngine's codes 0 to 2, so a value
     * from one set cannot be mistaken for the other.
     */
    int STATE_READY = 100;
    int STATE_BUSY = 101;

    /** 设置定位监听器 */
    void setLocationListener(LocationListener listener);

    /** 设置请求拦截器 */
    void setRequestInterceptor(RequestInterceptor interceptor);

    /** 同步调用 */
    Object invokeSync(int what, Object object);

    /** 异步调用，结果通过 callback 返回 */
    Object invokeAsync(int what, Object object, ValueCallback<Object> callback);

    // ================================================================
    //  导航控制
    // ================================================================

    /** 加载指定 url */
    void loadUrl(String url);

    /** 加载带附加参数的 URL */
    void loadUrlWithHeaders(String url, HashMap<String, Object> maps);

    /** 加载上一页（若可用） */
    void goBack();

    /** 加载下一页（若可用） */
    void goForward();

    /** 重新加载当前页面 */
    void reload();

    /** 停止正在加载的内容 */
    void stopLoading();

    /** 清空前进/后退历史栈 */
    void clearHistory();

    /** 加载页面 */
    @Deprecated
    void loadPage(String url, int requestId, int userId, ValueCallback<LoadResult> callback);

    /** 返回当前 URL */
    String getCurrentUrl();

    // ================================================================
    //  生命周期与系统回调
    // ================================================================

    /** 暂停 */
    void onPause();

    /** 恢复 */
    void onResume();

    /** 销毁 */
    void onDestroy();

    /** 内存告警 */
    void onLowMemory();

    /** 按级别释放内存 */
    void onTrimMemory(int level);

    // ================================================================
    //  设置与 Cookie
    // ================================================================

    /** 返回 User-Agent 字符串 */
    String getUserAgent();

    /** 关联的 CookieManager 实例 */
    void setCookieManager(CookieManagerCore cookieManagerCore);

    /** 移除 JS 接口 */
    void removeJavascriptInterface(String apiName);

    // ================================================================
    //  脚本与事件
    // ================================================================

    /** 执行 JavaScript 脚本 */
    @Deprecated
    void evaluateJavascript(String script, Object callback);

    /** 关联网络引擎与序号查找器 */
    void attachEngine(NetworkEngine engine, IndexLookup indexLookup);

    // ================================================================
    //  文件与状态
    // ================================================================

    /** 设置下载监听器 */
    void setDownloadHandler(DownloadListener listener);

    /** 返回当前 WebView 设置对象 */
    WebSettings getSettings();

    /**
     * 请求头回调。
     */
    @RetainedApi
    interface HeadersCallback {
        /**
         * Receives headers as a HashMap with one string value per name; setHeaderCallback
         * registers it on the controller.
         */
        void onHeaders(HashMap<String, String> headers);
    }

    /**
     * 设置请求头回调。
     */
    void setHeaderCallback(HeadersCallback callback);

    /** 设置日志接口 */
    void setScriptBridge(LogSink logSink);

    /** 分发事件 */
    void dispatchEvent(int eventType, int flags, String targetId, Object eventData);
}
