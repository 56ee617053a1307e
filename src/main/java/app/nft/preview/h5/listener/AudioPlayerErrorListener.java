package app.nft.preview.h5.listener;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.v_151.h5preview.NFTPreviewListH5Activity;
import com.gallatix.ubanquan.widget.player.PreviewAudioPlayer;

/**
 * Any audio playback failure shows as a centred toast. Nothing is retried or stopped here.
 */
public class AudioPlayerErrorListener implements PreviewAudioPlayer.PlayerErrorCallback {

    public final NFTPreviewListH5Activity activity;

    public AudioPlayerErrorListener(NFTPreviewListH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayError() {
        activity.showCenterToast(activity.getString(R.string.play_audio_error_hint1));
    }
}
