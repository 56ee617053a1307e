/*
 * Fetches share data for one auction and delivers it to a ShareView. loadShareInfo sends the
 * auction number as the request map, with the device model, app version and login token as
 * headers, and registers a callback through addSubscription. Valid responses reach onShareInfo. A
 * null, unsuccessful or data-less response is turned into a CODE_PARSE_ERROR failure, so every
 * error reaches the view through onApiError.
 */
package com.gallatix.ubanquan.network.business.share_nft;

import android.os.Build;

import androidx.lifecycle.LifecycleOwner;

import app.util.AppUtils;
import app.net.share.ShareBaseCallback;
import app.net.share.ShareView;
import core.app.main.network.base.ApiCallback2;
import core.framework.mvp.data.json.JsonUtils;
import core.support.text.log.StringUtils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.entity.share.ShareNFTInfoEntity;

import io.reactivex.Observable;

import java.util.HashMap;

public class ShareNFTInfoPresenter extends MyBasePresenter<ShareView> {

    public ShareBaseCallback shareNftModel = new ShareBaseCallback();

    public ShareNFTInfoPresenter(LifecycleOwner owner, ShareView view) {
        super(owner, view);
    }

    public void loadShareInfo(String auctionNo, boolean showLoading) {
        // Both maps hold the same single auctionNo entry: param only feeds the log text given to
        // the callback, and requestParam is what the request sends.
        HashMap<String, Object> param = StringUtils.hashMapOf("auctionNo", auctionNo);
        HashMap<String, Object> requestParam = StringUtils.hashMapOf("auctionNo", auctionNo);
        StringBuilder paramLog = new StringBuilder("参数：");
        StringUtils.appendJson(JsonUtils.gson, requestParam, paramLog);
        // This is null when no one is logged in, which sends an empty token.
        LoginEntity loginEntity = AppUtils.getLoginEntity(BaseApplication.instance);
        Observable<BaseBean<ShareNFTInfoEntity>> observable = shareNftModel.apiService.getShareData("application/json;charset=UTF-8", "Android",
                Build.MODEL, AppUtils.getVersionName(BaseApplication.instance), loginEntity != null ? loginEntity.getToken() : "", requestParam);

        // The callback's last argument is a log line made of the endpoint text with param appended
        // as JSON.
        addSubscription(observable, new ApiCallback2<BaseBean<ShareNFTInfoEntity>>(getView(), showLoading, "",
                StringUtils.appendJsonToString(JsonUtils.gson, param, new StringBuilder("GET /api/opactivity/discoverView/product/shareData 参数："))) {
            @Override
            public void onNext(BaseBean<ShareNFTInfoEntity> response) {
                if (getView() != null) {
                    if (response == null || response.getSuccess() == null
                            || !response.getSuccess() || response.getData() == null) {
                        // Bad payloads take the same path to the view as network errors, tagged
                        // CODE_PARSE_ERROR.
                        onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
                        return;
                    }
                    getView().onShareInfo(response.getData());
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                if (getView() != null) {
                    // The fixed value 10000 is passed unchanged with every failure of this
                    // request.
                    getView().onApiError(10000, errCode, errMsg);
                }
            }
        });
    }
}
