package app.jsbridge;

/**
 * Answers a JS bridge call of a page.
 */
public interface JsBridgeCallback {
    void respond(JsParams params);

    void complete();
}
