/*
 * Sends one page request for the user's withdrawals and hands the result to the view. The
 * parameters go into a JSON body, which is posted together with the device model, the app version
 * name and the saved login token. A successful reply delivers the list and a has-more flag. A
 * failed or unsuccessful reply reaches showError with the tag 10074.
 */
package com.gallatix.ubanquan.network.presenter.account;

import android.os.Build;

import app.core.main.mvp.view.account.WithdrawalsView;
import app.main.core.network.base.ApiCallback;
import app.util.AppUtils;
import core.app.main.network.base.ApiCallback2;
import core.framework.mvp.data.json.JsonUtils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.account.WithdrawalsRecordEntity;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Pages the user's balance withdrawals, grouped by month, into WithdrawalsView.
 */
public class AccountListWithdrawsPresenter extends MyBasePresenter<WithdrawalsView> {

    /** The model the request is sent through. */
    public ApiCallback<BaseBean> api = new ApiCallback<>();

    public AccountListWithdrawsPresenter(WithdrawalsView view) {
        super(view);
    }

    /**
     * @param endTime the last moment of the month to list up to, in milliseconds; 0 sends no
     *                month filter
     */
    public void listWithdraws(int pageNum, int pageSize, long endTime, boolean showLoading) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // Only a non-zero endTime is sent, so with 0 the key is absent from the body rather than
        // sent as 0.
        if (endTime != 0) {
            params.put("endTime", endTime);
        }
        String body = JsonUtils.gson.toJson(params);
        // With no saved login, an empty token is sent and the request still goes out.
        LoginEntity loginEntity = AppUtils.loadLoginEntity(BaseApplication.instance);
        addSubscription(api.service.listWithdraws("application/json;charset=UTF-8", "Android", Build.MODEL,
                        AppUtils.getVersionName(BaseApplication.instance),
                        loginEntity != null ? loginEntity.getToken() : "", AppUtils.createJsonBody(body)),
                new ApiCallback2<BaseBean<List<WithdrawalsRecordEntity>>>(getView(), showLoading, "",
                        "POST /api/opservcenter/listWithdrawsByUbqApp 参数：" + body) {
                    @Override
                    public void onSuccess(BaseBean<List<WithdrawalsRecordEntity>> result) {
                        // The view may have been detached while the request ran, and in that case
                        // the reply is dropped here.
                        if (getView() == null) {
                            return;
                        }
                        // getSuccess returns a Boolean, so it is checked for null before unboxing.
                        // A null reply, a null flag or a false flag all go through onFailure with
                        // the data-convert message.
                        if (result == null || result.getSuccess() == null || !result.getSuccess()) {
                            onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
                            return;
                        }
                        // hasMore is totalPages > pageNum: page 2 of 3 gives true, page 3 of 3 false.
                        getView().onRecordsLoaded(result.getData() != null ? result.getData() : new ArrayList<>(),
                                result.getTotalPages() > result.getPageNum());
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        // This repeats the detached-view guard from onSuccess, which also calls
                        // this method for unsuccessful replies.
                        if (getView() != null) {
                            getView().showError(10074, code, message);
                        }
                    }
                });
    }
}
