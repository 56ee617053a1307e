package shared.app.module.activity.auction;

import lib.dialog.listener.Callback;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNew2Activity;

/**
 * Clears the activity's share-type chooser when it is dismissed, so the next poster event opens a new one.
 */
public class ShareTypeDialogCallback implements Callback {

    public final AuctionDetailNew2Activity activity;

    public ShareTypeDialogCallback(AuctionDetailNew2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void release() {
        activity.shareThemeDialog = null;
    }
}
