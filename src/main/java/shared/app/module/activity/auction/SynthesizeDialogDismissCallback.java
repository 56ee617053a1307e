package shared.app.module.activity.auction;

import app.auction.detail.ClearJ2Task;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNew2Activity;

/**
 * Handed to the synthesize progress dialog of AuctionDetailNew2Activity. When the dialog goes away it clears
 * activity.synthesizeInfoDialog, so the next tap builds a fresh dialog; the clearing is the one in ClearJ2Task.
 */
public class SynthesizeDialogDismissCallback extends ClearJ2Task {

    public SynthesizeDialogDismissCallback(AuctionDetailNew2Activity activity) {
        super(activity);
    }
}
