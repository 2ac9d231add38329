package app.webview.bridge;

import android.content.Context;

import app.webview.LoadResult;
import app.webview.annotation.RetainedApi;

/**
 * 配置提供者接口。
 */
@RetainedApi
public interface ConfigProvider {

    /** 初始化配置 */
    void init(Context context);

    /**
     * 加载配置
     */
    LoadResult loadConfig(String type, String key, String defaultValue);

    /** 默认 key（通用配置） */
    String DEFAULT_SCOPE = "common";
}
