package app.webview.bridge;

import android.net.Uri;
import android.webkit.ValueCallback;

import app.webview.annotation.RetainedApi;

/**
 * 文件选择器与媒体采集回调接口。
 */
@RetainedApi
public interface FileChooserCallback {

    /**
     * 请求码常量。
     */
    int REQUEST_CODE_CHOOSER = 100;

    /**
     * 打开文件/媒体选择器。
     *
     * @param callback 结果回调
     * @param acceptTypes 接受的类型
     */
    void openFileChooser(ValueCallback<Uri> callback, String acceptTypes);

    /**
     * 打开文件选择器。
     *
     * @param callback 结果回调
     */
    void openDefaultChooser(ValueCallback<Uri> callback);

    /**
     * 打开媒体选择器。
     *
     * @param callback 结果回调
     * @param acceptTypes  接受的类型
     * @param mediaCapture 采集方式
     */
    void openCaptureChooser(ValueCallback<Uri> callback, String acceptTypes, String mediaCapture);
}
