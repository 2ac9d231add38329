package app.core.verify.api;

/**
 * Outcome of a verification.
 */
public enum AuditStatus {
    AUDIT_PASS,
    AUDIT_FAIL,
    AUDIT_NOT,
    AUDIT_EXCEPTION
}
