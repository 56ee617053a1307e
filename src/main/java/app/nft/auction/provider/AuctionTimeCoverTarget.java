/*
 * Glide target that replaces each loaded cover bitmap with a 6 dp rounded-corner drawable. It
 * reads resources and density from the owning AuctionTimeProvider's mContext, so that provider
 * needs its context before the load completes.
 */
package app.nft.auction.provider;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import app.util.AppUtils;

public class AuctionTimeCoverTarget extends BitmapImageViewTarget {
    public final ImageView imageView;
    public final AuctionTimeProvider provider;

    public AuctionTimeCoverTarget(AuctionTimeProvider provider, ImageView view, ImageView imageView) {
        super(view);
        this.provider = provider;
        this.imageView = imageView;
    }

    @Override
    public void setResource(Bitmap resource) {
        // The base class sets the plain bitmap first; the rounded drawable assigned next then
        // overwrites it on imageView.
        super.setResource(resource);
        RoundedBitmapDrawable circularBitmapDrawable =
                RoundedBitmapDrawableFactory.create(provider.mContext.getResources(), resource);
        circularBitmapDrawable.setCornerRadius(AppUtils.dpToPx(provider.mContext, 6f));
        imageView.setImageDrawable(circularBitmapDrawable);
    }
}
