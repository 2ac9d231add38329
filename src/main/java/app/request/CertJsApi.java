package app.request;

import app.jsbridge.JsBridgeCallback;

/**
 * certificate capture: the engine for it is part of the vendor SDK this build lacks, so the page is told
 * "NOT_SUPPORTED".
 */
@JsTopic(topic = "cert")
public class CertJsApi extends BaseJsApi {

    @Override
    public String getTopic() {
        return "cert";
    }

    @Override
    public boolean execute(String data, JsBridgeCallback callback) {
        sendResult(buildError(callback, "NOT_SUPPORTED"), false);
        return false;
    }
}
