/*
 * Wraps a dismiss callback for MusicPlayerDialog. It forwards onDismiss to the wrapped listener if
 * present, then clears the player's video callbacks when a player exists.
 */
package app.ui.audio;

import lib.dialog.listener.Callback;

public class PlayerDismissListener implements Callback
{

    public final MusicPlayerDialog dialog;
    public final Callback listener;

    public PlayerDismissListener(MusicPlayerDialog dialog, Callback listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onDismiss() {
        if (listener != null) {
            listener.onDismiss();
        }
        if (dialog.player != null) {
            dialog.player.setVideoAllCallBack(null);
        }
    }
}
