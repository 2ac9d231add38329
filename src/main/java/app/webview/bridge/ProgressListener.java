/*
 * Single-method callback reporting progress as a long delta of bytes read.
 */
package app.webview.bridge;

import app.webview.annotation.RetainedApi;

/**
 * 进度回调监听器。
 */
@RetainedApi
public interface ProgressListener {
    void onBytesRead(long delta);
}
