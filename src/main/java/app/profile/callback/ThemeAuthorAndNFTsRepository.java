package app.profile.callback;

import app.main.core.network.api.ApiManager;
import app.net.client.ApiService;

/**
 * Repository of the theme author-and-NFTs request: the shared ApiService.
 */
public class ThemeAuthorAndNFTsRepository {
    public ApiService apiService = ApiManager.getApiService();
}
