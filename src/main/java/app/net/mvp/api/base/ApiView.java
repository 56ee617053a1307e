package app.net.mvp.api.base;

import app.common.lib.net.request.RequestHelper;

/**
 * The view a presenter reports to. Presenters hand request errors over under several names; each
 * ends in {@link RequestHelper#onError(int, String, String)} unless the view implements it.
 */
public interface ApiView extends RequestHelper {

    default void showError(int code, String errorCode, String message) {
        onError(code, errorCode, message);
    }

    default void onRequestFailed(int code, String errorCode, String message) {
        onError(code, errorCode, message);
    }

    default void onApiError(int code, String errorCode, String message) {
        onError(code, errorCode, message);
    }

    default void showFailure(int code, String errorCode, String message) {
        onError(code, errorCode, message);
    }

    default void onErrorCode(int code, String errorCode, String message) {
        onError(code, errorCode, message);
    }
}
