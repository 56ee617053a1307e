/*
 * Sends the typed trade password, hashed by AppUtils.md5HexLegacy, with the saved login token to
 * the server, and gives the view the server's yes or no. The request is registered through
 * addSubscription and answered by an ApiCallback2. Its onSuccess drops the reply if the view is
 * gone, sends an unsuccessful or empty reply down the failure path, and otherwise reports the
 * Boolean data. Its onFailure forwards everything to showError.
 */
package com.gallatix.ubanquan.network.presenter.topic;

import android.os.Build;

import app.main.core.network.base.ApiCallback;
import app.json.GsonProvider;
import app.util.AppUtils;
import core.app.main.network.base.ApiCallback2;
import modules.client.core.network.view.topic.TopicVerifyTradePasswordView;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;

import java.util.HashMap;

/**
 * Checks a trade password with the server before an order is paid from the wallet.
 */
public class TopicVerifyTradePasswordPresenter extends MyBasePresenter<TopicVerifyTradePasswordView> {

    /** The model the request is sent through. */
    public ApiCallback<BaseBean> api = new ApiCallback<>();

    public TopicVerifyTradePasswordPresenter(TopicVerifyTradePasswordView view) {
        super(view);
    }

    /**
     * @param password the password as typed; only its MD5 is sent, and it is never logged.
     *                 The answer arrives in onVerifyTradePasswordResult.
     */
    public void verifyTradePassword(String password, boolean showLoading) {
        // The map is turned into the JSON request body, so its keys are the field names the server
        // reads.
        HashMap<String, Object> params = new HashMap<>();
        params.put("tradePassword", AppUtils.md5HexLegacy(password));
        // No saved login gives a null entity; an empty token is then sent rather than failing
        // here.
        LoginEntity loginEntity = AppUtils.loadLoginEntity(BaseApplication.instance);
        addSubscription(api.service.verifyTradePassword("application/json;charset=UTF-8", "Android", Build.MODEL,
                        AppUtils.getVersionName(BaseApplication.instance),
                        loginEntity != null ? loginEntity.getToken() : "", AppUtils.toJsonBody(GsonProvider.gson.toJson(params))),
                new ApiCallback2<BaseBean<Boolean>>(getView(), showLoading, "", "POST /api/opuser/verifyTradePassword") {
                    @Override
                    public void onSuccess(BaseBean<Boolean> result) {
                        // The view was detached before the reply came, so there is no one to tell.
                        if (getView() == null) {
                            return;
                        }
                        // getSuccess is a Boolean that may be null; null and false are both
                        // treated as failure.
                        if (result == null || result.getSuccess() == null || !result.getSuccess()) {
                            // Routing through onFailure keeps one error path, so the view sees a
                            // parse error the same way as a network error.
                            onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
                            return;
                        }
                        // A missing answer counts as a wrong password.
                        getView().onVerifyTradePasswordResult(Boolean.TRUE.equals(result.getData()));
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        if (getView() != null) {
                            // Passes the fixed first argument 10073 along with the server's code
                            // and message.
                            getView().showError(10073, code, message);
                        }
                    }
                });
    }
}
