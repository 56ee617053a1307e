/*
 * Logs the preview video player's duration and current position each time playback starts. Stops
 * and a null player produce no log output.
 */
package app.nft.preview.h5.listener;

import base.util.log.Logger;

import app.base.BaseActivity;
import com.gallatix.ubanquan.widget.player.PreviewVideoPlayer;

public class VideoPlaybackListener implements PreviewVideoPlayer.PlayerStatusCallback {
    public final PreviewVideoPlayer player;

    public VideoPlaybackListener(BaseActivity activity, PreviewVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onPlayingChanged(boolean isPlaying) {
        if (isPlaying && player != null)
            Logger.log("视频：" + player.getDuration() + "---" + player.getCurrentPositionWhenPlaying());
    }
}
