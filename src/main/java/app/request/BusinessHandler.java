package app.request;

/**
 * Receives the events that reach the top of a ChainNode chain: failures, messages naming the node
 * that raised them, and cancellation.
 */
public interface BusinessHandler {

    void handle(StepType type, NodeContext context);

    void handleMessage(StepType type, NodeContext context, String triggerNode);

    void handleCancel(NodeContext context);

}
