/*
 * Handles the "config" bridge topic by replying with the environment's enum name and the SDK and
 * engine version constants, then recording the same params as a success.
 */
package app.request;

import app.jsbridge.JsBridgeCallback;
import app.jsbridge.JsParams;
import face.detect.config.VersionInfo;

/**
 * Answers the page with the SDK's environment and versions.
 */
@JsTopic(topic = "config")
public class ConfigJsApi extends BaseJsApi {

    @Override
    public String getTopic() {
        return "config";
    }

    @Override
    public boolean execute(String data, JsBridgeCallback callback) {
        JsParams params = new JsParams();
        // Assumes getEnvironment is non-null, since name() is called on it directly.
        params.put("environment", AppContext.getInstance().getEnvironment().name());
        params.put("sdkVersion", VersionInfo.SDK_VERSION);
        params.put("engineVersion", VersionInfo.ENGINE_VERSION);
        callback.respond(params);
        sendResult(params, true);
        return true;
    }
}
