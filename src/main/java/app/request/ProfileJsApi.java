/*
 * Handles the "profile" bridge topic: it replies with the current session's verify token and its
 * submitted flag as the string "true" or "false", then records the same params as a success.
 */
package app.request;

import app.jsbridge.JsBridgeCallback;
import app.jsbridge.JsParams;

/**
 * Answers the page with the current session's verify token and state.
 */
@JsTopic(topic = "profile")
public class ProfileJsApi extends BaseJsApi {

    @Override
    public String getTopic() {
        return "profile";
    }

    @Override
    public boolean execute(String data, JsBridgeCallback callback) {
        VerifySession session = AppContext.getInstance().getSession();
        JsParams params = new JsParams();
        params.put("verifyToken", session.verifyToken);
        params.put("submitted", String.valueOf(session.isSubmitted()));
        callback.respond(params);
        sendResult(params, true);
        return true;
    }
}
