/*
 * Glide bitmap target for show-state covers: after the superclass sets the loaded bitmap, it
 * builds a rounded drawable with a 6 dp corner radius from the provider's context and puts that on
 * the image view in place of the plain bitmap.
 */
package app.auction.recommend.provider;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import app.util.AppUtils;

public class ShowCoverTarget extends BitmapImageViewTarget {
    /**
     * Only its mContext is read, to get resources and convert 6 dp to pixels.
     */
    public final ShowProvider provider;
    public final ImageView imageView;

    @Override
    public void setResource(Bitmap resource) {
        super.setResource(resource);
        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(provider.mContext.getResources(), resource);
        circularBitmapDrawable.setCornerRadius(AppUtils.dpToPx(provider.mContext, 6.0F));
        imageView.setImageDrawable(circularBitmapDrawable);
    }

    public ShowCoverTarget(ShowProvider provider, ImageView original, ImageView imageView) {
        super(original);
        this.provider = provider;
        this.imageView = imageView;
    }
}
