/*
 * Turns the chosen share type into a WeChat image share of the poster bitmap the helper holds. The
 * bitmap is read from the helper when the user picks, not when the listener is built.
 */
package app.auction.detail;

import app.nft.share.ArgbPosterEvent;
import app.share.type.dialog.ShareTypeDialog;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNew2Activity;

public class AuctionShareSelectListener implements ShareTypeDialog.OnShareListener {

    public final AuctionDetailNew2Activity activity;
    public final ArgbPosterEvent helper;

    public AuctionShareSelectListener(AuctionDetailNew2Activity activity, ArgbPosterEvent helper) {
        this.activity = activity;
        this.helper = helper;
    }

    @Override
    public void onShareSelected(ShareTypeDialog.ShareType shareType) {
        // The mapping goes by enum ordinal: 0 goes to the session share and 1 to the timeline
        // share, so reordering ShareType changes which share runs. Any other type is ignored.
        switch (shareType.ordinal()) {
            case 0: {
                AuctionDetailNew2Activity.requestSessionShare(activity, helper.bitmap);
                break;
            }
            case 1: {
                AuctionDetailNew2Activity.requestTimelineShare(activity, helper.bitmap);
                break;
            }
            default:
                // nothing to do
        }
    }
}
