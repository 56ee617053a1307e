package com.gallatix.ubanquan.network.presenter.account;

import android.os.Build;

import app.main.core.network.base.ApiCallback;
import app.network.view.account.AccountBindView;
import app.util.AppUtils;
import core.app.main.network.base.ApiCallback2;
import core.framework.mvp.data.json.JsonUtils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;

import java.util.HashMap;

/**
 * Binds a third-party account (Alipay) to the user with the auth code the Alipay SDK returned.
 */
public class AccountBindPresenter extends MyBasePresenter<AccountBindView> {

    /** The model the bind request is sent through. */
    public ApiCallback<BaseBean> api = new ApiCallback<>();

    public AccountBindPresenter(AccountBindView view) {
        super(view);
    }

    /**
     * Sends the auth code; on success the view gets onBindResult with the server's message.
     *
     * @param authCode        the auth_code of the Alipay authorisation
     * @param bcode           the business code, e.g. "HYG"
     * @param bindChannelCode the channel, e.g. "ALI_PAY_APP"
     */
    public void bindThird(String authCode, String bcode, String bindChannelCode, boolean showLoading) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("authCode", authCode);
        params.put("bcode", bcode);
        params.put("bindChannelCode", bindChannelCode);
        String body = JsonUtils.gson.toJson(params);
        LoginEntity loginEntity = AppUtils.loadLoginEntity(BaseApplication.instance);
        addSubscription(api.service.commitThirdBinding("application/json;charset=UTF-8", "Android", Build.MODEL,
                        AppUtils.getVersionName(BaseApplication.instance),
                        loginEntity != null ? loginEntity.getToken() : "", AppUtils.createJsonBody(body)),
                new ApiCallback2<BaseBean>(getView(), showLoading, "", "POST /api/opuser/commitBindingThird 参数：" + body) {
                    @Override
                    public void onSuccess(BaseBean result) {
                        if (getView() == null) {
                            return;
                        }
                        if (result == null || result.getSuccess() == null || !result.getSuccess()) {
                            onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
                            return;
                        }
                        getView().onBindResult(result.message);
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        if (getView() != null) {
                            getView().showError(10076, code, message);
                        }
                    }
                });
    }

    /** Same as {@link #bindThird}. */
    public void bindAlipay(String authCode, String bcode, String bindChannelCode, boolean showLoading) {
        bindThird(authCode, bcode, bindChannelCode, showLoading);
    }

    /** Releases the view and any pending request; same as {@link #detachView}. */
    public void release() {
        detachView();
    }
}
