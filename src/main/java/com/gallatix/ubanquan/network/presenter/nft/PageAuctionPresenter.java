/*
 * Loads a filtered, sorted page of auction products for a PageAuctionView. Two maps are built with
 * the same keys. requestParams becomes the JSON body, while originalRequestParams is serialised
 * only into the label passed to ApiCallback2 and keeps fieldKey as text. Optional filters are
 * added only when non-empty, and status only when it is "1" or "2". The reply becomes a list, a
 * has-more flag and the server time, and failures go to showError under code 10056.
 */
package com.gallatix.ubanquan.network.presenter.nft;

import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import core.app.main.network.base.ApiCallback2;
import app.order.callback.OrderCancelCallback;
import app.main.module.network.view.nft.PageAuctionView;
import app.util.AppUtils;
import core.framework.mvp.data.json.JsonUtils;
import core.support.text.log.StringUtils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.local_bean.enums.nft.ProductFilterEnum;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.entity.nft.find.NFTPageAuctionEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PageAuctionPresenter extends MyBasePresenter<PageAuctionView> {

    /**
     * Its api object performs the pageAuctionProducts POST.
     */
    public OrderCancelCallback pageAuctionModel = new OrderCancelCallback();

    /**
     * 带生命周期
     */
    public PageAuctionPresenter(LifecycleOwner lifecycleOwner, PageAuctionView view) {
        super(lifecycleOwner, view);
    }

    /**
     * 不带生命周期
     */
    public PageAuctionPresenter(PageAuctionView view) {
        super(view);
    }

    /**
     * 获取拍卖列表
     *
     * @param name              名称
     * @param pageNum           页码
     * @param pageSize          页大小
     * @param productFilterEnum 筛选字段
     * @param ORDER_ASC         true:降序(desc)   false:升序(asc)
     * @param status            状态，仅 "1" 或 "2" 时传入
     * @param themeKey          主题key
     * @param userId            用户ID
     * @param fieldKey          领域key，请求时转为数字
     * @param isShowLoading     是否显示加载状态
     */
    public void loadPageAuctions(String name, int pageNum, int pageSize, ProductFilterEnum productFilterEnum,
                                 boolean ORDER_ASC, String status, String themeKey, String userId, String fieldKey, boolean isShowLoading) {
        HashMap<String, Object> originalRequestParams = new HashMap<>();
        originalRequestParams.put("pageNum", pageNum);
        originalRequestParams.put("pageSize", pageSize);
        // productFilterEnum must be non-null, because getName() is called on it without a check. A
        // null argument throws before any request is built.
        originalRequestParams.put("productFilterEnum", productFilterEnum.getName());
        originalRequestParams.put("terminal", "ANDROID");
        // Follows the flag as named: ORDER_ASC true sends "desc" and false sends "asc".
        originalRequestParams.put("sort", ORDER_ASC ? "desc" : "asc");
        // Any other status, including null or "0", is left out of the request entirely.
        if ("1".equals(status) || "2".equals(status))
            originalRequestParams.put("status", status);
        if (!TextUtils.isEmpty(name)) originalRequestParams.put("name", name);
        if (!TextUtils.isEmpty(userId)) originalRequestParams.put("userId", userId);
        if (!TextUtils.isEmpty(fieldKey))
            originalRequestParams.put("fieldKey", fieldKey);
        if (!TextUtils.isEmpty(themeKey))
            originalRequestParams.put("themeKey", themeKey);
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("pageNum", pageNum);
        requestParams.put("pageSize", pageSize);
        requestParams.put("productFilterEnum", productFilterEnum.getName());
        requestParams.put("terminal", "ANDROID");
        requestParams.put("sort", ORDER_ASC ? "desc" : "asc");
        if ("1".equals(status) || "2".equals(status))
            requestParams.put("status", status);
        if (!TextUtils.isEmpty(name)) requestParams.put("name", name);
        if (!TextUtils.isEmpty(userId)) requestParams.put("userId", userId);
        // fieldKey is sent as a number, so "12" becomes 12. A non-numeric value such as "a1" makes
        // Integer.parseInt throw NumberFormatException, and nothing is sent.
        if (!TextUtils.isEmpty(fieldKey))
            requestParams.put("fieldKey", Integer.parseInt(fieldKey));
        if (!TextUtils.isEmpty(themeKey))
            requestParams.put("themeKey", themeKey);
        LoginEntity loginEntity = AppUtils.loadLoginEntity(BaseApplication.instance);
        StringBuilder logBuilder = new StringBuilder().append("api/opactivity/discoverView/v2/pageAuctionProducts--参数--");
        StringUtils.appendJson(JsonUtils.gson, requestParams, logBuilder);
        // The token falls back to an empty string when no login is stored. The body is
        // requestParams serialised with the shared Gson instance.
        addSubscription(pageAuctionModel.api.pageAuctionProducts("application/json;charset=UTF-8", "Android", Build.MODEL,
                AppUtils.getVersionName(BaseApplication.instance), loginEntity != null ?
                        loginEntity.getToken() : "", AppUtils.createJsonBody(JsonUtils.gson.toJson(requestParams))), new ApiCallback2<BaseBean<List<NFTPageAuctionEntity>>>(getView(), isShowLoading, "", "POST api/opactivity/discoverView/v2/pageAuctionProducts 参数：" + JsonUtils.gson.toJson(originalRequestParams)) {
            @Override
            public void onSuccess(BaseBean<List<NFTPageAuctionEntity>> data) {
                if (getView() != null) {
                    // A missing or false success flag goes to onError as CODE_PARSE_ERROR.
                    if (data != null && data.getSuccess() != null && data.getSuccess()) {
                        // With a null list, the view gets an empty ArrayList and has-more is false
                        // whatever the page counts are. Otherwise has-more is totalPages greater
                        // than pageNum, so 6 and 5 gives true.
                        getView().showPageAuctions(data.getData() != null ? data.getData() : new ArrayList<>(),
                                data.getData() != null && data.getTotalPages() > data.getPageNum(), data.getSysTime());
                    } else {
                        onError(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // Receives both transport errors and the unsuccessful-reply branch, and does
                // nothing when getView() returns null.
                if (getView() != null)
                    getView().showError(10056, errorCode, errorMsg);
            }
        });
    }

}
