/*
 * Click handler for the video player's fullscreen button that asks the activity's OrientationUtils
 * to switch the screen orientation.
 */
package app.preview;

import android.view.View;

import com.gallatix.ubanquan.activity.new_main.preview.PreviewNFTVideoActivity;

public class VideoOrientationClickListener implements View.OnClickListener {
    public final PreviewNFTVideoActivity activity;

    @Override
    public void onClick(View v) {
        // orientationUtils is only assigned once the video is ready, so taps before that do
        // nothing instead of throwing.
        if (activity.orientationUtils != null) {
            activity.orientationUtils.resolveByClick();
        }
    }

    public VideoOrientationClickListener(PreviewNFTVideoActivity activity) {
        this.activity = activity;
    }
}
