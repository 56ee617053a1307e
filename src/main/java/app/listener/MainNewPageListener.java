/*
 * Page change listener whose three callbacks all have empty bodies. The fragment passed to the
 * constructor is not stored, so the instance carries no state.
 */
package app.listener;

import androidx.viewpager.widget.ViewPager;

import com.gallatix.ubanquan.fragment.new_main.MainNewFragment;

/**
 * MainNewFragment：ViewPager.OnPageChangeListener
 */
public class MainNewPageListener implements ViewPager.OnPageChangeListener{

    public MainNewPageListener(MainNewFragment fragment) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
