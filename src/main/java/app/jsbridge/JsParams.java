/*
 * Builds the JSON answer key by key; toString yields the text sent back.
 */
package app.jsbridge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JSON object a JS bridge call answers with.
 */
public class JsParams {
    public final JSONObject json = new JSONObject();

    public void put(String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // Rethrows as unchecked, so callers need no try block; JSONObject.put throws only for
            // problems such as a null key.
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
