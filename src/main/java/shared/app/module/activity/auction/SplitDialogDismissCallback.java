package shared.app.module.activity.auction;

import app.auction.detail.Detail2SplitInfoDismissCallback;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNew2Activity;

/**
 * Handed to the split version dialog of AuctionDetailNew2Activity. When the dialog goes away it clears
 * activity.splitInfoDialog, so the next tap builds a fresh dialog; the clearing is the one in Detail2SplitInfoDismissCallback.
 */
public class SplitDialogDismissCallback extends Detail2SplitInfoDismissCallback {

    public SplitDialogDismissCallback(AuctionDetailNew2Activity activity) {
        super(activity);
    }
}
