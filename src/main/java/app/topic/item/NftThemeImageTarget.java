/*
 * Glide target for theme banner images. It replaces the loaded bitmap with a drawable whose
 * corners are rounded by 6dp, using the owning NftThemeItemProvider's context for resources and
 * density.
 */
package app.topic.item;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import app.util.AppUtils;

public class NftThemeImageTarget extends BitmapImageViewTarget {
    public final ImageView imageView;
    public final NftThemeItemProvider provider;

    public NftThemeImageTarget(NftThemeItemProvider nftThemeItemProvider, ImageView imageView, ImageView iv) {
        super(imageView);
        this.provider = nftThemeItemProvider;
        // The drawable is set on the view passed as the third argument. The provider passes the
        // same view for both.
        imageView = iv;
        this.imageView = imageView;
    }

    @Override
    public void setResource(Bitmap resource) {
        super.setResource(resource);
        RoundedBitmapDrawable circularBitmapDrawable =
                RoundedBitmapDrawableFactory.create(
                        provider.mContext.getResources(),
                        resource);
        // dpToPx converts the 6dp radius for the current screen, so the rounding scales with
        // display density.
        circularBitmapDrawable.setCornerRadius(AppUtils.dpToPx(provider.mContext, 6));
        imageView.setImageDrawable(circularBitmapDrawable);
    }
}
