/*
 * Fetches the authors of one theme together with their NFTs, keyed by themeKey.
 * loadThemeAuthorAndNfts collects the parameter, the auth headers and a GET log line, then
 * subscribes with a ThemeAuthorAndNftsCallback. That callback receives this presenter, so all
 * handling of the result and of errors happens in the callback rather than in this class.
 */
package com.gallatix.ubanquan.network.presenter.theme;

import android.os.Build;

import androidx.lifecycle.LifecycleOwner;

import app.profile.callback.ThemeAuthorAndNFTsRepository;
import app.util.AppUtils;
import core.framework.mvp.data.json.JsonUtils;
import core.network.client.api.view.theme.ThemeAuthorAndNFTsView;
import core.support.text.log.StringUtils;
import lib.app.main.network.observer.theme.ThemeAuthorAndNftsCallback;

import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;

import java.util.HashMap;

/**
 * <b>Description:</b> 主题作者和藏品列表<br>
 */
public class ThemeAuthorAndNFTsPresenter extends MyBasePresenter<ThemeAuthorAndNFTsView> {

    /** The repository the request is sent through. */
    public ThemeAuthorAndNFTsRepository themeAuthorRepository = new ThemeAuthorAndNFTsRepository();

    public ThemeAuthorAndNFTsPresenter(LifecycleOwner lifecycle, ThemeAuthorAndNFTsView view) {
        super(lifecycle, view);
    }

    /**
     * A theme's holders (authors) with their NFTs; the list arrives in showAuthorDialog
     * (ThemeAuthorAndNftsCallback).
     */
    public void loadThemeAuthorAndNfts(String themeKey, boolean showLoading) {
        // The map is passed straight to the service call instead of being serialized into a JSON
        // body, and the same map also feeds the log text.
        HashMap<String, Object> params = StringUtils.mapOf("themeKey", themeKey);
        // When there is no login info the token header becomes an empty string.
        LoginEntity loginEntity = AppUtils.getLoginInfo(BaseApplication.instance);
        String requestLog = StringUtils.toJsonString(JsonUtils.gson, params,
                StringUtils.builder("GET /api/opactivity/client/theme/authorAndNFTs 参数："));
        // showLoading is handed to the callback along with getRequestHelper() and the log line.
        subscribe(themeAuthorRepository.apiService.getThemeAuthorAndNfts("application/json;charset=UTF-8", "Android",
                        Build.MODEL, AppUtils.getDeviceId(BaseApplication.instance),
                        loginEntity != null ? loginEntity.getToken() : "", params),
                new ThemeAuthorAndNftsCallback(this, getRequestHelper(), showLoading, "", requestLog));
    }
}
