package app.main.core.activity.newmain.account;

import com.gallatix.ubanquan.activity.new_main.account.AccountBalanceActivity;

import lib.dialog.listener.Callback;

/**
 * Drops the activity's withdraw hint dialog once it is dismissed, so a later tap can show it
 * again.
 */
public class WithdrawDialogDismissListener implements Callback {

    public final AccountBalanceActivity activity;

    public WithdrawDialogDismissListener(AccountBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (activity.withdrawDialog != null) {
            activity.withdrawDialog = null;
        }
    }
}
