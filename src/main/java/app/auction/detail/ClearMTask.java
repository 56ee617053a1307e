/*
 * Dismiss callback that sets AuctionDetailNewActivity's biddingDialog field to null when the
 * dialog closes, so the activity no longer holds the closed dialog.
 */
package app.auction.detail;

import lib.dialog.listener.Callback;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;

public class ClearMTask implements Callback {
    public final AuctionDetailNewActivity activity;

    public ClearMTask(AuctionDetailNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (activity.biddingDialog != null) {
            activity.biddingDialog = null;
        }
    }
}
