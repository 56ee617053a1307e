/*
 * Fetches the publicity configuration for the app's current environment label and shows it on a
 * ConfigurationView. The presenter is built with a LifecycleOwner as well as the view.
 * loadConfiguration sends an empty parameter map, the label and the login token through
 * addSubscription. Its callback passes the whole reply on or reports an error.
 */
package com.gallatix.ubanquan.network.presenter.config;

import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import app.util.AppUtils;
import core.support.text.log.StringUtils;
import core.framework.mvp.data.json.JsonUtils;
import base.util.log.Logger;
import core.app.main.network.base.ApiCallback2;
import app.client.main.network.model.config.ConfigurationModel;
import app.client.core.net.view.config.ConfigurationView;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;

import java.util.HashMap;

public class ConfigurationPresenter extends MyBasePresenter<ConfigurationView> {
    public ConfigurationModel configurationModel = new ConfigurationModel();

    /**
     * 构造器
     * @param  owner1  lifeOwner
     * @param  view  配置信息view
     */
    public ConfigurationPresenter(LifecycleOwner owner1, ConfigurationView view) {
        super(owner1, view);
    }

    public void loadConfiguration(boolean isProcessView){
        // evn and requestEvn come from the same call: requestEvn goes into the request, and evn
        // only into the callback's description text.
        String evn = AppUtils.getEnvLabel(BaseApplication.instance);
        // The map stays empty, so the request carries no parameters beyond the environment label.
        HashMap<String, Object> paramsMap = new HashMap<>();
        String requestEvn = AppUtils.getEnvLabel(BaseApplication.instance);
        Logger.debug(StringUtils.builderOf("参数：").append(JsonUtils.gson.toJson(paramsMap)).append("---").append(requestEvn)
                .toString());
        LoginEntity loginEntity = AppUtils.getLoginEntity(BaseApplication.instance);
        // The token argument falls back to an empty string when no login entity is stored.
        addSubscription(configurationModel.apiService.getPublicity("application/json;charset=UTF-8", "Android", Build.MODEL,
                        AppUtils.getDeviceId(BaseApplication.instance), loginEntity != null ? loginEntity.getToken() : "",
                        requestEvn, paramsMap),
                new ApiCallback2<BaseBean>(getView(),  isProcessView,"", "GET /superdiamond/preview/ibmarket/publicity/{evn} 参数：" + evn) {
                    @Override
                    public void onSuccess(BaseBean result) {
                        if (getView() != null) {
                            // Only null is rejected here: the success flag and data are not
                            // checked, so the view receives any non-null BaseBean, including one
                            // whose success flag is false.
                            if (result != null) {
                                getView().showConfiguration(result);
                            } else {
                                // A null reply goes through the same error path as a failed call,
                                // as CODE_PARSE_ERROR.
                                onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
                            }
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        if (getView() != null) {
                            // An empty or null message is replaced by the localized
                            // data-conversion text, so the view never gets a blank message; 10068
                            // marks this request.
                            getView().showError(10068, code, TextUtils.isEmpty(msg) ? BaseApplication.getStringRes(R.string.network_data_convert_error) : msg);
                        }
                    }
                });
    }

    /** Same as {@link #loadConfiguration}; a screen calls it to fetch the configuration again. */
    public void setLoading(boolean isProcessView) {
        loadConfiguration(isProcessView);
    }
}
