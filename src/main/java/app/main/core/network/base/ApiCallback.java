package app.main.core.network.base;

import app.common.lib.net.request.RequestHelper;
import app.main.core.network.api.ApiManager;
import app.net.client.ApiService;
import core.app.main.network.base.ApiCallback2;

/**
 * An ApiCallback2 that also carries the shared ApiService, so it serves both as the observer of a
 * call and, created with no arguments, as the model presenters send their requests through
 * ({@code service}, {@code apiService} and {@code api} are the same service).
 */
public class ApiCallback<T> extends ApiCallback2<T> {

    public ApiService service = ApiManager.getApiService();
    public ApiService apiService = service;
    public ApiService api = service;

    /** A model only: no helper and no loading hint. */
    public ApiCallback() {
        this(null, false, "", "");
    }

    public ApiCallback(RequestHelper requestHelper, boolean showLoading, String loadingMessage, String requestInfo) {
        super(requestHelper, showLoading, loadingMessage, requestInfo);
    }
}
