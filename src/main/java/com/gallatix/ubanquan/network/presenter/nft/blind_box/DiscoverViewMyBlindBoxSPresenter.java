/*
 * Fetches the user's blind boxes for one status, with no paging, and passes them to a
 * BlindBoxView2. loadMyBlindBoxes puts the status into a string map and hands it straight to
 * getMyBlindBoxS, along with client details and the login token. It then subscribes an
 * ApiCallback2 through addSubscription. That callback sends a non-null list to showMyBlindBoxes or
 * routes every error to showError.
 */
package com.gallatix.ubanquan.network.presenter.nft.blind_box;

import android.os.Build;

import androidx.lifecycle.LifecycleOwner;

import app.util.AppUtils;
import core.framework.mvp.data.json.JsonUtils;
import core.app.main.network.base.ApiCallback2;
import app.main.core.network.base.ApiCallback;
import lib.network.api.mvp.model.nft.blindbox.DiscoverViewMyBlindBoxSModel;
import app.net.view.blindbox.BlindBoxView2;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.entity.nft.blind_box.DiscoverViewMyBlindBoxSEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscoverViewMyBlindBoxSPresenter extends MyBasePresenter<BlindBoxView2> {

    /**
     * Model whose api field issues the request made by loadMyBlindBoxes.
     */
    public DiscoverViewMyBlindBoxSModel repository = new DiscoverViewMyBlindBoxSModel();
    /** Model callers send their own blind-box requests through (e.g. opening a box). */
    public ApiCallback api = new ApiCallback();

    public DiscoverViewMyBlindBoxSPresenter(LifecycleOwner lifecycleOwner, BlindBoxView2 view) {
        super(lifecycleOwner, view);
    }

    /**
     * 获取我的盲盒数据
     */
    public void loadMyBlindBoxes(String blindBoxStatus, boolean isShowLoading) {
        // Unlike the paged presenters, this map holds only strings and is passed as an argument
        // instead of being serialized into a JSON body; it is serialized only for the callback's
        // description string.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("blindBoxStatus", blindBoxStatus);
        // A missing login yields an empty token string instead of null.
        LoginEntity loginEntity = AppUtils.getLoginEntity(BaseApplication.instance);
        Observable<BaseBean<List<DiscoverViewMyBlindBoxSEntity>>> observable = repository.api.getMyBlindBoxS("application/json;charset=UTF-8",
                "Android", Build.MODEL, AppUtils.getVersionName(BaseApplication.instance), loginEntity != null ? loginEntity.getToken() : "", paramsMap);
        addSubscription(observable, new ApiCallback2<BaseBean<List<DiscoverViewMyBlindBoxSEntity>>>(getView(), isShowLoading, "", "get /api/opactivity/discoverView/myBlindBoxS 参数：" + JsonUtils.gson.toJson(paramsMap)) {
            @Override
            public void onSuccess(BaseBean baseBean)  {
                // Returns immediately once the view is gone; onFailure has the same guard, so
                // nothing is shown after detachment.
                if (getView() == null) return;
                if(baseBean == null
                        ||baseBean.getSuccess()==null
                        ||!baseBean.getSuccess()){
                    // Null body, missing flag and success=false are all reported as CODE_PARSE_ERROR through
                    // the normal failure path.
                    onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
                    return;
                }
                // Null data is replaced by an empty list so showMyBlindBoxes never receives null;
                // no hasNextPage is computed because the request carries no page parameters.
                List<DiscoverViewMyBlindBoxSEntity> year= baseBean.getData() != null ? (List<DiscoverViewMyBlindBoxSEntity>) baseBean.getData() : new ArrayList<>();
                getView().showMyBlindBoxes(year);
            }
            @Override
            public void onFailure(String errorCode, String msg) {
                if (getView() == null) return;
                // Errors use the fixed first argument 10069, matching BlindBoxPresenter.
                getView().showError(10069, errorCode, msg);
            }
        });
    }
}
