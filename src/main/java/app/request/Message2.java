package app.request;

/**
 * Kind of a verify step, also the key of its result in NodeContext.
 */
public enum Message2 {
    LIVENESS,
    CONTEXT,
    CHECK,
    REPORT,
    SUBMIT
}
