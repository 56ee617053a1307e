package app.auction.detail;

import android.graphics.Bitmap;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;

/**
 * Once storage may be used, sends the poster bitmap to WeChat Moments (the share-type sheet's second
 * choice), the way ShareBitmapCallback sends it to a chat.
 */
public class SaveBitmapCallback extends ShareBitmapCallback {

    public SaveBitmapCallback(AuctionDetailNewActivity activity, Bitmap bitmap) {
        super(activity, bitmap, true);
    }
}
