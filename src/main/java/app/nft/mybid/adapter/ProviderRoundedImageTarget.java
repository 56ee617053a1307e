package app.nft.mybid.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chaychan.adapter.BaseItemProvider;

import app.util.AppUtils;

/**
 * Glide target that shows a list row's loaded cover with 6dp rounded corners, using the
 * provider's context.
 */
public class ProviderRoundedImageTarget extends BitmapImageViewTarget {

    public final BaseItemProvider provider;
    public final ImageView imageView;

    /**
     * Glide binds to the first ImageView, and the rounded drawable goes to imageViewIn; the callers
     * pass the same view twice.
     */
    public ProviderRoundedImageTarget(BaseItemProvider provider, ImageView imageView, ImageView imageViewIn) {
        super(imageView);
        this.provider = provider;
        this.imageView = imageViewIn;
    }

    @Override
    public void setResource(Bitmap resource) {
        // super puts the plain bitmap in first, and the rounded drawable then replaces it.
        super.setResource(resource);
        RoundedBitmapDrawable roundedDrawable =
                RoundedBitmapDrawableFactory.create(provider.mContext.getResources(), resource);
        roundedDrawable.setCornerRadius(AppUtils.dpToPx(provider.mContext, 6));
        imageView.setImageDrawable(roundedDrawable);
    }
}
