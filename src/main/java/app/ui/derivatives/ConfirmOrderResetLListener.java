package app.ui.derivatives;

import com.gallatix.ubanquan.activity.new_main.find.ConfirmOrderActivity;

/**
 * Handed to the "trade password not set" dialog of ConfirmOrderActivity. On dismiss it resets
 * activity.passwordNotSetDialog, as PasswordNotSetDialogDismissListener does.
 */
public class ConfirmOrderResetLListener extends PasswordNotSetDialogDismissListener {

    public ConfirmOrderResetLListener(ConfirmOrderActivity activity) {
        super(activity);
    }
}
