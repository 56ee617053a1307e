/*
 * Loads one page of the user's messages and hands it to MessageListView. getMessageList puts
 * pageNum and pageSize in a query map, sends it with the device headers and the stored login token
 * through apiCallback's service, and registers the call with addSubscription. The ApiCallback2
 * callbacks ignore replies once the view is gone, send an unsuccessful reply down the failure
 * path, and pass a good page to showMessageList.
 */
package com.gallatix.ubanquan.network.presenter.message;

import android.os.Build;

import app.biz.main.network.view.message.MessageListView;
import app.main.core.network.base.ApiCallback;
import app.util.AppUtils;
import core.app.main.network.base.ApiCallback2;
import core.framework.mvp.data.json.JsonUtils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.entity.message.MessageListEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Pages the user's messages into MessageListView. Marking all read is sent by the screen through
 * {@code apiCallback}, with a MarkCallback.
 */
public class MessageListPresenter extends MyBasePresenter<MessageListView> {

    /** The model the message requests are sent through. */
    public ApiCallback<BaseBean> apiCallback = new ApiCallback<>();

    public MessageListPresenter(MessageListView view) {
        super(view);
    }

    /**
     * pageNum and pageSize are sent as given; the reply's own page numbers decide whether more
     * pages follow.
     */
    public void getMessageList(int pageNum, int pageSize, boolean showLoading) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        LoginEntity loginEntity = AppUtils.loadLoginEntity(BaseApplication.instance);
        // With no stored login the token header is an empty string; the log text carries the query
        // map as JSON.
        addSubscription(apiCallback.apiService.listMessages("application/json;charset=UTF-8", "Android", Build.MODEL,
                        AppUtils.getVersionName(BaseApplication.instance),
                        loginEntity != null ? loginEntity.getToken() : "", params),
                new ApiCallback2<BaseBean<List<MessageListEntity>>>(getView(), showLoading, "",
                        "GET /api/opservcenter/opsc/message/list 参数：" + JsonUtils.gson.toJson(params)) {
                    @Override
                    public void onSuccess(BaseBean<List<MessageListEntity>> result) {
                        if (getView() == null) {
                            return;
                        }
                        // A missing or false success flag becomes a parse error sent through
                        // onFailure, so the screen sees one error path.
                        if (result == null || result.getSuccess() == null || !result.getSuccess()) {
                            onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
                            return;
                        }
                        // Null data becomes an empty list; more pages exist while totalPages
                        // exceeds pageNum, e.g. 3 > 2 is true, but 3 > 3 is false.
                        getView().showMessageList(result.getData() != null ? result.getData() : new ArrayList<>(),
                                result.getTotalPages() > result.getPageNum());
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        // A failure after the view is released is not shown anywhere.
                        if (getView() != null) {
                            getView().showError(10070, code, message);
                        }
                    }
                });
    }
}
