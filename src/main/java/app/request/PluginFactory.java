package app.request;

import android.content.Context;

/**
 * Supplies the API classes, task classes, session logger, RPC proxy and web view adapter that the
 * plugin layer uses; DefaultPluginFactory is one implementation.
 */
public interface PluginFactory {

    Class<? extends BaseJsApi>[] getRequestClasses();

    SessionLogger createSession();

    RpcProxyBase createProxy();

    Class<? extends BaseTask>[] getHandlerClasses();

    WebViewAdapter createWebViewAdapter(Context context);

}
