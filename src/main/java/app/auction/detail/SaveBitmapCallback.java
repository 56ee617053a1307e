package app.auction.detail;

import android.graphics.Bitmap;
import android.provider.MediaStore;

import app.share.download.BitmapSaver;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;

/**
 * Once storage may be written, puts the poster bitmap into the system gallery and tells the user
 * whether it worked.
 */
public class SaveBitmapCallback implements BitmapSaver.DownloadServiceStartListener {

    public final AuctionDetailNewActivity activity;
    public final Bitmap bitmap;

    public SaveBitmapCallback(AuctionDetailNewActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void onGranted() {
        String uri = null;
        if (bitmap != null && !bitmap.isRecycled()) {
            uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
                    "poster_" + System.currentTimeMillis(), null);
        }
        activity.showCenterToast(activity.getString(uri != null
                ? R.string.poster_save_success : R.string.poster_save_error));
    }
}
