package app.main.activity.detail;

import app.auction.detail.DetailNftInfoDismissCallback;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;

/**
 * Handed to the NFT info dialog of AuctionDetailNewActivity. When the dialog goes away it clears
 * activity.nftInfoDialog, so the next tap builds a fresh dialog; the clearing is the one in DetailNftInfoDismissCallback.
 */
public class NftInfoDialogRelease extends DetailNftInfoDismissCallback {

    public NftInfoDialogRelease(AuctionDetailNewActivity activity) {
        super(activity);
    }
}
