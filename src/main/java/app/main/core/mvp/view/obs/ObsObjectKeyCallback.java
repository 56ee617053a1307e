package app.main.core.mvp.view.obs;

/**
 * What ObsObjectKeyPresenter reports while it asks the server for an object key to upload a file
 * under. The presenter calls the first name of each group; screens override one of the names, and
 * each default passes the call on to the next name of its group, so the one a screen overrides
 * runs.
 */
public interface ObsObjectKeyCallback {

    /**
     * A fresh object key arrived.
     *
     * @param objectKey the key to store the file under
     * @param value     the number that came with it
     */
    default void onObjectKeyReceived(String objectKey, long value) {
        onObjectKeyLoaded(objectKey, value);
    }

    default void onObjectKeyLoaded(String objectKey, long value) {
        onObjectKeyReady(objectKey, value);
    }

    default void onObjectKeyReady(String objectKey, long value) {
    }

    /** The request is under way; message is the loading text to show. */
    default void onObjectKeyLoading(String message) {
        showLoading2(message);
    }

    default void showLoading2(String message) {
        onPresenterMessage(message);
    }

    default void onPresenterMessage(String message) {
    }

    /**
     * The request failed.
     *
     * @param toast the text to show the user
     */
    default void onObjectKeyFailed(int code, String errorCode, String toast) {
        showError(code, errorCode, toast);
    }

    default void showError(int code, String errorCode, String toast) {
        onRequestFailed(code, errorCode, toast);
    }

    default void onRequestFailed(int code, String errorCode, String toast) {
    }

    /** The request ended, either way: the loading indicator can go. */
    default void onObjectKeyLoaded() {
        onUploadDismissed();
    }

    default void onUploadDismissed() {
        onRequestDone();
    }

    default void onRequestDone() {
    }
}
