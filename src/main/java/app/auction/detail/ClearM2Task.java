/*
 * Dismiss callback that sets AuctionDetailNew2Activity's biddingDialog field to null when the
 * dialog closes, so the activity no longer holds the closed dialog.
 */
package app.auction.detail;

import lib.dialog.listener.Callback;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNew2Activity;

public class ClearM2Task implements Callback {
    public final AuctionDetailNew2Activity activity;

    public ClearM2Task(AuctionDetailNew2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (activity.biddingDialog != null) {
            activity.biddingDialog = null;
        }
    }
}
