/*
 * Wraps a dismiss callback so that closing a PosterShareDialog first recycles and clears its
 * qrBitmap, then forwards onDismiss to the wrapped listener when one was given.
 */
package app.nft.share;

import android.graphics.Bitmap;

import lib.dialog.listener.Callback;

public class PosterReleaseListener implements Callback
{
    public final PosterShareDialog dialog;
    public final Callback listener;

    public PosterReleaseListener(PosterShareDialog dialog, Callback listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onDismiss() {
        Bitmap qrBitmap = dialog.qrBitmap;
        if (qrBitmap != null) {
            qrBitmap.recycle();
            dialog.qrBitmap = null;
        }
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
