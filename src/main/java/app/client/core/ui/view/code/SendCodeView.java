package app.client.core.ui.view.code;

import app.net.mvp.api.base.ApiView;

/**
 * A screen that asks SmsPresenter for an SMS verification code.
 */
public interface SendCodeView extends ApiView {

    /** The code has been sent. Screens name this differently; the default calls the other name. */
    default void onSendCodeSuccess() {
        onSmsSent();
    }

    default void onSmsSent() {
    }
}
