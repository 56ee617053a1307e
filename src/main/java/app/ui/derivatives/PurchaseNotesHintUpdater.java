/*
 * Dialog update hook that sets the agreement dialog's title to the purchase-notes string. It does
 * nothing if the dialog or its title view is null, and AgreementDialogDismissListener nulls that
 * dialog on dismiss.
 */
package app.ui.derivatives;

import framework.dialog.support.DialogManager;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.find.ConfirmOrderActivity;

public class PurchaseNotesHintUpdater implements DialogManager {

    public final ConfirmOrderActivity activity;

    public PurchaseNotesHintUpdater(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void update() {
        if (activity.agreementDialog != null) {
            if (activity.agreementDialog.titleText != null) {
                activity.agreementDialog.titleText.setText(activity.getString(R.string.topic_purchase_notes));
            }
        }
    }
}
