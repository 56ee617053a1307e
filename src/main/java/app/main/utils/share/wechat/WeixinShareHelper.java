package app.main.utils.share.wechat;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

import app.main.utils.share.wechat.callback.ShareChannelView;

/**
 * WeChat image sharing for the auction detail screen.
 */
public class WeixinShareHelper {

    public static class WxApiHelper {

        public static final WxApiHelper INSTANCE = new WxApiHelper();

        public IWXAPI api;

        /** Told when a share could not be sent. */
        public ShareChannelView shareListener;

        public void register(Context context, String appId) {
            api = WXAPIFactory.createWXAPI(context, appId, false);
            api.registerApp(appId);
        }

        public boolean isInstalled() {
            return api != null && api.isWXAppInstalled();
        }

        /**
         * Sends the bitmap as an image message with a small JPEG thumbnail.
         *
         * @param timeline true for Moments, false for a chat
         */
        public void shareImage(Bitmap bitmap, boolean timeline) {
            WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150,
                    Math.max(1, 150 * bitmap.getHeight() / Math.max(1, bitmap.getWidth())), true);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Quality 60 keeps a 150 px wide thumbnail well under WeChat's 32 KB thumbnail limit.
            thumb.compress(Bitmap.CompressFormat.JPEG, 60, out);
            msg.thumbData = out.toByteArray();
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "img" + System.currentTimeMillis();
            req.message = msg;
            req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            if (api == null || !api.sendReq(req)) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (shareListener != null) {
                            shareListener.onShareFail();
                        }
                    }
                });
            }
        }
    }
}
