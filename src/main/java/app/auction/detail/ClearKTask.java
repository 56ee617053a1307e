/*
 * Dismiss callback that sets AuctionDetailNewActivity's delayListDialog field to null when that
 * dialog closes, so the activity no longer holds the closed dialog.
 */
package app.auction.detail;

import lib.dialog.listener.Callback;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;

public class ClearKTask implements Callback {
    public final AuctionDetailNewActivity activity;

    public ClearKTask(AuctionDetailNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (activity.delayListDialog != null) {
            activity.delayListDialog = null;
        }
    }
}
