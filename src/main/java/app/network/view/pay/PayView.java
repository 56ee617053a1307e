package app.network.view.pay;

import app.net.mvp.api.base.ApiView;

import com.gallatix.ubanquan.network.entity.pay.CommonOrderInfoAlipayEntity;
import com.gallatix.ubanquan.network.entity.pay.WeixinPayOrderEntity;

/**
 * Receives the signed Alipay order or the WeChat unified order from PayOrderPresenter; the
 * screen then opens the payment SDK with it. Screens take these under different names, so the
 * two presenter-facing methods call each of them (all empty by default).
 */
public interface PayView extends ApiView {

    default void onAlipayOrder(CommonOrderInfoAlipayEntity order) {
        onAlipayOrderLoaded(order);
        onAlipayOrderSuccess(order);
    }

    default void onAlipayOrderLoaded(CommonOrderInfoAlipayEntity order) {
    }

    default void onAlipayOrderSuccess(CommonOrderInfoAlipayEntity order) {
    }

    default void onWeixinOrder(WeixinPayOrderEntity order) {
        onWeixinOrderLoaded(order);
        onWeixinOrderSuccess(order);
    }

    default void onWeixinOrderLoaded(WeixinPayOrderEntity order) {
    }

    default void onWeixinOrderSuccess(WeixinPayOrderEntity order) {
    }

    /** A progress message of the order request. */
    default void onInfo(String message) {
    }
}
