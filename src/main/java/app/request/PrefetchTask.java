/*
 * Task that passes only when the run's result holds a submit task, as ContextHandler sets;
 * createResult, read after execute, gives AUDIT_NOT, else AUDIT_EXCEPTION with "-10002".
 */
package app.request;

import app.core.verify.api.AuditStatus;

/**
 * Passes when the run has its submit task ready.
 */
public class PrefetchTask extends BaseTask {

    @Override
    public boolean execute(NodeContext context) {
        isSuccessful = context.result != null && context.result.getTask() != null;
        return isSuccessful;
    }

    @Override
    public TaskResult createResult() {
        return isSuccessful ? new TaskResult(AuditStatus.AUDIT_NOT, "0", "")
                : new TaskResult(AuditStatus.AUDIT_EXCEPTION, "-10002", "no submit task");
    }
}
