package app.main.core.network.view.account;

import app.net.mvp.api.base.ApiView;

/**
 * A screen that sends a balance withdrawal to the bound third-party account.
 */
public interface AccountWithDrawView extends ApiView {

    /** The withdrawal has been accepted; msg is the server's reply as text. */
    void onWithdrawSuccess(String msg);

    /** The same result under the name AccountWithDrawCallback uses; it calls onWithdrawSuccess. */
    default void showBindingStatus(String msg) {
        onWithdrawSuccess(msg);
    }
}
