package com.gallatix.ubanquan.network.presenter.nft;

import android.os.Build;

import app.client.core.data.json.mapper.LenientJsonMapper;
import core.app.main.network.base.ApiCallback2;
import app.main.core.network.base.ApiCallback;
import app.order.callback.NFTAuctionModel;
import app.main.core.mvp.view.nft.NFTAuctionView;
import app.util.AppUtils;
import core.framework.mvp.data.json.JsonUtils;
import core.support.text.log.StringUtils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;

import java.util.HashMap;

/**
 * Places a bid on an auction and, on success, hands the auction number back to the view.
 */
public class NFTAuctionPresenter extends MyBasePresenter<NFTAuctionView> {

    /**
     * Written by createBidding before the request is sent. If a second call is made before the
     * first reply arrives, this field is overwritten; each reply still reports the number its own
     * call was given.
     */
    public String pendingAuctionNo;
    public String remark;
    public NFTAuctionModel nftAuctionModel = new NFTAuctionModel();
    /** Model callers send their own auction requests through (e.g. taking an NFT off sale). */
    public ApiCallback api = new ApiCallback();

    /**
     * 不带生命周期
     */
    public NFTAuctionPresenter(NFTAuctionView view) {
        super(view);
    }

    /**
     * 发起竞拍出价
     *
     * @param pendingAuctionNo 竞拍编号
     */
    public void createBidding(String pendingAuctionNo, long startPrice, boolean isShowLoading) {
        this.pendingAuctionNo = pendingAuctionNo;
        HashMap<String, Object> originalRequestParams = new HashMap<>();
        originalRequestParams.put("auctionNo", pendingAuctionNo);
        originalRequestParams.put("startPrice", startPrice);
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("auctionNo", pendingAuctionNo);
        // startPrice is a long, so it is serialized as a JSON number.
        requestParams.put("startPrice", startPrice);
        StringBuilder logBuilder = new StringBuilder().append("参数：");
        StringUtils.appendJson(JsonUtils.gson, requestParams, logBuilder);
        LoginEntity loginEntity = AppUtils.loadLoginEntity(BaseApplication.instance);
        // Without a login, an empty string is sent as the token.
        addSubscription(nftAuctionModel.api.createBidding("application/json;charset=UTF-8", "Android", Build.MODEL,
                AppUtils.getVersionName(BaseApplication.instance), loginEntity != null ?
                        loginEntity.getToken() : "", AppUtils.createJsonBody(JsonUtils.gson.toJson(requestParams))), new ApiCallback2<BaseBean>(getView(),
                isShowLoading, "", "POST /api/opactivity/auctionManager/createBidding 参数：" + LenientJsonMapper.gson.toJson(originalRequestParams)) {
            @Override
            public void onSuccess(BaseBean data) {
                if (getView() != null) {
                    if (data != null && data.getSuccess() != null && data.getSuccess()) {
                        // 使用本次请求的竞拍编号
                        getView().onSellSuccess(pendingAuctionNo);
                    } else {
                        // A missing or false success flag goes to onError as CODE_PARSE_ERROR.
                        onError(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // Errors are dropped once the view has been released.
                if (getView() != null) getView().showError(10064, errorCode, errorMsg);
            }
        });
    }

}
