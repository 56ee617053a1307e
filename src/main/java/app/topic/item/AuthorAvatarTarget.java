/*
 * Glide bitmap target that, once an image loads, lets the superclass set the plain bitmap and then
 * shows a copy with rounded corners in a second ImageView. ThemeAuthorContentProvider passes the
 * same cover view for both, so the rounded drawable replaces the plain one.
 */
package app.topic.item;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.gallatix.ubanquan.base.BaseApplication;

public class AuthorAvatarTarget extends BitmapImageViewTarget {

    /**
     * View that receives the rounded drawable; it can differ from the view handed to the
     * superclass.
     */
    public final ImageView imageView;

    public AuthorAvatarTarget(ThemeAuthorContentProvider themeAuthorContentProvider, ImageView view, ImageView themeImage) {
        super(view);
        this.imageView = themeImage;
    }

    @Override
    public void setResource(Bitmap resource) {
        super.setResource(resource);
        RoundedBitmapDrawable circularBitmapDrawable =
                RoundedBitmapDrawableFactory.create(BaseApplication.instance.getResources(), resource);
        // The radius is in pixels, so the rounding looks smaller on denser screens.
        circularBitmapDrawable.setCornerRadius(4);
        imageView.setImageDrawable(circularBitmapDrawable);
    }
}
