/*
 * When the dialog reports release, clears the detail activity's nftInfoDialog field so it stops
 * referencing the dialog; a null field is untouched.
 */
package app.auction.detail;

import lib.dialog.listener.Callback;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;

public class DetailNftInfoDismissCallback implements Callback {

    public final AuctionDetailNewActivity activity;

    public DetailNftInfoDismissCallback(AuctionDetailNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void release() {
        if (activity.nftInfoDialog != null) {
            activity.nftInfoDialog = null;
        }
    }
}
