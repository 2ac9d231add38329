/*
 * Wraps an OkHttp multipart form. Each map entry becomes a file part named by its key, followed by
 * one part holding the JSON text. contentType and writeTo delegate to the built body.
 */
package app.request;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSink;

public class MultipartRequestBody extends RequestBody {
    public RequestBody body = null;
    public String json = "";

    public MultipartRequestBody(String json, Map<String, File> map) {
        // Null or empty JSON is replaced by an empty object, so the trailing JSON part is always
        // present.
        if (TextUtils.isEmpty(json)) {
            json = "{}";
        }
        // Must be set before buildMultipart runs, because that method reads this.json when adding
        // the JSON part.
        this.json = json;
        this.body = buildMultipart(map);
    }

    private RequestBody buildMultipart(Map<String, File> map) {
        MultipartBody.Builder multipart = new MultipartBody.Builder();
        multipart.setType(MultipartBody.FORM);
        // A null map throws NullPointerException here. An empty map yields a form with only the
        // JSON part.
        for (Map.Entry<String, File> entry : map.entrySet()) {
            String key = entry.getKey();
            File value = entry.getValue();
            multipart.addFormDataPart(key, value.getName(), create(MediaType.parse("multipart/form-data"), value));
        }
        multipart.addPart(new JsonRequestBody(this.json).body);
        return multipart.build();
    }

    @Override
    public MediaType contentType() {
        RequestBody requestBody = this.body;
        if (requestBody == null) {
            return null;
        }
        return requestBody.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        if (sink == null) {
            return;
        }
        this.body.writeTo(sink);
    }
}
