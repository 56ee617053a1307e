/*
 * Clears the activity's authorInfoDialog field when the dialog reports release, so the activity no
 * longer holds it; a field that is already null is left as it is.
 */
package app.auction.detail;

import lib.dialog.listener.Callback;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNew2Activity;

public class Detail2AuthorInfoDismissCallback implements Callback {

    public final AuctionDetailNew2Activity activity;

    public Detail2AuthorInfoDismissCallback(AuctionDetailNew2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void release() {
        if (activity.authorInfoDialog != null) {
            activity.authorInfoDialog = null;
        }
    }
}
