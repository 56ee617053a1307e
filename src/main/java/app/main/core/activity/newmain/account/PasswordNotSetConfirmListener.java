package app.main.core.activity.newmain.account;

import app.dialog.ActionCallback;

import com.gallatix.ubanquan.activity.new_main.account.AccountBalanceActivity;
import com.gallatix.ubanquan.activity.new_main.account.SetTradePasswordActivity;

/**
 * Buttons of the "trade password not set" hint on the balance screen. Confirm opens the trade
 * password setup under request code 10029, on whose return the activity checks the password state
 * again; cancel only closes the hint.
 */
public class PasswordNotSetConfirmListener implements ActionCallback {

    public final AccountBalanceActivity activity;

    public PasswordNotSetConfirmListener(AccountBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        //设置交易密码
        activity.navigate(null, SetTradePasswordActivity.class, 10029);
    }

    @Override
    public void onCancel() {
        //不做操作
    }
}
