/*
 * Loads one theme's detail by key and shows it, together with the server time, through
 * ThemeDetailView.showThemeDetail. loadThemeDetail sends themeKey plus the current userId as a
 * JSON body with the usual device and token headers. getThemeDetail only forwards to it. A
 * response with a failed flag or no data becomes CODE_PARSE_ERROR, and every error reaches the
 * view under id 10075.
 */
package com.gallatix.ubanquan.network.presenter.theme;

import android.os.Build;

import androidx.lifecycle.LifecycleOwner;

import app.util.AppUtils;
import core.framework.mvp.data.json.JsonUtils;
import app.common.lib.net.request.RequestHelper;
import core.app.main.network.base.ApiCallback2;
import app.profile.callback.ThemeDetailRepository;
import app.core.common.network.view.theme.ThemeDetailView;
import core.support.text.log.StringUtils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.entity.theme.ThemeDetailEntity;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * <b>Description:</b> 主题详情<br>
 */
public class ThemeDetailPresenter extends MyBasePresenter<ThemeDetailView> {

    /**
     * Its apiService provides the themeDetail observable used below.
     */
    public ThemeDetailRepository themeDetailRepository = new ThemeDetailRepository();

    public ThemeDetailPresenter(LifecycleOwner lifecycle, ThemeDetailView view) {
        super(lifecycle, view);
    }

    /**
     * 主题详情
     *
     * @param themeKey    主题key
     * @param isCanCancel 是否可取消的
     */
    public void loadThemeDetail(String themeKey, boolean isCanCancel) {
        // This map holds only themeKey and is used for the log text, so the logged parameters omit
        // the userId that the body carries.
        HashMap<String, Object> param = StringUtils.mapOf("themeKey", themeKey);
        LoginEntity loginEntity = AppUtils.getLoginEntity(BaseApplication.instance);
        // request body parameters, including the current user id
        HashMap<String, Object> requestParams = StringUtils.mapOf("themeKey", themeKey);
        // userId is an empty string when nobody is logged in, so the body always has both keys.
        StringBuilder paramLog = StringUtils.putAndBuild(requestParams, "userId", loginEntity != null ? loginEntity.getUserId() : "", "参数：");
        StringUtils.debugJson(JsonUtils.GSON, requestParams, paramLog);
        // The body is the JSON of requestParams, for example {"themeKey":"k","userId":"u"}.
        Observable<BaseBean<ThemeDetailEntity>> detail = themeDetailRepository.apiService.themeDetail("application/json;charset=UTF-8", "Android",
                Build.MODEL, AppUtils.getDeviceId(BaseApplication.instance), loginEntity != null ? loginEntity.getToken() : "",
                AppUtils.toRequestBody(JsonUtils.GSON.toJson(requestParams)));
        RequestHelper view = getView();
        StringBuilder requestBuilder = StringUtils.newBuilder("POST /api/opactivity/client/theme/detail 参数：");
        String requestLog = StringUtils.appendJson(JsonUtils.GSON, param, requestBuilder);
        // The cancel flag and the log line go to ApiCallback2 together with the view.
        addSubscription(detail, new ApiCallback2<BaseBean<ThemeDetailEntity>>(view, isCanCancel, "", requestLog) {
            @Override
            public void onSuccess(BaseBean<ThemeDetailEntity> o) {
                BaseBean<ThemeDetailEntity> object = (BaseBean<ThemeDetailEntity>) o;
                if (ThemeDetailPresenter.this.getView() != null) {
                    // Unlike the list presenters, a successful response with null data is treated
                    // as a failure here.
                    if (object != null && object.getSuccess() != null && object.getSuccess() && object.getData() != null) {
                        ((ThemeDetailView) ThemeDetailPresenter.this.getView()).showThemeDetail(object.getData(), object.getSysTime());
                    } else {
                        // Routed to the onError override below, so the view sees code CODE_PARSE_ERROR under
                        // id 10075.
                        onError(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // A null view means the screen has gone, so the error is ignored.
                if (ThemeDetailPresenter.this.getView() != null) {
                    ((ThemeDetailView) ThemeDetailPresenter.this.getView()).showError(10075, errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Same request as {@link #loadThemeDetail(String, boolean)}.
     */
    public void getThemeDetail(String themeKey, boolean isCanCancel) {
        // Both method names issue exactly the same request.
        loadThemeDetail(themeKey, isCanCancel);
    }
}
