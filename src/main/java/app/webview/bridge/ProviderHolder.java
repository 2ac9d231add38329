package app.webview.bridge;

import app.webview.AppConfigProvider;
import app.webview.AppSettings;
import app.webview.annotation.RetainedApi;

/**
 * 提供者持有接口。
 */
@RetainedApi
public interface ProviderHolder {

    /** 获取配置提供者 */
    AppConfigProvider getConfigProvider();

    /** 设置应用设置 */
    void setInterceptor(AppSettings appSettings);
}
