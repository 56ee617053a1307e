package com.gallatix.ubanquan.network.presenter.my_synthesis;

import android.os.Build;

import app.main.feature.network.view.synthesis.SynthetizeListView;
import app.util.AppUtils;
import core.app.main.network.base.ApiCallback2;
import core.framework.mvp.data.json.JsonUtils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.entity.my_sybthetize.TelvedexFragmentListlDataEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 合成碎片列表: pages through the fragments the user holds for one segment
 * (GET /api/opactivity/nft/telvedex/fragment/list).
 */
public class TelvedexFragmentListPresenter extends MyBasePresenter<SynthetizeListView> {

    /**
     * 不带生命周期
     */
    public TelvedexFragmentListPresenter(SynthetizeListView view) {
        super(view);
    }

    /**
     * 碎片列表
     *
     * @param pageNum       页码
     * @param pageSize      页大小
     * @param segmentNo     碎片所属段编号
     * @param isShowLoading 是否显示加载状态
     */
    public void loadList(int pageNum, int pageSize, String segmentNo, boolean isShowLoading) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("segmentNo", segmentNo);
        LoginEntity loginEntity = AppUtils.loadLoginEntity(BaseApplication.instance);
        // Without a login, an empty string is sent as the token.
        addSubscription(apiManager.apiService.listTelvedexFragments("application/json;charset=UTF-8", "Android", Build.MODEL,
                        AppUtils.getVersionName(BaseApplication.instance), loginEntity != null ? loginEntity.getToken() : "", params),
                new ApiCallback2<BaseBean<List<TelvedexFragmentListlDataEntity.DataDTO>>>(getView(), isShowLoading, "",
                        "GET /api/opactivity/nft/telvedex/fragment/list 参数：" + JsonUtils.gson.toJson(params)) {
                    @Override
                    public void onSuccess(BaseBean<List<TelvedexFragmentListlDataEntity.DataDTO>> data) {
                        if (getView() == null) return;
                        // A missing or false success flag goes to onFailure as CODE_PARSE_ERROR.
                        if (data == null || data.getSuccess() == null || !data.getSuccess()) {
                            onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
                            return;
                        }
                        // Null data becomes an empty list. More pages exist while totalPages
                        // exceeds pageNum.
                        getView().onListLoaded(data.getData() != null ? data.getData() : new ArrayList<>(),
                                data.getTotalRecords(), data.getTotalPages() > data.getPageNum());
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // The selection dialog takes errors as onFailure (it stops its spinner
                        // there).
                        if (getView() != null) getView().onFailure(10000, code, msg);
                    }
                });
    }
}
