/*
 * Fetches the latest app version record from the server and hands it to the view's
 * showVersionUpdate. The request goes through addSubscription with an ApiCallback2 that ignores
 * the reply once the view is detached. A reply that is unsuccessful or has no data is turned into
 * a parse error. Every failure reaches the view through showError.
 */
package com.gallatix.ubanquan.network.presenter.version;

import android.os.Build;

import androidx.lifecycle.LifecycleOwner;

import app.main.core.network.base.ApiCallback;
import app.net.message.MessageView;
import app.util.AppUtils;
import core.app.main.network.base.ApiCallback2;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.version.VersionEntity;

/**
 * Asks the server for the latest app version. Whether to offer an update is up to the view,
 * which compares the versionNo with the installed version code.
 */
public class AppVersionPresenter extends MyBasePresenter<MessageView> {

    /** The model the request is sent through. */
    public ApiCallback<BaseBean> api = new ApiCallback<>();

    /**
     * The LifecycleOwner is handed to MyBasePresenter together with the view.
     */
    public AppVersionPresenter(LifecycleOwner lifecycleOwner, MessageView view) {
        super(lifecycleOwner, view);
    }

    /** The version arrives in showVersionUpdate. */
    public void checkVersion(boolean showLoading) {
        // Only the common headers are sent and no login token, so the check can run before the
        // user logs in.
        addSubscription(api.service.getAppVersion("application/json;charset=UTF-8", "Android", Build.MODEL,
                        AppUtils.getVersionName(BaseApplication.instance)),
                new ApiCallback2<BaseBean<VersionEntity>>(getView(), showLoading, "", "GET /api/opubq/system/app") {
                    @Override
                    public void onSuccess(BaseBean<VersionEntity> result) {
                        // The view is gone, so the result is dropped.
                        if (getView() == null) {
                            return;
                        }
                        // Unlike a plain success check, null data is also rejected, because
                        // showVersionUpdate needs a VersionEntity.
                        if (result == null || result.getSuccess() == null || !result.getSuccess() || result.getData() == null) {
                            onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
                            return;
                        }
                        getView().showVersionUpdate(result.getData());
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        if (getView() != null) {
                            // Passes the fixed first argument 10069 with the server's code and
                            // message.
                            getView().showError(10069, code, message);
                        }
                    }
                });
    }
}
