/*
 * Glide target for the audio preview that takes a loaded bitmap, wraps it in a drawable with
 * rounded corners and shows it as the video player's thumbnail, and logs the reason when a load
 * fails.
 */
package app.preview;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.gallatix.ubanquan.activity.new_main.preview.PreviewNFTAudioActivity;
import com.gallatix.ubanquan.base.BaseApplication;

import base.util.log.Logger;

public class AudioThumbTarget extends BitmapImageViewTarget {
    public final PreviewNFTAudioActivity activity;

    @Override
    public void setResource(Bitmap resource) {
        // The plain bitmap is first set on the view passed to the constructor; the rounded copy
        // then goes to the player's thumbnail view, which need not be that same view.
        super.setResource(resource);
        RoundedBitmapDrawable roundedBitmapDrawable =
                RoundedBitmapDrawableFactory.create(BaseApplication.instance.getResources(), resource);
        // RoundedBitmapDrawable takes the radius in pixels, not dp, so the corners look smaller on
        // denser screens.
        roundedBitmapDrawable.setCornerRadius(6f);
        activity.videoPlayer.getThumbImage().setImageDrawable(roundedBitmapDrawable);
    }

    public AudioThumbTarget(PreviewNFTAudioActivity activity, ImageView view) {
        super(view);
        this.activity = activity;
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
        // A null exception gives an empty message, and that empty string is still logged.
        String msg = e != null ? "加载出错(异常)(NFT音频):" + e.getMessage() : "";
        Logger.log(msg);
    }

}
