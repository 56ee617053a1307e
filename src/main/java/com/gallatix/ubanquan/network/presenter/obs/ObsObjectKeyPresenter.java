package com.gallatix.ubanquan.network.presenter.obs;

import android.os.Build;
import android.text.TextUtils;

import app.main.core.mvp.view.obs.ObsObjectKeyCallback;
import app.net.mvp.api.base.ApiView;
import app.util.AppUtils;
import core.app.main.network.base.ApiCallback2;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;

import java.util.List;

/**
 * Asks the server for a fresh OBS object key to upload a file under
 * (GET /api/opservcenter/opsc/obsFile/generateQuantitativeFileHash/1, which returns one key).
 * <p>
 * The screen is an ObsObjectKeyCallback rather than an ApiView, so it gets no view in the base
 * presenter; the loading hint and errors go to the callback instead. The loading hint is ended
 * before the key is handed over, because the screen shows its own hint for the upload it starts.
 */
public class ObsObjectKeyPresenter extends MyBasePresenter<ApiView> {

    /** Null after detachView; replies arriving later are dropped. */
    public ObsObjectKeyCallback callback;

    /**
     * 不带生命周期
     */
    public ObsObjectKeyPresenter(ObsObjectKeyCallback callback) {
        super((ApiView) null);
        this.callback = callback;
    }

    /**
     * 获取对象存储的文件key
     *
     * @param isShowLoading 是否显示加载状态
     */
    public void requestObjectKey(final boolean isShowLoading) {
        LoginEntity loginEntity = AppUtils.loadLoginEntity(BaseApplication.instance);
        // Without a login, an empty string is sent as the token.
        addSubscription(apiManager.apiService.generateFileHashes("application/json;charset=UTF-8", "Android", Build.MODEL,
                        AppUtils.getVersionName(BaseApplication.instance), loginEntity != null ? loginEntity.getToken() : ""),
                new ApiCallback2<BaseBean<List<String>>>(null, false, "",
                        "GET /api/opservcenter/opsc/obsFile/generateQuantitativeFileHash/1 ") {
                    /** Set once the loading hint has been ended, so it is ended only once. */
                    boolean loadingEnded;

                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (isShowLoading && callback != null) callback.onObjectKeyLoading("");
                    }

                    @Override
                    public void onSuccess(BaseBean<List<String>> data) {
                        if (callback == null) return;
                        // The key is the first entry; a reply without one counts as a failure.
                        if (data == null || data.getSuccess() == null || !data.getSuccess() || data.getData() == null
                                || data.getData().isEmpty() || TextUtils.isEmpty(data.getData().get(0))) {
                            onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
                            return;
                        }
                        endLoading();
                        // The server time of the reply comes with the key.
                        callback.onObjectKeyReceived(data.getData().get(0), data.getSysTime());
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        if (callback == null) return;
                        endLoading();
                        callback.onObjectKeyFailed(10000, code, msg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        endLoading();
                    }

                    void endLoading() {
                        if (isShowLoading && !loadingEnded && callback != null) {
                            loadingEnded = true;
                            callback.onObjectKeyLoaded();
                        }
                    }
                });
    }

    @Override
    public void detachView() {
        super.detachView();
        callback = null;
    }
}
