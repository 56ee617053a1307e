/*
 * Dismiss callback that sets AuctionDetailNew2Activity's rejectDialog to null. That field must be
 * null before a new reject dialog is built.
 */
package app.auction.detail;

import lib.dialog.listener.Callback;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNew2Activity;

public class ClearR2Task implements Callback {
    public final AuctionDetailNew2Activity activity;

    public ClearR2Task(AuctionDetailNew2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (activity.rejectDialog != null) {
            activity.rejectDialog = null;
        }
    }
}
