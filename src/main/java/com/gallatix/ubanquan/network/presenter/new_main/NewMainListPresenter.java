/*
 * Requests the list of products currently under auction for a NewMainListView and passes it on
 * together with the server time from the reply. The body is a map holding only the terminal flag.
 * The login token, when present, goes in the headers.
 */
package com.gallatix.ubanquan.network.presenter.new_main;

import android.os.Build;

import core.app.main.network.base.ApiCallback2;
import core.app.main.network.model.newmain.NewMainListModel;
import core.app.main.network.view.newmain.NewMainListView;
import app.util.AppUtils;
import core.framework.mvp.data.json.JsonUtils;
import core.support.text.log.StringUtils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.entity.new_main.NewMainListEntity;

import java.util.HashMap;

public class NewMainListPresenter extends MyBasePresenter<NewMainListView> {

    public NewMainListModel newMainListModel = new NewMainListModel();

    public NewMainListPresenter(NewMainListView view) {
        super(view);
    }

    /**
     * 获取竞拍中商品列表
     *
     * @param isShowLoading 是否显示加载状态
     */
    public void requestMainList(boolean isShowLoading) {
        // Feeds only the descriptive label passed to ApiCallback2, not the request.
        HashMap<String, Object> originalRequestParams = new HashMap<>();
        HashMap<String, Object> requestParams = new HashMap<>();
        // The only parameter sent. The body carries ANDROID in upper case, while the header
        // platform value is Android.
        requestParams.put("terminal", "ANDROID");
        StringBuilder logBuilder = new StringBuilder().append("参数：");
        StringUtils.appendJson(JsonUtils.gson, requestParams, logBuilder);
        LoginEntity loginEntity = AppUtils.loadLoginEntity(BaseApplication.instance);
        // The token falls back to an empty string when no login is stored, so the request is still
        // sent without a login.
        addSubscription(newMainListModel.api.listAuctioningAuctionProducts("application/json;charset=UTF-8", "Android", Build.MODEL, AppUtils.getVersionName(BaseApplication.instance),
                loginEntity != null ? loginEntity.getToken() : "", requestParams), new ApiCallback2<BaseBean<NewMainListEntity>>(getView(),
                isShowLoading, "", "GET /api/opactivity/discoverView/v2/listAuctioningAuctionProducts 参数：" + JsonUtils.gson.toJson(originalRequestParams)) {
            @Override
            public void onSuccess(BaseBean<NewMainListEntity> data) {
                if (getView() != null) {
                    // A missing or false success flag is treated as a conversion failure and
                    // reported through onError as CODE_PARSE_ERROR.
                    if (data != null && data.getSuccess() != null && data.getSuccess()) {
                        // A successful reply with no data still reaches the view as an empty
                        // NewMainListEntity, so the view never receives null here.
                        getView().onMainListLoaded(data.getData() != null ? data.getData() : new NewMainListEntity(), data.getSysTime());
                    } else {
                        onError(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // Handles transport failures and the parse-error path alike, reported under code
                // 10053. Nothing is shown when getView() returns null.
                if (getView() != null) getView().onApiError(10053, errorCode, errorMsg);
            }
        });
    }

}
