package app.net.model;

import app.main.core.network.api.ApiManager;
import app.net.client.ApiService;

/**
 * Model of the check-token request: the shared ApiService.
 */
public class CheckTokenModel {
    public ApiService api = ApiManager.getApiService();
}
