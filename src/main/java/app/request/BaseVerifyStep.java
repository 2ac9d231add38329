/*
 * Template for one step in the verify chain. run stores the node context, logs the begin event and
 * calls the subclass's execute. Whatever execute reports is turned into a stored task result and a
 * move on the NodeCallback. Each of the four outcomes first runs end, which logs the end event
 * with getLogParams and then calls release.
 */
package app.request;

import android.content.Context;

import java.io.IOException;

import app.core.verify.api.AuditStatus;

/**
 * A step of the verify chain. run() logs the step's begin and end events in the session and turns
 * what execute() reports into the chain's moves (see StepCallback and NodeCallback).
 */
public abstract class BaseVerifyStep {
    public final Context context;
    /**
     * Set by run; end and initSession both read it, so neither works before run has been called.
     */
    public NodeContext nodeContext;

    public BaseVerifyStep(Context context) {
        this.context = context;
    }

    public void run(final NodeContext nodeContext, final NodeCallback callback) {
        this.nodeContext = nodeContext;
        nodeContext.session.log(getBeginEvent(), null);
        execute(nodeContext, new StepCallback() {
            @Override
            public void onSuccess(VerifyResponse response) {
                end();
                // A reply carrying an audit verdict ends the chain early. The session is marked
                // submitted, the verdict is stored, and onFailure is sent even though the call
                // succeeded.
                if (response != null && response.getData() != null && response.getData().audit != null) {
                    nodeContext.session.setSubmitted(true);
                    nodeContext.putResult(getType(), response.toTaskResult(AuditStatus.AUDIT_EXCEPTION));
                    callback.onFailure(getType());
                } else {
                    callback.onSuccess(getType());
                }
            }

            @Override
            public void onError(IOException e) {
                end();
                // An I/O error is stored as AUDIT_EXCEPTION with code -10300 and the exception
                // message; String.valueOf turns a null message into "null".
                nodeContext.putResult(getType(), new BaseTask.TaskResult(AuditStatus.AUDIT_EXCEPTION,
                        "-10300", String.valueOf(e.getMessage())));
                callback.onMessage(getType(), getName());
            }

            @Override
            public void onFailure(VerifyResult result) {
                end();
                // Without a result the step still records AUDIT_FAIL with code -1 and an empty
                // message, so the node always gets an entry.
                nodeContext.putResult(getType(), result == null
                        ? new BaseTask.TaskResult(AuditStatus.AUDIT_FAIL, "-1", "")
                        : result.toTaskResult(AuditStatus.AUDIT_FAIL));
                callback.onFailure(getType());
            }

            @Override
            public void onComplete() {
                end();
                callback.onComplete();
            }
        });
    }

    private void end() {
        nodeContext.session.log(getEndEvent(), getLogParams());
        release();
    }

    /**
     * Marks this step as the session's current one.
     */
    public void initSession() {
        nodeContext.session.currentStep = getType();
    }

    public abstract void execute(NodeContext nodeContext, StepCallback callback);

    public abstract String getName();

    public abstract StepType getType();

    /**
     * Events are the step name plus a suffix. For example, a step named "Check" logs "CheckBegin"
     * and "CheckEnd".
     */
    public String getBeginEvent() {
        return getName() + "Begin";
    }

    public String getEndEvent() {
        return getName() + "End";
    }

    public String getLogParams() {
        return null;
    }

    public void release() {
    }
}
