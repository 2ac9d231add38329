package app.modules.verify;

/**
 * Gets the outcome of a real-name verification: 1 passed, 2 failed, -1 not audited (cancelled).
 */
public interface AuthResultListener {
    void onAuthResult(int result);
}
