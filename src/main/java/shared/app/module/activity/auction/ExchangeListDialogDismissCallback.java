package shared.app.module.activity.auction;

import app.auction.detail.ClearL2Task;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNew2Activity;

/**
 * Handed to the exchange record dialog of AuctionDetailNew2Activity. When the dialog goes away it clears
 * activity.exchangeListDialog, so the next tap builds a fresh dialog; the clearing is the one in ClearL2Task.
 */
public class ExchangeListDialogDismissCallback extends ClearL2Task {

    public ExchangeListDialogDismissCallback(AuctionDetailNew2Activity activity) {
        super(activity);
    }
}
