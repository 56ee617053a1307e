/*
 * Loads the signed-in user's real-name verification record for an AccountPasswordView, and uses a
 * locally cached copy when it can. The cached record is shown directly only when it parses,
 * belongs to the currently logged-in user id and already has the SUCCEED status. Every other case
 * calls the realNameAuth endpoint. A successful reply is always shown to the view, but it is
 * written back to the per-user cache only when its status is SUCCEED, so pending or failed states
 * are fetched again on the next call.
 */
package com.gallatix.ubanquan.network.presenter.name_auth;

import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import core.app.main.network.base.ApiCallback2;
import app.telvedex.action.SynthesisStatusCallback;
import app.network.view.account.AccountPasswordView;
import app.util.AppUtils;
import core.framework.mvp.data.json.JsonUtils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.local_bean.enums.NameAuthEnum;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.entity.name_auth.NameAuthEntity;

public class NameAuthInfoPresenter extends MyBasePresenter<AccountPasswordView> {

    /**
     * Model whose api object issues the realNameAuth request below.
     */
    public SynthesisStatusCallback nameAuthInfoModel = new SynthesisStatusCallback();

    /**
     * 带生命周期
     */
    public NameAuthInfoPresenter(LifecycleOwner lifecycleOwner, AccountPasswordView view) {
        super(lifecycleOwner, view);
    }

    /**
     * 不带生命周期
     */
    public NameAuthInfoPresenter(AccountPasswordView view) {
        super(view);
    }

    /**
     * 获取实名认证资料
     *
     * @param isShowLoading 是否显示加载状态
     */
    public void loadNameAuthInfo(boolean isShowLoading) {
        LoginEntity loginEntity = AppUtils.loadLoginEntity(BaseApplication.instance);
        // 加载缓存姓名认证信息
        String nameAuthInfoCache = AppUtils.getSharedString(BaseApplication.instance, "user_cache",
                AppUtils.getUserCachePrefix(BaseApplication.instance) + "name_auth_info");
        NameAuthEntity nameAuthEntity = null;
        // Stays null when nothing is cached. The cache key is the user-specific prefix plus
        // name_auth_info in the user_cache store, which is the same key written on success.
        if (!TextUtils.isEmpty(nameAuthInfoCache)) nameAuthEntity = AppUtils.parseJson(nameAuthInfoCache, NameAuthEntity.class);
        // 当登录用户和当前显示用户不是同一个人的时候，或 用户无姓名认证信息，或 用户姓名认证信息未设置，或 姓名认证未通过时 调用网络请求
        if (loginEntity != null && !TextUtils.isEmpty(loginEntity.getUserId()) &&
                nameAuthEntity != null && !TextUtils.isEmpty(nameAuthEntity.getUserId()) &&
                nameAuthEntity.getUserId().equals(loginEntity.getUserId()) && NameAuthEnum.SUCCEED.getStatus().equals(nameAuthEntity.getStatus())) {
            // Cache hit: the view gets the stored record without any request and without a loading
            // state.
            if (getView() != null) getView().showNameAuthInfo(nameAuthEntity);
        } else {
            LoginEntity requestLoginEntity = AppUtils.loadLoginEntity(BaseApplication.instance);
            // Headers are content type, platform, device model, app version and the login token,
            // which falls back to an empty string when no login is stored.
            addSubscription(nameAuthInfoModel.api.getRealNameAuth("application/json;charset=UTF-8", "Android", Build.MODEL, AppUtils.getVersionName(BaseApplication.instance),
                    requestLoginEntity != null ? requestLoginEntity.getToken() : ""), new ApiCallback2<BaseBean<NameAuthEntity>>(getView(),
                    isShowLoading, "", "GET /api/opuser/realNameAuth ") {
                @Override
                public void onSuccess(BaseBean<NameAuthEntity> data) {
                    if (getView() != null) {
                        // A reply counts only when the success flag is true and data is present.
                        // Anything else goes to onError with CODE_PARSE_ERROR.
                        if (data != null && data.getSuccess() != null && data.getSuccess() && data.getData() != null) {
                            // 如果姓名认证状态为已认证，需要把该用户的姓名认证信息缓存保存
                            if (NameAuthEnum.SUCCEED.getStatus().equals(data.getData().getStatus()))
                                AppUtils.putSharedString(BaseApplication.instance, "user_cache",
                                        AppUtils.getUserCachePrefix(BaseApplication.instance) + "name_auth_info", JsonUtils.gson.toJson(data.getData()));
                            // Shown whatever its status, so a pending or failed verification still
                            // reaches the view.
                            getView().showNameAuthInfo(data.getData());
                        } else {
                            onError(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
                        }
                    }
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    // Network failures and the parse-error path above both end up here and are
                    // reported under code 10007.
                    if (getView() != null) getView().showError(10007, errorCode, errorMsg);
                }
            });
        }
    }

}
