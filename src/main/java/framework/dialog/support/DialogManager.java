package framework.dialog.support;

/**
 * Told by BaseDialog once the dialog's views are bound, so the owner can fill or adjust them.
 * Implementers name the hook onViewCreated, onShow, update or refreshTexts; BaseDialog calls
 * onViewCreated, and each default passes the call on to the next name.
 */
public interface DialogManager {

    default void onViewCreated() {
        onShow();
    }

    default void onShow() {
        update();
    }

    default void update() {
        refreshTexts();
    }

    default void refreshTexts() {
    }
}
