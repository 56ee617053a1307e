package app.main.activity.detail;

import app.auction.detail.ClearKTask;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;

/**
 * Handed to the bid (delay) record dialog of AuctionDetailNewActivity. When the dialog goes away it clears
 * activity.delayListDialog, so the next tap builds a fresh dialog; the clearing is the one in ClearKTask.
 */
public class DelayListDialogRelease extends ClearKTask {

    public DelayListDialogRelease(AuctionDetailNewActivity activity) {
        super(activity);
    }
}
