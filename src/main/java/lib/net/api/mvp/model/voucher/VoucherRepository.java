package lib.net.api.mvp.model.voucher;

import app.main.core.network.api.ApiManager;
import app.net.client.ApiService;

/**
 * Repository of the voucher list request: the shared ApiService.
 */
public class VoucherRepository {
    public ApiService apiService = ApiManager.getApiService();
}
