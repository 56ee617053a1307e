/*
 * Glide target that shows a loaded bitmap with rounded corners, taking resources and the radius
 * size from the owning OpenedBlindBoxProvider's context.
 */
package app.nft.blindbox;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import app.util.AppUtils;

public class RoundedImageTarget extends BitmapImageViewTarget {
    public final OpenedBlindBoxProvider provider;
    public final ImageView imageView;

    public RoundedImageTarget(OpenedBlindBoxProvider provider, ImageView view, ImageView imageView) {
        super(view);
        this.provider = provider;
        this.imageView = imageView;
    }

    @Override
    public void setResource(Bitmap resource) {
        // The superclass first shows the plain bitmap; the following lines replace it with the
        // rounded drawable on imageView, which OpenedBlindBoxProvider passes as the same view.
        super.setResource(resource);
        RoundedBitmapDrawable circularBitmapDrawable =
                RoundedBitmapDrawableFactory.create(provider.mContext.getResources(), resource);
        circularBitmapDrawable.setCornerRadius(AppUtils.dpToPx(provider.mContext, 6));
        imageView.setImageDrawable(circularBitmapDrawable);
    }
}
