/*
 * OkHttp request body that wraps a plain body built from the JSON string and forwards content
 * type, length and writing to it.
 */
package app.request;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A JSON request body; its content type is the one RequestSigner signs.
 */
public class JsonRequestBody extends RequestBody {
    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    public RequestBody body;
    public String json;

    public JsonRequestBody(String json) {
        // Null or empty JSON becomes an empty body of length zero instead of failing in getBytes.
        this.json = TextUtils.isEmpty(json) ? "" : json;
        this.body = RequestBody.create(JSON, this.json.getBytes());
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }
}
