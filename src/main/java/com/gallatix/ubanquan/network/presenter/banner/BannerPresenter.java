/*
 * Fetches the banner list for the INDEX scene and hands it to a BannerView. loadBanners builds the
 * request map and reads the stored login entity for a token. It then subscribes to the model's
 * listBannersForUbqApp observable through addSubscription. The anonymous ApiCallback2 either
 * delivers the list or sends the reply to onFailure, which reports to the view.
 */
package com.gallatix.ubanquan.network.presenter.banner;

import android.os.Build;

import app.util.AppUtils;
import core.support.text.log.StringUtils;
import core.framework.mvp.data.json.JsonUtils;
import core.app.main.network.base.ApiCallback2;
import app.client.main.network.model.banner.BannerModel;
import app.client.main.network.view.banner.BannerView;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.banner.BannerEntity;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class BannerPresenter extends MyBasePresenter<BannerView> {
    public BannerModel bannerModel = new BannerModel();

    /**
     * 构造器
     *
     * @param rxView
     */
    public BannerPresenter(BannerView rxView) {
        super(rxView);
    }

    public void loadBanners() {
        String banners = "INDEX";
        HashMap<String, Object> paramsMap = StringUtils.twoEntryMap("scene", banners, "platForm", "HYG_ANDROID");
        // requestMap is what gets sent; paramsMap, with a different platForm value, only feeds the
        // description text given to the callback below.
        HashMap<String, Object> requestMap = StringUtils.twoEntryMap("scene", banners, "platForm", "ubq_app");
        StringUtils.logJson(JsonUtils.gson, requestMap, StringUtils.builderOf("参数："));
        LoginEntity loginEntity = AppUtils.getLoginEntity(BaseApplication.instance);
        // The leading arguments are the JSON content type, the platform label, the device model,
        // the device id and the login token, which is an empty string when no login entity is
        // stored.
        Observable<BaseBean<List<BannerEntity>>> observable = bannerModel.apiService.listBannersForUbqApp(
                "application/json;charset=UTF-8", "Android", Build.MODEL, AppUtils.getDeviceId(BaseApplication.instance),
                loginEntity != null ? loginEntity.getToken() : "", requestMap);
        addSubscription(observable,
                new ApiCallback2<BaseBean<List<BannerEntity>>>(getView(), true, "", StringUtils.appendJson(JsonUtils.gson, paramsMap, StringUtils.builderOf("GET /api/opservcenter/index/listBannersForUbqApp 参数："))) {
                    @Override
                    public void onSuccess(BaseBean<List<BannerEntity>> result) {
                        // Both callbacks check for a view first, so a reply that arrives after the
                        // view is gone is dropped.
                        if (getView() != null) {
                            // A reply is usable only if it is non-null, its success flag is
                            // non-null and true, and its data is non-null; a false or missing
                            // flag, or null data, takes the else branch.
                            if (result != null && result.getSuccess() != null && result.getSuccess() && result.getData() != null) {
                                getView().onBannersLoaded((List<BannerEntity>) result.getData());
                            } else {
                                // Sends an unusable reply down the same error path as a failed
                                // call, so the view gets CODE_PARSE_ERROR with the localized
                                // data-conversion message.
                                onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
                            }
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        if (getView() != null) {
                            // 10035 is passed as the first argument, setting this request's error
                            // report apart from the others, such as 10068 or 10031.
                            getView().onApiError(10035, code, msg);
                        }
                    }
                });
    }

    /**
     * Same request as {@link #loadBanners()}.
     */
    public void requestBanners() {
        loadBanners();
    }
}
