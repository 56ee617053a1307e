package shared.app.module.activity.auction;

import app.auction.detail.Detail2IncomeInfoDismissCallback;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNew2Activity;

/**
 * Handed to the income dialog of AuctionDetailNew2Activity. When the dialog goes away it clears
 * activity.incomeInfoDialog, so the next tap builds a fresh dialog; the clearing is the one in Detail2IncomeInfoDismissCallback.
 */
public class IncomeDialogDismissCallback extends Detail2IncomeInfoDismissCallback {

    public IncomeDialogDismissCallback(AuctionDetailNew2Activity activity) {
        super(activity);
    }
}
