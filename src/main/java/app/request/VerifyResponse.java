/*
 * Verify server reply: isSuccess is true only for code 200, and toTaskResult turns the reply into
 * a task result holding the verdict, the error code as text and the message.
 */
package app.request;

import java.io.Serializable;

import app.core.verify.api.AuditStatus;

/**
 * Reply of the verify server: {"code":200,"msg":...,"data":{"audit":"AUDIT_PASS"|...}}. The call
 * worked when code is 200; data.audit is the verdict.
 */
public class VerifyResponse extends Result {
    public int code;
    public String msg;
    public Data data;
    public int errorCode;

    public static class Data implements Serializable {
        public AuditStatus audit;
    }

    @Override
    public boolean isSuccess() {
        return code == 200;
    }

    public Data getData() {
        return data;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public BaseTask.TaskResult toTaskResult(AuditStatus fallback) {
        // A missing data or audit uses fallback, and a null msg becomes an empty string.
        AuditStatus audit = data != null && data.audit != null ? data.audit : fallback;
        return new BaseTask.TaskResult(audit, String.valueOf(errorCode), msg == null ? "" : msg);
    }
}
