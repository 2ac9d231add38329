/*
 * Task that passes only when the session exists and its verify token is non-empty; createResult,
 * read after execute, gives AUDIT_NOT with code "0", else AUDIT_EXCEPTION with "-10001".
 */
package app.request;

import app.core.verify.api.AuditStatus;

/**
 * Passes when the session has the server's verify token.
 */
public class LoginTask extends BaseTask {

    @Override
    public boolean execute(NodeContext context) {
        isSuccessful = context.session != null && !android.text.TextUtils.isEmpty(context.session.verifyToken);
        return isSuccessful;
    }

    @Override
    public TaskResult createResult() {
        return isSuccessful ? new TaskResult(AuditStatus.AUDIT_NOT, "0", "")
                : new TaskResult(AuditStatus.AUDIT_EXCEPTION, "-10001", "no verify token");
    }
}
