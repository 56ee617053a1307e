package core.app.main.network.model.newmain;

import app.main.core.network.api.ApiManager;
import app.net.client.ApiService;

/**
 * Model of the home-page list request: the shared ApiService.
 */
public class NewMainListModel {
    public ApiService api = ApiManager.getApiService();
}
