/*
 * Loads one page of auction records from the pageAuctionsRecords endpoint and delivers them to an
 * ExchangeRecordView. loadExchangeRecords fills two identical parameter maps: requestParams is
 * serialized to JSON for the POST body, and params is formatted into the log string given to
 * ApiCallback2. The call passes content type, platform, device model, app version and the login
 * token, and addSubscription links the Observable to the callback. Success and failure both check
 * getView() before reaching the view.
 */
package com.gallatix.ubanquan.network.presenter.nft.record;

import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import core.framework.mvp.data.json.JsonUtils;
import app.util.AppUtils;
import core.app.main.network.base.ApiCallback2;
import app.order.cancel.OrderCancelResultCallback;
import app.client.module.contract.nft.auction.record.ExchangeRecordView;
import core.support.text.log.StringUtils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.entity.nft.detail.NFTAuctionRecordEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExchangeRecordPresenter extends MyBasePresenter<ExchangeRecordView> {

    /**
     * Holds the apiService that issues the records request; one instance is created per presenter.
     */
    public OrderCancelResultCallback repository = new OrderCancelResultCallback();

    public ExchangeRecordPresenter(LifecycleOwner lifecycleOwner, ExchangeRecordView view) {
        super(lifecycleOwner, view);
    }

    public ExchangeRecordPresenter(ExchangeRecordView view) {
        super(view);
    }

    /**
     * The arguments are copied into the request as is; isShowProgress only reaches the
     * ApiCallback2 constructor.
     */
    public void loadExchangeRecords(String auctionNo, int pageNum, int pageSize, String sessionNo, boolean isShowProgress) {
        HashMap params = StringUtils.newParams("auctionNo", auctionNo);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // A null or zero-length sessionNo fails this test, so the key is omitted entirely instead
        // of being sent blank.
        if (!TextUtils.isEmpty(sessionNo)) {
            params.put("sessionNo", sessionNo);
        }
        // Request body sent to the server, built separately from the logged parameters
        HashMap requestParams = StringUtils.newParams("auctionNo", auctionNo);
        requestParams.put("pageNum", pageNum);
        requestParams.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(sessionNo)) {
            requestParams.put("sessionNo", sessionNo);
        }
        StringBuilder requestLog = StringUtils.newLog("参数：");
        StringUtils.logParams(JsonUtils.gson, requestParams, requestLog);
        // When no login entity is stored, an empty string is sent as the token, so the request
        // still goes out.
        LoginEntity loginEntity = AppUtils.getLoginEntity(BaseApplication.instance);
        Observable<BaseBean<List<NFTAuctionRecordEntity>>> apiObservable = repository.apiService.pageAuctionsRecords("application/json;charset=UTF-8",
                "Android", Build.MODEL, AppUtils.getVersionName(BaseApplication.instance), loginEntity != null ? loginEntity.getToken() : "",
                AppUtils.toRequestBody(JsonUtils.gson.toJson(requestParams)));
        addSubscription(apiObservable, new ApiCallback2<BaseBean<List<NFTAuctionRecordEntity>>>(getView(), isShowProgress, "", StringUtils.toLogString(JsonUtils.gson, params, StringUtils.newLog("POST /api/opactivity/discoverView/pageAuctionsRecords 参数："))) {
            @Override
            public void onSuccess(BaseBean<List<NFTAuctionRecordEntity>> result) {
                BaseBean resultBean = (BaseBean) result;
                // Once the view has been detached, the whole result is ignored.
                if (ExchangeRecordPresenter.this.getView() != null) {
                    // Unboxing getSuccess() is guarded against null; a null or false flag is
                    // reported through onFailure with code CODE_PARSE_ERROR.
                    if (resultBean != null && resultBean.getSuccess() != null && resultBean.getSuccess()) {
                        // The null start value is always replaced by one of the two branches below
                        // before showRecords uses it.
                        List<NFTAuctionRecordEntity> records = null;
                        // Missing data is turned into an empty list, so the view gets a list it
                        // can iterate safely.
                        if (resultBean.getData() == null) {
                            records = new ArrayList<>();
                        } else {
                            records = (List<NFTAuctionRecordEntity>) resultBean.getData();
                        }
                        ((ExchangeRecordView) ExchangeRecordPresenter.this.getView()).showRecords(records, resultBean.getTotalPages() > resultBean.getPageNum(), resultBean.getSysTime());
                    } else {
                        onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
                    }
                }
            }

            @Override
            public void onFailure(String code, String error) {
                // Errors reach the view with the constant 10058 first, followed by the code and
                // text received here.
                if (ExchangeRecordPresenter.this.getView() != null) {
                    ((ExchangeRecordView) ExchangeRecordPresenter.this.getView()).showError(10058, code, error);
                }
            }
        });
    }

}
