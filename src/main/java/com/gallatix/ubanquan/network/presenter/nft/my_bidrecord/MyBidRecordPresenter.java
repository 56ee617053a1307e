/*
 * Loads one page of the user's auction deal records, filtered by status, for a MyBidRecordView.
 * loadBidRecords serializes the page number, page size and status into a JSON body for
 * pageMyAuctionDeals and sends the client details and login token alongside it. It subscribes an
 * ApiCallback2 through addSubscription. On success the callback reports the list, a next-page flag
 * and the server time to onLoadSuccess, and every failure goes to showError.
 */
package com.gallatix.ubanquan.network.presenter.nft.my_bidrecord;

import android.os.Build;

import app.util.AppUtils;
import core.framework.mvp.data.json.JsonUtils;
import core.app.main.network.base.ApiCallback2;
import lib.network.api.mvp.model.nft.bidrecord.MyBidRecordModel;
import shared.project.app.mvp.nft.bid.record.MyBidRecordView;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.entity.nft.my_bidrecord.MyBidRecordEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyBidRecordPresenter extends MyBasePresenter<MyBidRecordView> {
    /**
     * Model whose api field issues the paged deal-record request.
     */
    public MyBidRecordModel repository = new MyBidRecordModel();

    /**
     * This is the only constructor, so no LifecycleOwner is passed to the base presenter.
     */
    public MyBidRecordPresenter(MyBidRecordView view) {
        super(view);
    }

    /**
     * 分页获取我的竞拍记录
     */
    public void loadBidRecords(int pageNum, int pageSize, int status, boolean isShowLoading) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pageNum", pageNum);
        paramsMap.put("pageSize", pageSize);
        // Only status is turned into a String, so it is serialized as quoted text while the page
        // fields stay numeric: status 2 with pageNum 1 gives status "2" and pageNum 1.
        paramsMap.put("status", String.valueOf(status));
        // With no stored login, the token argument is an empty string.
        LoginEntity loginEntity = AppUtils.getLoginEntity(BaseApplication.instance);
        Observable<BaseBean<List<MyBidRecordEntity>>> observable = repository.api.pageMyAuctionDeals("application/json;charset=UTF-8", "Android",
                Build.MODEL, AppUtils.getVersionName(BaseApplication.instance), loginEntity != null ? loginEntity.getToken() : "",
                AppUtils.toRequestBody(JsonUtils.gson.toJson(paramsMap)));
        addSubscription(observable, new ApiCallback2<BaseBean<List<MyBidRecordEntity>>>(getView(), isShowLoading, "", "POST /api/opactivity/discoverView/pageMyAuctionDeals 参数：" + JsonUtils.gson.toJson(paramsMap)) {
            @Override
            public void onSuccess(BaseBean baseBean)  {
                // Returns before anything else when getView() is null; the failure callback below
                // has the same guard.
                if (getView() == null) return;
                if(baseBean == null
                       ||baseBean.getSuccess()==null
                       ||!baseBean.getSuccess()){
                    // A null body, a missing success flag or success=false is reported as CODE_PARSE_ERROR
                    // and reaches the view the same way a network error does.
                    onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
                    return;
                }
                // Null data becomes an empty list, so onLoadSuccess never receives null.
                List<MyBidRecordEntity> year= baseBean.getData() != null ? (List<MyBidRecordEntity>) baseBean.getData() : new ArrayList<>();
                // Same rule as the blind-box list: totalPages 5 with pageNum 5 gives false, and
                // pageNum 4 gives true.
                boolean hasNextPage = baseBean.getTotalPages() > baseBean.getPageNum();
                getView().onLoadSuccess(year, hasNextPage, baseBean.getSysTime());
            }
            @Override
            public void onFailure(String errorCode, String msg) {
                if (getView() == null) return;
                // The fixed first argument here is 10000, unlike the 10059 and 10069 passed by the
                // other presenters.
                getView().showError(10000, errorCode, msg);
            }
        });
    }
}
