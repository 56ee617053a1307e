/*
 * Glide target that first lets the base class place the loaded bitmap, then replaces it with a
 * version that has 6dp rounded corners, using the provider's context for resources and density.
 */
package app.ui.nft;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import app.util.AppUtils;

public class RoundedImageTarget extends BitmapImageViewTarget {

    public final ShowItemProvider provider;
    public final ImageView        imageView;

    public RoundedImageTarget ( ShowItemProvider provider, ImageView view, ImageView imageView ) {
        // The base target gets the first view; the rounded drawable goes to imageView.
        // ShowItemProvider passes the same view for both.
        super ( view );

        this.provider = provider;
        this.imageView = imageView;
    }

    @Override
    public void setResource ( Bitmap resource ) {
        // Calling super first keeps the base target's handling of the bitmap; the rounded drawable
        // set afterwards is what stays on screen.
        super.setResource ( resource );
        RoundedBitmapDrawable circularBitmapDrawable =
            RoundedBitmapDrawableFactory.create ( provider.mContext.getResources (), resource );
        // setCornerRadius方法的参数越大，图片的圆角越大
        circularBitmapDrawable.setCornerRadius (
            AppUtils.dpToPx ( provider.mContext, 6.0F ) );

        imageView.setImageDrawable ( circularBitmapDrawable );
    }
}
