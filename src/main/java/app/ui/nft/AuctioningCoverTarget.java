/*
 * Glide target that shows a loaded cover bitmap with rounded corners. The base class first puts
 * the plain bitmap into its own view. setResource then wraps the same bitmap in a
 * RoundedBitmapDrawable with a 6dp radius and sets it on the second ImageView. Resources and
 * density come from the owning provider's context. When both views are the same, the rounded image
 * replaces the plain one.
 */
package app.ui.nft;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import app.util.AppUtils;

public class AuctioningCoverTarget extends BitmapImageViewTarget {


    /**
     * Used only to reach the provider's context when a bitmap arrives.
     */
    public final AuctionTimeItemProvider provider;
    public final ImageView imageView;

    public AuctioningCoverTarget(AuctionTimeItemProvider provider,ImageView view,ImageView imageView) {
        super(view);
        this.provider = provider;
        this.imageView = imageView;
    }

    @Override
    public void setResource(@Nullable Bitmap resource) {
        super.setResource(resource);
        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(provider.mContext.getResources(), resource);
        circularBitmapDrawable.setCornerRadius(AppUtils.dpToPx(provider.mContext, 6));
        imageView.setImageDrawable(circularBitmapDrawable);
    }
}
