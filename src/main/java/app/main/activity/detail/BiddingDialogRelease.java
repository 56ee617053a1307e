package app.main.activity.detail;

import app.auction.detail.ClearMTask;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;

/**
 * Handed to the bidding dialog of AuctionDetailNewActivity. When the dialog goes away it clears
 * activity.biddingDialog, so the next tap builds a fresh dialog; the clearing is the one in ClearMTask.
 */
public class BiddingDialogRelease extends ClearMTask {

    public BiddingDialogRelease(AuctionDetailNewActivity activity) {
        super(activity);
    }
}
