package com.gallatix.ubanquan.network.presenter.pay;

import android.os.Build;

import app.main.core.network.base.ApiCallback;
import app.network.view.pay.PayView;
import app.util.AppUtils;
import core.framework.mvp.data.json.JsonUtils;
import modules.client.core.network.observer.pay.AlipayOrderObserver;
import modules.client.core.network.observer.pay.WeixinOrderObserver;

import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;

import java.util.HashMap;

/**
 * Asks the server for a payment order: a signed Alipay order (appPaySign) or a WeChat unified
 * order (unifiedOrder). The order goes to the PayView, which hands it to the payment SDK;
 * whether the order was paid is known only from the server's later order status, never from
 * this presenter.
 */
public class PayOrderPresenter extends MyBasePresenter<PayView> {

    /** The model the order requests are sent through. */
    public ApiCallback<BaseBean> api = new ApiCallback<>();

    public PayOrderPresenter(PayView view) {
        super(view);
    }

    /**
     * Requests a signed Alipay order; it arrives in PayView.onAlipayOrder.
     *
     * @param payMerchantEnum the merchant, e.g. "hygApp"
     * @param prepareNo       the prepare number of the order being paid; empty for a recharge
     * @param scene           the payment scene, e.g. "UBQ_RECHARGE_BALANCE" or "BIDDING"
     * @param amount          the amount in cents
     */
    public void payAlipay(String payMerchantEnum, String payOrderTitle, String prepareNo, String scene,
                          String subject, long amount, boolean showLoading) {
        HashMap<String, Object> params = orderParams(payMerchantEnum, payOrderTitle, prepareNo, scene, subject, amount);
        String body = JsonUtils.gson.toJson(params);
        LoginEntity loginEntity = AppUtils.loadLoginEntity(BaseApplication.instance);
        addSubscription(api.service.alipayAppPaySign("application/json;charset=UTF-8", "Android", Build.MODEL,
                        AppUtils.getVersionName(BaseApplication.instance),
                        loginEntity != null ? loginEntity.getToken() : "", AppUtils.createJsonBody(body)),
                new AlipayOrderObserver(this, getRequestHelper(), showLoading, "",
                        "POST /api/opclearing/alipayV2/appPaySign 参数：" + body));
    }

    /** Same as {@link #payAlipay}. */
    public void requestAlipayOrder(String payMerchantEnum, String payOrderTitle, String prepareNo, String scene,
                                   String subject, long amount, boolean showLoading) {
        payAlipay(payMerchantEnum, payOrderTitle, prepareNo, scene, subject, amount, showLoading);
    }

    /**
     * Requests a WeChat unified order; it arrives in PayView.onWeixinOrder.
     *
     * @param tradeType the WeChat trade type, e.g. "AppWxPay"; sent in extraParams
     */
    public void payWechat(String tradeType, String payMerchantEnum, String payOrderTitle, String prepareNo,
                          String scene, String subject, long amount, boolean showLoading) {
        HashMap<String, Object> params = orderParams(payMerchantEnum, payOrderTitle, prepareNo, scene, subject, amount);
        HashMap<String, Object> extraParams = new HashMap<>();
        extraParams.put("tradeType", tradeType);
        params.put("extraParams", extraParams);
        String body = JsonUtils.gson.toJson(params);
        LoginEntity loginEntity = AppUtils.loadLoginEntity(BaseApplication.instance);
        addSubscription(api.service.wxPayUnifiedOrder("application/json;charset=UTF-8", "Android", Build.MODEL,
                        AppUtils.getVersionName(BaseApplication.instance),
                        loginEntity != null ? loginEntity.getToken() : "", AppUtils.createJsonBody(body)),
                new WeixinOrderObserver(this, getRequestHelper(), showLoading, "",
                        "POST /api/opclearing/wxPayV2/unifiedOrder 参数：" + body));
    }

    /** Same as {@link #payWechat}. */
    public void requestWeixinOrder(String tradeType, String payMerchantEnum, String payOrderTitle, String prepareNo,
                                   String scene, String subject, long amount, boolean showLoading) {
        payWechat(tradeType, payMerchantEnum, payOrderTitle, prepareNo, scene, subject, amount, showLoading);
    }

    /** The fields both order requests share; userId is empty without a login. */
    private static HashMap<String, Object> orderParams(String payMerchantEnum, String payOrderTitle, String prepareNo,
                                                       String scene, String subject, long amount) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("payMerchantEnum", payMerchantEnum);
        params.put("payOrderTitle", payOrderTitle);
        params.put("prepareNo", prepareNo);
        params.put("scene", scene);
        params.put("subject", subject);
        params.put("amount", amount);
        LoginEntity loginEntity = AppUtils.loadLoginEntity(BaseApplication.instance);
        params.put("userId", loginEntity != null ? loginEntity.getUserId() : "");
        return params;
    }
}
