package app.common.core.login.guide;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.gallatix.ubanquan.activity.login.GuideNewActivity;

/**
 * Hides the dot indicator on the last guide page, where the enter button takes its place, and
 * shows it again on the other pages.
 */
public class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

    public final GuideNewActivity activity;

    public GuidePageChangeListener(GuideNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (activity.pageIndicator == null || activity.viewPager == null || activity.viewPager.getAdapter() == null) {
            return;
        }
        boolean last = position == activity.viewPager.getAdapter().getCount() - 1;
        activity.pageIndicator.setVisibility(last ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
