/*
 * Sends a theme subscription status change and tells ThemeSubscriptionView when it succeeds.
 * updateSubscription posts status and themeKey as a JSON body. Compared with the other theme
 * calls, this request passes one more header value, "HYG_ANDROID", ahead of the platform. The
 * response is a BaseBean with no typed data, so only its success flag is checked. Failures reach
 * showError under id 10076.
 */
package com.gallatix.ubanquan.network.presenter.theme;

import android.os.Build;

import androidx.lifecycle.LifecycleOwner;

import app.util.AppUtils;
import core.framework.mvp.data.json.JsonUtils;
import app.common.lib.net.request.RequestHelper;
import core.app.main.network.base.ApiCallback2;
import app.profile.callback.ProfileCallback;
import core.network.client.api.view.theme.ThemeSubscriptionView;
import core.support.text.log.StringUtils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * <b>Description:</b> 主题订阅<br>
 */
public class ThemeSubscriptionPresenter extends MyBasePresenter<ThemeSubscriptionView> {

    /**
     * Although typed ProfileCallback, this object is used only for its apiService, which provides
     * subscribeTheme.
     */
    public ProfileCallback themeSubscriptionRepository = new ProfileCallback();

    public ThemeSubscriptionPresenter(LifecycleOwner lifecycle, ThemeSubscriptionView view) {
        super(lifecycle, view);
    }


    /**
     * 更新主题订阅状态
     */
    public void updateSubscription(String status, String themeKey, boolean isCanCancel) {
        // This map duplicates the body and serves only the log text.
        HashMap<String, Object> nft = StringUtils.mapOfPairs("status", status, "themeKey", themeKey);
        LoginEntity loginEntity = AppUtils.getLoginEntity(BaseApplication.instance);
        // request body parameters
        HashMap<String, Object> params = StringUtils.mapOfPairs("status", status, "themeKey", themeKey);
        // status is forwarded exactly as the caller passes it; this method does not check it.
        Observable<BaseBean> page = themeSubscriptionRepository.apiService.subscribeTheme("application/json;charset=UTF-8", "HYG_ANDROID", "Android",
                Build.MODEL, AppUtils.getDeviceId(BaseApplication.instance), loginEntity != null ? loginEntity.getToken() : "",
                AppUtils.toRequestBody(JsonUtils.GSON.toJson(params)));
        RequestHelper view = getView();
        StringBuilder requestBuilder = StringUtils.newBuilder("POST /api/opactivity/client/theme/subscription 参数：");
        String requestLog = StringUtils.appendJson(JsonUtils.GSON, nft, requestBuilder);
        // ApiCallback2 receives the view, the cancel flag, an empty string and the log line.
        addSubscription(page, new ApiCallback2<BaseBean>(view, isCanCancel, "", requestLog) {

            @Override
            public void onSuccess(BaseBean o) {
                BaseBean baseBean = (BaseBean) o;
                if (ThemeSubscriptionPresenter.this.getView() != null) {
                    // Only a true success flag reaches setSubscribed, so the view always
                    // receives true. A false or null flag goes to onError instead.
                    if (baseBean != null && baseBean.getSuccess() != null && baseBean.getSuccess()) {
                        ((ThemeSubscriptionView) ThemeSubscriptionPresenter.this.getView()).setSubscribed(baseBean.getSuccess());
                    } else {
                        // Reported through the onError override below with code CODE_PARSE_ERROR.
                        onError(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // A null view drops the error, because the screen may have closed before the
                // response arrived.
                if (ThemeSubscriptionPresenter.this.getView() != null) {
                    ((ThemeSubscriptionView) ThemeSubscriptionPresenter.this.getView()).showError(10076, errorCode, errorMsg);
                }
            }

        });
    }
}
