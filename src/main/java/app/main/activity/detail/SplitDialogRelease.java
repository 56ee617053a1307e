package app.main.activity.detail;

import app.auction.detail.DetailSplitInfoDismissCallback;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;

/**
 * Handed to the split version dialog of AuctionDetailNewActivity. When the dialog goes away it clears
 * activity.splitInfoDialog, so the next tap builds a fresh dialog; the clearing is the one in DetailSplitInfoDismissCallback.
 */
public class SplitDialogRelease extends DetailSplitInfoDismissCallback {

    public SplitDialogRelease(AuctionDetailNewActivity activity) {
        super(activity);
    }
}
