/*
 * Confirm action of the reject dialog built by NameAuthCallback2, which navigates to
 * NameAuthTypeSelectActivity with request code 10003. Cancelling the dialog does nothing here.
 */
package app.auction.detail;

import app.dialog.ActionCallback;

import com.gallatix.ubanquan.activity.mine.name_auth.NameAuthTypeSelectActivity;
import com.gallatix.ubanquan.activity.new_main.AuctionDetailNew2Activity;

public class StartNameAuthSelectB2 implements ActionCallback {
    public final AuctionDetailNew2Activity activity;

    public StartNameAuthSelectB2(AuctionDetailNew2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.navigate(null, NameAuthTypeSelectActivity.class, 10003);
    }

    @Override
    public void onCancel() {

    }
}
