/*
 * Loads one page of NFT earnings for a given user serial number and passes it to an
 * AuctionIncomeView. The request body carries page size, page number, the serial number and a
 * platform value, posted as JSON through the OrderListCallback model's api. The reply is reduced
 * to a list, a has-more flag and the server time. Every failure path is reported under code 10000.
 */
package com.gallatix.ubanquan.network.presenter.nft;

import android.os.Build;

import androidx.lifecycle.LifecycleOwner;

import core.app.main.network.base.ApiCallback2;
import app.order.callback.OrderListCallback;
import app.client.module.contract.nft.auction.AuctionIncomeView;
import app.util.AppUtils;
import core.framework.mvp.data.json.JsonUtils;
import core.support.text.log.StringUtils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.entity.nft.auction_income.AuctionIncomeEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * NFT藏品收益
 */
public class NFTAuctionIncomePresenter extends MyBasePresenter<AuctionIncomeView> {

    /**
     * Supplies the api object that performs pageNftEarning.
     */
    public OrderListCallback auctionIncomeModel = new OrderListCallback();

    /**
     * 带生命周期
     */
    public NFTAuctionIncomePresenter(LifecycleOwner lifecycleOwner, AuctionIncomeView view) {
        // Passes the lifecycle owner to MyBasePresenter. This presenter has no constructor without
        // one.
        super(lifecycleOwner, view);
    }

    /**
     * 拍卖收益
     *
     * @param pageSize 页大小
     * @param pageNum  页码
     */
    public void loadAuctionIncome(int pageSize, int pageNum, String userId, boolean isShowLoading) {
        // Serialised only into the label passed to ApiCallback2. The body that is sent is built
        // from requestParams below.
        HashMap<String, Object> originalRequestParams = new HashMap<>();
        originalRequestParams.put("pageSize", pageSize);
        originalRequestParams.put("pageNum", pageNum);
        // The userId argument is sent under the key serialNum.
        originalRequestParams.put("serialNum", userId);
        originalRequestParams.put("platform", "UBQ");
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("pageSize", pageSize);
        requestParams.put("pageNum", pageNum);
        requestParams.put("serialNum", userId);
        requestParams.put("platform", "HYG");
        StringBuilder logBuilder = new StringBuilder().append("参数：");
        StringUtils.appendJson(JsonUtils.gson, requestParams, logBuilder);
        LoginEntity loginEntity = AppUtils.loadLoginEntity(BaseApplication.instance);
        addSubscription(auctionIncomeModel.api.pageNftEarning("application/json;charset=UTF-8", "Android", Build.MODEL,
                AppUtils.getVersionName(BaseApplication.instance), loginEntity != null ? loginEntity.getToken() : "",
                AppUtils.createJsonBody(JsonUtils.gson.toJson(requestParams))), new ApiCallback2<BaseBean<List<AuctionIncomeEntity>>>(getView(),
                isShowLoading, "", "POST /api/opactivity/nftEarning/pageNftEarning 参数：" + JsonUtils.gson.toJson(originalRequestParams)) {
            @Override
            public void onSuccess(BaseBean<List<AuctionIncomeEntity>> data) {
                if (getView() != null) {
                    // A missing or false success flag goes to onError as CODE_PARSE_ERROR.
                    if (data != null && data.getSuccess() != null && data.getSuccess()) {
                        // Both a null list and an empty list arrive at the view as a fresh empty
                        // ArrayList. Has-more compares totalPages to pageNum: 4 pages with pageNum
                        // 1 gives true, and pageNum 4 gives false.
                        getView().showAuctionIncome(data.getData() != null && data.getData().size() > 0 ? data.getData() : new ArrayList<>(),
                                data.getTotalPages() > data.getPageNum(), data.getSysTime());
                    } else {
                        onError(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // Called for transport errors and for the unsuccessful-reply branch above. Skipped
                // when getView() returns null.
                if (getView() != null) getView().onRequestError(10000, errorCode, errorMsg);
            }
        });
    }

}
