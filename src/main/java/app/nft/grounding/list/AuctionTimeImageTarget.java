/*
 * Glide target for countdown rows that shows the loaded cover with rounded corners. setResource
 * lets the parent target set the plain bitmap, then builds a RoundedBitmapDrawable from the same
 * bitmap with a 6 dp radius and puts it on imageView. Both steps take their resources and dp
 * conversion from the owning AuctionTimeProvider's mContext.
 */
package app.nft.grounding.list;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import app.util.AppUtils;

public class AuctionTimeImageTarget extends BitmapImageViewTarget {
    public final AuctionTimeProvider auctionTimeProvider;
    public final ImageView imageView;

    /**
     * AuctionTimeProvider hands the same ImageView in as view and imageView, so the second
     * setImageDrawable overwrites the square bitmap.
     */
    public AuctionTimeImageTarget(AuctionTimeProvider auctionTimeProvider, ImageView view, ImageView imageView) {
        super(view);
        this.auctionTimeProvider = auctionTimeProvider;
        this.imageView = imageView;
    }

    @Override
    public void setResource(Bitmap resource) {
        super.setResource(resource);

        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(auctionTimeProvider.mContext.getResources(), resource);
        roundedBitmapDrawable.setCornerRadius(AppUtils.dpToPx(auctionTimeProvider.mContext, 6.0F));
        imageView.setImageDrawable(roundedBitmapDrawable);

    }
}
