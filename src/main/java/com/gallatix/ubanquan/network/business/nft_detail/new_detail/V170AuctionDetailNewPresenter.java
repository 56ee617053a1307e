/*
 * Loads one auction's detail and hands it to an AuctionDetailView. loadAuctionDetail builds the
 * request headers from the device model, the app version and the stored login token. It sends the
 * request through auctionDetailModel's apiService and registers the anonymous callback with
 * addSubscription. A successful response with data goes to onAuctionDetail together with the
 * response's system time. A null, unsuccessful or data-less response is sent into onFailure, so
 * the view gets both kinds of failure through onApiError.
 */
package com.gallatix.ubanquan.network.business.nft_detail.new_detail;

import android.os.Build;

import androidx.lifecycle.LifecycleOwner;

import app.util.AppUtils;
import app.net.auction.AuctionBaseCallback;
import app.net.auction.AuctionDetailView;
import core.app.main.network.base.ApiCallback2;
import core.framework.mvp.data.json.JsonUtils;
import core.support.text.log.StringUtils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.entity.nft.v_170.detail_new.AuctionDetailNewEntity;

import java.util.HashMap;

public class V170AuctionDetailNewPresenter extends MyBasePresenter<AuctionDetailView> {

    public AuctionBaseCallback auctionDetailModel = new AuctionBaseCallback();

    public V170AuctionDetailNewPresenter(LifecycleOwner owner, AuctionDetailView view) {
        super(owner, view);
    }

    /**
     * auctionNo fills the request's path value, and showLoading is passed straight to the
     * callback.
     */
    public void loadAuctionDetail(String auctionNo, boolean showLoading) {
        // Nothing is put into this map, so the request always carries an empty one.
        HashMap<String, Object> param = new HashMap<>();
        StringBuilder paramLog = new StringBuilder("参数：");
        StringUtils.appendJson(JsonUtils.gson, param, paramLog);
        // This is null when no one is logged in, and an empty token is then sent.
        LoginEntity loginEntity = AppUtils.getLoginEntity(BaseApplication.instance);

        addSubscription(auctionDetailModel.apiService.getAuctionDetail("application/json;charset=UTF-8", "Android", Build.MODEL,
                AppUtils.getVersionName(BaseApplication.instance), loginEntity != null ? loginEntity.getToken() : "", auctionNo, param),
                new ApiCallback2<BaseBean<AuctionDetailNewEntity>>(getView(), showLoading, "",
                "GET /api/opactivity/discoverView/getAuctionDetailApp/{auctionNo} 参数：" + auctionNo) {
            @Override
            public void onNext(BaseBean<AuctionDetailNewEntity> response) {
                // Results that arrive after the view is gone are dropped.
                if (getView() != null) {
                    if (response == null || response.getSuccess() == null
                            || !response.getSuccess() || response.getData() == null) {
                        // Going through onFailure means a bad payload reaches the view the same
                        // way as a network error, tagged CODE_PARSE_ERROR.
                        onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
                        return;
                    }
                    getView().onAuctionDetail(response.getData(), response.getSysTime());
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                if (getView() != null) {
                    // The fixed value 10082 is passed unchanged with every failure of this
                    // request.
                    getView().onApiError(10082, errCode, errMsg);
                }
            }
        });
    }
}
