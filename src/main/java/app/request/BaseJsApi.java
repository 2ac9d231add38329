package app.request;

import android.content.Context;
import android.util.Log;

import app.jsbridge.JsBridgeCallback;
import app.jsbridge.JsParams;
import app.jsbridge.JsResult;

/**
 * A JS bridge API: ServiceRegistry makes one per call and calls handle. Subclasses answer through
 * the callback; sendResult and respond log the outcome of the call.
 */
public abstract class BaseJsApi {
    public static final String TAG = "JsApi";
    public Context context;

    public boolean handle(Context context, String data, JsBridgeCallback callback) {
        this.context = context;
        return execute(data, callback);
    }

    public abstract String getTopic();

    public abstract boolean execute(String data, JsBridgeCallback callback);

    /**
     * Answers callback with {"errorMsg": message} and gives those params back.
     */
    public JsParams buildError(JsBridgeCallback callback, String message) {
        JsParams params = new JsParams();
        params.put("errorMsg", message);
        callback.respond(params);
        return params;
    }

    public void sendFailure(JsBridgeCallback callback) {
        sendResult(buildError(callback, "PARAMS_ERROR"), false);
    }

    public void sendResult(JsParams params, boolean success) {
        Log.i(TAG, getTopic() + (success ? " success: " : " failure: ") + params);
    }

    public void respond(JsResult result, boolean success) {
        Log.i(TAG, getTopic() + (success ? " success: " : " failure: ") + result);
    }

    public void logError(String message, Exception e) {
        Log.e(TAG, message, e);
    }
}
