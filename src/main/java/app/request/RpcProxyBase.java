/*
 * Its constructor builds a dynamic ApiClient proxy whose calls go to an RpcInvocationHandler
 * wrapping the subclass's invoker. createInvoker runs inside the base constructor, before the
 * subclass's fields are initialised, so it must not rely on them.
 */
package app.request;

import java.lang.reflect.Proxy;

public abstract class RpcProxyBase {

    public ApiClient proxy = null;

    public RpcProxyBase() {
        proxy = (ApiClient) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ApiClient.class}, new RpcInvocationHandler(createInvoker()));
    }

    public ApiClient getProxy() {
        return proxy;
    }

    public abstract RpcInvoker createInvoker();

}
