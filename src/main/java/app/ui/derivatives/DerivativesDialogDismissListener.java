/*
 * Sets the derivatives activity's viewHelper field to null each time onDismiss is called.
 */
package app.ui.derivatives;

import com.gallatix.ubanquan.activity.new_main.find.DerivativesActivity;

import lib.dialog.listener.Callback;

public class DerivativesDialogDismissListener implements Callback {

    public DerivativesDialogDismissListener(DerivativesActivity activity) {
        this.activity = activity;
    }

    public final DerivativesActivity activity;

    @Override
    public void onDismiss() {
        if (activity.viewHelper != null)
            activity.viewHelper = null;
    }

}
