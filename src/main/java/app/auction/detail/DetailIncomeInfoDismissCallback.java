/*
 * Sets the detail activity's incomeInfoDialog to null on release, so the dialog is no longer held;
 * a field that is already null stays unchanged.
 */
package app.auction.detail;

import lib.dialog.listener.Callback;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;

public class DetailIncomeInfoDismissCallback implements Callback {

    public final AuctionDetailNewActivity activity;

    public DetailIncomeInfoDismissCallback(AuctionDetailNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void release() {
        if (activity.incomeInfoDialog != null) {
            activity.incomeInfoDialog = null;
        }
    }
}
