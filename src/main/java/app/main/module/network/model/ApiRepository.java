package app.main.module.network.model;

import app.main.core.network.api.ApiManager;
import app.net.client.ApiService;

/**
 * Repository the account presenters send requests through: the shared ApiService.
 */
public class ApiRepository {
    public ApiService apiService = ApiManager.getApiService();
}
