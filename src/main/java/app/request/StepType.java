package app.request;

/**
 * Kind of a verify step, also the key of its result in NodeContext.
 */
public enum StepType {
    LIVENESS,
    CONTEXT,
    CHECK,
    REPORT,
    SUBMIT
}
