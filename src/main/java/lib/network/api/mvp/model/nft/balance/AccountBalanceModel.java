package lib.network.api.mvp.model.nft.balance;

import app.main.core.network.api.ApiManager;
import app.net.client.ApiService;

/**
 * Model of the account balance request: the shared ApiService.
 */
public class AccountBalanceModel {
    public ApiService api = ApiManager.getApiService();
}
