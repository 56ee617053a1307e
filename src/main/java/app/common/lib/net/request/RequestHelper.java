package app.common.lib.net.request;

/**
 * The screen side of a request: the callbacks show and hide the loading hint through it and hand
 * it errors and messages. Every hook has an empty default, because screens implement only the
 * ones they care about, and under different names. {@link #notifyLoadingShown} and
 * {@link #notifyLoadingHidden} therefore call every loading hook, so whichever one a screen
 * implements is reached.
 */
public interface RequestHelper {

    // ---- loading shown ----

    /** Activities get this from BaseActivity, which shows the loading dialog with the message. */
    default void showLoading(String message) {
    }

    default void onLoading(String message) {
    }

    default void onShowLoading(String message) {
    }

    default void showLoading2(String message) {
    }

    default void onStartLoading(String message) {
    }

    default void onLoadingStarted(String message) {
    }

    default void onLoadStart(String message) {
    }

    default void onRequestStart(String message) {
    }

    default void showLoadingMessage(String message) {
    }

    default void showLoading() {
    }

    default void showProgress() {
    }

    default void showLoadingDialog() {
    }

    default void onLoadingShow() {
    }

    default void onRequestStart() {
    }

    default void onLoadStart() {
    }

    // ---- loading hidden / request finished ----

    /** Activities get this from BaseActivity, which dismisses the loading dialog. */
    default void dismissLoading() {
    }

    default void hideLoading() {
    }

    default void onDismissLoading() {
    }

    default void onHideLoading() {
    }

    default void onLoadingFinished() {
    }

    default void onFinishLoading() {
    }

    default void onRequestEnd() {
    }

    default void onLoadFinished() {
    }

    default void onLoadComplete() {
    }

    default void onRequestDone() {
    }

    default void onRequestFinished() {
    }

    default void onDialogDismissed() {
    }

    /** The request has ended, with or without success. */
    default void onComplete() {
    }

    // ---- messages ----

    default void onMessage(String message) {
    }

    default void showMessage(String message) {
    }

    default void showToast(String message) {
    }

    default void onShowMessage(String message) {
    }

    default void onError(String message) {
    }

    default void showError(String message) {
    }

    default void showErrorMessage(String message) {
    }

    default void onErrorMessage(String message) {
    }

    // ---- errors: code is the caller's request tag, errorCode and message come from the server ----

    /** Every other error hook below ends here unless the screen implements it itself. */
    default void onError(int code, String errorCode, String message) {
    }

    default void onFailure(int code, String errorCode, String message) {
        onError(code, errorCode, message);
    }

    default void onRequestError(int code, String errorCode, String message) {
        onError(code, errorCode, message);
    }

    // ---- empty results / cancellation ----

    default void onEmpty() {
    }

    default void onDataEmpty() {
    }

    default void onEmptyStatus() {
    }

    default void onEmptyState() {
    }

    default void onEmptyResult() {
    }

    default void onCancelled() {
    }

    default void onRequestCancel() {
    }

    /** Calls every loading-shown hook of the helper; a null helper is ignored. */
    static void notifyLoadingShown(RequestHelper helper, String message) {
        if (helper == null) {
            return;
        }
        helper.showLoading(message);
        helper.onLoading(message);
        helper.onShowLoading(message);
        helper.showLoading2(message);
        helper.onStartLoading(message);
        helper.onLoadingStarted(message);
        helper.onLoadStart(message);
        helper.onRequestStart(message);
        helper.showLoadingMessage(message);
        helper.showLoading();
        helper.showProgress();
        helper.showLoadingDialog();
        helper.onLoadingShow();
        helper.onRequestStart();
        helper.onLoadStart();
    }

    /** Calls every loading-hidden hook of the helper; a null helper is ignored. */
    static void notifyLoadingHidden(RequestHelper helper) {
        if (helper == null) {
            return;
        }
        helper.dismissLoading();
        helper.hideLoading();
        helper.onDismissLoading();
        helper.onHideLoading();
        helper.onLoadingFinished();
        helper.onFinishLoading();
        helper.onRequestEnd();
        helper.onLoadFinished();
        helper.onLoadComplete();
        helper.onRequestDone();
        helper.onRequestFinished();
        helper.onDialogDismissed();
        helper.onComplete();
    }
}
