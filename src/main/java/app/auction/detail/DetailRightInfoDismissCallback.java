/*
 * On release, nulls the detail activity's rightInfoDialog field so the dialog is not kept alive by
 * it; an already cleared field stays null.
 */
package app.auction.detail;

import lib.dialog.listener.Callback;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;

public class DetailRightInfoDismissCallback implements Callback {

    public final AuctionDetailNewActivity activity;

    public DetailRightInfoDismissCallback(AuctionDetailNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void release() {
        if (activity.rightInfoDialog != null) {
            activity.rightInfoDialog = null;
        }
    }
}
