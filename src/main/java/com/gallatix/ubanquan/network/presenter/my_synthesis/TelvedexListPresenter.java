/*
 * Pages through the user's synthesis sets for a SynthesisListView. loadList puts the page number
 * and size in a query map and sends it with the saved login token through apiManager. The
 * ApiCallback2 turns a successful reply into onDataLoaded and any failure into showError. No
 * paging state is kept here; the caller supplies pageNum on each call.
 */
package com.gallatix.ubanquan.network.presenter.my_synthesis;

import android.os.Build;

import app.main.core.mvp.view.synthesis.SynthesisListView;
import app.util.AppUtils;
import core.app.main.network.base.ApiCallback2;
import core.framework.mvp.data.json.JsonUtils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.entity.my_sybthetize.TelvedexListDataEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的合成: pages through the synthesis sets (GET /api/opactivity/nft/telvedex/list).
 */
public class TelvedexListPresenter extends MyBasePresenter<SynthesisListView> {

    /**
     * 不带生命周期
     */
    public TelvedexListPresenter(SynthesisListView view) {
        // The base class stores the view; the callbacks read it back through getView().
        super(view);
    }

    /**
     * 合成列表
     *
     * @param pageNum       页码
     * @param pageSize      页大小
     * @param isShowLoading 是否显示加载状态
     */
    public void loadList(int pageNum, int pageSize, boolean isShowLoading) {
        // The same map is sent as the query and serialised with Gson for the log text, so both
        // always match.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // With no saved login the token is an empty string, so the request is still sent.
        LoginEntity loginEntity = AppUtils.loadLoginEntity(BaseApplication.instance);
        addSubscription(apiManager.apiService.listSynthetizes("application/json;charset=UTF-8", "Android", Build.MODEL,
                        AppUtils.getVersionName(BaseApplication.instance), loginEntity != null ? loginEntity.getToken() : "", params),
                new ApiCallback2<BaseBean<List<TelvedexListDataEntity>>>(getView(), isShowLoading, "",
                        "GET /api/opactivity/nft/telvedex/list 参数：" + JsonUtils.gson.toJson(params)) {
                    // The hasMore flag comes from the reply's own page fields, not from the
                    // pageNum passed in: totalPages 3 with pageNum 2 gives true, pageNum 3 gives
                    // false. The reply's sysTime is passed through unchanged.
                    @Override
                    public void onSuccess(BaseBean<List<TelvedexListDataEntity>> data) {
                        // A reply that arrives after getView() has become null is dropped.
                        if (getView() == null) return;
                        // A missing or false success flag goes to onFailure as CODE_PARSE_ERROR.
                        if (data == null || data.getSuccess() == null || !data.getSuccess()) {
                            onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
                            // Returning keeps onDataLoaded from running after the failure has been
                            // reported.
                            return;
                        }
                        // Null data becomes an empty list. More pages exist while totalPages
                        // exceeds pageNum.
                        getView().onDataLoaded(data.getData() != null ? data.getData() : new ArrayList<>(),
                                data.getTotalRecords(), data.getTotalPages() > data.getPageNum(), data.getSysTime());
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // Network errors and rejected replies both end here; nothing is shown once
                        // the view is gone.
                        if (getView() != null) getView().showError(10000, code, msg);
                    }
                });
    }
}
