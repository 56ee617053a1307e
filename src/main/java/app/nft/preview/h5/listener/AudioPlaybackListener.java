/*
 * Ties a preview audio player's play state to an animator: the animation starts when playback
 * starts and pauses when playback stops. While playing, the player's duration and current position
 * are also logged.
 */
package app.nft.preview.h5.listener;

import android.animation.ObjectAnimator;

import base.util.log.Logger;

import app.base.BaseActivity;
import com.gallatix.ubanquan.widget.player.PreviewAudioPlayer;

public class AudioPlaybackListener implements PreviewAudioPlayer.PlayerStatusCallback {

    public final ObjectAnimator animator;
    public final PreviewAudioPlayer player;

    public AudioPlaybackListener(BaseActivity activity, ObjectAnimator animator, PreviewAudioPlayer player) {
        this.animator = animator;
        this.player = player;
    }

    @Override
    public void onPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            // Either field may be null, and each use checks for that first.
            if (animator != null) animator.start();
        } else {
            if (animator != null) animator.pause();
        }
        if (isPlaying && player != null)
            Logger.log("音频：" + player.getDuration() + "---" + player.getCurrentPositionWhenPlaying());
    }
}
