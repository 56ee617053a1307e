package shared.app.module.activity.auction;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNew2Activity;

/**
 * Scroll listener of the detail page: fades the action bar in with the scroll amount and moves the
 * tab highlight to the section under the tab bar (0 top, 1 synthesis, 2 trade info, 3 recommend).
 */
public class NestedScrollListener implements NestedScrollView.OnScrollChangeListener {

    public final AuctionDetailNew2Activity activity;

    public NestedScrollListener(AuctionDetailNew2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        AuctionDetailNew2Activity.updateActionBarAlpha(activity, scrollY);

        // Section tops are measured against the bottom of the tab bar, as scrollToView does.
        int tabBottom = activity.auctionDetailTabContainer != null ? activity.auctionDetailTabContainer.getBottom() : 0;
        boolean hasSynthesize = activity.auctionDetailSynthesizeContainer != null
                && activity.auctionDetailSynthesizeContainer.getVisibility() == View.VISIBLE;
        if (hasSynthesize) {
            activity.synthesizeTop = activity.auctionDetailSynthesizeContainer.getTop() - tabBottom;
        }
        if (activity.auctionDetailTradeInfoContainer != null) {
            activity.tradeInfoTop = activity.auctionDetailTradeInfoContainer.getTop() - tabBottom;
        }
        if (activity.auctionDetailRecommendTitle != null) {
            activity.recommendTop = activity.auctionDetailRecommendTitle.getTop() - tabBottom;
        }

        // At the very bottom the last tab is selected even when the recommend title cannot reach
        // the tab bar.
        boolean atBottom = scrollY > 0 && !v.canScrollVertically(1);
        if (atBottom || scrollY >= activity.recommendTop) {
            activity.selectTab(3);
        } else if (scrollY >= activity.tradeInfoTop) {
            activity.selectTab(2);
        } else if (hasSynthesize && scrollY >= activity.synthesizeTop) {
            activity.selectTab(1);
        } else {
            activity.selectTab(0);
        }
    }
}
