package app.client.main.auction.detail.preview;

import base.util.log.Logger;

import com.gallatix.ubanquan.activity.new_main.v_151.NFTPreviewListActivity;
import com.gallatix.ubanquan.widget.player.PreviewVideoPlayer;

/**
 * Only logs duration and current position when playback starts. No animation is driven, and a null
 * player skips the log.
 */
public class VideoStatusCallback implements PreviewVideoPlayer.PlayerStatusCallback {
    public final PreviewVideoPlayer player;

    public VideoStatusCallback(NFTPreviewListActivity activity, PreviewVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onPlayingChanged(boolean isPlaying) {
        if (isPlaying && player != null)
            Logger.log("视频：" + player.getDuration() + "---" + player.getCurrentPositionWhenPlaying());
    }
}
