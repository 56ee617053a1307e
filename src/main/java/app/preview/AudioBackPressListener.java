/*
 * Click handler that sends a tap to the audio preview activity's back-press handling, so the
 * on-screen button acts like the system Back key.
 */
package app.preview;

import android.view.View;

import com.gallatix.ubanquan.activity.new_main.preview.PreviewNFTAudioActivity;

public class AudioBackPressListener implements View.OnClickListener {
    public final PreviewNFTAudioActivity activity;

    public AudioBackPressListener(PreviewNFTAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
