/*
 * Touch handler on MainNewFragment's banner that pauses auto-scroll while a finger is down and
 * restarts it on release or cancel. This happens only when there is more than one banner.
 */
package app.listener;

import android.view.MotionEvent;
import android.view.View;

import com.gallatix.ubanquan.fragment.new_main.MainNewFragment;

import java.util.List;

/**
 * MainNewFragment：View.OnTouchListener
 */
public class MainTouchListener implements View.OnTouchListener{

    public final MainNewFragment fragment;
    /**
     * Only the size of this list is read: with zero or one banner, every touch action is ignored.
     */
    public final List banners;

    public MainTouchListener(MainNewFragment fragment, List banners) {
        this.fragment = fragment;
        this.banners = banners;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (this.banners != null && this.banners.size() > 1) {
                    // 按下时停止自动滚屏
                    if (fragment.bannerHandler != null && fragment.bannerHandler.hasMessages(1)) {
                        // Message 1 on the fragment's bannerHandler is the pending auto-scroll
                        // step. Removing it keeps the banner still while the user holds it.
                        fragment.bannerHandler.removeMessages(1);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (this.banners != null && this.banners.size() > 1) {
                    // 松手时重新开始或启动自动滚屏
                    MainNewFragment.resetBannerAutoScroll(fragment);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (this.banners != null && this.banners.size() > 1) {
                    // 取消时先停止再重新启动自动滚屏
                    if (fragment.bannerHandler != null && fragment.bannerHandler.hasMessages(1)) {
                        fragment.bannerHandler.removeMessages(1);
                    }
                    // On cancel, any pending step is cleared before a new one is scheduled, so
                    // only one switch is queued at a time.
                    fragment.scheduleBannerSwitch();
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the pager still receives it and can be
        // swiped.
        return false;
    }
}
