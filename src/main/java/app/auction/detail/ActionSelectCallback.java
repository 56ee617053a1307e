/*
 * Handles the option picked in a share-type dialog by passing the poster event's bitmap to a
 * static helper on AuctionDetailNewActivity.
 */
package app.auction.detail;

import app.share.type.dialog.ShareTypeDialog;
import app.nft.share.PosterEvent;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;

public class ActionSelectCallback implements ShareTypeDialog.OnShareListener {
    public final AuctionDetailNewActivity activity;
    public final PosterEvent item;

    public ActionSelectCallback(AuctionDetailNewActivity activity, PosterEvent item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onShareSelected(ShareTypeDialog.ShareType shareType) {
        // Dispatch on the position of the selected share type
        switch (shareType.ordinal()) {
            // Ordinal 0 passes the bitmap to requestShareBitmap and ordinal 1 to
            // requestSaveBitmap. Any other ordinal matches no case and does nothing.
            case 0:
                AuctionDetailNewActivity.requestShareBitmap(activity, item.bitmap);
                break;
            case 1:
                AuctionDetailNewActivity.requestSaveBitmap(activity, item.bitmap);
                break;
        }
    }
}
