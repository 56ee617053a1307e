/*
 * Dismiss callback for the no-name-auth prompt that nulls hintDialog, so NameAuthResultCallback
 * can show a hint dialog again on a later result.
 */
package app.ui.derivatives;

import lib.dialog.listener.Callback;
import com.gallatix.ubanquan.activity.new_main.find.ConfirmOrderActivity;

public class NoNameAuthDialogDismissListener implements Callback {

    public final ConfirmOrderActivity activity;

    public NoNameAuthDialogDismissListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onDismiss() {
        if (activity.hintDialog != null) {
            activity.hintDialog = null;
        }
    }
}
