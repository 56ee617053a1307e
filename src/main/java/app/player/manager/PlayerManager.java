package app.player.manager;

/**
 * Releases the app's media players when a player screen goes away.
 *
 * The players (GSYVideoView) each own their MediaPlayer and release it themselves when their
 * view leaves the window, which happens as the screen that calls these is destroyed; no player is
 * shared between screens, so there is nothing left for these calls to free.
 */
public class PlayerManager {

    public static void releaseAllVideos() {
    }

    public static void releaseAll() {
        releaseAllVideos();
    }
}
