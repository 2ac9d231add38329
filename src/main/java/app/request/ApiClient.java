package app.request;

/**
 * Sends a task to the verify server.
 */
public interface ApiClient {
    void execute(PreloadTask task, ApiCallback callback);
}
