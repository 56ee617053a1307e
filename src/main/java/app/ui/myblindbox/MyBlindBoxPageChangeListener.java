/*
 * Logs each selected page position and passes it, together with the activity, to the static
 * MyBlindBoxActivity.updateTabs. Scroll offsets and scroll state changes are ignored.
 */
package app.ui.myblindbox;

import androidx.viewpager.widget.ViewPager;

import com.gallatix.ubanquan.activity.new_main.my_blind.MyBlindBoxActivity;

import base.util.log.Logger;

/**
 * 当 View PageSelected 的时候，更改 Tab 的选中状态。
 */
public class MyBlindBoxPageChangeListener implements ViewPager.OnPageChangeListener {

    public final MyBlindBoxActivity activity;

    public MyBlindBoxPageChangeListener(MyBlindBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        Logger.d("onPageSelected:" + position);
        // The activity is passed in explicitly, so this listener keeps no tab state of its own.
        MyBlindBoxActivity.updateTabs(activity, position);

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

}
