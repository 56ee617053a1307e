package com.gallatix.ubanquan.network.presenter.sms;

import android.os.Build;

import app.client.core.ui.view.code.SendCodeView;
import app.main.core.network.base.ApiCallback;
import app.util.AppUtils;
import core.app.main.network.base.ApiCallback2;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;

/**
 * Asks the server to send an SMS verification code to a phone number; no login is needed.
 */
public class SmsPresenter extends MyBasePresenter<SendCodeView> {

    /** Country code of the numbers the app accepts (mainland China). */
    public static final String COUNTRY = "86";

    /** The model the request is sent through. */
    public ApiCallback<BaseBean> api = new ApiCallback<>();

    public SmsPresenter(SendCodeView view) {
        super(view);
    }

    /** On success the view gets onSendCodeSuccess; the code itself is never returned. */
    public void sendCode(String phone, boolean showLoading) {
        addSubscription(api.service.getCodeNoAuth("application/json;charset=UTF-8", "Android", Build.MODEL,
                        AppUtils.getVersionName(BaseApplication.instance), phone, COUNTRY),
                new ApiCallback2<BaseBean>(getView(), showLoading, "",
                        "GET /api/opuser/getCodeNoAuth 参数：" + phone + "," + COUNTRY) {
                    @Override
                    public void onSuccess(BaseBean result) {
                        if (getView() == null) {
                            return;
                        }
                        if (result == null || result.getSuccess() == null || !result.getSuccess()) {
                            onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
                            return;
                        }
                        getView().onSendCodeSuccess();
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        if (getView() != null) {
                            getView().onRequestFailed(10001, code, message);
                        }
                    }
                });
    }

    /** Same as {@link #sendCode}. */
    public void sendSmsCode(String phone, boolean showLoading) {
        sendCode(phone, showLoading);
    }

    /** Releases the view and any pending request; same as {@link #detachView}. */
    public void detach() {
        detachView();
    }
}
