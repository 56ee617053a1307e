package com.gallatix.ubanquan.network.presenter.my_synthesis;

import android.os.Build;

import app.main.core.mvp.view.synthesis.SynthesisRecordView;
import app.util.AppUtils;
import core.app.main.network.base.ApiCallback2;
import core.framework.mvp.data.json.JsonUtils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.blind_box.BlindBoxSynthesisResult;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;

import java.util.HashMap;
import java.util.List;

/**
 * 合成: runs the synthesis of one set from the chosen fragments
 * (POST /api/opactivity/nft/telvedex/run).
 */
public class TelvedexNftTelvedexRunPresenter extends MyBasePresenter<SynthesisRecordView> {

    /**
     * 不带生命周期
     */
    public TelvedexNftTelvedexRunPresenter(SynthesisRecordView view) {
        super(view);
    }

    /**
     * 发起合成
     *
     * @param fragmentNos   参与合成的碎片编号
     * @param setNo         合成编号
     * @param isShowLoading 是否显示加载状态
     */
    public void runSynthesis(List<String> fragmentNos, String setNo, boolean isShowLoading) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("fragmentNos", fragmentNos);
        params.put("setNo", setNo);
        String body = JsonUtils.gson.toJson(params);
        LoginEntity loginEntity = AppUtils.loadLoginEntity(BaseApplication.instance);
        // Without a login, an empty string is sent as the token.
        addSubscription(apiManager.apiService.runTelvedex("application/json;charset=UTF-8", "Android", Build.MODEL,
                        AppUtils.getVersionName(BaseApplication.instance), loginEntity != null ? loginEntity.getToken() : "",
                        AppUtils.createJsonBody(body)),
                new ApiCallback2<BaseBean<BlindBoxSynthesisResult.DataDTO>>(getView(), isShowLoading, "",
                        "POST /api/opactivity/nft/telvedex/run 参数：" + body) {
                    @Override
                    public void onSuccess(BaseBean<BlindBoxSynthesisResult.DataDTO> data) {
                        if (getView() == null) return;
                        // A missing or false success flag goes to onFailure as CODE_PARSE_ERROR. The
                        // result itself may be null; the screen keeps its previous one then.
                        if (data == null || data.getSuccess() == null || !data.getSuccess()) {
                            onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
                            return;
                        }
                        getView().onSynthesisRun(data.getData());
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // The screen re-enables its button here, so every failure must reach it
                        // while it is attached.
                        if (getView() != null) getView().onRunFailed(10000, code, msg);
                    }
                });
    }
}
