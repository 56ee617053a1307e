/*
 * Click listener that opens AuctionDetailNew2Activity's cover preview at the index fixed when it
 * is built, so one class can serve every position.
 */
package app.auction.detail;

import android.view.View;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNew2Activity;

public class ShowTabClick2 implements View.OnClickListener {
    public final AuctionDetailNew2Activity activity;
    public final int tabIndex;

    public ShowTabClick2(AuctionDetailNew2Activity activity, int tabIndex) {
        this.activity = activity;
        this.tabIndex = tabIndex;
    }

    @Override
    public void onClick(View v) {
        AuctionDetailNew2Activity.openCoverPreview(activity, tabIndex);
    }
}
