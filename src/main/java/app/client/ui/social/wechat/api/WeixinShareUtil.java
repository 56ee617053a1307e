package app.client.ui.social.wechat.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

import app.client.module.support.social.wechat.WeixinPayManager;
import lib.app.main.thirdparty.share.wechat.callback.ShareCallback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends images and web pages to a WeChat chat (session) or to Moments (timeline).
 */
public class WeixinShareUtil {

    public static class WeixinShareHelper {

        public static final WeixinShareHelper INSTANCE = new WeixinShareHelper();

        public boolean isWeixinInstalled() {
            return WxApiHelper.isInstalled();
        }

        /**
         * Shares the bitmap as an image message. title and description may be null.
         *
         * @param timeline true for Moments, false for a chat
         */
        public void shareImage(Context context, Bitmap bitmap, String title, String description, boolean timeline) {
            WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
            msg.title = title;
            msg.description = description;
            msg.thumbData = WxApiHelper.thumbBytes(bitmap);
            WxApiHelper.send("img", msg, timeline);
        }

        /**
         * Holds the IWXAPI used for sharing and the callback told when a share is not sent. Until
         * register is called, the API that BaseApplication registered in WeixinPayManager is used.
         */
        public static class WxApiHelper {

            /** WeChat limits a message thumbnail to 32 KB. */
            static final int THUMB_LIMIT = 32 * 1024;
            static final int THUMB_SIZE = 150;

            public static IWXAPI api;
            public static ShareCallback callback;

            public static void register(Context context, String appId) {
                api = WXAPIFactory.createWXAPI(context, appId, false);
                api.registerApp(appId);
            }

            static IWXAPI api() {
                return api != null ? api : WeixinPayManager.Holder.INSTANCE.api;
            }

            public static boolean isInstalled() {
                IWXAPI wx = api();
                return wx != null && wx.isWXAppInstalled();
            }

            /**
             * Shares a web page whose thumbnail is fetched from imageUrl first (off the main
             * thread). If the thumbnail cannot be fetched the page is shared without one.
             */
            public static void shareWebPageWithImageUrl(final String pageUrl, final String imageUrl,
                                                        final String title, final String description,
                                                        final boolean timeline) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap thumb = null;
                        try {
                            Response response = new OkHttpClient().newCall(
                                    new Request.Builder().url(imageUrl).build()).execute();
                            try {
                                if (response.isSuccessful() && response.body() != null) {
                                    thumb = BitmapFactory.decodeStream(response.body().byteStream());
                                }
                            } finally {
                                response.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        sendWebPage(pageUrl, thumb, title, description, timeline);
                    }
                }, "wx-share-thumb").start();
            }

            public static void shareWebPageWithBitmap(Context context, String pageUrl, Bitmap thumb,
                                                      String title, String description, boolean timeline) {
                sendWebPage(pageUrl, thumb, title, description, timeline);
            }

            static void sendWebPage(String pageUrl, Bitmap thumb, String title, String description, boolean timeline) {
                WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(pageUrl));
                msg.title = title;
                msg.description = description;
                if (thumb != null) {
                    msg.thumbData = thumbBytes(thumb);
                }
                send("webpage", msg, timeline);
            }

            /**
             * Hands the message to WeChat. When WeChat does not take it (not installed, not
             * registered, bad message), the callback hears onShareFail on the main thread.
             */
            static void send(String kind, WXMediaMessage msg, boolean timeline) {
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = kind + System.currentTimeMillis();
                req.message = msg;
                req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                IWXAPI wx = api();
                boolean sent = wx != null && wx.sendReq(req);
                if (!sent) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onShareFail();
                            }
                        }
                    });
                }
            }

            /** A JPEG thumbnail of at most 150 px a side, squeezed under WeChat's 32 KB limit. */
            static byte[] thumbBytes(Bitmap source) {
                float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(source.getWidth(), source.getHeight()));
                Bitmap thumb = Bitmap.createScaledBitmap(source,
                        Math.max(1, Math.round(source.getWidth() * scale)),
                        Math.max(1, Math.round(source.getHeight() * scale)), true);
                byte[] bytes;
                int quality = 90;
                do {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
                    bytes = out.toByteArray();
                    quality -= 10;
                } while (bytes.length > THUMB_LIMIT && quality > 10);
                if (thumb != source) {
                    thumb.recycle();
                }
                return bytes;
            }
        }
    }
}
