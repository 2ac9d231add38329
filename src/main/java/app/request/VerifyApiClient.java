/*
 * Sends RPC requests with okhttp. It picks a host by server environment, builds a JSON or
 * multipart body, adds signature headers from RequestSigner, and enqueues the call on the shared
 * HttpSyncManager. The LoadCallback gets either the response text through load or an IOException
 * through onIoError. Body-buffering and signing failures are reported the same way before anything
 * is sent.
 */
package app.request;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.ServerEnvironment;

/**
 * SDK Api client，用于发送请求。
 */
public class VerifyApiClient extends RpcInvoker {


    public static final String GREEN_HOST = "https://green.cn-hangzhou.aliyuncs.com";

    public static final String PRE_HOST = "http://staging.example";

    public static final String APP_KEY = "ib";

    /**
     * AK 签名
     */
    public RequestSigner signer = new RequestSigner();

    /**
     * DAILY and PRE count as pre-environments; every other value, null included, does not.
     */
    public static boolean isPreEnvironment() {
        ServerEnvironment environment = AppContext.getInstance().getEnvironment();
        if (environment == ServerEnvironment.DAILY || environment == ServerEnvironment.PRE) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String getName() {
        // 根据环境返回不同的 host
        if (isPreEnvironment()) {
            return "http://staging.example";
        } else {
            return "https://green.cn-hangzhou.aliyuncs.com";
        }
    }


    @Override
    public void invoke(HttpRequest request, final LoadCallback callback) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        builder.url(request.getUrl());

        // 根据具体情况，选择Body实体
        Map<String, File> fileMap = request.getFiles();
        String body = request.getBodyText();
        // Without files the body is sent as JSON; otherwise the text and files are combined into a
        // multipart body, whose own type and MD5 are signed.
        okhttp3.RequestBody requestBody;
        Map<String, Object> bodyHeaders = null;
        if (fileMap == null || fileMap.isEmpty()) {
            requestBody = jsonBody(body);
        } else {
            requestBody = multipartBody(body, fileMap);
            // The multipart body is written to a buffer once so its bytes can be hashed for the
            // MD5 header; a write failure goes to onIoError and nothing is sent.
            okio.Buffer buffer = new okio.Buffer();
            try {
                requestBody.writeTo(buffer);
            } catch (IOException e) {
                if (callback != null) {
                    callback.onIoError(e);
                }
                return;
            }
            // For JSON bodies bodyHeaders stays null, and the signer receives only the body text.
            bodyHeaders = new HashMap<>();
            bodyHeaders.put(RequestSigner.CONTENT_TYPE, String.valueOf(requestBody.contentType()));
            bodyHeaders.put(RequestSigner.CONTENT_MD5, RequestSigner.md5Base64(buffer.readByteArray()));
        }

        // 添加签名头
        Map<String, Object> headers = signer.buildAuthHeaders(AppContext.getInstance().getContext(),
                request.getTag(), request.getMethod(), body, bodyHeaders);
        // Without signature headers nothing is sent; the callback gets an I/O error.
        if (headers == null) {
            if (callback != null) {
                callback.onIoError(new IOException("request signing failed"));
            }
            return;
        }
        // Each header value goes through String.valueOf, so a null value is sent as the text
        // "null".
        for (Map.Entry<String, Object> entry : headers.entrySet()) {
            builder.addHeader(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // The body is attached with the request's own method, the same method that was passed to
        // the signer.
        builder.method(request.getMethod(), requestBody);

        HttpSyncManager.getInstance().enqueue(builder.build(), new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                // 调用回调
                if (callback != null) {
                    callback.onIoError(e);
                }
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                // 调用回调
                if (callback != null) {
                    // Any HTTP status, not only 2xx, reaches load with its text; string() reads
                    // and closes the body.
                    okhttp3.ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        String text = responseBody.string();
                        callback.load(text);
                    } else {
                        callback.onIoError(new IOException("empty response"));
                    }
                } else {
                    // With no callback the response is still closed so that its connection is
                    // released.
                    response.close();
                }
            }
        });
    }

    /**
     * 创建 json 形式的 RequestBody
     */
    public static okhttp3.RequestBody jsonBody(String body) {
        // Used whenever the request has no files attached.
        return new JsonRequestBody(body);
    }

    /**
     * 创建 multipart/form-data 形式的 RequestBody
     */
    public static okhttp3.RequestBody multipartBody(String body, Map<String, File> fileMap) {
        return new MultipartRequestBody(body, fileMap);
    }
}
