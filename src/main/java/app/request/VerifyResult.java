package app.request;

/**
 * The flow's result: the submit task to send, then the server's reply parsed into it.
 */
public class VerifyResult extends VerifyResponse {
    public transient PreloadTask task;

    public VerifyResult() {
    }

    public VerifyResult(PreloadTask task) {
        this.task = task;
    }

    public PreloadTask getTask() {
        return task;
    }
}
