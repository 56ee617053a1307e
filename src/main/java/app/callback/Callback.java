package app.callback;

/**
 * Told when a dialog is cleared (dismissed), so the owner can drop its reference to it. It is a
 * dialog callback too, so it can be handed to any buildConfig; the dismiss notice reaches onClear.
 */
public interface Callback extends lib.dialog.listener.Callback {

    void onClear();

    @Override
    default void release() {
        onClear();
    }
}
