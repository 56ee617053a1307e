package app.thirdparty.pay.alipay.callback;

/**
 * Result of an Alipay payment, delivered on the main thread. The manager calls onPaySuccess or
 * onPayFailure; screens name their hooks onPaySuccess/onSuccess and onPayFailure/onPayFailed/
 * onFailure, and each default passes the call on to the next name, so the one a screen overrides
 * runs.
 */
public interface AlipayPayCallback {

    default void onPaySuccess() {
        onSuccess();
    }

    default void onSuccess() {
    }

    /**
     * @param resultStatus Alipay's resultStatus code (e.g. "6001" cancelled by the user)
     * @param memo         Alipay's memo text for the result
     */
    default void onPayFailure(String resultStatus, String memo) {
        onPayFailed(resultStatus, memo);
    }

    default void onPayFailed(String resultStatus, String memo) {
        onFailure(resultStatus, memo);
    }

    default void onFailure(String resultStatus, String memo) {
    }
}
