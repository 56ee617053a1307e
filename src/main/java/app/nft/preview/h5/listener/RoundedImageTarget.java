/*
 * Glide target that loads a bitmap into one ImageView and shows a circular copy of it in a second
 * ImageView. On success the loaded bitmap is rounded. On failure the launcher icon is decoded and
 * rounded instead, so the second view gets a circular image on either path.
 */
package app.nft.preview.h5.listener;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.hnicae.hyg.R;
import app.base.BaseActivity;

public class RoundedImageTarget extends BitmapImageViewTarget {

    public final BaseActivity activity;
    public final ImageView imageView;

    public RoundedImageTarget(BaseActivity activity, ImageView view, ImageView detail) {
        super(view);
        this.activity = activity;
        // The view passed to super is the Glide target; detail is the view that receives the
        // circular drawable.
        imageView = detail;
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        // The super call keeps the target view's normal error handling, and the circular fallback
        // goes only to the detail view.
        super.onLoadFailed(e, errorDrawable);
        RoundedBitmapDrawable circularBitmapDrawable =
                RoundedBitmapDrawableFactory.create(activity.getApplicationContext().getResources(), BitmapFactory.decodeResource(activity.getApplicationContext().getResources(), R.drawable.ic_launcher));
        circularBitmapDrawable.setCircular(true);
        imageView.setImageDrawable(circularBitmapDrawable);
    }

    @Override
    public void setResource(Bitmap resource) {
        super.setResource(resource);
        RoundedBitmapDrawable circularBitmapDrawable =
                RoundedBitmapDrawableFactory.create(activity.getApplicationContext().getResources(), resource);
        circularBitmapDrawable.setCircular(true);
        imageView.setImageDrawable(circularBitmapDrawable);
    }
}
