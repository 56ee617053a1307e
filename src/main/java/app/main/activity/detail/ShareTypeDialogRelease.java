package app.main.activity.detail;

import lib.dialog.listener.Callback;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;

/**
 * Clears the activity's share-type chooser when it is dismissed, so the next poster event opens a new one.
 */
public class ShareTypeDialogRelease implements Callback {

    public final AuctionDetailNewActivity activity;

    public ShareTypeDialogRelease(AuctionDetailNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void release() {
        activity.shareTypeDialog = null;
    }
}
