package app.main.activity.detail;

import app.auction.detail.DetailIncomeInfoDismissCallback;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;

/**
 * Handed to the income dialog of AuctionDetailNewActivity. When the dialog goes away it clears
 * activity.incomeInfoDialog, so the next tap builds a fresh dialog; the clearing is the one in DetailIncomeInfoDismissCallback.
 */
public class IncomeDialogRelease extends DetailIncomeInfoDismissCallback {

    public IncomeDialogRelease(AuctionDetailNewActivity activity) {
        super(activity);
    }
}
