package lib.dialog.listener;

/**
 * Told when a dialog goes away. Implementers name the hook onDismiss, release or onCallback;
 * BaseDialog calls onCallback, which by default runs onDismiss, which by default runs release,
 * so whichever one an implementer overrides is reached once.
 */
public interface Callback {

    /** The dialog's notice. Wrappers override it and pass it on to an inner callback. */
    default void onCallback() {
        onDismiss();
    }

    default void onDismiss() {
        release();
    }

    /** Drops the references held for the dismissed dialog. */
    default void release() {
    }

    /** For dialogs with a confirm action. */
    default void onConfirm() {
    }
}
