/*
 * Fetches one page of the user's coupons for a given status and hands the result to a
 * VoucherListView. loadVouchers builds the request fields, sends them as a Gson-serialised JSON
 * body through the repository's API service together with device and login values, and registers
 * the resulting Observable through addSubscription with an anonymous ApiCallback2. That callback
 * sends failures to showError and successful pages to showVouchers, turning an unsuccessful body
 * into a failure and an empty body into an empty list first.
 */
package com.gallatix.ubanquan.network.presenter.voucher;

import android.os.Build;

import androidx.lifecycle.LifecycleOwner;

import app.util.AppUtils;
import core.framework.mvp.data.json.JsonUtils;
import core.app.main.network.base.ApiCallback2;
import app.main.core.network.base.ApiCallback;
import lib.net.api.mvp.model.voucher.VoucherRepository;
import app.main.core.ui.view.voucher.VoucherListView;
import core.support.text.log.StringUtils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.local_bean.enums.voucher.VoucherStatusEnum;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.account.VoucherListEntity;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoucherListPresenter extends MyBasePresenter<VoucherListView> {

    /**
     * Its apiService produces the Observable used in loadVouchers; one repository is created per
     * presenter by this field initializer.
     */
    public VoucherRepository voucherRepository = new VoucherRepository();
    /** The model VoucherSelectDialog sends its own coupon request through. */
    public ApiCallback<BaseBean> api = new ApiCallback<>();

    public VoucherListPresenter(LifecycleOwner owner, VoucherListView view) {
        super(owner, view);
    }

    /**
     * status must not be null because getStatus() is called on it; the page is requested sorted
     * descending by gmt_create, with platform fixed to HYG.
     */
    public void loadVouchers(int pageSize, int pageNumber, VoucherStatusEnum status, boolean showDialog) {
        // Copy of the request fields used only for the log text handed to ApiCallback2; it has no
        // source key, so the logged parameters differ from the sent ones by that entry.
        Map<String, Object> jsonBody = new HashMap<>();
        jsonBody.put("pageSize", pageSize);
        jsonBody.put("pageNum", pageNumber);
        jsonBody.put("couponStatusEnum", status.getStatus());
        jsonBody.put("orderBy", "gmt_create desc");
        jsonBody.put("platform", "HYG");
        // Request body sent to the server, with the request source added
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNumber);
        params.put("couponStatusEnum", status.getStatus());
        params.put("orderBy", "gmt_create desc");
        params.put("platform", "HYG");
        params.put("source", "APP");
        StringBuilder builder = new StringBuilder().append("参数：");
        StringUtils.appendJsonParams(JsonUtils.gson, params, builder);
        // With no stored login entity, the token argument is an empty string rather than null.
        LoginEntity entity = AppUtils.getLoginEntity(BaseApplication.instance);
        // Arguments go in this order: content type, the literal Android, Build.MODEL, the device
        // id, the token, then params serialised by Gson and wrapped by AppUtils.toRequestBody.
        Observable<BaseBean<List<VoucherListEntity>>> observable = voucherRepository.apiService.pageUserCoupons(
                "application/json;charset=UTF-8", "Android", Build.MODEL,
                AppUtils.getDeviceId(BaseApplication.instance), entity != null ? entity.getToken() : "",
                AppUtils.toRequestBody(JsonUtils.gson.toJson(params)));
        // showDialog and the built log string are passed to ApiCallback2, and addSubscription ties
        // the Observable to that callback.
        addSubscription(observable,
                new ApiCallback2<BaseBean<List<VoucherListEntity>>>(getView(), showDialog, "", StringUtils.buildParamsLog(JsonUtils.gson, jsonBody, StringUtils.newLogBuilder("POST /api/opuser/userCardBag/pageUserCoupons 参数：")).toString()) {
                    @Override
                    public void onFailure(String errorCode, String message) {
                        // Each callback first checks getView() for null, so a result that arrives
                        // with no view attached is dropped without notice.
                        if (VoucherListPresenter.this.getView() != null) {
                            VoucherListPresenter.this.getView().showError(10000, errorCode, message);
                        }
                    }

                    @Override
                    public void onSuccess(BaseBean<List<VoucherListEntity>> baseBean) {
                        if (VoucherListPresenter.this.getView() != null) {
                            // A null body, or a success flag that is null or false, is routed into
                            // onFailure with the parse-error code and a localized message, so it
                            // reaches showError like any other failure.
                            if (baseBean == null || baseBean.getSuccess() == null || !baseBean.getSuccess()) {
                                onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
                            } else {
                                // Null or empty data becomes a new empty list, so showVouchers
                                // never receives null; the third argument is true only while more
                                // pages follow, e.g. totalPages 3 with pageNum 2 gives true and
                                // pageNum 3 gives false.
                                VoucherListPresenter.this.getView().showVouchers(baseBean.getData() == null || baseBean.getData().size() <= 0 ? new ArrayList<>() : baseBean.getData(), baseBean.getTotalRecords(), baseBean.getTotalPages() > baseBean.getPageNum(), baseBean.getSysTime());
                            }
                        }
                    }
                });
    }

}
