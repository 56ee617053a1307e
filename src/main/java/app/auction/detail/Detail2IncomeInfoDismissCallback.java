/*
 * When the dialog is released, sets the activity's incomeInfoDialog field to null so the activity
 * stops referencing it; an already null field stays unchanged.
 */
package app.auction.detail;

import lib.dialog.listener.Callback;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNew2Activity;

public class Detail2IncomeInfoDismissCallback implements Callback {

    public final AuctionDetailNew2Activity activity;

    public Detail2IncomeInfoDismissCallback(AuctionDetailNew2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void release() {
        if (activity.incomeInfoDialog != null) {
            activity.incomeInfoDialog = null;
        }
    }
}
