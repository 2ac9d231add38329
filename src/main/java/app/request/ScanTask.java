/*
 * Task that passes only when the session has a face image that is an existing regular file;
 * createResult, read after execute, gives AUDIT_NOT, else AUDIT_EXCEPTION with "-10101".
 */
package app.request;

import app.core.verify.api.AuditStatus;

/**
 * Passes when the session has its face photo.
 */
public class ScanTask extends BaseTask {

    @Override
    public boolean execute(NodeContext context) {
        isSuccessful = context.session != null && context.session.faceImage != null && context.session.faceImage.isFile();
        return isSuccessful;
    }

    @Override
    public TaskResult createResult() {
        return isSuccessful ? new TaskResult(AuditStatus.AUDIT_NOT, "0", "")
                : new TaskResult(AuditStatus.AUDIT_EXCEPTION, "-10101", "no face image");
    }
}
