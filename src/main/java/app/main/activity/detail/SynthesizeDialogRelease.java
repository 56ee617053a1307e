package app.main.activity.detail;

import app.auction.detail.ClearJTask;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;

/**
 * Handed to the synthesize progress dialog of AuctionDetailNewActivity. When the dialog goes away it clears
 * activity.synthesizeInfoDialog, so the next tap builds a fresh dialog; the clearing is the one in ClearJTask.
 */
public class SynthesizeDialogRelease extends ClearJTask {

    public SynthesizeDialogRelease(AuctionDetailNewActivity activity) {
        super(activity);
    }
}
