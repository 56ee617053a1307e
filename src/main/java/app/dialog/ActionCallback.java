package app.dialog;

/**
 * The two answers of a dialog with a positive and a negative button. Dialogs call onConfirm or
 * onCancel. Implementers name the positive hook onConfirm, onAction, onPrimary, onNameAuth,
 * openNameAuth or finishWithSuccess, and the negative one onCancel, onSecondary or onDismissed:
 * each default passes the call on to the next name, so the one an implementer overrides runs.
 */
public interface ActionCallback {

    default void onConfirm() {
        onAction();
    }

    default void onAction() {
        onPrimary();
    }

    default void onPrimary() {
        onNameAuth();
    }

    default void onNameAuth() {
        openNameAuth();
    }

    default void openNameAuth() {
        finishWithSuccess();
    }

    default void finishWithSuccess() {
    }

    default void onCancel() {
        onSecondary();
    }

    default void onSecondary() {
        onDismissed();
    }

    default void onDismissed() {
    }
}
