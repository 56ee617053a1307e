/*
 * Click listener that opens AuctionDetailNewActivity's cover preview at the index fixed when it is
 * built, so one class can serve every position.
 */
package app.auction.detail;

import android.view.View;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;

public class ShowTabClick implements View.OnClickListener {
    public final AuctionDetailNewActivity activity;
    public final int tabIndex;

    public ShowTabClick(AuctionDetailNewActivity activity, int tabIndex) {
        this.activity = activity;
        this.tabIndex = tabIndex;
    }

    @Override
    public void onClick(View v) {
        AuctionDetailNewActivity.openCoverPreview(activity, tabIndex);
    }
}
