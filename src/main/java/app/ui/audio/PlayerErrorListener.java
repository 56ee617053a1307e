/*
 * Carries the owning MusicPlayerDialog and the audio URL it built, and is registered as the
 * player's error callback.
 */
package app.ui.audio;

import com.gallatix.ubanquan.widget.player.MusicGSYVideoPlayer;

public class PlayerErrorListener implements MusicGSYVideoPlayer.PlayerErrorCallback
{
    public final MusicPlayerDialog dialog;
    public final String url;

    public PlayerErrorListener(MusicPlayerDialog dialog, String url) {
        this.dialog = dialog;
        this.url = url;
    }

}
