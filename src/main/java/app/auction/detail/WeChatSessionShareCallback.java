/*
 * Once the image saver calls share, sends the bitmap to a WeChat chat session when WeChat is
 * installed, and otherwise shows a not-installed toast on the activity.
 */
package app.auction.detail;

import android.graphics.Bitmap;

import app.client.ui.social.wechat.api.WeixinShareUtil;
import app.share.download.BitmapSaver;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.AuctionDetailNew2Activity;
import com.gallatix.ubanquan.base.BaseApplication;

public class WeChatSessionShareCallback implements BitmapSaver.DownloadServiceStartListener {

    public final AuctionDetailNew2Activity activity;
    public final Bitmap image;

    public WeChatSessionShareCallback(AuctionDetailNew2Activity activity, Bitmap image) {
        this.activity = activity;
        this.image = image;
    }

    @Override
    public void share () {
        if (WeixinShareUtil.WeixinShareHelper.INSTANCE.isWeixinInstalled()) {
            // The application instance is passed as context rather than the activity, and the last
            // argument is false; that flag is the only difference from
            // WeChatTimelineShareCallback.
            WeixinShareUtil.WeixinShareHelper.INSTANCE.shareImage(BaseApplication.instance, image, null, null, false);
        } else {
            activity.showCenterToast(activity.getString(R.string.weixin_not_install));
        }
    }
}
