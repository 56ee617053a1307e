/*
 * Places one fragment into a segment of a synthesis set for a BaseView. selectFragment builds a
 * JSON body from the two numbers and sends it with the saved login token through apiManager. The
 * ApiCallback2 then reports either onSuccess with the fragment number or onFailure on the view.
 * Only the success flag of the reply is checked; its data is ignored.
 */
package com.gallatix.ubanquan.network.presenter.my_synthesis;

import android.os.Build;

import app.main.feature.network.view.synthesis.BaseView;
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
 * 合成碎片选择: puts one fragment into a segment of a synthesis set
 * (POST /api/opactivity/nft/telvedex/fragment/select).
 */
public class TelvedexFragmentSelectPresenter extends MyBasePresenter<BaseView> {

    /**
     * 不带生命周期
     */
    public TelvedexFragmentSelectPresenter(BaseView view) {
        // The base class stores the view; the callback reads it back through getView().
        super(view);
    }

    /**
     * 选择碎片
     *
     * @param fragmentNo    选中的碎片编号
     * @param segmentNo     碎片放入的段编号
     * @param isShowLoading 是否显示加载状态
     */
    public void selectFragment(final String fragmentNo, String segmentNo, boolean isShowLoading) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("fragmentNo", fragmentNo);
        params.put("segmentNo", segmentNo);
        // The same body string feeds both the request and the log text given to ApiCallback2, so
        // the log shows exactly what was sent.
        String body = JsonUtils.gson.toJson(params);
        LoginEntity loginEntity = AppUtils.loadLoginEntity(BaseApplication.instance);
        // With no saved login the token is sent as an empty string, so the request is still made.
        addSubscription(apiManager.apiService.selectTelvedexFragment("application/json;charset=UTF-8", "Android", Build.MODEL,
                        AppUtils.getVersionName(BaseApplication.instance), loginEntity != null ? loginEntity.getToken() : "",
                        AppUtils.createJsonBody(body)),
                new ApiCallback2<BaseBean>(getView(), isShowLoading, "",
                        "POST /api/opactivity/nft/telvedex/fragment/select 参数：" + body) {
                    // fragmentNo is declared final so this anonymous callback can capture it and
                    // hand it back in onSuccess.
                    @Override
                    public void onSuccess(BaseBean data) {
                        // A reply that arrives after getView() has become null is dropped.
                        if (getView() == null) return;
                        // A missing or false success flag goes to onFailure as CODE_PARSE_ERROR.
                        if (data == null || data.getSuccess() == null || !data.getSuccess()) {
                            onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
                            // Returning keeps onSuccess from also reaching the view after the
                            // failure has been reported.
                            return;
                        }
                        // The reply carries no data; the view is told which fragment was placed.
                        getView().onSuccess(fragmentNo);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // Network errors and rejected replies both arrive here and go to the
                        // view's onFailure with 10000 as the first argument.
                        if (getView() != null) getView().onFailure(10000, code, msg);
                    }
                });
    }
}
