package app.request;

import java.util.EnumMap;
import java.util.Map;

import app.core.verify.api.AuditStatus;

/**
 * State of one run of the verify chain.
 */
public class NodeContext {
    public VerifySession session;
    public VerifyResult result;
    public int step;
    public boolean completed;
    public final Map<StepType, BaseTask.TaskResult> results = new EnumMap<>(StepType.class);

    public NodeContext(VerifySession session) {
        this.session = session;
    }

    public void moveNext() {
        step++;
    }

    public void complete() {
        completed = true;
    }

    public void putResult(StepType type, BaseTask.TaskResult taskResult) {
        results.put(type, taskResult);
    }

    /**
     * The result the step of this type ended with; a step that left none counts as an exception.
     */
    public BaseTask.TaskResult getResult(StepType type) {
        BaseTask.TaskResult taskResult = results.get(type);
        return taskResult != null ? taskResult
                : new BaseTask.TaskResult(AuditStatus.AUDIT_EXCEPTION, "-1", "no result of " + type);
    }
}
