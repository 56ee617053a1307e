/*
 * Glide target for OneLineAuctionProvider covers. The base class sets the plain bitmap on its
 * view. setResource then rounds the same bitmap with a 6dp radius from the provider's context and
 * sets it on the second ImageView. The provider passes one view for both, so the rounded drawable
 * is what stays on screen.
 */
package app.ui.nft;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import app.util.AppUtils;

public class OneLineCoverTarget extends BitmapImageViewTarget {

    public final OneLineAuctionProvider provider;
    public final ImageView imageView;

    @Override
    public void setResource(@Nullable Bitmap resource) {
        super.setResource(resource);
        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(provider.mContext.getResources(), resource);
        circularBitmapDrawable.setCornerRadius(AppUtils.dpToPx(provider.mContext, 6));
        imageView.setImageDrawable(circularBitmapDrawable);
    }

    public OneLineCoverTarget(OneLineAuctionProvider provider,ImageView view,ImageView imageView) {
        super(view);
        this.provider = provider;
        this.imageView = imageView;
    }
}
