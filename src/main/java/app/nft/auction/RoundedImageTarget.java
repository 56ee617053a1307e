/*
 * Glide target that shows a loaded bitmap with rounded corners. setResource lets the base class
 * set the plain bitmap, then replaces it on imageView with a RoundedBitmapDrawable whose 6dp
 * corner radius is converted using the provider's context. AuctionItemProvider passes the same
 * view as both view arguments.
 */
package app.nft.auction;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import app.util.AppUtils;

public class RoundedImageTarget extends BitmapImageViewTarget {
    public final AuctionItemProvider provider;
    public final ImageView imageView;

    public RoundedImageTarget(AuctionItemProvider provider, ImageView view, ImageView imageView) {
        super(view);
        this.provider = provider;
        this.imageView = imageView;
    }

    @Override
    public void setResource(Bitmap resource) {
        super.setResource(resource);
        RoundedBitmapDrawable circularBitmapDrawable =
                RoundedBitmapDrawableFactory.create(provider.mContext.getResources(), resource);
        circularBitmapDrawable.setCornerRadius(AppUtils.dpToPx(provider.mContext, 6.0F));
        imageView.setImageDrawable(circularBitmapDrawable);
    }
}
