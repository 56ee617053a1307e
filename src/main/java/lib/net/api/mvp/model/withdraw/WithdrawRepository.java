package lib.net.api.mvp.model.withdraw;

import app.main.core.network.api.ApiManager;
import app.net.client.ApiService;

/**
 * Repository of the withdraw record request: the shared ApiService.
 */
public class WithdrawRepository {
    public ApiService apiService = ApiManager.getApiService();
}
