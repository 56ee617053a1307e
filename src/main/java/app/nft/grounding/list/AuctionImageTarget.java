/*
 * Glide target that shows a loaded cover bitmap with rounded corners. setResource first lets
 * BitmapImageViewTarget place the raw bitmap, then wraps the same bitmap in a
 * RoundedBitmapDrawable with a 6 dp corner radius and sets that on imageView, using the owning
 * AuctionProvider's mContext for resources and the dp conversion.
 */
package app.nft.grounding.list;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import app.util.AppUtils;

public class AuctionImageTarget extends BitmapImageViewTarget {
    public final AuctionProvider auctionProvider;
    public final ImageView imageView;

    /**
     * AuctionProvider passes the same ImageView as both view and imageView, so the rounded
     * drawable replaces the plain bitmap in one view.
     */
    public AuctionImageTarget(AuctionProvider auctionProvider, ImageView view, ImageView imageView) {
        super(view);
        this.auctionProvider = auctionProvider;
        this.imageView = imageView;
    }

    @Override
    public void setResource(Bitmap resource) {
        super.setResource(resource);

        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(auctionProvider.mContext.getResources(), resource);
        roundedBitmapDrawable.setCornerRadius(AppUtils.dpToPx(auctionProvider.mContext, 6.0F));
        imageView.setImageDrawable(roundedBitmapDrawable);

    }
}
