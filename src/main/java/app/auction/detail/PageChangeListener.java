package app.auction.detail;

import androidx.viewpager.widget.ViewPager;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;

/**
 * Keeps the "page/total" indicator over the cover carousel in step with the pager. Pages are
 * counted from 1, so the second page of three shows "2/3".
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final AuctionDetailNewActivity activity;

    public PageChangeListener(AuctionDetailNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.updatePageIndicator(position + 1, activity.pageCount);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
