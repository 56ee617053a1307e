package app.main.core.activity.newmain.account;

import com.gallatix.ubanquan.activity.new_main.account.AccountBalanceActivity;

import lib.dialog.listener.Callback;

/**
 * Drops the activity's "trade password not set" dialog once it is dismissed, so a later password
 * check can prompt again.
 */
public class PasswordDialogDismissListener implements Callback {

    public final AccountBalanceActivity activity;

    public PasswordDialogDismissListener(AccountBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (activity.passwordNotSetDialog != null) {
            activity.passwordNotSetDialog = null;
        }
    }
}
