/*
 * Dynamic-proxy handler behind ApiClient: Object methods are answered locally, and other calls
 * take a PreloadTask and an ApiCallback as their first two arguments. It builds an HttpRequest
 * from the task's @Api name and method, its payload as JSON and its files, sends it through the
 * invoker, and adapts the LoadCallback back to the ApiCallback.
 */
package app.request;

import android.text.TextUtils;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import app.net.annotation.Api;
import app.util.JsonUtils;

/**
 * Turns ApiClient.execute(task, callback) into an HttpRequest for the task's @Api path on the
 * server (AppContext's server URL, else the invoker's host) and sends it through the invoker.
 */
public class RpcInvocationHandler implements InvocationHandler {
    public final RpcInvoker invoker;

    public RpcInvocationHandler(RpcInvoker invoker) {
        this.invoker = invoker;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // equals, hashCode and toString are answered from the proxy's identity, so they never
        // reach the invoker.
        if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return "ApiClient(" + invoker.getName() + ")";
            }
        }
        PreloadTask task = (PreloadTask) args[0];
        final ApiCallback callback = (ApiCallback) args[1];
        // The task's request class must carry @Api; without it api is null and building the URL
        // throws.
        Api api = task.api.getAnnotation(Api.class);
        String host = AppContext.getInstance().getServerUrl();
        if (TextUtils.isEmpty(host)) {
            host = invoker.getName();
        }
        HttpRequest request = new HttpRequest.Builder()
                .setUrl(host + api.name())
                .setMethod(api.method().name())
                .setTag(api.name())
                .setBody(task.payload == null ? null : JsonUtils.toJson(task.payload))
                .setFiles(task.files)
                .build();
        LoadCallback loadCallback = new LoadCallback() {
            @Override
            public void onFailure(Result result) {
                // Failures that are not a VerifyResult are replaced by an empty one, so the
                // callback always gets that type.
                callback.onFailure(result instanceof VerifyResult ? (VerifyResult) result : new VerifyResult());
            }

            @Override
            public void onSuccess(Result result) {
                callback.onSuccess((VerifyResult) result);
            }

            @Override
            public void onError(IOException e) {
                callback.onError(e);
            }
        };
        loadCallback.setResultClass(VerifyResult.class);
        invoker.invoke(request, loadCallback);
        return null;
    }
}
