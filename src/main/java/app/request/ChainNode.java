/*
 * Links verification steps into a chain and runs them one after another on a shared NodeContext.
 * execute runs this node's step; on success it advances the context and executes the next node,
 * and when there is no next node it cancels the chain. Failures, messages and that end-of-chain
 * cancel climb through the parent links to the topmost node, and that node's fallback handler
 * receives them. onComplete goes straight to context.complete and does not walk the chain.
 */
package app.request;

public class ChainNode {
    public static final String NODE_NAME = "BusinessNode";

    /**
     * Set and read only through the accessors; nothing in this class uses it to order nodes.
     */
    public int priority;
    /**
     * Upward link used to pass events up; a null parent marks the node whose fallback handles
     * them. Parent and next are set separately and need not mirror each other.
     */
    public ChainNode parent;
    public ChainNode next;

    public BaseVerifyStep step;

    /**
     * Read only on a node with no parent, so a fallback set on an inner node is never reached by
     * dispatch, sendMessage or cancel.
     */
    public BusinessHandler fallback;

    public ChainNode(BaseVerifyStep step) {
        this.step = step;
    }

    public ChainNode(BaseVerifyStep step, BusinessHandler fallback) {
        this.step = step;
        this.fallback = fallback;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setParent(ChainNode parent) {
        this.parent = parent;
    }

    public void setNext(ChainNode next) {
        this.next = next;
    }

    public void execute(final NodeContext context) {
        step.run(context, new NodeCallback() {
            @Override
            public void onSuccess(StepType type) {
                // moveNext runs before the next node executes, so the next step sees the advanced
                // position. When next is null, the cancel climbs to the top fallback's
                // handleCancel.
                if (getNext(ChainNode.this) != null) {
                    // 执行下个节点
                    context.moveNext();
                    getNext(ChainNode.this).execute(context);
                } else {
                    // 结束整个链路
                    cancelNode(ChainNode.this, context);
                }
            }

            @Override
            public void onFailure(StepType type) {
                // Example: if C's parent is B and B's parent is A, which has no parent, a failure
                // in C travels C to B to A, and A's fallback.handle receives it.
                dispatchNode(ChainNode.this, type, context);
            }

            @Override
            public void onMessage(StepType type, String triggerNode) {
                sendMessageNode(ChainNode.this, type, context, triggerNode);
            }

            @Override
            public void onComplete() {
                context.complete();
            }
        });
    }

    /**
     * These static helpers only forward to the instance methods; getNext does not check node for
     * null.
     */
    public static ChainNode getNext(ChainNode node) {
        return node.next;
    }

    public static void cancelNode(ChainNode node, NodeContext context) {
        node.cancel(context);
    }

    public static void dispatchNode(ChainNode node, StepType type, NodeContext context) {
        node.dispatch(type, context);
    }

    public static void sendMessageNode(ChainNode node, StepType type, NodeContext context, String triggerNode) {
        node.sendMessage(type, context, triggerNode);
    }

    /**
     * When the topmost node has no fallback, the failure, message event or cancel is dropped
     * without error.
     */
    private void dispatch(StepType type, NodeContext context) {
        // Recursion depth equals the number of parent links above this node, so parent links must
        // not form a cycle.
        if (this.parent != null) {
            this.parent.dispatch(type, context);
        } else if (fallback != null) {
            fallback.handle(type, context);
        }
    }

    private void sendMessage(StepType type, NodeContext context, String triggerNode) {
        if (this.parent != null) {
            this.parent.sendMessage(type, context, triggerNode);
        } else if (fallback != null) {
            fallback.handleMessage(type, context, triggerNode);
        }
    }

    private void cancel(NodeContext context) {
        if (this.parent != null) {
            this.parent.cancel(context);
        } else if (fallback != null) {
            fallback.handleCancel(context);
        }
    }
}
