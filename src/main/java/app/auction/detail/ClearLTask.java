/*
 * Dismiss callback that sets AuctionDetailNewActivity's exchangeListDialog field to null when that
 * dialog closes, so the activity no longer holds the closed dialog.
 */
package app.auction.detail;

import lib.dialog.listener.Callback;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;

public class ClearLTask implements Callback {
    public final AuctionDetailNewActivity activity;

    public ClearLTask(AuctionDetailNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (activity.exchangeListDialog != null) {
            activity.exchangeListDialog = null;
        }
    }
}
