/*
 * Glide bitmap target that, once a bitmap arrives, shows it as a drawable with 6dp rounded
 * corners. It takes resources and the dp conversion from the owning provider's context.
 */
package app.nft.mybid.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import app.util.AppUtils;

public class RoundedImageTarget extends BitmapImageViewTarget {

    public final MyBidSuccessItemProvider provider;
    public final ImageView imageView;

    /**
     * The superclass target is bound to the first view, while the rounded drawable goes to the
     * second; MyBidSuccessItemProvider passes the same view for both.
     */
    public RoundedImageTarget(MyBidSuccessItemProvider myBidSuccessItemProvider, ImageView imageView, ImageView imageViewIn) {
        super(imageView);
        this.provider = myBidSuccessItemProvider;
        this.imageView=imageViewIn;
    }

    @Override
    public void setResource(Bitmap resource) {
        // The superclass shows the plain bitmap first, and the rounded drawable then replaces it
        // on the stored view.
        super.setResource(resource);
        RoundedBitmapDrawable circularBitmapDrawable =
                RoundedBitmapDrawableFactory.create(provider.mContext.getResources(), resource);
        circularBitmapDrawable.setCornerRadius(AppUtils.dpToPx(provider.mContext, 6));
        imageView.setImageDrawable(circularBitmapDrawable);
    }
}
