package app.ui.synthesis.items;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import app.util.AppUtils;

/**
 * Glide target that shows the loaded synthesis cover with 6dp rounded corners.
 */
public class SynthesisTotalImageTarget extends BitmapImageViewTarget {

    public final SynthesisTotalItemProvider provider;
    public final ImageView imageView;

    /**
     * Glide binds to the first ImageView, and the rounded drawable goes to imageViewIn; the caller
     * passes the same view twice.
     */
    public SynthesisTotalImageTarget(SynthesisTotalItemProvider provider, ImageView imageView, ImageView imageViewIn) {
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
