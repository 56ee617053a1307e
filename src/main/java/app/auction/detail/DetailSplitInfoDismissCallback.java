/*
 * Clears the detail activity's splitInfoDialog reference when the dialog is released; if the field
 * is already null the call does nothing at all.
 */
package app.auction.detail;

import lib.dialog.listener.Callback;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;

public class DetailSplitInfoDismissCallback implements Callback {

    public final AuctionDetailNewActivity activity;

    public DetailSplitInfoDismissCallback(AuctionDetailNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void release() {
        if (activity.splitInfoDialog != null) {
            activity.splitInfoDialog = null;
        }
    }
}
