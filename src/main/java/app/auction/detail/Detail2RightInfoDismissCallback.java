/*
 * Sets the activity's rightInfoDialog field to null when the dialog library calls release, so the
 * dialog is no longer held; a null field is left unchanged.
 */
package app.auction.detail;

import lib.dialog.listener.Callback;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNew2Activity;

public class Detail2RightInfoDismissCallback implements Callback {

    public final AuctionDetailNew2Activity activity;

    public Detail2RightInfoDismissCallback(AuctionDetailNew2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void release() {
        if (activity.rightInfoDialog != null) {
            activity.rightInfoDialog = null;
        }
    }
}
