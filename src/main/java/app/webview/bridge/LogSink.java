package app.webview.bridge;

import app.webview.annotation.RetainedApi;

/**
 * 日志接口。
 */
@RetainedApi
public interface LogSink {

    /** 开启/关闭日志记录 */
    void setEnabled(boolean enabled);

    /** 调试级日志 */
    void d(String tag, String message);

    /** 错误级日志 */
    void e(String tag, String message);

    /** 信息级日志 */
    void i(String tag, String message);

    /** 警告级日志 */
    void w(String tag, String message);

    /** 日志是否开启 */
    boolean isActive();

    /** 获取当前日志级别 */
    int getLevel();

    /** 设置当前日志级别 */
    void setLevel(int level);
}
