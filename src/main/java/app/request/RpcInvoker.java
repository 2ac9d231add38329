/*
 * Contract for an object that sends an HttpRequest, reports the outcome to a LoadCallback, and
 * gives its name through getName.
 */
package app.request;

public abstract class RpcInvoker {

    public static final String NAME = "AbsRPCInvoker";

    public abstract void invoke(HttpRequest request, LoadCallback callback);

    public abstract String getName();

}
