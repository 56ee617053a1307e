package app.main.activity.detail;

import lib.dialog.listener.Callback;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;

/**
 * Handed to the "no name auth" hint dialog of AuctionDetailNewActivity. showNoNameAuthDialog does
 * nothing while noNameAuthDialog is set, so the field is cleared once the dialog is dismissed.
 */
public class NameAuthDialogRelease implements Callback {

    public final AuctionDetailNewActivity activity;

    public NameAuthDialogRelease(AuctionDetailNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (activity.noNameAuthDialog != null) {
            activity.noNameAuthDialog = null;
        }
    }
}
