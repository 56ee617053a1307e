/*
 * Glide bitmap target for in-progress bid icons: after the base target sets the bitmap, it wraps
 * that bitmap in a drawable with 6dp rounded corners, built from the application's resources, and
 * sets it on imageView.
 */
package app.nft.mybid.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import app.util.AppUtils;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.gallatix.ubanquan.base.BaseApplication;

public class MyBidDoingIconTarget extends BitmapImageViewTarget {
    public final MyBidDoingProvider provider;
    public final ImageView imageView;

    public MyBidDoingIconTarget(MyBidDoingProvider provider, ImageView view, ImageView imageView) {
        super(view);
        this.provider = provider;
        this.imageView = imageView;
    }

    @Override
    public void setResource(Bitmap resource) {
        super.setResource(resource);
        //设置圆角
        RoundedBitmapDrawable circularBitmapDrawable =
                RoundedBitmapDrawableFactory.create(BaseApplication.instance.getResources(), resource);
        // The dp-to-pixel conversion uses the provider's context, while the drawable above uses
        // the application's resources.
        circularBitmapDrawable.setCornerRadius(AppUtils.dpToPx(provider.mContext, 6));
        imageView.setImageDrawable(circularBitmapDrawable);
    }
}
