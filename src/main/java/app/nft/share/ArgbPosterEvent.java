/*
 * Carries the poster bitmap decoded from the saved file to EventBus subscribers.
 */
package app.nft.share;

import android.graphics.Bitmap;

public class ArgbPosterEvent {
    public Bitmap bitmap;
}
