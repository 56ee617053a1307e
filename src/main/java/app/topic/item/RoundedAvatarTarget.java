/*
 * Glide target for author avatars that replaces the loaded bitmap with a drawable rounded by 6dp.
 * It reads resources and density from BaseApplication.instance rather than from a provider.
 */
package app.topic.item;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.gallatix.ubanquan.base.BaseApplication;

import app.util.AppUtils;

public class RoundedAvatarTarget extends BitmapImageViewTarget {

    public final ImageView imageView;

    public RoundedAvatarTarget(AuthorHeadProvider authorHeadProvider, ImageView imageView, ImageView iv) {
        super(imageView);
        // The drawable is set on iv, the third argument. AuthorHeadProvider passes the same view
        // for both.
        imageView = iv;
        this.imageView = imageView;
    }

    @Override
    public void setResource(Bitmap resource) {
        super.setResource(resource);
        RoundedBitmapDrawable circularBitmapDrawable =
                RoundedBitmapDrawableFactory.create(BaseApplication.instance.getResources(), resource);
        circularBitmapDrawable.setCornerRadius(AppUtils.dpToPx(BaseApplication.instance, 6));
        imageView.setImageDrawable(circularBitmapDrawable);
    }

}
