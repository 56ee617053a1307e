package app.order.callback;

import app.main.core.network.api.ApiManager;
import app.net.client.ApiService;

/**
 * Model of the auction (bidding) requests: the shared ApiService.
 */
public class NFTAuctionModel {
    public ApiService api = ApiManager.getApiService();
}
