package app.request;

import android.content.Context;

import app.Environment2;
import app.net.type.HttpMethod;

import java.io.IOException;
import java.util.Map;

public class HttpSyncManager {

    public static final String TAG = "SyncOkHttpManager";

    public static final String PROD_URL = "https://green.cn-hangzhou.aliyuncs.com";

    public static final String PRE_URL = "http://pre-verify.example";

    public j.z client;

    public RequestSigner helper;

    public boolean synchronous;  // 是否同步請求

    public HttpSyncManager() {
        this.client = new j.z.b_2().d();
        this.helper = new RequestSigner();
    }

    public static HttpSyncManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class loads on the first getInstance call, so the shared instance is built
     * lazily; the public constructor still allows separate instances.
     */
    public static final class SingletonHolder {
        public static final HttpSyncManager INSTANCE = new HttpSyncManager();

        public static HttpSyncManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Returns null when the signer gives no headers, so callers must check for it. The body is
     * always attached as JSON, whatever the method.
     */
    public j.c0 buildRequest(Context context, String path, HttpMethod httpMethod, String requestData) {

        Map<String, Object> headers = HttpSyncManager.this.helper.buildAuthHeaders(context, path, httpMethod.toString(), requestData);
        if (headers == null || headers.isEmpty()) {
            return null;
        }

        j.c0.a_2 builder = new j.c0.a_2();
        for (Map.Entry<String, Object> entry : headers.entrySet()) {
            builder.a(entry.getKey(), String.valueOf(entry.getValue()));
        }

        String url = isPreEnvironment() ? PRE_URL : PROD_URL;
        // The path is appended as is, so it must start with a slash.
        url += path;

        return builder.q(url)
                .j(httpMethod.toString(), j.d0.create(j.x.d("application/json"), requestData))
                .b();
    }

    public j.c0 buildPostRequest(Context context, String path, String requestData) {
        return buildRequest(context, path, HttpMethod.POST, requestData);
    }

    /**
     * Builds a fresh client holding only this interceptor; nothing from the earlier client is
     * carried over.
     */
    public void setInterceptor(j.w interceptor) {
        this.client = new j.z.b_2()
                .a(interceptor)
                .d();
    }

    private boolean isPreEnvironment() {
        Environment2 env = AppContext.getInstance().getEnvironment();
        // DAILY and PRE both use PRE_URL; every other environment uses PROD_URL.
        return env == Environment2.DAILY || env == Environment2.PRE;
    }

    /**
     * In synchronous mode the call blocks the calling thread, and the callback gets null as its
     * first argument.
     */
    public void enqueue(j.c0 request, j.f_2 callback) {
        if (synchronous) {
            // 同步请求
            try {
                j.e call = client.a(request);
                j.e0 response = call.execute();
                callback.onResponse(null, response);
            } catch (IOException e) {
                callback.onFailure(null, e);
            }
        } else {
            // 异步请求
            client.a(request).r(callback);
        }
    }

    /**
     * Returns null both when no request could be built and on IOException, so null can't tell the
     * two apart.
     */
    public j.e0 execute2(Context context, String path, HttpMethod httpMethod, String requestData) {
        try {
            j.c0 request = buildRequest(context, path, httpMethod, requestData);
            if (request == null) {
                return null;
            }
            return client.a(request).execute();
        } catch (IOException e) {
            return null;
        }
    }

    public j.e0 executePost(Context context, String path, String requestData) {
        return execute2(context, path, HttpMethod.POST, requestData);
    }

    /**
     * Nothing here switches back to asynchronous once this is set.
     */
    public void enableSync() {
        synchronous = true;
    }
}
