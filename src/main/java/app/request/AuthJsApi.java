/*
 * Handles the bridge's auth topic. It reads verifyToken from the JSON data, replaces AppContext's
 * session with a new one for that token, and echoes the token back to the page.
 */
package app.request;

import org.json.JSONException;
import org.json.JSONObject;

import app.jsbridge.JsBridgeCallback;
import app.jsbridge.JsParams;

/**
 * Starts a verification for the page's {"verifyToken": ...}.
 */
@JsTopic(topic = "auth")
public class AuthJsApi extends BaseJsApi {

    @Override
    public String getTopic() {
        return "auth";
    }

    @Override
    public boolean execute(String data, JsBridgeCallback callback) {
        String token;
        try {
            // Non-JSON data or a missing key throws JSONException. The page then gets {"errorMsg":
            // "PARAMS_ERROR"} and the call returns false.
            token = new JSONObject(data).getString("verifyToken");
        } catch (JSONException e) {
            logError("AuthJsApi parse params error", e);
            sendFailure(callback);
            return false;
        }
        AppContext.getInstance().startSession(token);
        JsParams params = new JsParams();
        params.put("verifyToken", token);
        callback.respond(params);
        sendResult(params, true);
        return true;
    }
}
