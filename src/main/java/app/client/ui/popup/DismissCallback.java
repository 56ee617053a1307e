package app.client.ui.popup;

/**
 * Told when a popup window or dialog that a screen keeps a reference to is dismissed, so the
 * screen can drop that reference and reset its state. It is a dialog callback too, so it can be
 * handed to any buildConfig or popup that takes one.
 */
public interface DismissCallback extends lib.dialog.listener.Callback {
    @Override
    void onDismiss();
}
