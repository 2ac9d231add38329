package app;

/**
 * Server environment of the verify SDK; DAILY and PRE are pre-release.
 */
public enum ServerEnvironment {
    ONLINE,
    PRE,
    DAILY
}
