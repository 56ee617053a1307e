package app.client.main.network.model.find;

import app.main.core.network.api.ApiManager;
import app.net.client.ApiService;

/**
 * Model of the allocate-privileges request: the shared ApiService.
 */
public class AllocatePrivilegesModel {
    public ApiService apiService = ApiManager.getApiService();
}
