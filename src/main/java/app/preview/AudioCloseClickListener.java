/*
 * Click handler that closes the audio preview activity at once with finish(), without going
 * through the activity's onBackPressed handling.
 */
package app.preview;

import android.view.View;

import com.gallatix.ubanquan.activity.new_main.preview.PreviewNFTAudioActivity;

public class AudioCloseClickListener implements View.OnClickListener {
    public final PreviewNFTAudioActivity activity;

    public AudioCloseClickListener(PreviewNFTAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
