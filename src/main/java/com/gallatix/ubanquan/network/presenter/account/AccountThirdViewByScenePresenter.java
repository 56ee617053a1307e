package com.gallatix.ubanquan.network.presenter.account;

import android.os.Build;

import app.main.core.network.base.ApiCallback;
import app.network.view.account.AccountThirdView;
import app.util.AppUtils;
import core.app.main.network.base.ApiCallback2;
import core.framework.mvp.data.json.JsonUtils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.bind.ThirdBindEntity;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Loads the third-party accounts the user has bound for one business code and channel.
 */
public class AccountThirdViewByScenePresenter extends MyBasePresenter<AccountThirdView> {

    /** The model the request is sent through. */
    public ApiCallback<BaseBean> api = new ApiCallback<>();

    public AccountThirdViewByScenePresenter(AccountThirdView view) {
        super(view);
    }

    /**
     * The bindings arrive in showAlipayBindState, as an empty list when there are none. An
     * entry whose bindSuccess is "-1" is not bound.
     *
     * @param bcode           the business code, e.g. "HYG"
     * @param bindChannelCode the channel, e.g. "ALI_PAY_APP"
     */
    public void loadThirdBind(String bcode, String bindChannelCode, boolean showLoading) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("bcode", bcode);
        params.put("bindChannelCode", bindChannelCode);
        String body = JsonUtils.gson.toJson(params);
        LoginEntity loginEntity = AppUtils.loadLoginEntity(BaseApplication.instance);
        addSubscription(api.service.listThirdBindings("application/json;charset=UTF-8", "Android", Build.MODEL,
                        AppUtils.getVersionName(BaseApplication.instance),
                        loginEntity != null ? loginEntity.getToken() : "", AppUtils.createJsonBody(body)),
                new ApiCallback2<BaseBean<List<ThirdBindEntity>>>(getView(), showLoading, "",
                        "POST /api/opuser/thirdViewByPlatform 参数：" + body) {
                    @Override
                    public void onSuccess(BaseBean<List<ThirdBindEntity>> result) {
                        if (getView() == null) {
                            return;
                        }
                        if (result == null || result.getSuccess() == null || !result.getSuccess()) {
                            onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
                            return;
                        }
                        getView().showAlipayBindState(result.getData() != null ? result.getData() : new ArrayList<>());
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        if (getView() != null) {
                            getView().showError(10075, code, message);
                        }
                    }
                });
    }

    /** Same as {@link #loadThirdBind}. */
    public void loadThirdView(String bcode, String bindChannelCode, boolean showLoading) {
        loadThirdBind(bcode, bindChannelCode, showLoading);
    }

    /** Releases the view and any pending request; same as {@link #detachView}. */
    public void release() {
        detachView();
    }
}
