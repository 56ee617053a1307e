package app.client.main.network.model.proof;

import app.main.core.network.api.ApiManager;
import app.net.client.ApiService;

/**
 * Model of the proof-upload requests: the shared ApiService.
 */
public class UploadProofModel {
    public ApiService apiService = ApiManager.getApiService();
}
