/*
 * Click listener that opens AuctionDetailNewActivity's cover preview at the fixed index 0, the
 * same call ShowTabClick makes with index 0.
 */
package app.auction.detail;

import android.view.View;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;

public class ShowFirstTabClick implements View.OnClickListener {
    public final AuctionDetailNewActivity activity;

    public ShowFirstTabClick(AuctionDetailNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AuctionDetailNewActivity.openCoverPreview(activity, 0);
    }
}
