package lib.network.api.mvp.model.nft.blindbox;

import app.main.core.network.api.ApiManager;
import app.net.client.ApiService;

/**
 * Model of the my-blind-boxes request: the shared ApiService.
 */
public class DiscoverViewMyBlindBoxSModel {
    public ApiService api = ApiManager.getApiService();
}
