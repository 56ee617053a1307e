package com.gallatix.ubanquan.network.presenter.topic;

import android.os.Build;

import app.main.core.network.base.ApiCallback;
import app.network.view.topic.PayResultView;
import app.util.AppUtils;
import core.app.main.network.base.ApiCallback2;
import core.framework.mvp.data.json.JsonUtils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.entity.topic.TopicGetPrepareNoEntity;

import java.util.HashMap;
import java.util.List;

/**
 * Buying a theme: {@link #panicBuy} gets the order's prepare number, which the screen then pays
 * by Alipay or WeChat. Paying from the wallet balance is sent by the screen through {@code api},
 * with a ThemeBalancePayObserver.
 */
public class TopicWalletPayPanicBuyPresenter extends MyBasePresenter<PayResultView> {

    /** The model the theme order requests are sent through. */
    public ApiCallback<BaseBean> api = new ApiCallback<>();

    public TopicWalletPayPanicBuyPresenter(PayResultView view) {
        super(view);
    }

    /**
     * Creates the theme order. The prepare number and order number arrive in onPrepareNoSuccess.
     *
     * @param price         unit price in cents
     * @param totalAmount   price times quantity, in cents
     * @param tradePassword MD5 of the trade password, or null when the order is not paid from the
     *                      wallet; it is not logged
     * @param trueAmount    the amount to pay after coupons, in cents
     * @param couponCodes   the coupons used; may be empty
     */
    public void panicBuy(String assetsNo, String id, long price, String quantity, String themeKey, long totalAmount,
                         String tradePassword, long trueAmount, List<String> couponCodes, String userId,
                         boolean showLoading) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("assetsNo", assetsNo);
        params.put("id", id);
        params.put("price", price);
        params.put("quantity", quantity);
        params.put("themeKey", themeKey);
        params.put("totalAmount", totalAmount);
        params.put("trueAmount", trueAmount);
        params.put("useCouponCodeList", couponCodes);
        params.put("userId", userId);
        String requestLog = "POST /api/opactivity/client/theme/getPrepareNo 参数：" + JsonUtils.gson.toJson(params);
        if (tradePassword != null) {
            params.put("tradePassword", tradePassword);
        }
        LoginEntity loginEntity = AppUtils.loadLoginEntity(BaseApplication.instance);
        addSubscription(api.service.getThemePrepareNo("application/json;charset=UTF-8", "Android", Build.MODEL,
                        AppUtils.getVersionName(BaseApplication.instance),
                        loginEntity != null ? loginEntity.getToken() : "",
                        AppUtils.createJsonBody(JsonUtils.gson.toJson(params))),
                new ApiCallback2<BaseBean<TopicGetPrepareNoEntity.DataDTO>>(getView(), showLoading, "", requestLog) {
                    @Override
                    public void onSuccess(BaseBean<TopicGetPrepareNoEntity.DataDTO> result) {
                        if (getView() == null) {
                            return;
                        }
                        if (result == null || result.getSuccess() == null || !result.getSuccess() || result.getData() == null) {
                            onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
                            return;
                        }
                        getView().onPrepareNoSuccess(result.getData());
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        if (getView() != null) {
                            getView().showError(10079, code, message);
                        }
                    }
                });
    }
}
