package app.main.activity.detail;

import app.auction.detail.ClearLTask;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;

/**
 * Handed to the exchange record dialog of AuctionDetailNewActivity. When the dialog goes away it clears
 * activity.exchangeListDialog, so the next tap builds a fresh dialog; the clearing is the one in ClearLTask.
 */
public class ExchangeListDialogRelease extends ClearLTask {

    public ExchangeListDialogRelease(AuctionDetailNewActivity activity) {
        super(activity);
    }
}
