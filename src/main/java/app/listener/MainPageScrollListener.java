/*
 * Makes the banner pager in MainNewFragment loop without a visible end. It records the selected
 * page, and once scrolling stops on one of the two padding pages at either end, it jumps without
 * animation to the matching real page.
 */
package app.listener;

import androidx.viewpager.widget.ViewPager;

import com.gallatix.ubanquan.fragment.new_main.MainNewFragment;

/**
 * MainNewFragment.mainVpList：ViewPager.OnPageChangeListener
 */
public class MainPageScrollListener implements ViewPager.OnPageChangeListener{

    public final MainNewFragment fragment;
    /**
     * Last page reported by onPageSelected. It is read only when scrolling stops, so the jump
     * happens after the swipe settles.
     */
    public int pageIndex;

    public MainPageScrollListener(MainNewFragment fragment) {
        this.fragment = fragment;
        pageIndex = 0;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        pageIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // A state of 0 is ViewPager's idle state. Jumping earlier would cut into the running swipe
        // animation.
        if (state == 0) {// 滑动停止
            if (pageIndex == 0) {
                //当前为第1个item，无动画地跳到倒数第2个item，实现无缝循环
                if (fragment.mainVpList != null && fragment.bannerUrls != null && fragment.bannerUrls.size() > 2) {
                    // Example with 5 URLs: stopping on page 0 jumps to page 3, and stopping on
                    // page 4 jumps to page 1. More than 2 URLs are needed so that page 1 and page
                    // size minus 2 are real pages.
                    fragment.mainVpList.setCurrentItem(fragment.bannerUrls.size() - 2, false);
                }
            } else if (pageIndex == fragment.bannerUrls.size() - 1) {
                //当前为最后1个item，无动画地跳到第2个item，实现无缝循环
                if (fragment.mainVpList != null && fragment.bannerUrls != null && fragment.bannerUrls.size() > 2) {
                    fragment.mainVpList.setCurrentItem(1, false);
                }
            }
        }
    }
}
