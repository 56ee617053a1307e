package com.gallatix.ubanquan.network.presenter.topic.pay;

import android.os.Build;

import app.core.common.network.contract.topic.pay.CheckTopicPayResultView;
import app.main.core.network.base.ApiCallback;
import app.util.AppUtils;
import core.app.main.network.base.ApiCallback2;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;

import java.util.HashMap;

/**
 * Asks the server whether a theme order has been paid. Only the server's order status decides
 * this; the screen polls again while the order is pending.
 */
public class CheckTopicPayResultPresenter extends MyBasePresenter<CheckTopicPayResultView> {

    /** The model the request is sent through. */
    public ApiCallback<BaseBean> api = new ApiCallback<>();

    public CheckTopicPayResultPresenter(CheckTopicPayResultView view) {
        super(view);
    }

    /**
     * The answer arrives in onPayResult: paid, or not paid yet with retry true. A failed request
     * goes to onRequestFailed.
     */
    public void checkPayResult(String orderNo, boolean showLoading) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        LoginEntity loginEntity = AppUtils.loadLoginEntity(BaseApplication.instance);
        addSubscription(api.service.getThemeOrderStatus("application/json;charset=UTF-8", "Android", Build.MODEL,
                        AppUtils.getVersionName(BaseApplication.instance),
                        loginEntity != null ? loginEntity.getToken() : "", params),
                new ApiCallback2<BaseBean>(getView(), showLoading, "",
                        "GET /api/opactivity/client/theme/orderStatus 参数：" + orderNo) {
                    @Override
                    public void onSuccess(BaseBean result) {
                        if (getView() == null) {
                            return;
                        }
                        if (result == null || result.getSuccess() == null || !result.getSuccess()) {
                            onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
                            return;
                        }
                        boolean paid = isPaid(result.getData());
                        getView().onPayResult(paid, !paid);
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        if (getView() != null) {
                            getView().onRequestFailed(10066, code, message);
                        }
                    }
                });
    }

    /**
     * The order status in the reply's data: true, 1, "SUCCESS" or "PAID" (any case) mean paid;
     * anything else, including no data, means not paid yet.
     */
    public static boolean isPaid(Object status) {
        if (status == null) {
            return false;
        }
        if (status instanceof Boolean) {
            return (Boolean) status;
        }
        if (status instanceof Number) {
            return ((Number) status).intValue() == 1;
        }
        String text = status.toString().trim();
        return "true".equalsIgnoreCase(text) || "1".equals(text)
                || "SUCCESS".equalsIgnoreCase(text) || "PAID".equalsIgnoreCase(text);
    }
}
