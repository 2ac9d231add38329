package app.request;

/**
 * How a step's outcome reaches its ChainNode: onSuccess runs the next node, onFailure stops the
 * chain and hands the step's result (NodeContext.getResult) to the handler, onMessage reports an
 * error of the named step, onComplete ends the run without a report.
 */
public interface NodeCallback {
    void onSuccess(StepType type);

    void onFailure(StepType type);

    void onMessage(StepType type, String triggerNode);

    void onComplete();
}
