/*
 * Six work categories, each a user or worker side of order, task or recruit.
 */
package app.util;

public enum WorkType {
    USER_ORDER,
    WORKER_ORDER,
    USER_TASK,
    WORKER_TASK,
    USER_RECRUIT,
    WORKER_RECRUIT,
}
