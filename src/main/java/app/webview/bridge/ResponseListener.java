/*
 * Receives the outcome of a load through setters and report methods: status, headers, data, SSL
 * certificate, progress and errors, plus body bytes through writeData and a closing finish call.
 * NetworkEngine's request methods take one, and NetworkRequest links back to it through
 * setResponseHandler.
 */
package app.webview.bridge;

import android.net.http.SslCertificate;
import android.net.http.SslError;

import java.util.List;
import java.util.Map;

import app.webview.annotation.RetainedType;

/**
 * 响应监听器。接收加载过程中的生命周期事件和数据流。
 */
@RetainedType
public interface ResponseListener {

    void setStatusCode(int statusCode);

    int getStatusCode();

    void setResponseHeaders(Map<String, List<String>> headers);

    void setResponseData(Object data);

    boolean isSecure();

    void setSslCertificate(SslCertificate certificate);

    void setProgress(int percent);

    int getErrorCode();

    void setRequest(NetworkRequest request);

    boolean shouldProceedOnSslError(SslError error);

    /**
     * Length is passed separately, so the buffer array may be larger than the bytes it carries.
     */
    void writeData(byte[] buffer, int length);

    void finish();

    void reportProgress(int current, int total, int percentage, String statusText);

    void reportError(int errorCode, String message);
}
