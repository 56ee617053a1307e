/*
 * Dismiss callback that sets AuctionDetailNew2Activity's synthesizeInfoDialog field to null once
 * that dialog closes, so the activity stops holding the closed dialog.
 */
package app.auction.detail;

import lib.dialog.listener.Callback;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNew2Activity;

public class ClearJ2Task implements Callback {
    public final AuctionDetailNew2Activity activity;

    public ClearJ2Task(AuctionDetailNew2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (activity.synthesizeInfoDialog != null) {
            activity.synthesizeInfoDialog = null;
        }
    }
}
