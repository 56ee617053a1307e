/*
 * Dismiss callback that sets AuctionDetailNewActivity's rejectDialog to null. That field must be
 * null before a new reject dialog is built.
 */
package app.auction.detail;

import lib.dialog.listener.Callback;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;

public class ClearRTask implements Callback {
    public final AuctionDetailNewActivity activity;

    public ClearRTask(AuctionDetailNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (activity.rejectDialog != null) {
            activity.rejectDialog = null;
        }
    }
}
