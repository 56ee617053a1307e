package app.auction.detail;

import android.graphics.Bitmap;

import app.main.utils.share.wechat.WeixinShareHelper;
import app.share.download.BitmapSaver;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;

/**
 * Once storage may be used, sends the poster bitmap to a WeChat chat. Without WeChat only a toast
 * is shown; a share WeChat does not take reaches the activity's onShareFail.
 */
public class ShareBitmapCallback implements BitmapSaver.DownloadServiceStartListener {

    public final AuctionDetailNewActivity activity;
    public final Bitmap bitmap;
    /** True sends to WeChat Moments (SaveBitmapCallback), false to a chat. */
    public final boolean toTimeline;

    public ShareBitmapCallback(AuctionDetailNewActivity activity, Bitmap bitmap) {
        this(activity, bitmap, false);
    }

    protected ShareBitmapCallback(AuctionDetailNewActivity activity, Bitmap bitmap, boolean toTimeline) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.toTimeline = toTimeline;
    }

    @Override
    public void onGranted() {
        WeixinShareHelper.WxApiHelper helper = WeixinShareHelper.WxApiHelper.INSTANCE;
        if (!helper.isInstalled()) {
            activity.showCenterToast(activity.getString(R.string.weixin_not_install));
            return;
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            helper.shareImage(bitmap, toTimeline);
        }
    }
}
