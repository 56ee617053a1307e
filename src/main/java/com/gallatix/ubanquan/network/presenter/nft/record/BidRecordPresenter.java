/*
 * Fetches one page of auction deal records from the pageAuctionDeals endpoint and hands them to a
 * BidRecordView. loadBidRecords builds the same parameter map twice: one copy is serialized to
 * JSON as the POST body, and the other becomes the log text passed to the callback. The request
 * goes out through the repository's apiService with device, app version and login token arguments.
 * addSubscription then ties the resulting Observable to an anonymous ApiCallback2. Its onSuccess
 * and onFailure touch the view only while getView() is non-null.
 */
package com.gallatix.ubanquan.network.presenter.nft.record;

import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import core.framework.mvp.data.json.JsonUtils;
import app.util.AppUtils;
import core.app.main.network.base.ApiCallback2;
import app.order.cancel.OrderCancelReasonCallback;
import app.main.common.mvp.view.nft.record.BidRecordView;
import core.support.text.log.StringUtils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.entity.nft.bid_record.BidRecordEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BidRecordPresenter extends MyBasePresenter<BidRecordView> {

    /**
     * Supplies the apiService used for the request; it is public and created once for each
     * presenter instance.
     */
    public OrderCancelReasonCallback repository = new OrderCancelReasonCallback();

    public BidRecordPresenter(LifecycleOwner lifecycleOwner, BidRecordView view) {
        super(lifecycleOwner, view);
    }

    public BidRecordPresenter(BidRecordView view) {
        super(view);
    }

    /**
     * pageNum and pageSize are sent as given, and isShowProgress is passed straight to the
     * callback constructor.
     */
    public void loadBidRecords(String auctionNo, int pageNum, int pageSize, String sessionNo, boolean isShowProgress) {
        HashMap params = StringUtils.newParams("auctionNo", auctionNo);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // TextUtils.isEmpty is true for both null and "", so a missing sessionNo is left out of
        // the map rather than sent empty.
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
        StringBuilder requestLog = StringUtils.newLog("参数(/api/opactivity/discoverView/pageAuctionDeals)：");
        StringUtils.logParams(JsonUtils.gson, requestParams, requestLog);
        // With no stored login entity, the token argument becomes an empty string instead of
        // causing a null dereference.
        LoginEntity loginEntity = AppUtils.getLoginEntity(BaseApplication.instance);
        Observable<BaseBean<List<BidRecordEntity>>> observable = repository.apiService.pageAuctionDeals("application/json;charset=UTF-8", "Android",
                Build.MODEL, AppUtils.getVersionName(BaseApplication.instance), loginEntity != null ? loginEntity.getToken() : "",
                AppUtils.toRequestBody(JsonUtils.gson.toJson(requestParams)));
        addSubscription(observable, new ApiCallback2<BaseBean<List<BidRecordEntity>>>(getView(), isShowProgress, "", StringUtils.toLogString(JsonUtils.gson, params, StringUtils.newLog("POST /api/opactivity/discoverView/pageAuctionDeals 参数："))) {
            @Override
            public void onSuccess(BaseBean<List<BidRecordEntity>> result) {
                BaseBean bean = (BaseBean) result;
                // If the view is already gone, the response is dropped without any call.
                if (BidRecordPresenter.this.getView() != null) {
                    // getSuccess() is checked for null before unboxing; a null or false flag goes
                    // to onFailure with CODE_PARSE_ERROR.
                    if (bean != null && bean.getSuccess() != null && bean.getSuccess()) {
                        // The has-more flag is getTotalPages() > getPageNum(): totalPages 4 with
                        // pageNum 2 gives true, and pageNum 4 gives false.
                        List<BidRecordEntity> records;
                        // A null data field becomes an empty list, so showRecords never receives
                        // null.
                        if (bean.getData() == null) {
                            records = new ArrayList<>();
                        } else {
                            records = (List<BidRecordEntity>) bean.getData();
                        }
                        ((BidRecordView) BidRecordPresenter.this.getView()).showRecords(records, bean.getTotalPages() > bean.getPageNum(), bean.getSysTime());
                    } else {
                        onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
                    }
                }
            }

            @Override
            public void onFailure(String code, String error) {
                // The fixed value 10058 is passed together with the server's code and message.
                if (BidRecordPresenter.this.getView() != null) {
                    ((BidRecordView) BidRecordPresenter.this.getView()).showError(10058, code, error);
                }
            }
        });
    }

}
