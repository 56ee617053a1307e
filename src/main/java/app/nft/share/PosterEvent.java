/*
 * Carries the dialog's rendered poster bitmap to EventBus subscribers after saving.
 */
package app.nft.share;

import android.graphics.Bitmap;

public class PosterEvent {
    public Bitmap bitmap;
}
