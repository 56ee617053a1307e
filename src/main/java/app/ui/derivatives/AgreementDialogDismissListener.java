/*
 * Dismiss callback for the confirm-order screen that nulls agreementDialog, so later null checks
 * on that field, such as PurchaseNotesHintUpdater's, see no dialog.
 */
package app.ui.derivatives;

import lib.dialog.listener.Callback;
import com.gallatix.ubanquan.activity.new_main.find.ConfirmOrderActivity;

public class AgreementDialogDismissListener implements Callback {

    public final ConfirmOrderActivity activity;

    public AgreementDialogDismissListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onDismiss() {
        if (activity.agreementDialog != null) {
            //用户协议
            activity.agreementDialog = null;
        }
    }

}
