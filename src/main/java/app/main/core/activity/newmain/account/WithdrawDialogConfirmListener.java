package app.main.core.activity.newmain.account;

import com.gallatix.ubanquan.activity.new_main.account.AccountBalanceActivity;

import app.dialog.ActionCallback;

/**
 * Confirm of the withdraw hint that verified non-personal accounts get: the hint only informs
 * (the dialog closes itself before calling back), so there is nothing more to do.
 */
public class WithdrawDialogConfirmListener implements ActionCallback {

    public final AccountBalanceActivity activity;

    public WithdrawDialogConfirmListener(AccountBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
    }
}
