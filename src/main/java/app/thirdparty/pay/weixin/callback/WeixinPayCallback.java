package app.thirdparty.pay.weixin.callback;

/**
 * Result of a WeChat payment, delivered on the main thread. The manager calls onPaySuccess or
 * onPayFailure; screens name their hooks onPaySuccess/onSuccess and onPayFailure/onPayFailed/
 * onFailure, and each default passes the call on to the next name, so the one a screen overrides
 * runs.
 */
public interface WeixinPayCallback {

    default void onPaySuccess() {
        onSuccess();
    }

    default void onSuccess() {
    }

    /**
     * @param errCode WeChat's BaseResp error code (-2 is the user cancelling)
     * @param errStr  the error text, may be null
     */
    default void onPayFailure(int errCode, String errStr) {
        onPayFailed(errCode, errStr);
    }

    default void onPayFailed(int errCode, String errStr) {
        onFailure(errCode, errStr);
    }

    default void onFailure(int errCode, String errStr) {
    }
}
