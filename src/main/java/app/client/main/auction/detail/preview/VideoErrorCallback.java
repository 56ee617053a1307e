package app.client.main.auction.detail.preview;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.v_151.NFTPreviewListActivity;
import com.gallatix.ubanquan.widget.player.PreviewVideoPlayer;

/**
 * Video failures show a centred toast with the hint2 string, not the audio hint1 string.
 */
public class VideoErrorCallback implements PreviewVideoPlayer.PlayerErrorCallback {

    public final NFTPreviewListActivity activity;

    public VideoErrorCallback(NFTPreviewListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayError() {
        activity.showCenterToast(activity.getString(R.string.play_audio_error_hint2));
    }
}
