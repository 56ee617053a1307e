/*
 * Dismiss callback for the password verify dialog that may re-enable the confirm button. It then
 * always nulls passwordVerifyDialog, which KeyboardFocusHelper's delayed runnable checks.
 */
package app.ui.derivatives;

import lib.dialog.listener.Callback;
import com.gallatix.ubanquan.activity.new_main.find.ConfirmOrderActivity;

public class PasswordInputChecker implements Callback {

    public final ConfirmOrderActivity activity;

    public PasswordInputChecker(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // The button is re-enabled only for wallet payment, with price strictly below balance and
        // fewer than 6 characters typed. For example, price 50, balance 80 and 4 digits typed
        // re-enables it, while 6 digits does not.
        if (activity.payType == ConfirmOrderActivity.PayType.WALLET && activity.price < activity.walletBalance) {
            if (activity.passwordVerifyDialog != null && activity.passwordVerifyDialog.inputEdit != null) {
                if (activity.passwordVerifyDialog.inputEdit.getText() != null
                        && activity.passwordVerifyDialog.inputEdit.getText().length() < 6) {
                    ConfirmOrderActivity.setConfirmButtonEnabled(activity, true);
                }
            }
        }
        if (activity.passwordVerifyDialog != null) {
            activity.passwordVerifyDialog = null;
        }
    }

}
