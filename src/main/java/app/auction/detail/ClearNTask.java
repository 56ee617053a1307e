/*
 * Dismiss callback that sets AuctionDetailNewActivity's posterShareDialog field to null when it
 * closes, so the activity no longer holds the closed dialog.
 */
package app.auction.detail;

import lib.dialog.listener.Callback;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;

public class ClearNTask implements Callback {
    public final AuctionDetailNewActivity activity;

    public ClearNTask(AuctionDetailNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (activity.posterShareDialog != null) {
            activity.posterShareDialog = null;
        }
    }
}
