/*
 * Dismiss callback that sets AuctionDetailNewActivity's rejectDialog to null. NameAuthCallback
 * builds a new reject dialog only while that field is null.
 */
package app.auction.detail;

import lib.dialog.listener.Callback;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;

public class ClearRSecondTask implements Callback {
    public final AuctionDetailNewActivity activity;

    public ClearRSecondTask(AuctionDetailNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (activity.rejectDialog != null) {
            activity.rejectDialog = null;
        }
    }
}
