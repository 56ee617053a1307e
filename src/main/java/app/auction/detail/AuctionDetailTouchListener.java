/*
 * Consumes every touch on the view it is attached to by always returning true. If the activity has
 * no detail data yet, each touch also asks the presenter to reload the auction detail.
 */
package app.auction.detail;

import android.view.MotionEvent;
import android.view.View;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;

public class AuctionDetailTouchListener implements View.OnTouchListener {

    public final AuctionDetailNewActivity activity;

    public AuctionDetailTouchListener(AuctionDetailNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.detailEntity != null) {
            return true;
        }
        if (activity.detailPresenter != null) {
            activity.detailPresenter.loadAuctionDetail(activity.auctionNo, false);
        }
        return true;
    }
}
