package app.request;

import app.jsbridge.JsBridgeCallback;

/**
 * face liveness detection: the engine for it is part of the vendor SDK this build lacks, so the page is told
 * "NOT_SUPPORTED".
 */
@JsTopic(topic = "face")
public class FaceJsApi extends BaseJsApi {

    @Override
    public String getTopic() {
        return "face";
    }

    @Override
    public boolean execute(String data, JsBridgeCallback callback) {
        sendResult(buildError(callback, "NOT_SUPPORTED"), false);
        return false;
    }
}
