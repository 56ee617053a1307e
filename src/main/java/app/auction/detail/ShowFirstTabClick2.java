/*
 * Click listener that opens AuctionDetailNew2Activity's cover preview at the fixed index 0, the
 * same call ShowTabClick2 makes with index 0.
 */
package app.auction.detail;

import android.view.View;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNew2Activity;

public class ShowFirstTabClick2 implements View.OnClickListener {
    public final AuctionDetailNew2Activity activity;

    public ShowFirstTabClick2(AuctionDetailNew2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AuctionDetailNew2Activity.openCoverPreview(activity, 0);
    }
}
