/*
 * Glide target that swaps each loaded cover bitmap for a drawable with 6 dp rounded corners.
 * Resources and density come from the owning AuctionStatusProvider's mContext, which must be set
 * by the time the load finishes.
 */
package app.nft.auction.provider;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import app.util.AppUtils;

public class AuctionStatusCoverTarget extends BitmapImageViewTarget {
    public final ImageView imageView;
    public final AuctionStatusProvider provider;

    public AuctionStatusCoverTarget(AuctionStatusProvider provider, ImageView view, ImageView imageView) {
        super(view);
        this.provider = provider;
        this.imageView = imageView;
    }

    @Override
    public void setResource(Bitmap resource) {
        // The base class shows the plain bitmap first; the rounded drawable set below then
        // replaces it on imageView.
        super.setResource(resource);
        RoundedBitmapDrawable circularBitmapDrawable =
                RoundedBitmapDrawableFactory.create(provider.mContext.getResources(), resource);
        circularBitmapDrawable.setCornerRadius(AppUtils.dpToPx(provider.mContext, 6f));
        imageView.setImageDrawable(circularBitmapDrawable);
    }
}
