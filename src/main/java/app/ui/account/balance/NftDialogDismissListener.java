/*
 * Dismiss callback that nulls the activity's withdrawDialog field once it is set, so code that
 * tests that field for null treats the dialog as gone.
 */
package app.ui.account.balance;

import lib.dialog.listener.Callback;
import com.gallatix.ubanquan.activity.new_main.account.account_balance.NFTCommonActivity;

public class NftDialogDismissListener implements Callback {

    public final NFTCommonActivity activity;

    public NftDialogDismissListener(NFTCommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (activity.withdrawDialog != null) {
            activity.withdrawDialog = null;
        }
    }

}
