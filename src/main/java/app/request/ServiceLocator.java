package app.request;

/**
 * Holds the SDK's ApiClient, made by the plugin factory's RPC proxy on first use.
 */
public class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();
    private ApiClient apiClient;

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public synchronized ApiClient getApiClient() {
        if (apiClient == null) {
            apiClient = new DefaultRpcProxy().getProxy();
        }
        return apiClient;
    }
}
