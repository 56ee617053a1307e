/*
 * Requests one page of themes from the theme pageActivities endpoint and passes them to a
 * ThemeListView. loadThemePage sends the page size, the page number and a fixed isStop of 0 as a
 * JSON body, with content type, platform, device model, device id and token headers. The call is
 * registered through addSubscription with an ApiCallback2. Success yields the list, the total
 * records, a has-more flag and the server time. Failures go to onRequestFailed under id 10076. All
 * view calls are skipped when getView() returns null.
 */
package com.gallatix.ubanquan.network.presenter.theme;

import android.os.Build;

import androidx.lifecycle.LifecycleOwner;

import app.util.AppUtils;
import core.framework.mvp.data.json.JsonUtils;
import app.common.lib.net.request.RequestHelper;
import core.app.main.network.base.ApiCallback2;
import app.profile.callback.ThemeListRepository;
import app.core.ui.mvp.view.theme.ThemeListView;
import core.support.text.log.StringUtils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.entity.nft.theme.NFTThemeEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <b>Description:</b> 主题列表<br>
 */
public class ThemeListPresenter extends MyBasePresenter<ThemeListView> {

    /**
     * Its apiService supplies the pageThemes observable.
     */
    public ThemeListRepository themeListRepository = new ThemeListRepository();

    public ThemeListPresenter(LifecycleOwner lifecycle, ThemeListView view) {
        super(lifecycle, view);
    }

    /**
     * 分页查询主题
     *
     * @param pageSize    当前分页数量
     * @param pageNo      当前页码
     * @param isCanCancel 是否可取消的
     */
    public void loadThemePage(int pageSize, int pageNo, boolean isCanCancel) {
        // This copy of the parameters is used only for the request log passed to the callback.
        HashMap<String, Object> theme = new HashMap<>();
        theme.put("pageSize", pageSize);
        theme.put("pageNum", pageNo);
        theme.put("isStop", 0);
        // request body parameters
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNo);
        // isStop is always 0 in this request; no caller can change it.
        params.put("isStop", 0);
        StringBuilder paramLog = new StringBuilder().append("参数：");
        StringUtils.logJson(JsonUtils.GSON, params, paramLog);
        // Without a login entity the token header is an empty string.
        LoginEntity loginEntity = AppUtils.getLoginEntity(BaseApplication.instance);
        // For pageSize 10 and pageNo 1 the body is {"pageSize":10,"pageNum":1,"isStop":0}.
        Observable<BaseBean<List<NFTThemeEntity>>> page = themeListRepository.apiService.pageThemes("application/json;charset=UTF-8", "Android",
                Build.MODEL, AppUtils.getDeviceId(BaseApplication.instance), loginEntity != null ? loginEntity.getToken() : "",
                AppUtils.toRequestBody(JsonUtils.GSON.toJson(params)));
        RequestHelper view = getView();
        StringBuilder requestBuilder = StringUtils.newBuilder("POST /api/opactivity/client/theme/pageActivities 参数：");
        String requestLog = StringUtils.appendJson(JsonUtils.GSON, theme, requestBuilder);
        // The callback gets the view, the cancel flag, an empty string and the log line.
        addSubscription(page, new ApiCallback2<BaseBean<List<NFTThemeEntity>>>(view, isCanCancel, "", requestLog) {
            @Override
            public void onSuccess(BaseBean<List<NFTThemeEntity>> o) {
                BaseBean<List<NFTThemeEntity>> listBaseBean = (BaseBean<List<NFTThemeEntity>>) o;
                if (ThemeListPresenter.this.getView() != null) {
                    if (listBaseBean != null && listBaseBean.getSuccess() != null && listBaseBean.getSuccess()) {
                        // An empty or null data list is still delivered, as a new empty list, so
                        // paging can stop. The has-more flag compares totalPages to pageNum: 3 and
                        // 2 give true, 3 and 3 give false.
                        if (listBaseBean.getData() != null && listBaseBean.getData().size() > 0) {
                            ((ThemeListView) ThemeListPresenter.this.getView()).onThemesLoaded(listBaseBean.getData(), listBaseBean.getTotalRecords(), listBaseBean.getTotalPages() > listBaseBean.getPageNum(), listBaseBean.getSysTime());
                        } else {
                            ((ThemeListView) ThemeListPresenter.this.getView()).onThemesLoaded(new ArrayList<>(), listBaseBean.getTotalRecords(), listBaseBean.getTotalPages() > listBaseBean.getPageNum(), listBaseBean.getSysTime());
                        }

                    } else {
                        // A null body or a false or null success flag goes to onError below as
                        // CODE_PARSE_ERROR with the convert-error text.
                        onError(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
                    }
                }
            }

            // Errors raised by the request and the CODE_PARSE_ERROR raised in onSuccess both
            // arrive here.
            @Override
            public void onError(String errorCode, String errorMsg) {
                // This reports through onRequestFailed rather than showError, which the other
                // theme presenters use.
                if (ThemeListPresenter.this.getView() != null) {
                    ((ThemeListView) ThemeListPresenter.this.getView()).onRequestFailed(10076, errorCode, errorMsg);
                }
            }

        });
    }
}
