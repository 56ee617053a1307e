/*
 * Glide bitmap target for finished bid icons: after the base target sets the bitmap, it wraps that
 * bitmap in a drawable with 6dp rounded corners and sets it on imageView, taking both resources
 * and the dp conversion from the provider's context.
 */
package app.nft.mybid.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import app.util.AppUtils;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class MyBidDoneIconTarget extends BitmapImageViewTarget {
    public final MyBidFailItemProvider provider;
    public final ImageView imageView;

    public MyBidDoneIconTarget(MyBidFailItemProvider provider, ImageView view, ImageView imageView) {
        super(view);
        this.provider = provider;
        this.imageView = imageView;
    }

    @Override
    public void setResource(Bitmap resource) {
        // The base call runs first, so the rounded drawable set afterwards is what imageView
        // keeps.
        super.setResource(resource);
        //设置圆角
        RoundedBitmapDrawable circularBitmapDrawable =
                RoundedBitmapDrawableFactory.create(provider.mContext.getResources(), resource);
        circularBitmapDrawable.setCornerRadius(AppUtils.dpToPx(provider.mContext, 6));
        imageView.setImageDrawable(circularBitmapDrawable);
    }
}
