package app.client.main.network.model.fee;

import app.main.core.network.api.ApiManager;
import app.net.client.ApiService;

/**
 * Model of the accounting-rules request: the shared ApiService.
 */
public class FeeModel {
    public ApiService apiService = ApiManager.getApiService();
}
