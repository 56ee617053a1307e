package lib.network.api.mvp.model.nft.bidrecord;

import app.main.core.network.api.ApiManager;
import app.net.client.ApiService;

/**
 * Model of the my-bid-record request: the shared ApiService.
 */
public class MyBidRecordModel {
    public ApiService api = ApiManager.getApiService();
}
