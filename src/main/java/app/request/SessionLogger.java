package app.request;

/**
 * Log of a verify session's events.
 */
public interface SessionLogger {
    void log(String event, String params);
}
