// Stand-in for GSYVideoPlayer's OrientationUtils (library not served): switches the activity
// between portrait and landscape when the player's fullscreen button is tapped. It does not follow
// the device's rotation sensor.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class OrientationUtils {

    private Activity activity;
    private int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public OrientationUtils(Activity activity, GSYVideoView videoView) {
        this.activity = activity;
    }

    /** The orientation last asked for: SCREEN_ORIENTATION_PORTRAIT or SCREEN_ORIENTATION_LANDSCAPE. */
    public int getScreenType() {
        return screenType;
    }

    /** Toggles the activity between portrait and landscape; does nothing after releaseListener(). */
    public void resolveByClick() {
        if (activity == null) {
            return;
        }
        screenType = screenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        activity.setRequestedOrientation(screenType);
    }

    /** Lets go of the activity. */
    public void releaseListener() {
        activity = null;
    }
}
