package app.request;

/**
 * Builds the verify chain (start, then then...) and runs it on one NodeContext, so a later run
 * resumes the same session.
 */
public class VerifyPipeline {
    public ChainNode head;
    public ChainNode tail;
    public NodeContext context;

    public VerifyPipeline start(BaseVerifyStep step, BusinessHandler handler) {
        head = new ChainNode(step, handler);
        tail = head;
        return this;
    }

    public VerifyPipeline then(BaseVerifyStep step) throws IllegalAccessException {
        if (tail == null) {
            throw new IllegalAccessException("then() before start()");
        }
        ChainNode node = new ChainNode(step);
        node.setPriority(tail.getPriority() + 1);
        node.setParent(tail);
        tail.setNext(node);
        tail = node;
        return this;
    }

    public void run(EmptyPayload payload) {
        if (head == null) {
            return;
        }
        if (context == null) {
            context = new NodeContext(AppContext.getInstance().getSession());
        }
        context.step = 0;
        context.completed = false;
        head.execute(context);
    }
}
