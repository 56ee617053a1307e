/*
 * Dismiss callback for the name-auth rejection dialog that nulls hintDialog.
 * NameAuthResultCallback builds a new hint dialog only when that field is null.
 */
package app.ui.derivatives;

import lib.dialog.listener.Callback;
import com.gallatix.ubanquan.activity.new_main.find.ConfirmOrderActivity;

public class ConfirmOrderClearDialogListener implements Callback {

    public final ConfirmOrderActivity activity;

    public ConfirmOrderClearDialogListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onDismiss() {
        if (activity.hintDialog != null) {
            activity.hintDialog = null;
        }
    }
}
