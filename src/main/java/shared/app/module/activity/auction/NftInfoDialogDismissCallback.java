package shared.app.module.activity.auction;

import app.auction.detail.Detail2NftInfoDismissCallback;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNew2Activity;

/**
 * Handed to the NFT info dialog of AuctionDetailNew2Activity. When the dialog goes away it clears
 * activity.nftInfoDialog, so the next tap builds a fresh dialog; the clearing is the one in Detail2NftInfoDismissCallback.
 */
public class NftInfoDialogDismissCallback extends Detail2NftInfoDismissCallback {

    public NftInfoDialogDismissCallback(AuctionDetailNew2Activity activity) {
        super(activity);
    }
}
