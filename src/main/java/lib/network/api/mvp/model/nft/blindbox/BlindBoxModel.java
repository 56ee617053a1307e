package lib.network.api.mvp.model.nft.blindbox;

import app.main.core.network.api.ApiManager;
import app.net.client.ApiService;

/**
 * Model of the blind box list request: the shared ApiService.
 */
public class BlindBoxModel {
    public ApiService api = ApiManager.getApiService();
}
