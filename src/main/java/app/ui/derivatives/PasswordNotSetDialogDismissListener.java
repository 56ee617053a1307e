/*
 * Dismiss callback that nulls passwordNotSetDialog once it is set, so later null checks on that
 * field see no dialog.
 */
package app.ui.derivatives;

import lib.dialog.listener.Callback;
import com.gallatix.ubanquan.activity.new_main.find.ConfirmOrderActivity;

public class PasswordNotSetDialogDismissListener implements Callback {

    public final ConfirmOrderActivity activity;

    public PasswordNotSetDialogDismissListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (activity.passwordNotSetDialog != null) {
            activity.passwordNotSetDialog = null;
        }
    }

}
