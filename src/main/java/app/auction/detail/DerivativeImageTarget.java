/*
 * Glide target that takes each loaded bitmap, wraps it in a drawable with corners rounded to 6 dp,
 * and shows that drawable in AuctionDetailNewActivity's derivative-info image view.
 */
package app.auction.detail;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import app.util.AppUtils;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;
import com.gallatix.ubanquan.base.BaseApplication;

public class DerivativeImageTarget extends BitmapImageViewTarget {
    public final AuctionDetailNewActivity activity;

    public DerivativeImageTarget(AuctionDetailNewActivity activity, ImageView view) {
        super(view);
        this.activity = activity;
    }

    @Override
    public void setResource(Bitmap resource) {
        // The base class first puts the plain bitmap on the view it wraps. The rounded drawable
        // built below goes on auctionDetailDerivativeInfoImg.
        super.setResource(resource);
        RoundedBitmapDrawable circularBitmapDrawable =
                RoundedBitmapDrawableFactory.create(BaseApplication.instance.getResources(), resource);
        // The application context converts 6 dp to pixels, so the corner radius follows screen
        // density.
        circularBitmapDrawable.setCornerRadius(AppUtils.dpToPx(BaseApplication.instance, 6.0F));
        // When the field is null, the plain bitmap set by super is the only result.
        if (activity.auctionDetailDerivativeInfoImg != null) {
            activity.auctionDetailDerivativeInfoImg.setImageDrawable(circularBitmapDrawable);
        }
    }
}
