package app.request;

/**
 * ChainNode calls this only from its topmost node, for failures, messages and chain end.
 */
public interface BusinessHandler {

    void handle(Message2 message, NodeContext context);

    void handleMessage(Message2 message, NodeContext context, String triggerNode);

    void handleCancel(NodeContext context);

}
