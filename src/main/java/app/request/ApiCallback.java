package app.request;

import java.io.IOException;

/**
 * Reply of an ApiClient call: onSuccess when the call worked, onFailure when the server refused
 * it, onError on an I/O error.
 */
public abstract class ApiCallback {
    public VerifyResult result;

    public ApiCallback(VerifyResult result) {
        this.result = result;
    }

    public abstract void onError(IOException e);

    public abstract void onSuccess(VerifyResponse response);

    public abstract void onFailure(VerifyResponse response);
}
