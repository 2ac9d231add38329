package app.core.verify.api;

/**
 * Gets the outcome of a verification with its error code and message.
 */
public interface VerifyListener {
    void onResult(AuditStatus status, String code, String message);
}
