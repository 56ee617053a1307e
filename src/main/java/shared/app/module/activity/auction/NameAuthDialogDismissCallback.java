package shared.app.module.activity.auction;

import lib.dialog.listener.Callback;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNew2Activity;

/**
 * Handed to the "no name auth" hint dialog of AuctionDetailNew2Activity. showNoNameAuthDialog does
 * nothing while noNameAuthDialog is set, so the field is cleared once the dialog is dismissed.
 */
public class NameAuthDialogDismissCallback implements Callback {

    public final AuctionDetailNew2Activity activity;

    public NameAuthDialogDismissCallback(AuctionDetailNew2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (activity.noNameAuthDialog != null) {
            activity.noNameAuthDialog = null;
        }
    }
}
