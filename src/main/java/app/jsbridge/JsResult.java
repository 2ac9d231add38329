package app.jsbridge;

/**
 * The text result of a JS bridge call.
 */
public class JsResult {
    public final String result;

    public JsResult(String result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return result;
    }
}
