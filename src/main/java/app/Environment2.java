package app;

/**
 * Server environment of the verify SDK; DAILY and PRE are pre-release.
 */
public enum Environment2 {
    ONLINE,
    PRE,
    DAILY
}
