/*
 * Fetches the signed-in user's wallet balance and hands it to an AccountBalanceView.
 * loadAccountBalance builds a one-entry parameter map and calls the model's getUserWalletCenter
 * with client details and the login token. It subscribes an ApiCallback2 through addSubscription,
 * and that callback either delivers the balance entity to setAccountBalance or sends every failure
 * to showError. getAccountBalance only forwards to it.
 */
package com.gallatix.ubanquan.network.presenter.nft.account_balance;

import android.os.Build;

import androidx.lifecycle.LifecycleOwner;

import app.util.AppUtils;
import core.app.main.network.base.ApiCallback2;
import lib.network.api.mvp.model.nft.balance.AccountBalanceModel;
import app.client.core.ui.view.account.balance.AccountBalanceView;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.entity.nft.account_balance.AccountBalanceInfoEntity;

import java.util.HashMap;
import java.util.Map;

public class AccountBalancePresenter extends MyBasePresenter<AccountBalanceView> {
    /**
     * Model whose api field issues the wallet request; each presenter creates its own, and the
     * field is public so callers can reach the same model.
     */
    public AccountBalanceModel repository = new AccountBalanceModel();

    public AccountBalancePresenter(AccountBalanceView view) {
        super(view);
    }

    /**
     * Variant that also passes a LifecycleOwner to the base presenter, which the single-argument
     * constructor leaves out.
     */
    public AccountBalancePresenter(LifecycleOwner lifecycleOwner, AccountBalanceView view) {
        super(lifecycleOwner, view);
    }

    /**
     * 获取用户余额数据
     */
    public void loadAccountBalance(boolean isShowLoading) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("source", "HYG_ANDROID");
        // When no login is stored, the token argument becomes an empty string rather than null,
        // and the request is still made.
        LoginEntity loginEntity = AppUtils.getLoginEntity(BaseApplication.instance);
        addSubscription(repository.api.getUserWalletCenter("application/json;charset=UTF-8", "Android", Build.MODEL,
                AppUtils.getVersionName(BaseApplication.instance), loginEntity != null ? loginEntity.getToken() : "", paramsMap),
                new ApiCallback2<BaseBean<AccountBalanceInfoEntity>>(getView(), isShowLoading, "", "GET /api/opuser/userWallet/userWalletCenter 参数：UBQ_ANDROID") {
            @Override
            public void onSuccess(BaseBean baseBean)  {
                // Returns at once when getView() is null, so a response that arrives after the
                // view is gone never calls into it.
                if (getView() == null) return;
                if(baseBean == null
                        ||baseBean.getSuccess()==null
                        ||!baseBean.getSuccess()){
                    // These go through onFailure with code CODE_PARSE_ERROR, so the view sees them through
                    // the same showError path as a transport error.
                    onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
                    return;
                }
                // Null data is passed through as null, so setAccountBalance must accept null; the
                // cast is unchecked because onSuccess receives a raw BaseBean.
                AccountBalanceInfoEntity year= baseBean.getData() != null ? (AccountBalanceInfoEntity) baseBean.getData() : null;
                getView().setAccountBalance(year);
            }
            @Override
            public void onFailure(String errorCode, String msg) {
                if (getView() == null) return;
                // Every failure, including those raised from onSuccess, reaches the view as
                // showError with the fixed first argument 10059 and the code and message
                // unchanged.
                getView().showError(10059, errorCode, msg);
            }
        });
    }

    /** Same as {@link #loadAccountBalance}. */
    public void getAccountBalance(boolean isShowLoading) {
        loadAccountBalance(isShowLoading);
    }
}
