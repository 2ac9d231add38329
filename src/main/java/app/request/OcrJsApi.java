package app.request;

import app.jsbridge.JsBridgeCallback;

/**
 * ID card OCR: the engine for it is part of the vendor SDK this build lacks, so the page is told
 * "NOT_SUPPORTED".
 */
@JsTopic(topic = "ocr")
public class OcrJsApi extends BaseJsApi {

    @Override
    public String getTopic() {
        return "ocr";
    }

    @Override
    public boolean execute(String data, JsBridgeCallback callback) {
        sendResult(buildError(callback, "NOT_SUPPORTED"), false);
        return false;
    }
}
