package app.auction.detail;

import android.graphics.Bitmap;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;
import com.hnicae.hyg.R;

import app.main.utils.share.wechat.WeixinShareHelper;
import app.share.download.BitmapSaver;

/**
 * Once storage may be used, sends the poster bitmap to WeChat Moments (the share-type sheet's second
 * choice). Without WeChat only a toast is shown; a share WeChat does not take reaches the activity's
 * onShareFail.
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
        WeixinShareHelper.WxApiHelper helper = WeixinShareHelper.WxApiHelper.INSTANCE;
        if (!helper.isInstalled()) {
            activity.showCenterToast(activity.getString(R.string.weixin_not_install));
            return;
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            helper.shareImage(bitmap, true);
        }
    }
}
