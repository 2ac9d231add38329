/*
 * RPC proxy whose invoker is a new VerifyApiClient on each call.
 */
package app.request;

public class DefaultRpcProxy extends RpcProxyBase {

    @Override
    public RpcInvoker createInvoker() {
        return new VerifyApiClient();
    }
}
