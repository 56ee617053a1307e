/*
 * Fetches one page of withdrawal records and passes them to a WithdrawRecordView.
 * loadWithdrawRecords puts the paging values into a map, calls the repository's getWithdrawRecords
 * with device and login values, and subscribes through addSubscription with an anonymous
 * ApiCallback2. Failures reach showError, while successful pages reach onRecordsLoaded with a flag
 * telling whether more pages follow.
 */
package com.gallatix.ubanquan.network.presenter.withdraw;

import android.os.Build;

import androidx.lifecycle.LifecycleOwner;

import app.util.AppUtils;
import core.framework.mvp.data.json.JsonUtils;
import core.app.main.network.base.ApiCallback2;
import lib.net.api.mvp.model.withdraw.WithdrawRepository;
import app.common.core.contract.account.withdraw.WithdrawRecordView;
import core.support.text.log.StringUtils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.account.WithdrawRecordEntity;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithdrawRecordPresenter extends MyBasePresenter<WithdrawRecordView> {

    /**
     * Supplies the apiService whose getWithdrawRecords call builds the Observable; created once
     * per presenter.
     */
    public WithdrawRepository withdrawRepository = new WithdrawRepository();

    public WithdrawRecordPresenter(LifecycleOwner owner, WithdrawRecordView view) {
        super(owner, view);
    }

    /**
     * params is handed to the API method as a map rather than serialised into a JSON request body,
     * and only the two paging keys are sent.
     */
    public void loadWithdrawRecords(int pageSize, int pageNumber, boolean showDialog) {
        // Log-only copy of the two paging fields, turned into the log string given to
        // ApiCallback2.
        Map<String, Object> jsonBody = new HashMap<>();
        jsonBody.put("pageSize", pageSize);
        jsonBody.put("pageNum", pageNumber);
        // Request body sent to the server
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNumber);
        StringBuilder builder = new StringBuilder().append("参数：");
        StringUtils.appendJsonParamMap(JsonUtils.gson, params, builder);
        // When no login entity is stored, the token argument is sent as an empty string instead of
        // null.
        LoginEntity entity = AppUtils.getLoginEntity(BaseApplication.instance);
        Observable<BaseBean<List<WithdrawRecordEntity>>> observable = withdrawRepository.apiService.getWithdrawRecords(
                "application/json;charset=UTF-8", "Android", Build.MODEL,
                AppUtils.getDeviceId(BaseApplication.instance), entity != null ? entity.getToken() : "", params);
        // showDialog and the log text go to ApiCallback2, and addSubscription binds the Observable
        // to that callback.
        addSubscription(observable,
                new ApiCallback2<BaseBean<List<WithdrawRecordEntity>>>(getView(), showDialog, "", StringUtils.buildParamsLog(JsonUtils.gson, jsonBody, StringUtils.newLogBuilder("POST /api/opuser/signUpOrLogin 参数：")).toString()) {
                    @Override
                    public void onFailure(String errorCode, String message) {
                        if (WithdrawRecordPresenter.this.getView() != null) {
                            // The literal 10000 is passed through unchanged together with the
                            // server's error code and message.
                            WithdrawRecordPresenter.this.getView().showError(10000, errorCode, message);
                        }
                    }

                    @Override
                    public void onSuccess(BaseBean<List<WithdrawRecordEntity>> baseBean) {
                        // A null view means the result is dropped, so neither onRecordsLoaded nor
                        // showError runs.
                        if (WithdrawRecordPresenter.this.getView() != null) {
                            // A null body, or a missing or false success flag, is reported as
                            // error -408 instead of reaching onRecordsLoaded.
                            if (baseBean == null || baseBean.getSuccess() == null || !baseBean.getSuccess()) {
                                onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
                            } else {
                                // Null or empty data is replaced by a new empty list; the flag
                                // compares the response's own page values, e.g. totalPages 5 and
                                // pageNum 1 give true, totalPages 1 and pageNum 1 give false, and
                                // no total record count is passed.
                                WithdrawRecordPresenter.this.getView().onRecordsLoaded(baseBean.getData() == null || baseBean.getData().size() <= 0 ? new ArrayList<>() : baseBean.getData(), baseBean.getTotalPages() > baseBean.getPageNum(), baseBean.getSysTime());
                            }
                        }
                    }
                });
    }

}
