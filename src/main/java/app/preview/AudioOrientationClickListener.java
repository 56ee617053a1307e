/*
 * Click handler for the audio player's fullscreen button that asks the activity's OrientationUtils
 * to switch the screen orientation.
 */
package app.preview;

import android.view.View;

import com.gallatix.ubanquan.activity.new_main.preview.PreviewNFTAudioActivity;

public class AudioOrientationClickListener implements View.OnClickListener {
    public final PreviewNFTAudioActivity activity;

    public AudioOrientationClickListener(PreviewNFTAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // orientationUtils is a mutable field owned by the activity, so a tap while it is still
        // null does nothing instead of throwing.
        if (activity.orientationUtils != null) {
            activity.orientationUtils.resolveByClick();
        }
    }
}
