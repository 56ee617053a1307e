package shared.app.module.activity.auction;

import lib.dialog.listener.Callback;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNew2Activity;

/**
 * Clears the activity's poster dialog when it is dismissed, so the share button can open a new one.
 */
public class ShareDialogDismissCallback implements Callback {

    public final AuctionDetailNew2Activity activity;

    public ShareDialogDismissCallback(AuctionDetailNew2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void release() {
        activity.shareDialog = null;
    }
}
