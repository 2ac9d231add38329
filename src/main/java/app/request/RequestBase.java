package app.request;

import android.content.Context;

import app.net.annotation.Secure;

/**
 * A server request: path, method, content type and body. Request classes that only carry @Api
 * use the no-arg constructor.
 */
public class RequestBase {
    public Context context;
    public String path;
    public String method;
    public String contentType;
    public byte[] content;

    public RequestBase() {
    }

    public RequestBase(Context context, String path, String method, String contentType) {
        this(context, path, method, contentType, null);
    }

    public RequestBase(Context context, String path, String method, String contentType, byte[] content) {
        this.context = context;
        this.path = path;
        this.method = method;
        this.contentType = contentType;
        this.content = content;
    }

    public byte[] getBody() {
        return content;
    }

    /**
     * Whether the request must be signed: true for @Secure request classes.
     */
    public boolean isAuthRequired() {
        return getClass().isAnnotationPresent(Secure.class);
    }
}
