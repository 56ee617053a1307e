package app.client.main.network.model.banner;

import app.main.core.network.api.ApiManager;
import app.net.client.ApiService;

/**
 * Model of the banner requests: the shared ApiService.
 */
public class BannerModel {
    public ApiService apiService = ApiManager.getApiService();
}
