/*
 * On release, drops the activity's reference to nftInfoDialog by setting it to null; if the field
 * is already null nothing happens.
 */
package app.auction.detail;

import lib.dialog.listener.Callback;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNew2Activity;

public class Detail2NftInfoDismissCallback implements Callback {

    public final AuctionDetailNew2Activity activity;

    public Detail2NftInfoDismissCallback(AuctionDetailNew2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void release() {
        if (activity.nftInfoDialog != null) {
            activity.nftInfoDialog = null;
        }
    }
}
