package shared.app.module.activity.auction;

import app.auction.detail.Detail2AuthorInfoDismissCallback;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNew2Activity;

/**
 * Handed to the author info dialog of AuctionDetailNew2Activity. When the dialog goes away it clears
 * activity.authorInfoDialog, so the next tap builds a fresh dialog; the clearing is the one in Detail2AuthorInfoDismissCallback.
 */
public class AuthorDialogDismissCallback extends Detail2AuthorInfoDismissCallback {

    public AuthorDialogDismissCallback(AuctionDetailNew2Activity activity) {
        super(activity);
    }
}
