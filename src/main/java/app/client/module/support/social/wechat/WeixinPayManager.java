package app.client.module.support.social.wechat;

import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.thirdparty.pay.weixin.callback.WeixinPayCallback;

/**
 * App-wide WeChat entry: holds the IWXAPI that BaseApplication creates and registers, answers
 * whether WeChat is installed, and sends pay requests. WeChat answers a payment through a
 * wxapi.WXPayEntryActivity, which this app does not declare, so no success ever reaches the
 * callbacks from here: only a request that WeChat refuses to take is reported, as a failure, to
 * the callbacks the screens set under listener, payListener or callback.
 */
public class WeixinPayManager {

    public static class Holder {
        public static final WeixinPayManager INSTANCE = new WeixinPayManager();
        public static final WeixinPayManager instance = INSTANCE;
    }

    /** The same singleton under the name some screens use. */
    public static class Instance {
        public static final WeixinPayManager manager = Holder.INSTANCE;
    }

    /** Set by BaseApplication.onCreate. */
    public IWXAPI api;

    public WeixinPayCallback listener;
    public WeixinPayCallback payListener;
    public WeixinPayCallback callback;

    public boolean isWeixinInstalled() {
        return api != null && api.isWXAppInstalled();
    }

    public boolean isInstalled() {
        return isWeixinInstalled();
    }

    /** Installed and new enough to take pay requests. */
    public boolean isWeixinAvailable() {
        return isWeixinInstalled() && api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
    }

    public boolean isWeixinAvaliable() {
        return isWeixinAvailable();
    }

    /**
     * Sends the order signed by the server. Reads the keys appid, partnerid, prepayid, noncestr,
     * timestamp and sign; the package value is WeChat's fixed "Sign=WXPay".
     */
    public void pay(JSONObject order) {
        PayReq req = new PayReq();
        req.appId = order.optString("appid");
        req.partnerId = order.optString("partnerid");
        req.prepayId = order.optString("prepayid");
        req.nonceStr = order.optString("noncestr");
        req.timeStamp = order.optString("timestamp");
        req.packageValue = "Sign=WXPay";
        req.sign = order.optString("sign");
        boolean sent = api != null && api.sendReq(req);
        if (!sent) {
            deliverFailure(BaseResp.ErrCode.ERR_SENT_FAILED, "WeChat did not accept the pay request");
        }
    }

    public void sendPayRequest(JSONObject order) {
        pay(order);
    }

    private void deliverFailure(final int code, final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<WeixinPayCallback> list = new ArrayList<>();
                for (WeixinPayCallback cb : new WeixinPayCallback[]{listener, payListener, callback}) {
                    if (cb != null && !list.contains(cb)) {
                        list.add(cb);
                    }
                }
                for (WeixinPayCallback cb : list) {
                    cb.onPayFailure(code, msg);
                }
            }
        });
    }
}
