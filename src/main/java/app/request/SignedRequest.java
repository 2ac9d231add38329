/*
 * An auth-required request that takes its body from AppContext's pending body rather than from
 * RequestBase. Each getBody call reads that body and then clears it.
 */
package app.request;

import android.content.Context;

public class SignedRequest extends RequestBase {

    public SignedRequest(Context context, String path, String method, String contentType) {
        super(context, path, method, contentType);
    }

    public SignedRequest(Context context, String path, String method, String contentType,
                         byte[] content) {
        super(context, path, method, contentType, content);
    }

    @Override
    public byte[] getBody() {
        String body = AppContext.getInstance().getPendingBody();
        // the pending body is consumed once it has been read
        AppContext.getInstance().clearPendingBody();
        // The bytes use the platform default charset; with no pending body the result is null.
        return body == null ? null : body.getBytes();
    }

    @Override
    public boolean isAuthRequired() {
        return true;
    }
}
