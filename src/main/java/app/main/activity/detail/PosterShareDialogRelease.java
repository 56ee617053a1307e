package app.main.activity.detail;

import lib.dialog.listener.Callback;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;

/**
 * Clears the activity's poster dialog when it is dismissed, so the share button can open a new one.
 */
public class PosterShareDialogRelease implements Callback {

    public final AuctionDetailNewActivity activity;

    public PosterShareDialogRelease(AuctionDetailNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void release() {
        activity.posterShareDialog = null;
    }
}
