package shared.app.module.activity.auction;

import app.auction.detail.Detail2RightInfoDismissCallback;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNew2Activity;

/**
 * Handed to the right info dialog of AuctionDetailNew2Activity. When the dialog goes away it clears
 * activity.rightInfoDialog, so the next tap builds a fresh dialog; the clearing is the one in Detail2RightInfoDismissCallback.
 */
public class RightDialogDismissCallback extends Detail2RightInfoDismissCallback {

    public RightDialogDismissCallback(AuctionDetailNew2Activity activity) {
        super(activity);
    }
}
