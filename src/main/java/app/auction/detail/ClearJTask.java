/*
 * Dismiss callback that sets AuctionDetailNewActivity's synthesizeInfoDialog field to null when
 * that dialog closes, so the activity stops holding the closed dialog.
 */
package app.auction.detail;

import lib.dialog.listener.Callback;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;

public class ClearJTask implements Callback {
    public final AuctionDetailNewActivity activity;

    public ClearJTask(AuctionDetailNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (activity.synthesizeInfoDialog != null) {
            activity.synthesizeInfoDialog = null;
        }
    }
}
