/*
 * Dismiss callback that sets AuctionDetailNew2Activity's rejectDialog to null. NameAuthCallback2
 * builds a new reject dialog only while that field is null.
 */
package app.auction.detail;

import lib.dialog.listener.Callback;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNew2Activity;

public class ClearRSecond2Task implements Callback {
    public final AuctionDetailNew2Activity activity;

    public ClearRSecond2Task(AuctionDetailNew2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (activity.rejectDialog != null) {
            activity.rejectDialog = null;
        }
    }
}
