/*
 * Loads the accounting rules and passes them to a FeeView. loadAccountingRules sends only the
 * common arguments, with no parameter map, through addSubscription. Its callback either delivers
 * the FeeEntity or reports an error tagged 10004.
 */
package com.gallatix.ubanquan.network.presenter.fee;

import android.os.Build;

import app.util.AppUtils;
import core.app.main.network.base.ApiCallback2;
import app.client.main.network.model.fee.FeeModel;
import app.client.main.network.view.fee.FeeView;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.fee.FeeEntity;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;

public class FeePresenter extends MyBasePresenter<FeeView> {
    public FeeModel feeModel = new FeeModel();

    /**
     * 构造器
     *
     * @param view feeview
     */
    public FeePresenter(FeeView view) {
        super(view);
    }

    public void loadAccountingRules(boolean isProcessView) {
        LoginEntity loginEntity = AppUtils.getLoginEntity(BaseApplication.instance);
        // The token argument is an empty string when no login entity is stored.
        addSubscription(feeModel.apiService.getAccountingRules("application/json;charset=UTF-8", "Android", Build.MODEL,
                        AppUtils.getDeviceId(BaseApplication.instance), loginEntity != null ? loginEntity.getToken() : ""),
                new ApiCallback2<BaseBean<FeeEntity>>(getView(),  isProcessView, "", "GET /api/opubq/admin/getAccountingRules ") {
                    @Override
                    public void onSuccess(BaseBean<FeeEntity> result) {
                        if (getView() != null) {
                            // All four checks must pass: a non-null reply, a non-null flag, a true
                            // flag and non-null data.
                            if (result != null && result.getSuccess() != null && result.getSuccess() && result.getData() != null) {
                                getView().onFeeLoaded((FeeEntity) result.getData());
                            } else {
                                // A reply that fails any check reaches the view as
                                // CODE_PARSE_ERROR with the data-conversion message, the same way
                                // a failed call does.
                                onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
                            }
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        if (getView() != null) {
                            // Like onSuccess, this checks for a view first, so nothing is shown
                            // once the view is gone.
                            getView().showError(10004, code, msg);
                        }
                    }
                });
    }
}
