/*
 * Builds signed HTTP requests and sends them through an OkHttp client held by a lazily created
 * singleton. buildRequest gets auth headers from RequestSigner, copies them into the request,
 * picks the base URL from the current ServerEnvironment and appends the path; execute and enqueue
 * then send it. enqueue either runs the call on the calling thread or hands it to OkHttp's
 * asynchronous queue, depending on the synchronous flag that enableSync turns on. setInterceptor
 * puts in a new client, so it affects only calls made afterwards.
 */
package app.request;

import android.content.Context;

import app.ServerEnvironment;
import app.net.type.HttpMethod;

import java.io.IOException;
import java.util.Map;

public class HttpSyncManager {

    public static final String TAG = "SyncOkHttpManager";

    public static final String PROD_URL = "https://green.cn-hangzhou.aliyuncs.com";

    public static final String PRE_URL = "http://pre-verify.example";

    /**
     * Replaced as a whole by setInterceptor; calls already created keep the client they came from.
     */
    public okhttp3.OkHttpClient client;

    public RequestSigner signer;

    /**
     * Defaults to false; enableSync sets it, and nothing in this class clears it.
     */
    public boolean synchronous;  // 是否同步請求

    public HttpSyncManager() {
        this.client = new okhttp3.OkHttpClient.Builder().build();
        this.signer = new RequestSigner();
    }

    public static HttpSyncManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is built when this class is first used, and JVM class initialisation
     * makes sure that happens only once.
     */
    public static final class SingletonHolder {
        public static final HttpSyncManager INSTANCE = new HttpSyncManager();

        public static HttpSyncManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Returns null when the signer gives no headers, so callers must check for it. The body is
     * attached as JSON for every method except GET.
     */
    public okhttp3.Request buildRequest(Context context, String path, HttpMethod httpMethod, String requestData) {

        Map<String, Object> headers = signer.buildAuthHeaders(context, path, httpMethod.toString(), requestData);
        if (headers == null || headers.isEmpty()) {
            return null;
        }

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        for (Map.Entry<String, Object> entry : headers.entrySet()) {
            // Values of any type become strings through String.valueOf, so a null value becomes
            // the text "null".
            builder.addHeader(entry.getKey(), String.valueOf(entry.getValue()));
        }

        // Both DAILY and PRE use the pre-release host, and every other environment uses
        // production. The path is appended exactly as given, so it needs its own leading slash.
        String url = isPreEnvironment() ? PRE_URL : PROD_URL;
        url += path;

        // The HTTP method is the enum's toString text, so that text must be a verb OkHttp accepts.
        return builder.url(url)
                .method(httpMethod.toString(), "GET".equals(httpMethod.toString()) ? null
                        : okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), requestData))
                .build();
    }

    public okhttp3.Request buildPostRequest(Context context, String path, String requestData) {
        return buildRequest(context, path, HttpMethod.POST, requestData);
    }

    public void setInterceptor(okhttp3.Interceptor interceptor) {
        this.client = new okhttp3.OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .build();
    }

    private boolean isPreEnvironment() {
        ServerEnvironment env = AppContext.getInstance().getEnvironment();
        return env == ServerEnvironment.DAILY || env == ServerEnvironment.PRE;
    }

    public void enqueue(okhttp3.Request request, okhttp3.Callback callback) {
        // In synchronous mode the call blocks the calling thread and the callback gets null in
        // place of a Call. Only an IOException is routed to onFailure.
        if (synchronous) {
            // 同步请求
            try {
                okhttp3.Call call = client.newCall(request);
                okhttp3.Response response = call.execute();
                callback.onResponse(null, response);
            } catch (IOException e) {
                callback.onFailure(null, e);
            }
        } else {
            // 异步请求
            client.newCall(request).enqueue(callback);
        }
    }

    /**
     * Blocking call. It returns null both when signing yields no headers and when the call throws
     * IOException, so callers cannot tell the two apart. Any Response returned is the caller's to
     * close.
     */
    public okhttp3.Response execute(Context context, String path, HttpMethod httpMethod, String requestData) {
        try {
            okhttp3.Request request = buildRequest(context, path, httpMethod, requestData);
            if (request == null) {
                return null;
            }
            return client.newCall(request).execute();
        } catch (IOException e) {
            return null;
        }
    }

    public okhttp3.Response executePost(Context context, String path, String requestData) {
        return execute(context, path, HttpMethod.POST, requestData);
    }

    public void enableSync() {
        synchronous = true;
    }
}
