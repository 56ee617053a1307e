package app.view.pay;

import app.net.mvp.api.base.ApiView;

/**
 * The screen that waits for the result of a bid payment (BiddingResultSubscriber).
 */
public interface CheckPayResultView extends ApiView {

    /** The payment has a final answer: true when it went through. */
    void showResult(boolean success);

    /** The payment is still being processed; the screen asks again. */
    default void retryQuery() {
    }

    /** A progress message of the payment check. */
    default void onPayError(String message) {
    }

    /** The payment state could not be read; code is the caller's request tag. */
    default void onPayFailed(int code, String errorCode, String message) {
    }
}
