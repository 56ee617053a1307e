/*
 * Glide target that replaces each loaded cover bitmap with a drawable rounded at 6 dp corners.
 * Resources and density are read from the owning ShowStatusProvider's mContext, which must be
 * available when the load finishes.
 */
package app.nft.auction.provider;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import app.util.AppUtils;

public class ShowCoverTarget extends BitmapImageViewTarget {
    public final ImageView imageView;
    public final ShowStatusProvider provider;

    public ShowCoverTarget(ShowStatusProvider provider, ImageView view, ImageView imageView) {
        super(view);
        this.provider = provider;
        this.imageView = imageView;
    }

    @Override
    public void setResource(Bitmap resource) {
        // The base class sets the plain bitmap first; the rounded drawable then replaces it on
        // imageView.
        super.setResource(resource);
        RoundedBitmapDrawable circularBitmapDrawable =
                RoundedBitmapDrawableFactory.create(provider.mContext.getResources(), resource);
        circularBitmapDrawable.setCornerRadius(AppUtils.dpToPx(provider.mContext, 6f));
        imageView.setImageDrawable(circularBitmapDrawable);
    }
}
