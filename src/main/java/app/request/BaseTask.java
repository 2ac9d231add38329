/*
 * Base type for tasks: prepare has a default that accepts every call, execute is supplied by
 * subclasses and receives the shared NodeContext, and createResult packs the outcome into a
 * TaskResult of audit status, error code and error message.
 */
package app.request;

import android.content.Context;
import android.os.Bundle;

import app.core.verify.api.AuditStatus;

import java.io.Serializable;

public abstract class BaseTask implements Serializable {

    /**
     * Starts false and nothing in this class sets it, so subclasses are in charge of updating it.
     */
    public boolean isSuccessful = false;

    /**
     * The default returns true without touching the context, the foreground flag, the args or the
     * callback.
     */
    public boolean prepare(Context context,
                           boolean isForeground,
                           Callback callback,
                           Object... args) {
        return true;
    }

    public abstract boolean execute(NodeContext context);

    public PreloadTask getExtraTask() {
        return null;
    }

    public Bundle toBundle() {
        return new Bundle();
    }

    public abstract TaskResult createResult();

    public interface Callback {
        void onResult(Object... args);
    }

    public static class TaskResult implements Serializable {
        public AuditStatus audit;
        public String errorCode;
        public String errorMsg;

        public TaskResult(AuditStatus audit, String errorCode, String errorMsg) {
            this.audit = audit;
            this.errorCode = errorCode;
            this.errorMsg = errorMsg;
        }
    }
}
