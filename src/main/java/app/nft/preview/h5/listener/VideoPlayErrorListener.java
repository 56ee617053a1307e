/*
 * Shows a centred toast with the second playback error hint on the given activity when the preview
 * video player reports an error.
 */
package app.nft.preview.h5.listener;

import com.hnicae.hyg.R;
import app.base.BaseActivity;
import com.gallatix.ubanquan.widget.player.PreviewVideoPlayer;

public class VideoPlayErrorListener implements PreviewVideoPlayer.PlayerErrorCallback {

    public final BaseActivity activity;

    public VideoPlayErrorListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayError() {
        activity.showCenterToast(activity.getString(R.string.play_audio_error_hint2));
    }
}
