package app.main.activity.detail;

import app.auction.detail.DetailAuthorInfoDismissCallback;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;

/**
 * Handed to the author info dialog of AuctionDetailNewActivity. When the dialog goes away it clears
 * activity.authorInfoDialog, so the next tap builds a fresh dialog; the clearing is the one in DetailAuthorInfoDismissCallback.
 */
public class AuthorDialogRelease extends DetailAuthorInfoDismissCallback {

    public AuthorDialogRelease(AuctionDetailNewActivity activity) {
        super(activity);
    }
}
