package app.network.view.account;

import app.net.mvp.api.base.ApiView;

/**
 * A screen that binds an Alipay account through AccountBindPresenter.
 */
public interface AccountBindView extends ApiView {

    /**
     * The account has been bound; data is the server's message and may be null. Screens name
     * this differently; the default calls the other name.
     */
    default void onBindResult(String data) {
        onLoadSuccess(data);
    }

    default void onLoadSuccess(String data) {
    }
}
