package com.gallatix.ubanquan.network.presenter.account;

import app.main.core.network.base.ApiCallback;
import app.main.core.network.view.account.AccountUnBindingView;

import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;

/**
 * Holds the view and the model for unbinding a third-party account. The screen sends the
 * request itself through {@code api} and {@link #addSubscription}, with an UnBindingThirdObserver.
 */
public class AccountUnBindingThirdPresenter extends MyBasePresenter<AccountUnBindingView> {

    /** The model the unbind request is sent through. */
    public ApiCallback<BaseBean> api = new ApiCallback<>();

    public AccountUnBindingThirdPresenter(AccountUnBindingView view) {
        super(view);
    }

    /** Releases the view and any pending request; same as {@link #detachView}. */
    public void release() {
        detachView();
    }
}
