package app.main.activity.detail;

import app.auction.detail.DetailRightInfoDismissCallback;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;

/**
 * Handed to the right info dialog of AuctionDetailNewActivity. When the dialog goes away it clears
 * activity.rightInfoDialog, so the next tap builds a fresh dialog; the clearing is the one in DetailRightInfoDismissCallback.
 */
public class RightInfoDialogRelease extends DetailRightInfoDismissCallback {

    public RightInfoDialogRelease(AuctionDetailNewActivity activity) {
        super(activity);
    }
}
