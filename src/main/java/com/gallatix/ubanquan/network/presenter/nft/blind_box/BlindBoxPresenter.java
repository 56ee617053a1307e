/*
 * Loads one page of the user's blind boxes, filtered by status, and reports the list and whether
 * more pages exist to a BlindBoxView. loadBlindBoxes serializes the page number, page size and
 * status to JSON as the request body of pageMyBlindBox. It then subscribes an ApiCallback2 through
 * addSubscription. A successful response goes to onBlindBoxListLoaded with the server time, while
 * null or unsuccessful responses and transport errors end in showError.
 */
package com.gallatix.ubanquan.network.presenter.nft.blind_box;

import android.os.Build;

import androidx.lifecycle.LifecycleOwner;

import app.util.AppUtils;
import core.framework.mvp.data.json.JsonUtils;
import core.app.main.network.base.ApiCallback2;
import lib.network.api.mvp.model.nft.blindbox.BlindBoxModel;
import app.core.ui.contract.nft.blindbox.view.BlindBoxView;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.entity.nft.blind_box.BlindBoxEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlindBoxPresenter extends MyBasePresenter<BlindBoxView> {
    public BlindBoxModel repository = new BlindBoxModel();

    public BlindBoxPresenter(LifecycleOwner lifecycleOwner, BlindBoxView view) {
        super(lifecycleOwner, view);
    }


    /**
     * 分页获取我的盲盒数据
     */
    public void loadBlindBoxes(int pageNum, int pageSize,String blindBoxStatus, boolean isShowLoading) {
        // Object values keep pageNum and pageSize as numbers in the JSON body, so page 1 of size
        // 20 is sent as unquoted 1 and 20, while the status stays a string.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pageNum", pageNum);
        paramsMap.put("pageSize", pageSize);
        paramsMap.put("blindBoxStatus", blindBoxStatus);
        LoginEntity loginEntity = AppUtils.getLoginEntity(BaseApplication.instance);
        // The same map is serialized twice, once for the request body and once for the description
        // string given to the callback, so both show the same parameters.
        Observable<BaseBean<List<BlindBoxEntity>>> observable = repository.api.pageMyBlindBox("application/json;charset=UTF-8", "Android",
                Build.MODEL, AppUtils.getVersionName(BaseApplication.instance), loginEntity != null ? loginEntity.getToken() : "",
                AppUtils.toRequestBody(JsonUtils.gson.toJson(paramsMap)));
        addSubscription(observable, new ApiCallback2<BaseBean<List<BlindBoxEntity>>>(getView(), isShowLoading, "", "POST /api/opactivity/discoverView/pageMyBlindBox 参数：" + JsonUtils.gson.toJson(paramsMap)) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Both callbacks return before doing anything when getView() is null, so a late
                // response is dropped.
                if (getView() == null) return;
                if(baseBean == null
                        ||baseBean.getSuccess()==null
                        ||!baseBean.getSuccess()){
                    onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
                    return;
                }
                // Null data becomes an empty list, so onBlindBoxListLoaded never receives null.
                List<BlindBoxEntity> year= baseBean.getData() != null ? (List<BlindBoxEntity>) baseBean.getData() : new ArrayList<>();
                // More pages exist while the reported total exceeds the current page number:
                // totalPages 3 with pageNum 2 gives true, pageNum 3 gives false, and totalPages 0
                // gives false for any non-negative page.
                boolean hasNextPage = baseBean.getTotalPages() > baseBean.getPageNum();
                getView().onBlindBoxListLoaded(year, hasNextPage, baseBean.getSysTime());
            }
            @Override
            public void onFailure(String errorCode, String msg) {
                if (getView() == null) return;
                // Failures reach the view with the fixed first argument 10069, the same value
                // DiscoverViewMyBlindBoxSPresenter uses.
                getView().showError(10069, errorCode, msg);
            }
        });
    }
}
