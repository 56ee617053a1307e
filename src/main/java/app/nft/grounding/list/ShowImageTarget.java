/*
 * Glide target for show rows that displays the cover with rounded corners. After the parent target
 * sets the bitmap, setResource wraps it in a RoundedBitmapDrawable with a 6 dp radius, using the
 * owning ShowProvider's mContext, and sets that on imageView.
 */
package app.nft.grounding.list;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import app.util.AppUtils;

public class ShowImageTarget extends BitmapImageViewTarget {
    public final ShowProvider showProvider;
    public final ImageView imageView;

    /**
     * ShowProvider supplies one ImageView for both parameters, so the rounded drawable replaces
     * the bitmap just set by super.
     */
    public ShowImageTarget(ShowProvider showProvider, ImageView view, ImageView imageView) {
        super(view);
        this.showProvider = showProvider;
        this.imageView = imageView;
    }

    @Override
    public void setResource(Bitmap resource) {
        super.setResource(resource);

        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(showProvider.mContext.getResources(), resource);
        roundedBitmapDrawable.setCornerRadius(AppUtils.dpToPx(showProvider.mContext, 6.0F));
        imageView.setImageDrawable(roundedBitmapDrawable);

    }
}
