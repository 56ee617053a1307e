/*
 * Fetches the detail of one synthesis set for a SynthesisDetailView. loadDetail reads the saved
 * login token, sends the request through the shared apiManager service and passes it to
 * addSubscription together with an ApiCallback2. That callback hands a checked DataDTO to
 * showSynthesisDetail and routes every failure to showError. requestDetail only forwards to
 * loadDetail.
 */
package com.gallatix.ubanquan.network.presenter.my_synthesis;

import android.os.Build;

import app.core.common.mvp.synthesis.detail.SynthesisDetailView;
import app.util.AppUtils;
import core.app.main.network.base.ApiCallback2;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.entity.my_sybthetize.TelvedexDetailDataEntity;

import java.util.HashMap;

/**
 * 合成详情: the segments and fragments of one synthesis set
 * (GET /api/opactivity/nft/telvedex/detail/{setNo}).
 */
public class TelvedexDetailPresenter extends MyBasePresenter<SynthesisDetailView> {

    /**
     * 不带生命周期
     */
    public TelvedexDetailPresenter(SynthesisDetailView view) {
        // The base class stores the view; the callbacks below read it back through getView() each
        // time a reply arrives.
        super(view);
    }

    /**
     * 合成详情
     *
     * @param setNo         合成编号，作为路径参数
     * @param isShowLoading 是否显示加载状态
     */
    public void loadDetail(String setNo, boolean isShowLoading) {
        // With no saved login the token header is an empty string rather than null, so the request
        // is still built and sent.
        LoginEntity loginEntity = AppUtils.loadLoginEntity(BaseApplication.instance);
        // The set number travels in the path; the query map is empty.
        addSubscription(apiManager.apiService.getTelvedexDetail("application/json;charset=UTF-8", "Android", Build.MODEL,
                        AppUtils.getVersionName(BaseApplication.instance), loginEntity != null ? loginEntity.getToken() : "",
                        setNo, new HashMap<String, Object>()),
                new ApiCallback2<BaseBean<TelvedexDetailDataEntity.DataDTO>>(getView(), isShowLoading, "",
                        "GET /api/opactivity/nft/telvedex/detail/" + setNo) {
                    @Override
                    public void onSuccess(BaseBean<TelvedexDetailDataEntity.DataDTO> data) {
                        // If getView() is null by the time the reply arrives, the reply is dropped
                        // without touching the UI.
                        if (getView() == null) return;
                        // A reply without data counts as a failure, as in the other detail
                        // presenters.
                        if (data == null || data.getSuccess() == null || !data.getSuccess() || data.getData() == null) {
                            // Calling this callback's own onFailure sends a bad reply down the
                            // same showError path as a network error, with CODE_PARSE_ERROR and
                            // the localized convert-error text.
                            onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
                            return;
                        }
                        // Only reached with non-null data, so the view does not have to null-check
                        // the DataDTO.
                        getView().showSynthesisDetail(data.getData());
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // Network errors and the rejected replies above both end here; nothing is
                        // shown once the view is gone.
                        if (getView() != null) getView().showError(10000, code, msg);
                    }
                });
    }

    /**
     * Same request as {@link #loadDetail(String, boolean)}.
     */
    public void requestDetail(String setNo, boolean isShowLoading) {
        // Either name sends the same request and reaches the same callbacks.
        loadDetail(setNo, isShowLoading);
    }
}
