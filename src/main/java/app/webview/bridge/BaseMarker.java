package app.webview.bridge;

import app.webview.annotation.RetainedApi;

/**
 * 标记接口。
 */
@RetainedApi
public interface BaseMarker {
}
