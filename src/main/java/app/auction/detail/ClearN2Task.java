/*
 * Dismiss callback that sets AuctionDetailNew2Activity's shareDialog field to null when the dialog
 * closes, so the activity no longer holds the closed dialog.
 */
package app.auction.detail;

import lib.dialog.listener.Callback;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNew2Activity;

public class ClearN2Task implements Callback {
    public final AuctionDetailNew2Activity activity;

    public ClearN2Task(AuctionDetailNew2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (activity.shareDialog != null) {
            activity.shareDialog = null;
        }
    }
}
