/*
 * Fetches one page of auctioning products for an AuctionListView by posting the page size and page
 * number as a JSON body. The reply's list, a has-more flag and the server time go to onDataLoaded.
 * Failures and unsuccessful replies go to onRequestError under code 10057.
 */
package com.gallatix.ubanquan.network.presenter.new_main.auction_list;

import android.os.Build;

import core.app.main.network.base.ApiCallback2;
import app.mine.callback.MineCallback;
import app.core.main.mvp.view.auction.list.AuctionListView;
import app.util.AppUtils;
import core.framework.mvp.data.json.JsonUtils;
import core.support.text.log.StringUtils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.entity.new_main.NewMainAuctionEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 获取竞拍中列表
 */
public class AuctionListPresenter extends MyBasePresenter<AuctionListView> {

    /**
     * Its api object issues the pageAuctioningAuctionProducts request.
     */
    public MineCallback auctionListModel = new MineCallback();

    public AuctionListPresenter(AuctionListView view) {
        super(view);
    }

    /**
     * 获取竞拍中列表
     *
     * @param pageSize      页大小
     * @param pageNum       页码
     * @param isShowLoading 是否显示加载状态
     */
    public void loadAuctionList(int pageSize, int pageNum, boolean isShowLoading) {
        // Holds the same values as requestParams. This copy is serialised only into the label
        // passed to ApiCallback2.
        HashMap<String, Object> originalRequestParams = new HashMap<>();
        originalRequestParams.put("pageSize", pageSize);
        originalRequestParams.put("pageNum", pageNum);
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("pageSize", pageSize);
        requestParams.put("pageNum", pageNum);
        StringBuilder logBuilder = new StringBuilder().append("参数：");
        StringUtils.appendJson(JsonUtils.gson, requestParams, logBuilder);
        LoginEntity loginEntity = AppUtils.loadLoginEntity(BaseApplication.instance);
        // The JSON body is built from requestParams with the shared Gson instance. The token falls
        // back to an empty string when no login is stored.
        addSubscription(auctionListModel.api.pageAuctioningAuctionProducts("application/json;charset=UTF-8", "Android", Build.MODEL,
                AppUtils.getVersionName(BaseApplication.instance), loginEntity != null ? loginEntity.getToken() : "",
                AppUtils.createJsonBody(JsonUtils.gson.toJson(requestParams))), new ApiCallback2<BaseBean<List<NewMainAuctionEntity>>>(getView(),
                isShowLoading, "", "POST /api/opactivity/discoverView/pageAuctioningAuctionProducts 参数：" + JsonUtils.gson.toJson(originalRequestParams)) {
            @Override
            public void onSuccess(BaseBean<List<NewMainAuctionEntity>> data) {
                if (getView() != null) {
                    // A missing or false success flag goes to onError as CODE_PARSE_ERROR.
                    if (data != null && data.getSuccess() != null && data.getSuccess()) {
                        // More pages exist while totalPages exceeds the reply's pageNum: with
                        // totalPages 3, pageNum 2 gives true and pageNum 3 gives false. A null
                        // list becomes an empty ArrayList so the view can iterate it.
                        getView().onDataLoaded(data.getData() != null ? data.getData() : new ArrayList<>(), data.getTotalPages() > data.getPageNum(), data.getSysTime());
                    } else {
                        onError(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // Also receives the CODE_PARSE_ERROR call from onSuccess, because that call
                // resolves to this override.
                if (getView() != null) getView().onRequestError(10057, errorCode, errorMsg);
            }
        });
    }

}
