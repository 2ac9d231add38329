/*
 * Builds a verification pipeline in the constructor and runs it on start or execute, while a
 * ResultForwarder turns pipeline outcomes into VerifyListener.onResult calls. The default chain
 * runs liveness, context, check, report and submit. Waiting-for-finish mode starts at the context
 * handler and leaves out the liveness and submit steps. If setup throws IllegalAccessException,
 * the trace is printed and the field keeps whatever pipeline was assigned.
 */
package app.request;

import android.content.Context;

import app.core.verify.api.AuditStatus;
import app.core.verify.api.VerifyListener;

public class VerifyFlow {

    public static final String TAG = "L";

    public VerifyPipeline pipeline;

    public VerifyFlow(Context context, VerifyListener listener) {
        this(context, listener, false);
    }

    /**
     * 执行步骤，开始流程
     */
    public void start() {
        // Starting passes a null payload, while resuming through execute may pass one.
        execute(null);
    }

    /**
     * 恢复执行
     */
    public void execute(EmptyPayload payload) {
        // A null pipeline makes both start and execute do nothing.
        if (pipeline != null) {
            pipeline.run(payload);
        }
    }

    public VerifyFlow(Context context, VerifyListener listener, boolean needWaitingForFinish) {
        try {
            pipeline = new VerifyPipeline();
            if (needWaitingForFinish) {
                pipeline.start(new ContextHandler(context), new ResultForwarder(listener))
                        .then(new CheckStep(context))
                        .then(new ReportStep(context));
            } else {
                pipeline.start(new LivenessStep(context), new ResultForwarder(listener))
                        .then(new ContextHandler(context))
                        .then(new CheckStep(context))
                        .then(new ReportStep(context))
                        .then(new SubmitStep(context));
            }

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public class ResultForwarder implements BusinessHandler {

        public VerifyListener listener;

        public ResultForwarder(VerifyListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(StepType type, NodeContext nodeContext, String message) {
            // Message-based errors are always reported as AUDIT_EXCEPTION with code "-10300" and
            // the message after "Network Failure: ".
            if (listener != null) {
                listener.onResult(AuditStatus.AUDIT_EXCEPTION, String.valueOf(-10300), "Network Failure: " + message);
            }
        }

        @Override
        public void handle(StepType type, NodeContext context) {
            // The result recorded for this step type supplies the audit status, code and message.
            BaseTask.TaskResult result = context.getResult(type);
            if (listener != null) {
                listener.onResult(result.audit, result.errorCode, result.errorMsg);
            }
        }

        @Override
        public void handleCancel(NodeContext context) {
            // Cancellation reports AUDIT_NOT with code "0" and an empty message.
            if (listener != null) {
                listener.onResult(AuditStatus.AUDIT_NOT, String.valueOf(0), "");
            }
        }
    }
}
