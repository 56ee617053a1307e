package shared.app.module.activity.auction;

import app.auction.detail.ClearM2Task;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNew2Activity;

/**
 * Handed to the bidding dialog of AuctionDetailNew2Activity. When the dialog goes away it clears
 * activity.biddingDialog, so the next tap builds a fresh dialog; the clearing is the one in ClearM2Task.
 */
public class BiddingDialogDismissCallback extends ClearM2Task {

    public BiddingDialogDismissCallback(AuctionDetailNew2Activity activity) {
        super(activity);
    }
}
