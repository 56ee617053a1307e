/*
 * Requests a theme's share data keyed by themeKey. Unlike the auction and share presenters, the
 * response handling lives in a separate ShareThemeInfoCallback, which receives this presenter and
 * its request helper. The request is registered through subscribe rather than addSubscription.
 */
package com.gallatix.ubanquan.network.business.share_theme;

import android.os.Build;

import androidx.lifecycle.LifecycleOwner;

import app.share.theme.ShareThemeBaseCallback;
import app.share.theme.ShareThemeInfoCallback;
import app.share.theme.ShareThemeInfoView;
import app.util.AppUtils;
import core.framework.mvp.data.json.JsonUtils;
import core.support.text.log.StringUtils;

import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;

import java.util.HashMap;

public class ShareThemeInfoPresenter extends MyBasePresenter<ShareThemeInfoView> {

    /**
     * The model the share data request is sent through; created once per presenter.
     */
    public ShareThemeBaseCallback shareThemeModel = new ShareThemeBaseCallback();

    public ShareThemeInfoPresenter(LifecycleOwner owner, ShareThemeInfoView view) {
        super(owner, view);
    }

    /**
     * A theme's share data (page URL, title, texts); it arrives in showShareThemeInfo
     * (ShareThemeInfoCallback).
     */
    public void loadShareThemeInfo(String themeKey, boolean showLoading) {
        // The single themeKey entry serves both as the request map and as the logged parameters.
        HashMap<String, Object> params = StringUtils.mapOf("themeKey", themeKey);
        // This is null when no one is logged in, and an empty token is then sent.
        LoginEntity loginEntity = AppUtils.getLoginInfo(BaseApplication.instance);
        // The log text is built up front so the callback can log the endpoint with the params as
        // JSON.
        String requestLog = StringUtils.toJsonString(JsonUtils.gson, params,
                StringUtils.builder("GET /api/opactivity/client/theme/theme/shareData 参数："));
        // The fourth header here is the device id, where the auction and share presenters send the
        // app version name.
        subscribe(shareThemeModel.service.getShareThemeInfo("application/json;charset=UTF-8", "Android", Build.MODEL,
                        AppUtils.getDeviceId(BaseApplication.instance),
                        loginEntity != null ? loginEntity.getToken() : "", params),
                new ShareThemeInfoCallback(this, getRequestHelper(), showLoading, "", requestLog));
    }
}
