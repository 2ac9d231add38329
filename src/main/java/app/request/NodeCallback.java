package app.request;

/**
 * How a step's outcome reaches its ChainNode: onSuccess runs the next node, onFailure stops the
 * chain and hands the step's result (NodeContext.getResult) to the handler, onMessage reports an
 * error of the named step, onComplete ends the run without a report.
 */
public interface NodeCallback {
    void onSuccess(Message2 message);

    void onFailure(Message2 message);

    void onMessage(Message2 message, String triggerNode);

    void onComplete();
}
