package app.ui.derivatives;

import com.gallatix.ubanquan.activity.new_main.find.ConfirmOrderActivity;

/**
 * Handed to the purchase-notes (agreement) web popup of ConfirmOrderActivity. On dismiss it resets
 * activity.agreementDialog, as AgreementDialogDismissListener does.
 */
public class ConfirmOrderResetNListener extends AgreementDialogDismissListener {

    public ConfirmOrderResetNListener(ConfirmOrderActivity activity) {
        super(activity);
    }
}
