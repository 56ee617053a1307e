package shared.app.module.activity.auction;

import androidx.viewpager.widget.ViewPager;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNew2Activity;

/**
 * Keeps the "page/total" indicator over the cover carousel in step with the pager. Pages are
 * counted from 1, so the second page of three shows "2/3".
 */
public class PagePositionChangeListener implements ViewPager.OnPageChangeListener {

    public final AuctionDetailNew2Activity activity;

    public PagePositionChangeListener(AuctionDetailNew2Activity activity) {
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
