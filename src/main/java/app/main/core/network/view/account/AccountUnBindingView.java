package app.main.core.network.view.account;

import app.net.mvp.api.base.ApiView;

/**
 * A screen that unbinds a third-party (Alipay) account.
 */
public interface AccountUnBindingView extends ApiView {

    /**
     * The account has been unbound; data is the server's message and may be null. Screens name
     * this differently; the default calls the other name.
     */
    default void onUnBindingSuccess(String data) {
        onRefreshRequested(data);
    }

    default void onRefreshRequested(String data) {
    }
}
