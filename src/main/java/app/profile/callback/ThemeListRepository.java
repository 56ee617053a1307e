package app.profile.callback;

import app.main.core.network.api.ApiManager;
import app.net.client.ApiService;

/**
 * Repository of the theme list request: the shared ApiService.
 */
public class ThemeListRepository {
    public ApiService apiService = ApiManager.getApiService();
}
