/*
 * Shows a centred toast with the first audio error hint on the given activity when the preview
 * audio player reports a playback error.
 */
package app.nft.preview.h5.listener;

import com.hnicae.hyg.R;
import app.base.BaseActivity;
import com.gallatix.ubanquan.widget.player.PreviewAudioPlayer;

public class AudioPlayerErrorListener implements PreviewAudioPlayer.PlayerErrorCallback {

    public final BaseActivity activity;

    public AudioPlayerErrorListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayError() {
        activity.showCenterToast(activity.getString(R.string.play_audio_error_hint1));
    }
}
