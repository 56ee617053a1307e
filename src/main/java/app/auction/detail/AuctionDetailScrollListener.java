/*
 * Keeps the detail screen's tab bar in step with the scroll position. On each scroll it updates
 * the action bar alpha, measures the scroll limit and each section's top, then picks one of four
 * tabs with selectTab. The measured values are stored on the activity in maxScrollY,
 * synthesizeTop, tradeInfoTop and recommendTop.
 */
package app.auction.detail;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;

public class AuctionDetailScrollListener implements NestedScrollView.OnScrollChangeListener {

    public final AuctionDetailNewActivity activity;

    public AuctionDetailScrollListener(AuctionDetailNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        AuctionDetailNewActivity.applyActionBarAlpha(activity, scrollY);

        if (activity.auctionDetailNsv != null) {
            // The scroll limit is the content height minus the viewport height, for example 3000 -
            // 1800 = 1200; a scrollY equal to it means the view is at the bottom.
            activity.maxScrollY = activity.auctionDetailNsv.getChildAt(0).getMeasuredHeight() - activity.auctionDetailNsv.getMeasuredHeight();
        } else {
            activity.maxScrollY = 0;
        }

        if (activity.auctionDetailSynthesizeContainer != null && activity.auctionDetailSynthesizeContainer.getVisibility() == View.VISIBLE) {
            if (activity.auctionDetailTabContainer != null) {
                // Subtracting the tab bar's bottom makes a section count as reached once its top
                // slides under the tab bar: a top of 2000 with a bar bottom of 150 gives 1850.
                activity.synthesizeTop = activity.auctionDetailSynthesizeContainer.getTop() - activity.auctionDetailTabContainer.getBottom();
            } else {
                activity.synthesizeTop = activity.auctionDetailSynthesizeContainer.getTop();
            }
        }

        if (activity.auctionDetailTradeInfoContainer != null) {
            if (activity.auctionDetailTabContainer != null) {
                activity.tradeInfoTop = activity.auctionDetailTradeInfoContainer.getTop() - activity.auctionDetailTabContainer.getBottom();
            } else {
                activity.tradeInfoTop = activity.auctionDetailTradeInfoContainer.getTop();
            }
        }

        if (activity.auctionDetailRecommendTitle != null) {
            if (activity.auctionDetailTabContainer != null) {
                activity.recommendTop = activity.auctionDetailRecommendTitle.getTop() - activity.auctionDetailTabContainer.getBottom();
            } else {
                activity.recommendTop = activity.auctionDetailRecommendTitle.getTop();
            }
        }

        // synthesizeTop is set only while the synthesize container is visible, so while it is
        // still null a three-way mapping that never selects tab 1 is used instead.
        if (activity.synthesizeTop != null) {
            if (scrollY < activity.synthesizeTop) {
                activity.selectTab(0);
            } else {
                if (scrollY < activity.tradeInfoTop) {
                    // At the very bottom tab 3 is forced even if the recommend title has not
                    // reached the bar, because short final sections could otherwise never be
                    // selected.
                    if (activity.maxScrollY > 0 && scrollY == activity.maxScrollY) {
                        activity.selectTab(3);
                    } else {
                        activity.selectTab(1);
                    }
                } else if (scrollY < activity.recommendTop) {
                    if (activity.maxScrollY > 0 && scrollY == activity.maxScrollY) {
                        activity.selectTab(3);
                    } else {
                        activity.selectTab(2);
                    }
                } else {
                    activity.selectTab(3);
                }
            }
        } else {
            if (scrollY < activity.tradeInfoTop) {
                activity.selectTab(0);
            } else {
                if (scrollY < activity.recommendTop) {
                    if (activity.maxScrollY > 0 && scrollY == activity.maxScrollY) {
                        activity.selectTab(3);
                    } else {
                        activity.selectTab(2);
                    }
                } else {
                    activity.selectTab(3);
                }
            }
        }
    }
}
