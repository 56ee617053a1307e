package com.gallatix.ubanquan.network.presenter.account;

import app.main.core.network.base.ApiCallback;
import app.main.core.network.view.account.AccountWithDrawView;

import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;

/**
 * Holds the view and the model for a balance withdrawal. The screen sends the request itself
 * through {@code apiCallback} and {@link #subscribe}, with an AccountWithDrawObserver.
 */
public class AccountWithDrawPresenter extends MyBasePresenter<AccountWithDrawView> {

    /** The model the withdrawal is sent through. */
    public ApiCallback<BaseBean> apiCallback = new ApiCallback<>();

    public AccountWithDrawPresenter(AccountWithDrawView view) {
        super(view);
    }
}
