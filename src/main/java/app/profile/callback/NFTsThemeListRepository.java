package app.profile.callback;

import app.main.core.network.api.ApiManager;
import app.net.client.ApiService;

/**
 * Repository of the NFTs-by-theme list request: the shared ApiService.
 */
public class NFTsThemeListRepository {
    public ApiService apiService = ApiManager.getApiService();
}
