package app.request;

import java.io.File;
import java.util.Map;

/**
 * One server call: the request class carrying @Api, its JSON payload and files to upload.
 */
public class PreloadTask {
    public final Class<? extends RequestBase> api;
    public final Object payload;
    public final Map<String, File> files;

    public PreloadTask(Class<? extends RequestBase> api, Object payload, Map<String, File> files) {
        this.api = api;
        this.payload = payload;
        this.files = files;
    }
}
