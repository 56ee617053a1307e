/*
 * Clears the authorInfoDialog field of the detail activity when the dialog is released, so the
 * activity no longer references it; null is left as is.
 */
package app.auction.detail;

import lib.dialog.listener.Callback;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;

public class DetailAuthorInfoDismissCallback implements Callback {

    public final AuctionDetailNewActivity activity;

    public DetailAuthorInfoDismissCallback(AuctionDetailNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void release() {
        if (activity.authorInfoDialog != null) {
            activity.authorInfoDialog = null;
        }
    }
}
