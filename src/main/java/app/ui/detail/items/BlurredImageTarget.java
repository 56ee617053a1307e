/*
 * A Glide target that takes the decoded bitmap, rounds its corners with a 6dp radius converted to
 * pixels, and puts the result into the stored image view instead of letting the base class set the
 * raw bitmap.
 */
package app.ui.detail.items;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.gallatix.ubanquan.base.BaseApplication;

import app.util.AppUtils;
import app.toolkit.base.ui.widget.dimen.DimenUtils;

/**
 * 自定义Target
 */
public class BlurredImageTarget extends BitmapImageViewTarget {

    public final ImageView imageView;

    public BlurredImageTarget(DerivativeItemProvider provider, ImageView view, ImageView imageView) {
        super(view);
        this.imageView = imageView;
    }

    @Override
    public void setResource(Bitmap resource) {

        Bitmap newBitmap = null;
        try {
            newBitmap = AppUtils.toRoundedBitmap(resource, DimenUtils.dpToPx(BaseApplication.instance, 6), 1);
            // imageView设置新的bitmap
            imageView.setImageBitmap(newBitmap);

        } catch (Exception e) {
            // If rounding or setting fails, a bitmap that was already made is recycled to free its
            // memory.
            e.printStackTrace();
            if (newBitmap != null)
                newBitmap.recycle();
        }
    }
}
