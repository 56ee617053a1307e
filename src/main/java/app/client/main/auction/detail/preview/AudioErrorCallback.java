package app.client.main.auction.detail.preview;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.v_151.NFTPreviewListActivity;
import com.gallatix.ubanquan.widget.player.PreviewAudioPlayer;

/**
 * Any audio playback failure shows as a centred toast. Nothing is retried or stopped here.
 */
public class AudioErrorCallback implements PreviewAudioPlayer.PlayerErrorCallback {

    public final NFTPreviewListActivity activity;

    public AudioErrorCallback(NFTPreviewListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayError() {
        activity.showCenterToast(activity.getString(R.string.play_audio_error_hint1));
    }
}
