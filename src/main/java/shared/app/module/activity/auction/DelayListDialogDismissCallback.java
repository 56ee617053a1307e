package shared.app.module.activity.auction;

import app.auction.detail.ClearK2Task;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNew2Activity;

/**
 * Handed to the bid (delay) record dialog of AuctionDetailNew2Activity. When the dialog goes away it clears
 * activity.delayListDialog, so the next tap builds a fresh dialog; the clearing is the one in ClearK2Task.
 */
public class DelayListDialogDismissCallback extends ClearK2Task {

    public DelayListDialogDismissCallback(AuctionDetailNew2Activity activity) {
        super(activity);
    }
}
