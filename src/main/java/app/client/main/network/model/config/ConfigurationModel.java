package app.client.main.network.model.config;

import app.main.core.network.api.ApiManager;
import app.net.client.ApiService;

/**
 * Model of the configuration (publicity) request: the shared ApiService.
 */
public class ConfigurationModel {
    public ApiService apiService = ApiManager.getApiService();
}
