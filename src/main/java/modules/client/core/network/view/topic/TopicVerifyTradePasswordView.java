package modules.client.core.network.view.topic;

import app.net.mvp.api.base.ApiView;

/**
 * Receives the answer of TopicVerifyTradePasswordPresenter.
 */
public interface TopicVerifyTradePasswordView extends ApiView {

    /**
     * True when the password is the user's trade password. Screens name this differently; the
     * default calls the other name.
     */
    default void onVerifyTradePasswordResult(boolean verified) {
        onPasswordVerified(verified);
    }

    default void onPasswordVerified(boolean verified) {
    }
}
