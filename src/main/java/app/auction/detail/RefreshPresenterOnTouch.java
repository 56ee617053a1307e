/*
 * Touch listener that retries loading the auction detail each time it sees a touch while
 * AuctionDetailNew2Activity has no detail yet.
 */
package app.auction.detail;

import android.view.MotionEvent;
import android.view.View;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNew2Activity;

public class RefreshPresenterOnTouch implements View.OnTouchListener {
    public final AuctionDetailNew2Activity activity;

    public RefreshPresenterOnTouch(AuctionDetailNew2Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Reload the detail when it has not been loaded yet
        if (activity.detailEntity == null && activity.detailPresenter != null) {
            activity.detailPresenter.loadAuctionDetail(activity.auctionNo, false);
        }
        // Returning true consumes every touch, so the view's own touch handling never receives
        // these events.
        return true;
    }
}
