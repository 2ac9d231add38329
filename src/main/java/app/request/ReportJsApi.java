/*
 * Handles the "report" bridge topic by logging the page's event into the current session and then
 * replying {"result": "success"}; data that fails to parse gets a failure reply instead.
 */
package app.request;

import org.json.JSONException;
import org.json.JSONObject;

import app.jsbridge.JsBridgeCallback;
import app.jsbridge.JsParams;

/**
 * Adds the page's {"event": ..., "params": ...} to the session's log, which goes to the server
 * with the submit.
 */
@JsTopic(topic = "report")
public class ReportJsApi extends BaseJsApi {

    @Override
    public String getTopic() {
        return "report";
    }

    @Override
    public boolean execute(String data, JsBridgeCallback callback) {
        try {
            JSONObject object = new JSONObject(data);
            // A missing "event" key throws JSONException and takes the failure path; a missing
            // "params" key logs null.
            AppContext.getInstance().getSession().log(object.getString("event"), object.optString("params", null));
        } catch (JSONException e) {
            logError("ReportJsApi parse params error", e);
            sendFailure(callback);
            return false;
        }
        JsParams params = new JsParams();
        params.put("result", "success");
        callback.respond(params);
        sendResult(params, true);
        return true;
    }
}
