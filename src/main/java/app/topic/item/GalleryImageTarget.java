/*
 * Glide target for gallery thumbnails. It swaps the loaded bitmap for a rounded-corner drawable
 * and logs load failures with the row's position. Resources are read through the owning provider's
 * mContext.
 */
package app.topic.item;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import base.util.log.Logger;

public class GalleryImageTarget extends BitmapImageViewTarget {
    public final int position;
    public final ImageView imageView;
    public final GalleryItemProvider provider;

    public GalleryImageTarget(GalleryItemProvider provider, ImageView imageView, int position, ImageView iv) {
        super(imageView);
        this.provider = provider;
        this.position = position;
        // The drawable goes to the view passed as iv. The provider passes the same view for both
        // arguments.
        imageView = iv;
        this.imageView = imageView;
    }

    @Override
    public void setResource(Bitmap resource) {
        // The superclass sets the plain bitmap first, and the rounded drawable then replaces it on
        // the same view.
        super.setResource(resource);
        RoundedBitmapDrawable circularBitmapDrawable =
                RoundedBitmapDrawableFactory.create(
                        provider.mContext.getResources(),
                        resource);
        // The radius of 8 is used as pixels as given, with no dp conversion.
        circularBitmapDrawable.setCornerRadius(8);
        imageView.setImageDrawable(circularBitmapDrawable);

    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
        // Logs the exception message when Glide supplies one, and otherwise the row position.
        Logger.log(e != null ? "加载出错(异常):" + e.getMessage() : "加载出错（位置）:" + position);
    }

}
