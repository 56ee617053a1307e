package app.profile.callback;

import app.main.core.network.api.ApiManager;
import app.net.client.ApiService;

/**
 * Repository of the theme detail request: the shared ApiService.
 */
public class ThemeDetailRepository {
    public ApiService apiService = ApiManager.getApiService();
}
