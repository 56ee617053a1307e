package app.client.core.ui.view.account.balance;

import app.net.mvp.api.base.ApiView;

import com.gallatix.ubanquan.network.entity.nft.account_balance.AccountBalanceInfoEntity;

/**
 * The wallet side of a screen: the balance from AccountBalancePresenter and the trade-password
 * state, code and submit results from AccountPasswordPresenter.
 * <p>
 * Screens take these results under different names. Each presenter-facing method therefore calls
 * every name a screen uses for it, all of which are empty by default, and a screen overrides the
 * one it uses.
 */
public interface AccountBalanceView extends ApiView {

    /**
     * AccountPasswordPresenter reports its failures here; the password screens take them as
     * onFailure, which by default goes on to onError.
     */
    @Override
    default void onRequestFailed(int code, String errorCode, String message) {
        onFailure(code, errorCode, message);
    }

    // ---- balance ----

    /** The wallet centre; may be null when the reply carried no data. */
    default void setAccountBalance(AccountBalanceInfoEntity entity) {
        showAccountBalance(entity);
        onAccountBalanceLoaded(entity);
        loadAccountBalanceSucceed(entity);
        onAccountBalanceSuccess(entity);
        onBalanceLoaded(entity);
    }

    default void showAccountBalance(AccountBalanceInfoEntity entity) {
    }

    default void onAccountBalanceLoaded(AccountBalanceInfoEntity entity) {
    }

    default void loadAccountBalanceSucceed(AccountBalanceInfoEntity entity) {
    }

    default void onAccountBalanceSuccess(AccountBalanceInfoEntity entity) {
    }

    default void onBalanceLoaded(AccountBalanceInfoEntity entity) {
    }

    default void loadAccountBalanceFailed(int code, String errorCode, String message) {
    }

    // ---- trade password ----

    /** True when the user has set a trade password. */
    default void onTradePasswordStatus(boolean hasPassword) {
        setHasTradePassword(hasPassword);
        onPasswordResult(hasPassword);
        onPasswordStatus(hasPassword);
        onPasswordSetResult(hasPassword);
        loadAccountPasswordStatusSucceed(hasPassword);
        onStatusChanged(hasPassword);
        onStatusChecked(hasPassword);
        setPasswordSet(hasPassword);
        showPasswordDialog(hasPassword);
    }

    default void setHasTradePassword(boolean hasPassword) {
    }

    default void onPasswordResult(boolean hasPassword) {
    }

    default void onPasswordStatus(boolean hasPassword) {
    }

    default void onPasswordSetResult(boolean hasPassword) {
    }

    default void loadAccountPasswordStatusSucceed(boolean hasPassword) {
    }

    default void onStatusChanged(boolean hasPassword) {
    }

    default void onStatusChecked(boolean hasPassword) {
    }

    default void setPasswordSet(boolean hasPassword) {
    }

    default void showPasswordDialog(boolean hasPassword) {
    }

    default void loadAccountPasswordStatusFailed() {
    }

    /** The verification code for setting the trade password has been sent. */
    default void onCodeSent() {
    }

    /** The new trade password has been accepted. */
    default void onTradePasswordSubmitted() {
        onPasswordSetSuccess();
        onSubmitSuccess();
    }

    /** The SMS code of a log-off has been accepted (ValidateCodeObserver); the screen goes on. */
    default void startVerification() {
    }

    default void onPasswordSetSuccess() {
    }

    default void onSubmitSuccess() {
    }
}
