package app.main.core.network.api;

import app.lib.network.core.client.NetworkClient;
import app.net.client.ApiClient;
import app.net.client.ApiService;

/**
 * Gives out the app's ApiService. The service is made once, from the client that
 * ApiClient.ClientHolder builds, and shared by every model; {@code service} and
 * {@code apiService} are the same instance.
 */
public class ApiManager {

    private static ApiService shared;

    public ApiService service = getApiService();
    public ApiService apiService = service;

    /**
     * Null when ApiClient could not build its client (ApiClient logs the cause); callers then
     * fail on first use.
     */
    public static synchronized ApiService getApiService() {
        if (shared == null) {
            NetworkClient client = ApiClient.ClientHolder.instance.client;
            if (client != null) {
                shared = client.create(ApiService.class);
            }
        }
        return shared;
    }
}
