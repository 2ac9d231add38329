package app.request;

/**
 * Listener for an upload: progress with two byte counts, success with the resulting URI, error
 * with a message, and cancellation.
 */
public interface UploadCallback {

    void onProgress(long totalBytes, long totalSize);

    void onSuccess(String uri);

    void onError(String message);

    void onCancel();

}
